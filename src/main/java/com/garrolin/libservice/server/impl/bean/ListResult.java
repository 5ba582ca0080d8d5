package com.garrolin.libservice.server.impl.bean;

import java.util.ArrayList;

/**
 * A page of items: {"data": [...]}. The list is an ArrayList because the views take ArrayList.
 */
public class ListResult<T> {
    private ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }

    /** True when there is no item (also when the list is missing). */
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }
}
