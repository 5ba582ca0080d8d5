package com.garrolin.libservice.server.bean.reading.result;

import com.garrolin.libservice.server.bean.reading.Chapter;

import java.util.ArrayList;

/**
 * The reply of chapter/batchDownload: the asked chapters with their content (locked ones left
 * out).
 */
public class DownloadResult {
    private ArrayList<Chapter> contents;

    public ArrayList<Chapter> getContents() {
        return contents;
    }
}
