package com.garrolin.libservice.helpers.manager;

import com.orhanobut.hawk.Hawk;

/**
 * Device values and cached start-up data kept in Hawk. Nothing is kept in memory, so every getter
 * reads from Hawk.
 */
public class CacheManager {
    public static final String PRELOAD_CHANNEL_KEY = "preloadChannelList";
    public static final String PRELOAD_RESULT_KEY = "preloadResult";
    public static final String ANDROID_ID_KEY = "androidId";
    public static final String OAID_KEY = "oaid";
    public static final String TOP_INSET_DP_KEY = "topInsetDp";
    public static final String WX_PAY_KEY = "wxPay";
    public static final String PUSH_KEY = "pushEnabled";

    private volatile static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * The JSON of the preloaded ChannelResult, "" when nothing is preloaded.
     */
    public String getChannelCache() {
        return Hawk.get(PRELOAD_CHANNEL_KEY, "");
    }

    public void setPreloadChannelList(String json) {
        Hawk.put(PRELOAD_CHANNEL_KEY, json);
    }

    /**
     * The JSON of the preloaded LibraryResult, "" when nothing is preloaded.
     */
    public String getLibraryCache() {
        return Hawk.get(PRELOAD_RESULT_KEY, "");
    }

    public void setPreloadResult(String json) {
        Hawk.put(PRELOAD_RESULT_KEY, json);
    }

    /**
     * The device id sent to the server (ANDROID_ID). An id starting with "00000000" is the blank
     * Xiaomi one.
     */
    public String getAndroidId() {
        return Hawk.get(ANDROID_ID_KEY, "");
    }

    public void setAndroidId(String androidId) {
        Hawk.put(ANDROID_ID_KEY, androidId);
    }

    public String getOaid() {
        return Hawk.get(OAID_KEY, "");
    }

    public void setOaid(String oaid) {
        Hawk.put(OAID_KEY, oaid);
    }

    /**
     * The top inset in dp, as the H5 pages want it.
     */
    public int getStatusBarHeight() {
        return Hawk.get(TOP_INSET_DP_KEY, 0);
    }

    public void setTopInsetDp(int dp) {
        Hawk.put(TOP_INSET_DP_KEY, dp);
    }

    /**
     * The pay channel last chosen: true WeChat, false Alipay.
     */
    public boolean isWxPay() {
        return Hawk.get(WX_PAY_KEY, true);
    }

    public void setWxPay(boolean wxPay) {
        Hawk.put(WX_PAY_KEY, wxPay);
    }

    public boolean isPushEnabled() {
        return Hawk.get(PUSH_KEY, true);
    }

    public void setPushEnabled(boolean enabled) {
        Hawk.put(PUSH_KEY, enabled);
    }
}
