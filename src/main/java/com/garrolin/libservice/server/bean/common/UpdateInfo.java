package com.garrolin.libservice.server.bean.common;

/**
 * The latest app version: its name, the release note and the APK download path.
 */
public class UpdateInfo {
    private String version;
    private String note;
    private String path;

    public String getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    public String getPath() {
        return path;
    }
}
