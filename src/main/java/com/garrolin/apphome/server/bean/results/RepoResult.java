/*
 * Holds a bookList of NovelFrame entries; the list reference is kept as passed, and reads return
 * null until it is set.
 */
package com.garrolin.apphome.server.bean.results;

import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;

public class RepoResult {
    private ArrayList<NovelFrame> bookList;

    public ArrayList<NovelFrame> getBookList() {
        return bookList;
    }

    public void setBookList(ArrayList<NovelFrame> bookList) {
        this.bookList = bookList;
    }
}
