package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

/**
 * An entry of the Mine menu or banner: contentId says which function (4, 5 from the server; 6-11
 * fixed ones the app adds), title and picture, connUrl the page it opens, isDot "1" for a red dot.
 */
public class UserRec {
    private int contentId;
    private String title;
    private String imgUrl;
    private String connUrl;
    private String isDot;

    public UserRec(int contentId, String title) {
        this.contentId = contentId;
        this.title = title;
    }

    public int getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public boolean showDot() {
        return TextUtils.equals(isDot, "1");
    }
}
