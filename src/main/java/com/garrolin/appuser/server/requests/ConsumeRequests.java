/*
 * Mutable holder for a page number, page size and order id, each an int read and written through
 * plain accessors; no range check is made, so zero or negative values pass through unchanged.
 */
package com.garrolin.appuser.server.requests;

public class ConsumeRequests {

    private int orderId;
    private int pageNo;
    private int pageSize;

    /**
     * Order id comes last in the arguments although its field is declared first.
     */
    public ConsumeRequests(int pageNo, int pageSize, int orderId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
