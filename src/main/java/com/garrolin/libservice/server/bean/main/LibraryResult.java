/*
 * Wraps the list of recommendation regions (LibraryFrame) for one library response. The list is
 * null until set.
 */
package com.garrolin.libservice.server.bean.main;

import java.util.ArrayList;

public class LibraryResult {
    private ArrayList<LibraryFrame> recommendRegionList;

    public ArrayList<LibraryFrame> getRecommendRegionList() {
        return recommendRegionList;
    }

    public void setRecommendRegionList(ArrayList<LibraryFrame> recommendRegionList) {
        this.recommendRegionList = recommendRegionList;
    }
}
