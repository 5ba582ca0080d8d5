package com.garrolin.libservice.server.bean.main.request;

/**
 * The bookstore channels of a level (channel/getChannelListByLevelId); isPersonal "1" puts the
 * reader's side first.
 */
public class ChannelRequest {
    private String levelId;
    private String isPersonal;

    public ChannelRequest(String levelId, String isPersonal) {
        this.levelId = levelId;
        this.isPersonal = isPersonal;
    }
}
