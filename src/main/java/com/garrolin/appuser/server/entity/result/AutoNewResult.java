package com.garrolin.appuser.server.entity.result;

import android.text.TextUtils;

/** book/getBookDetail read for the "subscribe the latest chapter" switch only. */
public class AutoNewResult {
    private Book book;

    public Book getBook() {
        return book;
    }

    public static class Book {
        private String isAutoNew;

        public boolean isAutoNew() {
            return TextUtils.equals(isAutoNew, "1");
        }
    }
}
