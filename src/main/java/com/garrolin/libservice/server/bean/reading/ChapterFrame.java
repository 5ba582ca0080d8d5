package com.garrolin.libservice.server.bean.reading;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A book's chapter list (ChapterResult.bookChapter) with the book values the reader needs:
 * endState ("1" finished), feeStyle ("2" sold as a whole book), the latest chapter's name, and
 * whether it is a manga (isManga "1") read right to left (isMangaJap "1").
 */
public class ChapterFrame {
    private ArrayList<Chapter> chapterList;
    private String bookName;
    private String endState;
    private String feeStyle;
    private String latestChapterName;
    private String isManga;
    private String isMangaJap;

    public ArrayList<Chapter> getChapterList() {
        return chapterList;
    }

    public String getBookName() {
        return bookName;
    }

    public String getEndState() {
        return endState;
    }

    public String getFeeStyle() {
        return feeStyle;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public boolean isManga() {
        return TextUtils.equals(isManga, "1");
    }

    public boolean isMangaJap() {
        return TextUtils.equals(isMangaJap, "1");
    }
}
