/*
 * Carries three independent lists (blogs, jump infos and sort items) as plain fields with getters
 * and setters and no logic of its own. Any list that is never set stays null, so readers must
 * check before iterating.
 */
package com.garrolin.apphub.server.results;

import com.garrolin.apphub.server.bean.ChannelJumpInfo;
import com.garrolin.apphub.server.bean.ChannelSortItem;
import com.garrolin.libservice.server.bean.hub.Blog;

import java.util.ArrayList;

public class BlogResult {
    private ArrayList<Blog> list;
    /**
     * Separate from list; nothing ties its size or order to that list.
     */
    private ArrayList<ChannelJumpInfo> recomList;
    private ArrayList<ChannelSortItem> sortList;

    public ArrayList<Blog> getList() {
        return list;
    }

    public ArrayList<ChannelJumpInfo> getRecomList() {
        return recomList;
    }

    public ArrayList<ChannelSortItem> getSortList() {
        return sortList;
    }

    public void setList(ArrayList<Blog> list) {
        this.list = list;
    }

    public void setRecomList(ArrayList<ChannelJumpInfo> recomList) {
        this.recomList = recomList;
    }

    public void setSortList(ArrayList<ChannelSortItem> sortList) {
        this.sortList = sortList;
    }
}
