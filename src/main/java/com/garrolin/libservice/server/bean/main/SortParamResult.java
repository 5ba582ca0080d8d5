/*
 * Wraps the list of category entries (SortParams) from one response. The list is null until set.
 */
package com.garrolin.libservice.server.bean.main;

import java.util.ArrayList;

public class SortParamResult {
    private ArrayList<SortParams> classifyList;

    public ArrayList<SortParams> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(ArrayList<SortParams> classifyList) {
        this.classifyList = classifyList;
    }
}
