/*
 * Carries paging values and a first-level classify id, with an optional book type, for one
 * request; pageNo and pageSize are ints while the id and type are strings.
 */
package com.garrolin.apphome.server.requests;

public class RepoParamRequest {

    /**
     * classifyId : 一级分类Id
     * pageNo : 页码
     * pageSize : 每页内容数
     * bookType : 书籍类型
     */

    private String classifyId;
    private int pageNo;
    private int pageSize;
    private String bookType;

    /**
     * Note the argument order: bookType comes second, before the two ints, though its field is
     * declared last.
     */
    public RepoParamRequest(String classifyId, String bookType, int pageNo, int pageSize) {
        this.classifyId = classifyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookType = bookType;
    }

    /**
     * Leaves bookType null; callers can fill it later through setBookType.
     */
    public RepoParamRequest(String classifyId, int pageNo, int pageSize) {
        this.classifyId = classifyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookType() {
        return bookType;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
