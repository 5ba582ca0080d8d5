/*
 * Holds the parameters of a purchase for a book: view and consume types, the book id and an
 * isAllUnpaid flag, which takes the place of BuyRequest's product id and count. Every field is a
 * string, set by the constructor and open to change through setters.
 */
package com.garrolin.appread.server.requests;

public class BuyFullRequest {
    private String viewType;
    private String consumeType;
    private String bookId;
    private String isAllUnpaid;

    public BuyFullRequest(String viewType, String consumeType, String bookId, String isAllUnpaid) {
        this.viewType = viewType;
        this.consumeType = consumeType;
        this.bookId = bookId;
        this.isAllUnpaid = isAllUnpaid;
    }

    public String getBookId() {
        return bookId;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public String getIsAllUnpaid() {
        return isAllUnpaid;
    }

    public String getViewType() {
        return viewType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public void setIsAllUnpaid(String isAllUnpaid) {
        this.isAllUnpaid = isAllUnpaid;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
