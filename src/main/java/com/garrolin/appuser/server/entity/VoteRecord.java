/*
 * Read-only record of tickets given to a book: the book name, the ticket type as the server's
 * string, the count and the time sent.
 */
package com.garrolin.appuser.server.entity;

/** A ticket given to a book (ticket/getUserSendRecord). */
public class VoteRecord {
    private String bookName;
    private String ticketType;
    private int count;
    private String createTime;

    public String getBookName() {
        return bookName;
    }

    public String getTicketType() {
        return ticketType;
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

}
