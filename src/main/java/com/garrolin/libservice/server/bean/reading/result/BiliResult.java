/*
 * Response holder carrying one BiliLink in the field appBook, read and replaced through plain
 * accessors.
 */
package com.garrolin.libservice.server.bean.reading.result;

import com.garrolin.libservice.server.bean.reading.BiliLink;

public class BiliResult {
    private BiliLink appBook;

    public BiliLink getAppBook() {
        return appBook;
    }

    public void setAppBook(BiliLink appBook) {
        this.appBook = appBook;
    }
}
