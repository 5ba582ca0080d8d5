/*
 * Holds the classifyList of RepoParamItem entries; the setter keeps the caller's list reference,
 * and the getter returns null before any set.
 */
package com.garrolin.apphome.server.bean.results;

import com.garrolin.apphome.server.bean.RepoParamItem;

import java.util.ArrayList;

public class RepoParamResult {
    private ArrayList<RepoParamItem> classifyList;

    public ArrayList<RepoParamItem> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(ArrayList<RepoParamItem> classifyList) {
        this.classifyList = classifyList;
    }
}
