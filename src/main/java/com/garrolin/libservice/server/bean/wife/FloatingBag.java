/*
 * Plain bean pairing a bagId with a bookName. There is no constructor, so both fields stay null
 * until they are set.
 */
package com.garrolin.libservice.server.bean.wife;

public class FloatingBag {
    private String bagId;
    private String bookName;

    public String getBagId() {
        return bagId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
