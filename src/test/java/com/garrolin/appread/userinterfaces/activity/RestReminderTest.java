package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.minoto.mjxs.Screens;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The rest reminder: with a banner ad place ("8") in the ad settings, the reader asks, after the reading time they give
 * (minutes), whether to show it; the stand-in's plain ad shows the reminder with that time, for 5 seconds; no ad shows
 * nothing. The reader's timers run on the test's clock.
 */
public class RestReminderTest extends ReaderTestCase {

    @After
    public void realTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void theReminderAfterTheReadingTime() throws Exception {
        JsonObject banner = new JsonObject();
        banner.addProperty("adName", "阅读横幅");
        banner.addProperty("adType", "8");
        banner.addProperty("isShow", "1");
        banner.addProperty("isRule", "0");
        banner.addProperty("configParam", "{\"duration\":2}");
        backend.store().ads.getAsJsonArray("adConfigs").add(banner);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        ReadingActivity reader = open("1");
        assertEquals("你已经盯着屏幕2分钟啦！", reader.tvRestDesc.getText().toString());

        idle(Duration.ofSeconds(119));
        assertEquals(View.GONE, reader.llRest.getVisibility());
        idle(Duration.ofSeconds(2));
        waitUntil(() -> reader.llRest.getVisibility() == View.VISIBLE);
        assertTrue(Screens.all(), Screens.all().contains("休息一下 | 你已经盯着屏幕2分钟啦！"));
        idle(Duration.ofSeconds(4)); // shown for 5 seconds
        assertEquals(View.VISIBLE, reader.llRest.getVisibility());
        idle(Duration.ofSeconds(2));
        assertEquals(View.GONE, reader.llRest.getVisibility());

        // no ad this time: the timer starts again with the reader's return, and nothing shows
        banner.addProperty("isShow", "0");
        controller.pause().resume();
        idle(Duration.ofSeconds(121));
        settle();
        assertEquals(View.GONE, reader.llRest.getVisibility());
        assertFalse(Screens.all().contains("休息一下"));
    }
}
