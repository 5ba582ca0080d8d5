package com.garrolin.appread.server.bean.reading;

/**
 * The comment count of one paragraph (paragraphIndex from 1; 0 is the chapter title), and the
 * id of its comment thread.
 */
public class SegmentNum {
    private int paragraphIndex;
    private String paragraphId;
    private int total;

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public String getParagraphId() {
        return paragraphId;
    }

    public int getTotal() {
        return total;
    }
}
