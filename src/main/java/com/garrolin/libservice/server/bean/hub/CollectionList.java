package com.garrolin.libservice.server.bean.hub;

/** A booklist (booklist/getMyBooklist): its id, name, cover and number of books. */
public class CollectionList {
    private int listId;
    private String listName;
    private String imgUrl;
    private int bookCount;

    public int getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getBookCount() {
        return bookCount;
    }
}
