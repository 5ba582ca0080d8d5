/*
 * Pairs a single recommended NovelSearchItem, recom, with a list of further NovelSearchItem
 * results in esBookList; either may be null, since nothing sets them on construction.
 */
package com.garrolin.apphome.server.bean.results;

import com.garrolin.apphome.server.bean.NovelSearchItem;

import java.util.ArrayList;

public class SearchResult {
    private NovelSearchItem recom;
    private ArrayList<NovelSearchItem> esBookList;

    public ArrayList<NovelSearchItem> getEsBookList() {
        return esBookList;
    }

    public NovelSearchItem getRecom() {
        return recom;
    }

    public void setEsBookList(ArrayList<NovelSearchItem> esBookList) {
        this.esBookList = esBookList;
    }

    public void setRecom(NovelSearchItem recom) {
        this.recom = recom;
    }
}
