/*
 * Bundles the five values of a rank query (rank code, count type, first-level classify id, book
 * type and page number) into one object, each readable and replaceable afterwards through its own
 * accessor.
 */
package com.garrolin.apphome.server.requests;

public class RankRequests {

    /**
     * rankCode : 排行榜代码
     * countType : 热度玩法
     * classifyId : 一级分类Id
     * bookType : 书籍类型
     * pageNo : 页码
     */

    private String rankCode;
    private String countType;
    private String classifyId;
    private String bookType;
    /**
     * Text, not an int as in RepoParamRequest and RepoRequests.
     */
    private String pageNo;

    /**
     * All five arguments are Strings, including pageNo, so the compiler cannot catch two swapped
     * arguments; keep the order rankCode, countType, classifyId, bookType, pageNo.
     */
    public RankRequests(String rankCode, String countType, String classifyId, String bookType, String pageNo) {
        this.rankCode = rankCode;
        this.countType = countType;
        this.classifyId = classifyId;
        this.bookType = bookType;
        this.pageNo = pageNo;
    }

    public String getBookType() {
        return bookType;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getCountType() {
        return countType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }
}
