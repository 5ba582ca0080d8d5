/*
 * Combines a list of SortTabItem configurations with a banner string; the two are independent, set
 * separately, null until their setters run, and returned exactly as stored.
 */
package com.garrolin.apphome.server.bean.results;

import com.garrolin.apphome.server.bean.SortTabItem;

import java.util.ArrayList;

public class SortResult {
    private ArrayList<SortTabItem> rankConfigList;
    private String banner;

    public String getBanner() {
        return banner;
    }

    public ArrayList<SortTabItem> getRankConfigList() {
        return rankConfigList;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setRankConfigList(ArrayList<SortTabItem> rankConfigList) {
        this.rankConfigList = rankConfigList;
    }
}
