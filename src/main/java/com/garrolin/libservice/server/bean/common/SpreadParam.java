/*
 * Holds three strings (bookId, channelCode and chapterId) with plain getters and setters and no
 * other logic.
 */
package com.garrolin.libservice.server.bean.common;

public class SpreadParam {

    private String bookId;
    private String channelCode;
    private String chapterId;

    public String getBookId() {
        return bookId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
