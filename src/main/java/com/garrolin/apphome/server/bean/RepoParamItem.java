/*
 * Holds one first-level library tag, its list of second-level RepoParamChild tags and a
 * click-state flag, all as mutable fields with getters and setters.
 */
package com.garrolin.apphome.server.bean;

import java.util.List;

/**
 * 书库标签一级实体
 *
 */
public class RepoParamItem {
    private String classifyId;
    private String classifyName;
    private String rankType;
    private String logo;
    private String payState;
    private String start;
    private String end;
    private String endState;
    /**
     * Stays null until setChildList is called, because the constructor creates no list, so callers
     * iterating it must check for null. The list passed in is stored by reference, so changes made
     * to it elsewhere are seen here.
     */
    private List<RepoParamChild> childList;
    /**
     * A plain boolean that defaults to false, read by isClickState() and written by
     * setClickState(); nothing else in this class changes it.
     */
    private boolean isClickState;

    /**
     * Sets only the classify id and name; every other String field stays null.
     */
    public RepoParamItem(String classifyId, String classifyName) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
    }

    public List<RepoParamChild> getChildList() {
        return childList;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getEnd() {
        return end;
    }

    public String getEndState() {
        return endState;
    }

    public String getLogo() {
        return logo;
    }

    public String getPayState() {
        return payState;
    }

    public String getRankType() {
        return rankType;
    }

    public String getStart() {
        return start;
    }

    public boolean isClickState() {
        return isClickState;
    }

    public void setChildList(List<RepoParamChild> childList) {
        this.childList = childList;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
