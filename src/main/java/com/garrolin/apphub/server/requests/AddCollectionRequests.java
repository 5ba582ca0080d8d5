package com.garrolin.apphub.server.requests;

import java.util.ArrayList;
import com.garrolin.libservice.server.bean.hub.RecomBook;

/**
 * A new book list (booklist/addBooklist): its title, introduction and books with their notes.
 */
public class AddCollectionRequests {
    private String listName;
    private String listNotes;
    private ArrayList<RecomBook> bookList;

    public AddCollectionRequests(String listName, String listNotes, ArrayList<RecomBook> bookList) {
        this.listName = listName;
        this.listNotes = listNotes;
        this.bookList = bookList;
    }
}
