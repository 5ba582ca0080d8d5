/*
 * Holds an ArrayList of SegmentNum entries under numList, with no chapter id alongside it, unlike
 * SegmentNumResult.
 */
package com.garrolin.appread.server.bean.result;

import com.garrolin.appread.server.bean.reading.SegmentNum;

import java.util.ArrayList;

public class SegmentsResult {
    private ArrayList<SegmentNum> numList;

    public ArrayList<SegmentNum> getNumList() {
        return numList;
    }

    public void setNumList(ArrayList<SegmentNum> numList) {
        this.numList = numList;
    }
}
