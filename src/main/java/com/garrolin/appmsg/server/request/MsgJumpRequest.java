package com.garrolin.appmsg.server.request;

/**
 * Asks whether a notice's target can still be opened (the list presenter passes channelId,
 * jumpPage, targetId, bookId).
 */
public class MsgJumpRequest {
    private int channelId;
    private String jumpPage;
    private String targetId;
    private String bookId;

    public MsgJumpRequest(int channelId, String jumpPage, String targetId, String bookId) {
        this.channelId = channelId;
        this.jumpPage = jumpPage;
        this.targetId = targetId;
        this.bookId = bookId;
    }
}
