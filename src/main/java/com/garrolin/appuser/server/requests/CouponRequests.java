/*
 * Mutable holder for two paging values and an account id, all ints kept exactly as passed with no
 * validation.
 */
package com.garrolin.appuser.server.requests;

public class CouponRequests {

    private int accountId;
    private int pageNo;
    private int pageSize;

    /**
     * Arguments run pageNo, pageSize, accountId; swapping any two still compiles since all three
     * are int, so call sites must keep this order.
     */
    public CouponRequests(int pageNo, int pageSize, int accountId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.accountId = accountId;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
