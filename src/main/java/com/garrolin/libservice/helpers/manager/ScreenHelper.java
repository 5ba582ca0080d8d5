package com.garrolin.libservice.helpers.manager;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Screen insets used to place the reader's bars.
 */
public class ScreenHelper {

    public static int getNavBarHeight(Activity activity) {
        return ImmersionBar.getNavigationBarHeight(activity);
    }

    /**
     * The top inset in px stored at start-up (the larger of notch and status bar heights).
     */
    public static int getTopMargin() {
        return SettingsManager.getInstance().getStatusHeight();
    }
}
