/*
 * Pairs a chapter id with a list of SegmentNum entries, which ties the entries to one chapter;
 * chapterId is zero and the list is null until set.
 */
package com.garrolin.appread.server.bean.result;

import com.garrolin.appread.server.bean.reading.SegmentNum;

import java.util.List;

public class SegmentNumResult {
    private int chapterId;
    private List<SegmentNum> list;

    public int getChapterId() {
        return chapterId;
    }

    public List<SegmentNum> getList() {
        return list;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setList(List<SegmentNum> list) {
        this.list = list;
    }
}
