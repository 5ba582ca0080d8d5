/*
 * Pairs a caption with a length, both held as strings, so any arithmetic on the length needs
 * parsing first; the constructor sets both and the setters replace them.
 */
package com.garrolin.libservice.server.bean.wife;

public class Caption {
    private String caption;
    private String length;

    public Caption(String caption, String length) {
        this.caption = caption;
        this.length = length;
    }

    public String getCaption() {
        return caption;
    }

    public String getLength() {
        return length;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
