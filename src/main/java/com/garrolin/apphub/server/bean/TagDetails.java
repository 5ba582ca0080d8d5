package com.garrolin.apphub.server.bean;

import android.text.TextUtils;

import com.garrolin.libservice.server.bean.reading.TagItem;

/** A tag's page (circle/getTagDetail): the tag, its fans and posts, and whether the viewer follows it (attStatus "2"). */
public class TagDetails extends TagItem {
    private int fansNum;
    private int postNum;
    private String attStatus;

    public int getFansNum() {
        return fansNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public boolean isFollowed() {
        return TextUtils.equals(attStatus, "2");
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    /** The viewer's follow (true) or unfollow, counted at once. */
    public void addFollow(boolean follow) {
        fansNum = follow ? fansNum + 1 : Math.max(0, fansNum - 1);
    }
}
