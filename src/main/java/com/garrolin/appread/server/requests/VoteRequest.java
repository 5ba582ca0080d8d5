/*
 * Casts tickets for a book using a ticket type, a ticket count and the book id, all as strings.
 * The constructor takes bookId last, so a call that assumes bookId comes first still compiles but
 * mixes up the values.
 */
package com.garrolin.appread.server.requests;

public class VoteRequest {
    private String ticketType;
    private String ticketCount;
    private String bookId;

    public VoteRequest(String ticketType, String ticketCount, String bookId) {
        this.ticketType = ticketType;
        this.ticketCount = ticketCount;
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }
}
