package com.garrolin.apphub.server.bean;

import android.text.TextUtils;

import com.garrolin.libservice.server.bean.reading.TagItem;

/**
 * A circle (attType "1", the book's circle: circleName, imgUrl) or tag (attType "2": tagName,
 * color) the user follows (attention/getUserAttentionList); unfollowed when taken back on the list.
 */
public class TagCircles extends TagItem {
    private transient boolean unfollowed;

    public String getShowName() {
        return TextUtils.isEmpty(tagName) ? circleName : tagName;
    }

    public boolean isFollowed() {
        return !unfollowed;
    }

    public void setFollowed(boolean followed) {
        this.unfollowed = !followed;
    }
}
