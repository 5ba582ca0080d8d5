/*
 * Result holder carrying one ChapterFrame in the field bookChapter, read and replaced through a
 * plain getter and setter.
 */
package com.garrolin.libservice.server.bean.reading.result;

import com.garrolin.libservice.server.bean.reading.ChapterFrame;

public class ChapterResult {
    private ChapterFrame bookChapter;

    public ChapterFrame getBookChapter() {
        return bookChapter;
    }

    public void setBookChapter(ChapterFrame bookChapter) {
        this.bookChapter = bookChapter;
    }
}
