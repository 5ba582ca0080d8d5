/*
 * Holds the parameters of a purchase marked as custom: view and consume types, the book id,
 * product ids, a buy count, and an isCustom flag that the constructor sets itself. It matches
 * BuyRequest field for field, except for the plural product field and that flag.
 */
package com.garrolin.appread.server.requests;

public class CustomBuyRequest {
    private String viewType;
    private String consumeType;
    private String bookId;
    private String productIds;
    private String buyCount;
    private String isCustom;

    /**
     * The productId argument is stored in productIds unchanged, so several ids have to be joined
     * into one string before the call.
     */
    public CustomBuyRequest(String viewType, String consumeType, String bookId, String productId, String buyCount) {
        this.viewType = viewType;
        this.consumeType = consumeType;
        this.bookId = bookId;
        this.productIds = productId;
        this.buyCount = buyCount;
        this.isCustom = "1";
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

    public String getIsCustom() {
        return isCustom;
    }

    public String getProductIds() {
        return productIds;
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

    public void setIsCustom(String isCustom) {
        this.isCustom = isCustom;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
