/*
 * Holds the rankList of SortNovelItem entries; the setter keeps the passed reference and the
 * getter returns null before it.
 */
package com.garrolin.apphome.server.bean.results;

import com.garrolin.apphome.server.bean.SortNovelItem;

import java.util.ArrayList;

public class SortNovelResult {
    private ArrayList<SortNovelItem> rankList;

    public ArrayList<SortNovelItem> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<SortNovelItem> rankList) {
        this.rankList = rankList;
    }
}
