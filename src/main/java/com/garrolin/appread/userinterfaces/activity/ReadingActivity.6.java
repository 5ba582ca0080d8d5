package com.garrolin.appread.userinterfaces.activity;
import android.content.ServiceConnection;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.components.reading.PageView;
import com.garrolin.appread.components.seekbar.FontSeekBar;
import com.garrolin.appread.components.seekbar.LightSeekBar;
import com.garrolin.appread.components.seekbar.ParaSeekBar;
import com.garrolin.appread.components.seekbar.StyleSeekBar;
import com.garrolin.appread.components.seekbar.VoiceSeekBar;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libservice.helpers.manager.BrightnessHelper;
import com.garrolin.libservice.server.bean.reading.Chapter;
import java.util.List;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import kotlin.jvm.JvmField;

@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    /**
     * Optional: initView checks it for null, and when it is absent the loader gets no detail and
     * isMember stays false.
     */
    @Autowired(name = "detail")
    @JvmField
    NovelDetail novelDetail;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    /**
     * Required: initView reads its sort number and name and builds the loader from it without a
     * null check.
     */
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @BindView(R2.id.pv_book)
    PageView mPageView;
    @BindView(R2.id.llTop)
    RelativeLayout rlTop;
    @BindView(5165)
    TextView tvChapter;
    @BindView(R2.id.ivBack)
    ImageView ivBack;
    @BindView(R2.id.tvShelf)
    TextView tvShelf;
    @BindView(R2.id.ivListen)
    ImageView ivListen;
    @BindView(R2.id.ivRecommend)
    ImageView ivRecommend;
    @BindView(R2.id.ivReward)
    ImageView ivReward;
    @BindView(R2.id.ivDownload)
    ImageView ivDownload;
    @BindView(R2.id.llCount)
    RelativeLayout llCount;
    @BindView(R2.id.tvCount)
    TextView tvCount;
    @BindView(R2.id.scroll)
    RelativeLayout rlScroll;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.llLight)
    LinearLayout llLight;
    @BindView(R2.id.llContent)
    LinearLayout llRestContent;
    @BindView(R2.id.tvAdRest)
    TextView tvRestAd;
    @BindView(R2.id.tvTitleRest)
    TextView tvRestTitle;
    @BindView(R2.id.tvDescRest)
    TextView tvRestDesc;
    @BindView(R2.id.ivAutoNext)
    ImageView ivAutoNext;
    @BindView(R2.id.ivAutoNew)
    ImageView ivAutoNew;
    @BindView(R2.id.tvAutoNext)
    TextView tvAutoNext;
    @BindView(R2.id.tvAutoNew)
    TextView tvAutoNew;
    @BindView(R2.id.pb_chapter)
    StyleSeekBar pbChapter;
    @BindView(R2.id.ivLight)
    ImageView ivLight;
    @BindView(R2.id.tvLight)
    TextView tvLight;
    @BindView(R2.id.ivSetting)
    ImageView ivSetting;
    @BindView(R2.id.llBottom)
    LinearLayout llBottom;
    @BindView(R2.id.tvPage)
    TextView tvPage;
    @BindView(R2.id.tvPageSelect)
    TextView tvPageSelect;
    @BindView(R2.id.ivPageSelect)
    ImageView ivPageSelect;
    @BindView(R2.id.llPage)
    LinearLayout llPage;
    @BindView(R2.id.tvSegment)
    TextView tvSegment;
    @BindView(R2.id.tvSegmentSelect)
    TextView tvSegmentSelect;
    @BindView(R2.id.ivSegmentSelect)
    ImageView ivSegmentSelect;
    @BindView(R2.id.llSegment)
    LinearLayout llSegment;
    @BindView(R2.id.ivEmotionSelect)
    ImageView ivEmotionSelect;
    @BindView(R2.id.tvEmotionSelect)
    TextView tvEmotionSelect;
    @BindView(R2.id.tvEmotion)
    TextView tvEmotion;
    @BindView(R2.id.llEmotion)
    LinearLayout llEmotion;
    @BindView(R2.id.tvVoice)
    TextView tvVoice;
    @BindView(R2.id.llListen)
    LinearLayout llListen;
    @BindView(R2.id.pb_listen)
    VoiceSeekBar pbListen;
    @BindView(R2.id.tvVoiceSelect)
    TextView tvVoiceSelect;
    @BindView(R2.id.llVoice)
    LinearLayout llVoice;
    @BindView(R2.id.ivVoiceSelect)
    ImageView ivVoiceSelect;
    @BindView(R2.id.tvScrollChapter)
    TextView tvScrollChapter;
    @BindView(R2.id.ivChapterPre)
    ImageView ivChapterPre;
    @BindView(R2.id.ivChapterNext)
    ImageView ivChapterNext;
    @BindView(R2.id.llMore)
    LinearLayout llMore;
    @BindView(R2.id.tvMore)
    TextView tvMore;
    @BindView(R2.id.ivMoreSelect)
    ImageView ivMoreSelect;
    @BindView(R2.id.ivCatalog)
    ImageView ivCatalog;
    @BindView(R2.id.tvCatalog)
    TextView tvCatalog;
    @BindView(R2.id.ivProgress)
    ImageView ivProgress;
    @BindView(R2.id.ivOption)
    ImageView ivOption;
    @BindView(R2.id.tvProgress)
    TextView tvProgress;
    @BindView(R2.id.ivListenCount)
    ImageView ivListenCount;
    @BindView(R2.id.tvSetting)
    TextView tvSetting;
    @BindView(R2.id.tvFollowRest)
    TextView tvFollow;
    @BindView(R2.id.pb_light)
    LightSeekBar pbLight;
    @BindView(R2.id.pb_font)
    FontSeekBar pbFont;
    @BindView(R2.id.pb_para)
    ParaSeekBar pbPara;
    @BindView(R2.id.ivRecycler)
    ImageView ivRecycler;
    public static final String TYPE_SUBSCRIBE = "2";
    public static final String TTS_ZIP_URL = "https://img.reader.example/tts/aispeech_tts_zh-cn.zip";

    PageLoader pageLoader;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, stamped in initView right after the
     * loader is created for the opening chapter.
     */
    private long chapterStartTime;
    private boolean chapterStartPending;
    /**
     * Copied from the opening chapter in initView.
     */
    private int chapterSortNum;
    private Animation restShowAnimation, restAnimation;
    private boolean isScrollMode;
    private int fontSize;
    public Runnable autoPageRunnable;
    private ReadAdapter readAdapter;
    boolean isMember = false;
    /**
     * Holds a colour resource id, not a resolved ARGB colour; it is passed on to ImmersionBar and
     * setBackgroundDrawableResource, which both take resource ids.
     */
    private int barColor;
    ServiceConnection serviceConnection;
    List<Chapter> chapters;

    /**
     * 跟新章节进度
     *
     * @param chapters 章节
     * @param pos      位置
     */
    public void updateChapterProgress(List<Chapter> chapters, int pos) {
        // Empty list returns here, so setMax is never called with -1.
        if (chapters.size() <= 0) return;
        // pos is a zero-based index; anything outside 0..size-1 leaves the bar untouched.
        if (pos >= chapters.size()) return;
        if (pos <= -1) return;
        // Range is 0..size-1, e.g. 10 chapters give max 9 and the last chapter sits at the right
        // end.
        pbChapter.setMax(chapters.size() - 1);
        pbChapter.setValue(pos);
    }

    @Override
    protected void initView() {
        adjustLayoutMargins();
        // chapters must already hold a list before initView runs; the opening chapter is appended
        // to whatever it contains.
        chapters.add(chapter);
        chapterSortNum = chapter.getSortNum();
        tvChapter.setText(chapter.getChapterName());
        tvScrollChapter.setText(chapter.getChapterName());
        // The loader is built before any text size, detail or brightness is applied, since the
        // following calls go to it.
        pageLoader = mPageView.createLoader(bookId, chapter);
        pageLoader.setTextSize(ReadSettings.getInstance().getReadFontSize());
        chapterStartTime = System.currentTimeMillis();
        if (novelDetail != null) {
            pageLoader.setNovelDetail(novelDetail);
            isMember = novelDetail.isMember();
        }
        // The brightness slider uses a 0..255 scale, the same scale as the system brightness value
        // read below.
        pbLight.setMax(255);
        // Runs before any brightness is read or set in this method.
        BrightnessHelper.getInstance().initBrightnessRange();
        if (ReadSettings.getInstance().isReadLightFollow()) {
            // Following the system: the window level is set with -1, and the slider shows the
            // current system brightness instead of the stored value.
            setBrightness(-1);
            int brightness = BrightnessHelper.getInstance().getSystemBrightness(getContentResolver());
            pbLight.setValue(brightness);
        } else {
            // Manual mode: the stored level drives both the window and the slider.
            setBrightness(ReadSettings.getInstance().getReadLight());
            pbLight.setValue(ReadSettings.getInstance().getReadLight());
        }
        fontSize = ReadSettings.getInstance().getReadFontSize();
        setFontSize(fontSize);
        // The slider shows font size minus 12, so 0..28 covers sizes 12..40; e.g. size 18 puts the
        // thumb at 6 while the indicator shows 18.
        pbFont.setMax(28);
        pbFont.setValue(fontSize - 12);
        pbFont.setIndicator(fontSize);
        // The stored paragraph ratio is used directly as the slider value, so it is expected
        // within 0..99.
        pbPara.setMax(99);
        pbPara.setValue(ReadSettings.getInstance().getParaLineRatio());
        // The countdown label starts in its selected state with the "off" text before
        // startCountdownTimer runs.
        tvCount.setSelected(true);
        llCount.setSelected(true);
        tvCount.setText("定时·关闭");
        initReadView();
        tvFollow.setSelected(ReadSettings.getInstance().isReadLightFollow());
        startCountdownTimer();
        // Restricted mode hides the listen, reward, recommend and download entries; in normal mode
        // they keep their layout visibility.
        if (SettingsManager.getInstance().isYoungMode()) {
            ivListen.setVisibility(View.GONE);
            ivReward.setVisibility(View.GONE);
            ivRecommend.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
        }
        restShowAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        restAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        // The segment option is hidden on every open, whatever its layout default.
        llSegment.setVisibility(View.GONE);
    }

    /**
     * Recolours every toolbar, panel, seek bar and icon for the given page style, then sets the
     * system bars and window background to match.
     */
    public void applyPageStyle(PageStyle style) {
        // Read once up front; it only chooses the system bar colours at the end.
        int readArea = ReadSettings.getInstance().getReadArea();
        barColor = style.getToolColor();
        // The style getters return colour resource ids, so each is resolved through ContextCompat
        // before use.
        rlTop.setBackgroundColor(ContextCompat.getColor(this, style.getToolColor()));
        llLight.setBackgroundColor(ContextCompat.getColor(this, style.getToolColor()));
        llBottom.setBackgroundColor(ContextCompat.getColor(this, style.getToolColor()));
        llListen.setBackgroundColor(ContextCompat.getColor(this, style.getToolColor()));
        rlScroll.setBackgroundColor(ContextCompat.getColor(this, style.getBgColor()));
        ivBack.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivListen.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivReward.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivRecommend.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivDownload.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivOption.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        tvScrollChapter.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvPageSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvAutoNext.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvAutoNew.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvPage.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvPageSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvSegment.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvVoice.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvEmotion.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvSegmentSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvVoiceSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvTip.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvEmotionSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvMore.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvCatalog.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvProgress.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvSetting.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        ivCatalog.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivProgress.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivLight.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivSetting.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        pbFont.setColor(style);
        pbChapter.setColor(style);
        pbLight.setColor(style);
        pbPara.setColor(style);
        pbListen.setColor(style);
        // The background colour resource is set as the image of this view, so it shows the page
        // background colour.
        ivRecycler.setImageResource(style.getBgColor());
        // In scroll mode the pages are list items, so they are redrawn to pick up the new colours;
        // nothing is done when the adapter is missing or holds no pages.
        if (isScrollMode) {
            if (readAdapter != null && !readAdapter.getData().isEmpty()) {
                readAdapter.notifyDataSetChanged();
            }
        }
        // The rest panel is reset to day resources for every style; only the BG_NIGHT branch below
        // overrides them, so switching away from night restores day colours.
        llRestContent.setBackgroundResource(R.drawable.bg_white_8_day);
        tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title));
        tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_777));
        tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_day);
        tvRestAd.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        ReadSettings.getInstance().setModeNight(false);
        // Each branch swaps the drawables and colour lists that cannot be derived from the style's
        // three colours.
        switch (style) {
            case BG_WHITE:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_white);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_white);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_white);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_white_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_white);
                ivAutoNext.setImageResource(R.drawable.read_switch_white_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_white_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                ivSegmentSelect.setImageResource(R.drawable.icon_arrow_white);
                ivVoiceSelect.setImageResource(R.drawable.icon_arrow_white);
                ivEmotionSelect.setImageResource(R.drawable.icon_arrow_white);
                ivPageSelect.setImageResource(R.drawable.icon_arrow_white);
                ivMoreSelect.setImageResource(R.drawable.icon_arrow_white);
                llCount.setBackgroundResource(R.drawable.read_speaker_white);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_white));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_white));
                break;
            case BG_YELLOW:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_yellow);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_yellow);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_yellow);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                ivAutoNext.setImageResource(R.drawable.read_switch_yellow_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_yellow_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                ivSegmentSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivVoiceSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivEmotionSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivPageSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivMoreSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                llCount.setBackgroundResource(R.drawable.read_speaker_yellow);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_yellow));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_yellow));
                break;
            case BG_GREEN:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_green);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_green);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_green);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_green_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_green);
                ivAutoNext.setImageResource(R.drawable.read_switch_green_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_green_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                ivSegmentSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivVoiceSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivEmotionSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivPageSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivMoreSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                llCount.setBackgroundResource(R.drawable.read_speaker_green);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_green));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_green));
                break;
            case BG_NIGHT:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_night);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_night);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_night);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                ivAutoNext.setImageResource(R.drawable.read_switch_night_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_night_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                ivSegmentSelect.setImageResource(R.drawable.icon_arrow_night);
                ivVoiceSelect.setImageResource(R.drawable.icon_arrow_night);
                ivEmotionSelect.setImageResource(R.drawable.icon_arrow_night);
                ivPageSelect.setImageResource(R.drawable.icon_arrow_night);
                ivMoreSelect.setImageResource(R.drawable.icon_arrow_night);
                llRestContent.setBackgroundResource(R.drawable.bg_white_8_night);
                tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title_night));
                tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_888));
                tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_night);
                tvRestAd.setTextColor(ContextCompat.getColor(this, R.color.text_style_white_night));
                llCount.setBackgroundResource(R.drawable.read_speaker_night);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_night));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_night));
                break;
            // Any other style keeps the style-specific resources set by the previous call.
            default:
                break;
        }
        // Bar colours depend on the reading area: 2 = both bars black, 1 = black navigation bar only
        if (readArea == 2) {
            // Status bar text is dark on every style except BG_NIGHT.
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(style != PageStyle.BG_NIGHT).navigationBarColor(R.color.black).init();
        } else if (readArea == 1) {
            ImmersionBar.with(this).statusBarColor(barColor).statusBarDarkFont(style != PageStyle.BG_NIGHT).navigationBarColor(R.color.black).init();
        } else {
            ImmersionBar.with(this).statusBarColor(barColor).statusBarDarkFont(style != PageStyle.BG_NIGHT).navigationBarColor(barColor).init();
        }
        // The window background uses the toolbar colour resource, not the page background colour.
        getWindow().setBackgroundDrawableResource(barColor);
    }


}
