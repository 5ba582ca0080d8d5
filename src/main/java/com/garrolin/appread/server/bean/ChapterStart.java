/*
 * Holds a single chapter id string, readChapterId, with a plain getter and setter.
 */
package com.garrolin.appread.server.bean;

public class ChapterStart {

    private String readChapterId;

    public String getReadChapterId() {
        return readChapterId;
    }

    public void setReadChapterId(String readChapterId) {
        this.readChapterId = readChapterId;
    }
}
