package com.garrolin.libservice.helpers.manager;

import com.orhanobut.hawk.Hawk;

/**
 * App settings kept in Hawk. Nothing is kept in memory, so every getter reads from Hawk.
 */
public class SettingsManager {
    public static final String CHANNEL_KEY = "channel";
    public static final String SHOW_WELCOME_KEY = "showWelcome";
    public static final String YOUNG_MODE_KEY = "youngMode";
    public static final String YOUNG_PASSWORD_KEY = "youngPassword";
    public static final String SORT_UPDATE_KEY = "shelfSortUpdate";
    public static final String LAYOUT_VERTICAL_KEY = "shelfVertical";
    public static final String SORT_HOT_KEY = "segmentSortHot";
    public static final String FOLLOW_KEY = "followEnabled";
    public static final String CURRENT_TAB_KEY = "currentTab";
    public static final String UNREAD_COUNT_KEY = "unreadCount";
    public static final String TOP_INSET_KEY = "topInset";
    public static final String FOLLOW_SYSTEM_THEME_KEY = "followSystemTheme";
    // BasicActivity and BarView read this key for the day/night status bar.
    public static final String NIGHT_MODE_KEY = "modeNight";
    public static final String INITIALIZED_KEY = "initialized";
    public static final String RESUMED_KEY = "resumed";
    public static final String LAUNCH_STATE_KEY = "launchState";
    public static final String DEVICE_ID_REPORTED_KEY = "deviceIdReported";
    public static final String DEVICE_INFO_REPORTED_KEY = "deviceInfoReported";

    private volatile static SettingsManager instance;

    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    public String getChannel() {
        return Hawk.get(CHANNEL_KEY, "");
    }

    public void setChannel(String channel) {
        Hawk.put(CHANNEL_KEY, channel);
    }

    /**
     * True until the welcome (consent) dialog is confirmed with the box ticked.
     */
    public boolean needsAgreement() {
        return Hawk.get(SHOW_WELCOME_KEY, true);
    }

    public void setShowWelcome(boolean showWelcome) {
        Hawk.put(SHOW_WELCOME_KEY, showWelcome);
    }

    //青少年模式
    public boolean isYoungMode() {
        return Hawk.get(YOUNG_MODE_KEY, false);
    }

    public void setYoungMode(boolean youngMode) {
        Hawk.put(YOUNG_MODE_KEY, youngMode);
    }

    /**
     * "" until a password is set on the young-mode code screens.
     */
    public String getYoungPassword() {
        return Hawk.get(YOUNG_PASSWORD_KEY, "");
    }

    public void setYoungPassword(String password) {
        Hawk.put(YOUNG_PASSWORD_KEY, password);
    }

    /**
     * Shelf order: true sorts by update time, false by read time.
     */
    public boolean isSortByUpdate() {
        return Hawk.get(SORT_UPDATE_KEY, true);
    }

    public void setSortUpdate(boolean sortUpdate) {
        Hawk.put(SORT_UPDATE_KEY, sortUpdate);
    }

    /**
     * 0 for read-time order, 1 for update-time order.
     */
    public int getSortType() {
        return isSortByUpdate() ? 1 : 0;
    }

    /**
     * Shelf layout: true is the vertical list, false the grid.
     */
    public boolean isVerticalLayout() {
        return Hawk.get(LAYOUT_VERTICAL_KEY, true);
    }

    public void setLayoutVertical(boolean vertical) {
        Hawk.put(LAYOUT_VERTICAL_KEY, vertical);
    }

    /**
     * Segment comments: true lists the hottest first.
     */
    public boolean isSortHot() {
        return Hawk.get(SORT_HOT_KEY, false);
    }

    public void setSortHot(boolean hot) {
        Hawk.put(SORT_HOT_KEY, hot);
    }

    /**
     * The personalised recommendation switch of the settings screen, on by default.
     */
    public boolean isFollowEnabled() {
        return Hawk.get(FOLLOW_KEY, true);
    }

    public void setFollowEnabled(boolean enabled) {
        Hawk.put(FOLLOW_KEY, enabled);
    }

    /**
     * The home tab shown: 0 shelf, 1 library, 2 sort, 3 mine.
     */
    public int getCurrentTab() {
        return Hawk.get(CURRENT_TAB_KEY, 1);
    }

    public void saveCurrentTab(int tab) {
        Hawk.put(CURRENT_TAB_KEY, tab);
    }

    public int getBadgeCount() {
        return Hawk.get(UNREAD_COUNT_KEY, 0);
    }

    public void setUnreadCount(int count) {
        Hawk.put(UNREAD_COUNT_KEY, count);
    }

    /**
     * The top inset in px: the larger of the notch and status bar heights.
     */
    public int getStatusHeight() {
        return Hawk.get(TOP_INSET_KEY, 0);
    }

    public void setTopInset(int px) {
        Hawk.put(TOP_INSET_KEY, px);
    }

    /**
     * The home pages draw under the status bar.
     */
    public boolean isImmersive() {
        return true;
    }

    public boolean isFollowSystemTheme() {
        return Hawk.get(FOLLOW_SYSTEM_THEME_KEY, true);
    }

    public void setNightMode(boolean night) {
        Hawk.put(NIGHT_MODE_KEY, night);
    }

    public void setInitialized(boolean initialized) {
        Hawk.put(INITIALIZED_KEY, initialized);
    }

    public void setResumed(boolean resumed) {
        Hawk.put(RESUMED_KEY, resumed);
    }

    public void setLaunchState(boolean launchState) {
        Hawk.put(LAUNCH_STATE_KEY, launchState);
    }

    public void setDeviceIdReported(boolean reported) {
        Hawk.put(DEVICE_ID_REPORTED_KEY, reported);
    }

    public void setDeviceInfoReported(boolean reported) {
        Hawk.put(DEVICE_INFO_REPORTED_KEY, reported);
    }
}
