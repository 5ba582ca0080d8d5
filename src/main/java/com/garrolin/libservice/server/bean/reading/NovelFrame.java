package com.garrolin.libservice.server.bean.reading;

/** A book as a list shows it; recomNotes is the line a booklist gives it. */
public class NovelFrame {
    private int bookId;
    private String recomNotes;

    public NovelFrame(int bookId) {
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }

    public String getRecomNotes() {
        return recomNotes;
    }
}
