/*
 * Holds the parameters of a purchase as strings: view and consume types, the book id, one product
 * id and a buy count. CustomBuyRequest carries the same fields, except that it names the product
 * field productIds and adds a fixed isCustom flag.
 */
package com.garrolin.appread.server.requests;

public class BuyRequest {
    private String viewType;
    private String consumeType;
    private String bookId;
    private String productId;
    /**
     * The count is a string, so nothing here checks that it is numeric or positive.
     */
    private String buyCount;

    public BuyRequest(String viewType, String consumeType, String bookId, String productId, String buyCount) {
        this.viewType = viewType;
        this.consumeType = consumeType;
        this.bookId = bookId;
        this.productId = productId;
        this.buyCount = buyCount;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public String getProductId() {
        return productId;
    }

    public String getViewType() {
        return viewType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
