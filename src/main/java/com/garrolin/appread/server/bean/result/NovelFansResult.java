/*
 * Carries the contribution ranking as an ArrayList of UserFans entries, which stays null until
 * setFansRankList is called.
 */
package com.garrolin.appread.server.bean.result;

import com.garrolin.libservice.server.bean.hub.UserFans;

import java.util.ArrayList;

/**
 * 贡献榜
 */
public class NovelFansResult {
    private ArrayList<UserFans> fansRankList;

    public ArrayList<UserFans> getFansRankList() {
        return fansRankList;
    }

    public void setFansRankList(ArrayList<UserFans> fansRankList) {
        this.fansRankList = fansRankList;
    }
}
