/*
 * Mutable holder for a page number, page size and an int rank type; nothing constrains the values,
 * so callers own their ranges.
 */
package com.garrolin.appuser.server.requests;

public class ShelfRequests {
    private int pageNo;
    private int pageSize;
    private int rankType;

    /**
     * All three parameters are int, so the compiler cannot catch a swap of pageNo, pageSize and
     * rankType at a call site.
     */
    public ShelfRequests(int pageNo, int pageSize, int rankType) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.rankType = rankType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRankType() {
        return rankType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
