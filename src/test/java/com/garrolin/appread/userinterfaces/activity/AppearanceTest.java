package com.garrolin.appread.userinterfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.minoto.mjxs.Screens;

import org.junit.Test;

/**
 * The reader's appearance: font size 12-40 by the slider (pages laid out again), the backgrounds,
 * brightness by the slider or following the system, and the custom settings page (keep the screen
 * on) applied when it closes (event 71).
 */
public class AppearanceTest extends ReaderTestCase {

    @Test
    public void fontBackgroundBrightnessAndSettings() throws Exception {
        ReadingActivity reader = open("1");
        int pages = reader.pageLoader.getCurPages().size();

        panel(reader, R.id.iv_setting);
        slide(reader.pbFont, 1.5f); // past the end: the largest size, no more
        assertEquals(40, ReadSettings.getInstance().getReadFontSize());
        waitUntil(() -> reader.pageLoader.getCurPages().size() > pages);

        // the fourth background button (night), as its row is tapped
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> colors = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) reader.rvColors.getAdapter();
        assertEquals(4, colors.getItemCount());
        colors.getOnItemClickListener().onItemClick(colors, reader.rvColors, 3);
        assertEquals(PageStyle.BG_NIGHT, ReadSettings.getInstance().getReadBgStyle());

        panel(reader, R.id.iv_light);
        slide(reader.pbLight, 0.5f);
        float brightness = reader.getWindow().getAttributes().screenBrightness;
        assertTrue(String.valueOf(brightness), brightness > 0.4f && brightness < 0.6f);
        Screens.tap(reader.findViewById(R.id.tv_follow));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, reader.getWindow().getAttributes().screenBrightness, 0f);

        panel(reader, R.id.iv_setting);
        Screens.tap(reader.findViewById(R.id.ll_setting_more));
        Intent intent = nextStarted();
        assertEquals(ReadConfigActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<ReadConfigActivity> config =
                org.robolectric.Robolectric.buildActivity(ReadConfigActivity.class, intent).setup();
        Screens.tap(config.get().findViewById(R.id.iv_keep));
        config.pause().stop().destroy();
        later();
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
