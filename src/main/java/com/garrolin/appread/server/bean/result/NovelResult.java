/*
 * Wraps a single NovelDetail under the field name book, which is null until set.
 */
package com.garrolin.appread.server.bean.result;

import com.garrolin.appread.server.bean.NovelDetail;

public class NovelResult {
    // 小说详情
    private NovelDetail book;

    public NovelDetail getBook() {
        return book;
    }

    public void setBook(NovelDetail book) {
        this.book = book;
    }
}
