package com.garrolin.appread.server.bean;

/**
 * The answer of read/start: the id of this reading, sent again by read/end.
 */
public class ReadStart {
    private String readId;

    public String getReadId() {
        return readId;
    }
}
