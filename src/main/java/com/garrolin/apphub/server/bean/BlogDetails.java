package com.garrolin.apphub.server.bean;

import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.server.bean.hub.Comment;

import java.util.ArrayList;

/**
 * A post as its detail page shows it (apppost/getApppostDetail): the post, the book it is about
 * and its first page of comments.
 */
public class BlogDetails extends Blog {
    private int bookId;
    private ArrayList<Comment> list = new ArrayList<>();

    public int getBookId() {
        return bookId;
    }

    public ArrayList<Comment> getList() {
        return list;
    }

    /** The viewer's like as the lists keep it, "1" liked. */
    public String getIsThumb() {
        return isThumb() ? "1" : "0";
    }
}
