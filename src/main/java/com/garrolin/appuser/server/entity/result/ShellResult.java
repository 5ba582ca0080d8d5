package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.Shelf;

import java.util.List;

/** The shelf (bookrack/getUserBookRackList): its rows, and the books recommended on top of it. */
public class ShellResult {
    private List<Shelf> bookRackList;
    private List<Shelf> recommendList;

    public List<Shelf> getBookRackList() {
        return bookRackList;
    }

    public List<Shelf> getRecommendList() {
        return recommendList;
    }
}
