/*
 * Wraps one list of NovelRecommend items; the setter stores the given reference as is, and the
 * getter returns null until it is called.
 */
package com.garrolin.apphome.server.bean.results;

import com.garrolin.apphome.server.bean.NovelRecommend;

import java.util.ArrayList;

public class MoreResult {
    private ArrayList<NovelRecommend> recommendContentList;

    public ArrayList<NovelRecommend> getRecommendContentList() {
        return recommendContentList;
    }

    public void setRecommendContentList(ArrayList<NovelRecommend> recommendContentList) {
        this.recommendContentList = recommendContentList;
    }
}
