package com.garrolin.apphub.server.bean;

/** A medal on a user's medal wall (medal/getMedalList). */
public class MedalInfos {
    private String medalName;
    private String imgUrl;

    public String getMedalName() {
        return medalName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
