package com.garrolin.apphub.server.bean;

/** A circle or tag the user follows (attention/getUserAttentionList). */
public class TagCircles {
    private String id;
    private String name;
}
