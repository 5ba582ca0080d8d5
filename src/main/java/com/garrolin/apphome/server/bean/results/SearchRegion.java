/*
 * Describes one region of search results: its display name, numeric id, a list of NovelFrame books
 * and a click flag, each exposed through its own getter and setter.
 */
package com.garrolin.apphome.server.bean.results;

import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.List;

public class SearchRegion {
    private List<NovelFrame> bookList;
    private String name;
    /**
     * Read through isClick() and written through setClick(); a new object starts with false.
     */
    private boolean isClick;
    private int regionId;

    public List<NovelFrame> getBookList() {
        return bookList;
    }

    public String getName() {
        return name;
    }

    public int getRegionId() {
        return regionId;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setBookList(List<NovelFrame> bookList) {
        this.bookList = bookList;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
