package com.garrolin.libservice.helpers.manager;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap is allowed when the last allowed one is long enough ago.
 */
public class ClickThrottle {
    /** The interval of isClickAllowed(), ms. */
    public static final long DEFAULT_INTERVAL = 1000;

    private volatile static ClickThrottle instance;
    private long lastClickTime;

    public static ClickThrottle getInstance() {
        if (instance == null) {
            synchronized (ClickThrottle.class) {
                if (instance == null) {
                    instance = new ClickThrottle();
                }
            }
        }
        return instance;
    }

    public boolean isClickAllowed() {
        return isClickAllowedWithin(DEFAULT_INTERVAL);
    }

    /**
     * True, and the tap is counted, when the last allowed tap is at least intervalMs ago.
     */
    public synchronized boolean isClickAllowedWithin(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
