/*
 * Holds the fields of a book-list save, each set once by the constructor, with no getters or
 * setters in this class.
 */
package com.garrolin.libservice.server.request;

import com.garrolin.libservice.server.bean.hub.RecomBook;

import java.util.ArrayList;

/**
 * Saves a book list (booklist/editBooklist): its name, notes and books.
 */
public class EditCollectionRequest {
    private int listId;
    private String listName;
    private String listNotes;
    private ArrayList<RecomBook> bookList;

    public EditCollectionRequest(int listId, String listName, String listNotes, ArrayList<RecomBook> bookList) {
        this.listId = listId;
        this.listName = listName;
        this.listNotes = listNotes;
        // The caller's list is stored as is, so later changes to it show in this request.
        this.bookList = bookList;
    }
}
