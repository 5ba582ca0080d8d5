/*
 * Gathers the filter and paging values of a repository query into one object: two classify levels,
 * start and end words, end state, fee, rank type, membership and discount flags, book type, page
 * number and page size. Every field is set once by the constructor and can be replaced
 * individually through its setter; nothing is validated or defaulted here, so nulls and
 * out-of-range page values pass straight through.
 */
package com.garrolin.apphome.server.requests;

public class RepoRequests {

    private String firstClassify;
    private String secondClassify;
    /**
     * startWord and endWord are kept as plain text and are not interpreted or compared here.
     */
    private String startWord;
    private String endWord;
    private String endState;
    /**
     * isFee, isMember and isDiscount are strings rather than booleans and hold whatever values the
     * caller gives.
     */
    private String isFee;
    private String rankType;
    private String isMember;
    private String isDiscount;
    /**
     * Plain ints with no lower bound enforced; zero or negative values are stored as given.
     */
    private int pageNo;
    private int pageSize;
    private String bookType;

    /**
     * Twelve arguments, ten of them adjacent Strings, so a swapped pair still compiles; bookType
     * is taken first even though its field is declared last, and pageNo and pageSize come last as
     * ints.
     */
    public RepoRequests(String bookType, String firstClassify, String secondClassify, String startWord, String endWord, String endState, String isFee, String rankType, String isMember, String isDiscount, int pageNo, int pageSize) {
        this.firstClassify = firstClassify;
        this.secondClassify = secondClassify;
        this.startWord = startWord;
        this.endWord = endWord;
        this.endState = endState;
        this.isFee = isFee;
        this.rankType = rankType;
        this.isMember = isMember;
        this.isDiscount = isDiscount;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookType = bookType;
    }

    public String getBookType() {
        return bookType;
    }

    public String getEndState() {
        return endState;
    }

    public String getEndWord() {
        return endWord;
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsMember() {
        return isMember;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRankType() {
        return rankType;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public String getStartWord() {
        return startWord;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setEndWord(String endWord) {
        this.endWord = endWord;
    }

    public void setFirstClassify(String firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setSecondClassify(String secondClassify) {
        this.secondClassify = secondClassify;
    }

    public void setStartWord(String startWord) {
        this.startWord = startWord;
    }

}
