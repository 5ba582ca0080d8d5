/*
 * Holds a single list of novel frames behind a getter and setter; the list stays null until set.
 */
package com.garrolin.apphub.server.results;

import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;

public class SearchListResult {
    private ArrayList<NovelFrame> esBookList;

    public ArrayList<NovelFrame> getEsBookList() {
        return esBookList;
    }

    public void setEsBookList(ArrayList<NovelFrame> esBookList) {
        this.esBookList = esBookList;
    }
}
