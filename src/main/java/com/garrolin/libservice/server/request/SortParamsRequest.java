package com.garrolin.libservice.server.request;

/**
 * A page of categories (classify/getBookClassifyListByParams): children of type (0 = top level)
 * of a book type ("1" boy, "4" girl ...); or, with a sort code, a page of book lists.
 */
public class SortParamsRequest {
    private int type;
    private int page;
    private int size;
    private String bookType;
    private String sort;

    public SortParamsRequest(int type, int page, int size) {
        this.type = type;
        this.page = page;
        this.size = size;
    }

    public SortParamsRequest(int type, int page, int size, String bookType) {
        this.type = type;
        this.page = page;
        this.size = size;
        this.bookType = bookType;
    }

    public SortParamsRequest(String sort, int page, String size) {
        this.sort = sort;
        this.page = page;
        this.size = Integer.parseInt(size);
    }
}
