package com.garrolin.apphome.server.constants;

/**
 * The keys of the four home tabs, in tab order. Each key is the route of the tab's fragment.
 */
public class HomeTabTitles {

    public static String getShelfTitle() {
        return "/user/fragment/shelf";
    }

    public static String getLibraryTitle() {
        return "/home/fragment/library";
    }

    public static String getSortTitle() {
        return "/home/fragment/sort";
    }

    public static String getMineTitle() {
        return "/user/fragment/mine";
    }
}
