/*
 * Holds a list of novel frames beside an int weekly read time. The two are set separately, neither
 * is derived from the other, and unset values stay null and 0.
 */
package com.garrolin.apphub.server.results;

import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.List;

public class ShellListResult {
    private List<NovelFrame> bookRackList;
    private int weekReadTime;

    public List<NovelFrame> getBookRackList() {
        return bookRackList;
    }

    public int getWeekReadTime() {
        return weekReadTime;
    }

    public void setBookRackList(List<NovelFrame> bookRackList) {
        this.bookRackList = bookRackList;
    }

    public void setWeekReadTime(int weekReadTime) {
        this.weekReadTime = weekReadTime;
    }
}
