package com.garrolin.libservice.server.bean.hub;

/**
 * A picture of a post or comment: its URL and pixel size (as text).
 */
public class BlogUrl {
    private String fileUrl;
    private String width;
    private String height;

    public String getFileUrl() {
        return fileUrl;
    }

    public int getWidthInt() {
        return toInt(width);
    }

    public int getHeightInt() {
        return toInt(height);
    }

    private static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
