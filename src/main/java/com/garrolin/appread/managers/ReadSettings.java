/*
 * Keeps the reader's settings in the Hawk key-value store behind a lazily created singleton: most
 * getters read one key with a fixed default, and each setter writes its key straight through. The
 * object holds no values itself; all state lives under the string keys declared below. Setters for
 * line spacing, paragraph spacing, font size and background style then ask PageDrawManager to
 * refresh so pages are redrawn with the new value, while the other setters only store. A few
 * getters derive values, such as the spacing ratio, display labels, and clamped brightness or
 * speed.
 */
package com.garrolin.appread.managers;

import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.TtsRes;
import com.garrolin.appread.server.bean.reading.Voice;

import java.util.List;

public class ReadSettings {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ReadSettings instance;

    public static ReadSettings getInstance() {
        // The outer check skips the lock once the instance exists; the inner check under the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ReadSettings.class) {
                if (instance == null) {
                    instance = new ReadSettings();
                }
            }
        }
        return instance;
    }

    //阅读背景样式
    public static final String readBgStyleKey = "readBgStyle";
    //上一个阅读背景样式
    public static final String lastReadBgStyleKey = "lastReadBgStyle";
    //阅读字体大小
    public static final String readFontSizeKey = "readFontSize";
    /**
     * Each key string names one stored entry; changing a key's text makes values saved under the
     * old text unreachable, and the getters then fall back to their defaults.
     */
    public static final String readPageModeKey = "readPageMode";
    public static final String readSegmentKey = "readSegment";
    public static final String readFontKey = "readFont";
    public static final String paraLineKey = "paraLine";
    public static final String paraPageKey = "paraPage";
    public static final String pageVolumeKey = "pageVolume";
    public static final String readLightFollowKey = "readLightFollow";
    public static final String readLightKey = "readLight";
    public static final String shellVerticalKey = "shellVertical";
    public static final String shellSortKey = "shellSort";
    public static final String readAreaKey = "readArea";
    public static final String notchHeightKey = "notchHeight";
    public static final String modeNightKey = "modeNight";
    public static final String firstListenKey = "isFirstListen";
    public static final String listenSpeedNewKey = "listenSpeedNew";
    public static final String speakIndexKey = "speakIndex";
    public static final String emotionIndexKey = "emotionIndex";
    public static final String modeSwitchKey = "modeSwitch";
    public static final String modeScrollKey = "modeScroll";
    public static final String chapterSortKey = "chapterSort";
    public static final String listenTtsKey = "listenTts";
    public static final String listenConfigKey = "listenConfig";
    public static final String segmentModeKey = "segmentMode";
    public static final String singleModeKey = "singleMode";
    public static final String timingIndexKey = "timingIndex";
    public static final String mangaJapKey = "mangaJap";
    public static final String mangaLandKey = "mangaLand";
    public static final String mangaScrollKey = "mangaScroll";
    public static final String keepOnKey = "keepOn";
    public static final String hideAuthorWordsKey = "hideAuthorWords";

    //设置漫画日漫模式
    public void setMangaJap(boolean mangaJap) {
        Hawk.put(mangaJapKey, mangaJap);
    }

    //是否是漫画日漫模式
    public boolean isMangaJap() {
        return Hawk.get(mangaJapKey, false);
    }

    //设置漫画横屏模式
    public void setMangaLand(boolean isLand) {
        Hawk.put(mangaLandKey, isLand);
    }

    //是否是漫画横屏模式
    public boolean isMangaLand() {
        return Hawk.get(mangaLandKey, false);
    }

    //设置漫画滑动模式
    public void setMangaScroll(boolean scroll) {
        Hawk.put(mangaScrollKey, scroll);
    }

    //是否是漫画滑动模式
    public boolean isMangaScroll() {
        return Hawk.get(mangaScrollKey, false);
    }

    //设置是否保持亮屏状态
    public void setKeepOn(boolean keep) {
        Hawk.put(keepOnKey, keep);
    }

    //是否保持亮屏状态
    public boolean isKeepOn() {
        return Hawk.get(keepOnKey, false);
    }

    //是否隐藏作家的话 (shown unless set)
    public boolean isHideAuthorWords() {
        return Hawk.get(hideAuthorWordsKey, false);
    }

    //设置行距配置
    public void setParaLine(int paraLine) {
        Hawk.put(paraLineKey, paraLine);
        // Stores first, then refreshes, so the redraw reads the new level through getParaLine; the
        // paragraph, font-size and background setters follow the same order.
        PageDrawManager.getInstance().refresh();
    }

    //获取行距配置
    public int getParaLine() {
        // Default level 2 is the one getParaLineRatio maps to 50.
        return Hawk.get(paraLineKey, 2);
    }

    //行距配置对应的比例
    public int getParaLineRatio() {
        // Maps levels 0 to 4 onto 0, 30, 50, 70 and 99; e.g. the default level 2 gives 50, and any
        // other stored level also falls through to 50.
        switch (getParaLine()) {
            case 0:
                return 0;
            case 1:
                return 30;
            case 2:
                return 50;
            case 3:
                return 70;
            case 4:
                return 99;
        }
        return 50;
    }

    //设置阅读区域
    public void setReadArea(int area) {
        Hawk.put(readAreaKey, area);
    }

    //获取阅读区域
    public int getReadArea() {
        return Hawk.get(readAreaKey, 0);
    }

    //设置异形屏安全区域高度
    public void setNotchHeight(int notchHeight) {
        Hawk.put(notchHeightKey, notchHeight);
    }

    //获取异形屏安全区域高度
    public int getNotchHeight() {
        return Hawk.get(notchHeightKey, 0);
    }

    //获取是否开启额外配置
    public boolean isExtraEnabled() {
        return false;
    }

    //获取设置的背景样式
    public PageStyle getReadBgStyle() {
        // Falls back to BG_WHITE when no style has been stored.
        return Hawk.get(readBgStyleKey, PageStyle.BG_WHITE);
    }

    //设置阅读背景样式
    public void setReadBgStyle(PageStyle pageStyle) {
        Hawk.put(readBgStyleKey, pageStyle);
        PageDrawManager.getInstance().refresh();
    }

    //获取背景标签
    public String getReadBgStyleLabel() {
        // Any style without its own case gets the white label, matching the BG_WHITE default.
        switch (getReadBgStyle()) {
            case BG_WHITE:
                return "白色";
            case BG_YELLOW:
                return "黄色";
            case BG_GREEN:
                return "绿色";
            case BG_BLUE:
                return "蓝色";
            case BG_NIGHT:
                return "黑色";
            default:
                return "白色";
        }
    }

    //是否夜间背景
    public boolean isNightBackground() {
        // Reads the stored style directly with the same BG_WHITE default as getReadBgStyle; the
        // separate flag under modeNightKey plays no part here.
        if (Hawk.get(readBgStyleKey, PageStyle.BG_WHITE) == PageStyle.BG_NIGHT) {
            return true;
        } else {
            return false;
        }
    }

    //获取段落间距配置
    public int getParaPage() {
        return Hawk.get(paraPageKey, 2);
    }

    //设置段落间距配置
    public void setParaPage(int paraPage) {
        Hawk.put(paraPageKey, paraPage);
        PageDrawManager.getInstance().refresh();
    }

    //获取字体
    public int getReadFont() {
        return Hawk.get(readFontKey, 0);
    }

    //设置字体
    public void setReadFont(int font) {
        Hawk.put(readFontKey, font);
    }

    //获取字体大小
    public int getReadFontSize() {
        // Default size is 20 when none has been stored.
        return Hawk.get(readFontSizeKey, 20);
    }

    //设置字体大小
    public void setReadFontSize(int font) {
        Hawk.put(readFontSizeKey, font);
        PageDrawManager.getInstance().refresh();
    }

    //获取音量键翻页设置
    public boolean isPageVolume() {
        // Volume-key paging counts as on until it is set to false.
        return Hawk.get(pageVolumeKey, true);
    }

    //设置音量键翻页
    public void setPageVolume(boolean pageVolume) {
        Hawk.put(pageVolumeKey, pageVolume);
    }

    //获取翻页模式
    public PageMode getReadPageMode() {
        // Falls back to COVER when no mode has been stored.
        return Hawk.get(readPageModeKey, PageMode.COVER);
    }

    //获取翻页模式标签
    public String getPageModeLabel() {
        // The scroll flag wins over the stored page mode, so with isModeScroll true the scrolling
        // label is returned even when SIMULATION is stored.
        if (isModeScroll()) {
            return "上下滑动";
        }
        // Reads the key directly with the same COVER default as getReadPageMode; a mode without
        // its own case also gets the COVER label.
        switch (Hawk.get(readPageModeKey, PageMode.COVER)) {
            case SIMULATION:
                return "仿真翻页";
            case COVER:
                return "左右滑动";
            case NONE:
                return "无";
            case SCROLL:
                return "上下滑动";
            case VERTICAL:
                return "上下翻页";
            default:
                return "左右滑动";
        }
    }

    //设置翻页模式
    public void setReadPageMode(PageMode pageStyle) {
        // Stores only; unlike the spacing and font-size setters it does not ask PageDrawManager to
        // refresh.
        Hawk.put(readPageModeKey, pageStyle);
    }

    //获取默认分段模式
    public SegmentMode getSegmentMode() {
        // Falls back to HIDE when no segment mode has been stored.
        return Hawk.get(segmentModeKey, SegmentMode.HIDE);
    }

    //设置分段模式
    public void setSegmentMode(SegmentMode segmentMode) {
        Hawk.put(segmentModeKey, segmentMode);
    }

    /**
     * Hands back the boolean that Hawk.put returns for the write instead of discarding it.
     */
    public boolean setShellSort(boolean sortTime) {
        return Hawk.put(shellSortKey, sortTime);
    }

    public boolean isShellSort() {
        // Defaults to true when nothing has been stored.
        return Hawk.get(shellSortKey, true);
    }

    public void setShellVertical(boolean shellVertical) {
        Hawk.put(shellVerticalKey, shellVertical);
    }

    public boolean isShellVertical() {
        return Hawk.get(shellVerticalKey, true);
    }

    //设置夜间模式
    public void setModeNight(boolean isNight) {
        Hawk.put(modeNightKey, isNight);
    }

    //获取夜间模式
    public boolean isModeNight() {
        return Hawk.get(modeNightKey, false);
    }

    //获取首次听书状态
    public boolean isFirstListen() {
        return Hawk.get(firstListenKey, true);
    }

    //设置首次听书状态
    public void setFirstListen(boolean firstListen) {
        Hawk.put(firstListenKey, firstListen);
    }

    //获取跟随系统亮度设置
    public Boolean isReadLightFollow() {
        // Returns a boxed Boolean; the stored value or the default true is autoboxed, so a caller
        // unboxing it gets true when nothing was saved.
        return Hawk.get(readLightFollowKey, true);
    }

    //设置跟随系统亮度
    public void setReadLightFollow(boolean readLightFollow) {
        Hawk.put(readLightFollowKey, readLightFollow);
    }

    //获取阅读亮度（0-255，超出范围时取默认值）
    public int getReadLight() {
        // Default is 0x7F, mid-range on the 0 to 255 scale.
        int bright = Hawk.get(readLightKey, 0x7F);
        // setReadLight stores any int, so out-of-range values are replaced on read; e.g. a stored
        // 300 or -1 comes back as 127.
        if (bright < 0 || bright > 0xFF) {
            bright = 0x7F;
        }
        return bright;
    }

    //设置阅读亮度
    public void setReadLight(int brightLight) {
        Hawk.put(readLightKey, brightLight);
    }

    //获取听书播放器语速（最大为13）
    public int getListenSpeed() {
        // Only the upper end is capped: a stored 20 reads as 13, and the default is 2;
        // setListenSpeed stores the value uncapped.
        return Math.min(Hawk.get(listenSpeedNewKey, 2), 13);
    }

    //设置听书播放器语速
    public void setListenSpeed(int speed) {
        Hawk.put(listenSpeedNewKey, speed);
    }

    public int getSpeakIndex() {
        return Hawk.get(speakIndexKey, 0);
    }

    public void setSpeakIndex(int speaker) {
        Hawk.put(speakIndexKey, speaker);
    }

    public int getEmotionIndex() {
        return Hawk.get(emotionIndexKey, 0);
    }

    public void setEmotionIndex(int index) {
        Hawk.put(emotionIndexKey, index);
    }

    public boolean isModeSwitch() {
        return Hawk.get(modeSwitchKey, false);
    }

    public void setModeSwitch(boolean switchMode) {
        Hawk.put(modeSwitchKey, switchMode);
    }

    public boolean isModeScroll() {
        return Hawk.get(modeScrollKey, false);
    }

    public void setModeScroll(boolean isScroll) {
        Hawk.put(modeScrollKey, isScroll);
    }

    //获取目录是否升序
    public boolean isChapterSort() {
        return Hawk.get(chapterSortKey, true);
    }

    //设置目录排序
    public boolean setChapterSort(boolean arc) {
        // Like setShellSort, passes back the boolean from Hawk.put.
        return Hawk.put(chapterSortKey, arc);
    }

    //获取tts合成配置
    public List<TtsRes> getListenTts() {
        // Default is null, so callers must handle the case where no list has been saved;
        // getListenConfig behaves the same.
        return Hawk.get(listenTtsKey, null);
    }

    //设置tts合成配置
    public void setListenTts(List<TtsRes> list) {
        Hawk.put(listenTtsKey, list);
    }

    public List<Voice> getListenConfig() {
        return Hawk.get(listenConfigKey, null);
    }

    public void setListenConfig(List<Voice> list) {
        Hawk.put(listenConfigKey, list);
    }

    public boolean isSingleMode() {
        return Hawk.get(singleModeKey, false);
    }

    public void setSingleMode(boolean single) {
        Hawk.put(singleModeKey, single);
    }

    public int getTimingIndex() {
        // Defaults to index 0 when nothing has been stored.
        return Hawk.get(timingIndexKey, 0);
    }

    public void setTimingIndex(int position) {
        Hawk.put(timingIndexKey, position);
    }

}
