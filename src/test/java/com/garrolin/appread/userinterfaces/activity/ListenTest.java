package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.service.TtsService;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.minoto.mjxs.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Listening, from the reader's listen icon: the voices of tts.json, the speech engine's package and
 * the voice's pack downloaded from the file host (the stand-in's bucket) after the user agrees,
 * voice, emotion (the first voice's only), speed, play/pause and the sleep timer in the listening
 * panel; the speech engine stand-in's progress turns the pages and, at the chapter's end, goes on
 * to the next chapter. The speech runs on the test's clock only: taps here let the one-tap-a-second
 * throttle through instead of waiting a second.
 */
public class ListenTest extends ReaderTestCase {
    private static final String SECOND = "老周把船票凑到灯下";

    private static void tapNow(View view) throws Exception {
        java.lang.reflect.Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(ClickThrottle.getInstance(), 0);
        Screens.tap(view);
    }

    /** Lets the speech run, 100 ms at a time, until the condition holds (a minute at most). */
    private static void speakUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertTrue("the speech did not get there", done.getAsBoolean());
    }

    private static void pick(ReadingActivity reader, int button, String option) throws Exception {
        tapNow(reader.findViewById(button));
        Screens.click(option);
    }

    @Test
    public void listensAndFollowsThePages() throws Exception {
        ReadSettings.getInstance().setReadFontSize(40); // a chapter on several pages
        // the listening service, bound as Android binds it (Robolectric starts none by itself)
        Application app = RuntimeEnvironment.getApplication();
        TtsService service = Robolectric.setupService(TtsService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TtsService.class), service.onBind(null));
        ReadingActivity reader = open("1");

        tapPage(reader, 0.5f);
        tapNow(reader.findViewById(R.id.iv_listen));
        waitUntil(() -> all().contains("使用听书功能需下载语音包"));
        Screens.click("确定");
        waitUntil(() -> reader.llListen.getVisibility() == View.VISIBLE);
        assertTrue(DownloadManager.getInstance().isDownloaded(ReadingActivity.ttsZipUrl()));
        assertEquals("校园女神", reader.tvVoice.getText().toString());

        // another voice: its pack is downloaded; it has one tone only, so no emotion to pick
        tapNow(reader.findViewById(R.id.ll_voice));
        for (String voice : ReadingActivity.VOICE_NAMES) assertTrue(voice, all().contains(voice));
        Screens.click("成熟大叔");
        waitUntil(() -> "成熟大叔".contentEquals(reader.tvVoice.getText()));
        assertEquals(1, ReadSettings.getInstance().getSpeakIndex());
        assertEquals("通用", reader.tvEmotion.getText().toString());
        tapNow(reader.findViewById(R.id.ll_emotion));
        assertEquals("该声音暂不支持多语气", lastToast());
        assertFalse(all().contains("选择语气"));
        // the first voice has tones
        pick(reader, R.id.ll_voice, "校园女神");
        waitUntil(() -> "校园女神".contentEquals(reader.tvVoice.getText()));
        pick(reader, R.id.ll_emotion, "故事");
        assertEquals(4, ReadSettings.getInstance().getEmotionIndex());
        assertEquals("故事", reader.tvEmotion.getText().toString());

        // the page follows the speech, and the next chapter comes after the chapter's end
        int page = reader.pageLoader.getCurPage().getPosition();
        speakUntil(() -> reader.pageLoader.getCurPage().getPosition() != page);
        assertEquals(101, reader.chapter.getChapterId());
        speakUntil(() -> pageText(reader).contains(SECOND));
        assertEquals(102, reader.chapter.getChapterId());

        // paused, the speech holds; played again, it goes on
        tapNow(reader.findViewById(R.id.iv_listen_play));
        int held = reader.pageLoader.getCurPage().getPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(held, reader.pageLoader.getCurPage().getPosition());
        assertEquals(102, reader.chapter.getChapterId());
        tapNow(reader.findViewById(R.id.iv_listen_play));
        speakUntil(() -> reader.pageLoader.getCurPage().getPosition() != held);

        // the speed
        slide(reader.pbListen, 0.5f);
        assertTrue(String.valueOf(ReadSettings.getInstance().getListenSpeed()), ReadSettings.getInstance().getListenSpeed() > 4);

        // the sleep timer ends listening, after its 15 minutes
        tapNow(reader.findViewById(R.id.iv_listen_play));
        tapNow(reader.findViewById(R.id.ll_count));
        for (View window : Screens.windows()) if (window.findViewById(R.id.rl_quarter) != null) Screens.tap(window.findViewById(R.id.rl_quarter)); // 15 minutes
        assertEquals("定时·开启", reader.tvCount.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14)); // paused: still listening
        assertEquals(View.VISIBLE, reader.llListen.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(View.GONE, reader.llListen.getVisibility());
        assertEquals("定时·关闭", reader.tvCount.getText().toString());
    }

    private static String all() {
        try {
            return Screens.all();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
