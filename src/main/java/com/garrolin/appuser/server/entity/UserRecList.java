package com.garrolin.appuser.server.entity;

/** A region of the Mine page (recom/config/listRecomRegion): the menu (first) or the banners (second). */
public class UserRecList {
    private java.util.ArrayList<UserRec> list;

    public java.util.ArrayList<UserRec> getList() {
        return list;
    }

}
