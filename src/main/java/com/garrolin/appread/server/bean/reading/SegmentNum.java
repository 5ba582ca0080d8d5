package com.garrolin.appread.server.bean.reading;

/**
 * The comment count of one paragraph (paragraphIndex from 1; 0 is the chapter title), and the
 * id of its comment thread.
 */
public class SegmentNum {
    private int paragraphIndex;
    private int paragraphId;
    private int total;

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public int getTotal() {
        return total;
    }
}
