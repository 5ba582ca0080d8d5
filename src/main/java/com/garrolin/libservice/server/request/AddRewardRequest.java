package com.garrolin.libservice.server.request;

/**
 * Claims the reward of a watched video ad (task/addVideoReward).
 */
public class AddRewardRequest {
    private String type;

    public AddRewardRequest(String type) {
        this.type = type;
    }
}
