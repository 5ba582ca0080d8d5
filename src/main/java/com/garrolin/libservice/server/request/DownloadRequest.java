package com.garrolin.libservice.server.request;

/**
 * Chapters to download with their content (chapter/batchDownload): comma-separated chapter ids.
 */
public class DownloadRequest {
    private String bookId;
    private String chapterIds;

    public DownloadRequest(String bookId, String chapterIds) {
        this.bookId = bookId;
        this.chapterIds = chapterIds;
    }
}
