/*
 * Carries a list of NovelFrame entries for recommended books; it stays null until
 * setRecommendBookList is called, so an unset result has no list rather than an empty one.
 */
package com.garrolin.appread.server.bean.result;

import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;

public class RecBookResult {
    private ArrayList<NovelFrame> recommendBookList;

    public ArrayList<NovelFrame> getRecommendBookList() {
        return recommendBookList;
    }

    public void setRecommendBookList(ArrayList<NovelFrame> recommendBookList) {
        this.recommendBookList = recommendBookList;
    }
}
