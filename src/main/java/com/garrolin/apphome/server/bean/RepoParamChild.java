/*
 * Holds one second-level library tag as mutable fields with getters and setters.
 */
package com.garrolin.apphome.server.bean;

/**
 * 书库标签二级实体
 *
 */
public class RepoParamChild {
    private int id;
    private int parentId;
    private String bookType;
    /**
     * classifyId is a String while id and parentId are ints, so the two kinds of identifier are
     * not interchangeable.
     */
    private String classifyId;
    private String classifyName;

    /**
     * Sets only id, classifyId and classifyName; parentId stays 0 and bookType null until their
     * setters are called.
     */
    public RepoParamChild(String classifyId, String classifyName, int id) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.id = id;
    }

    public String getBookType() {
        return bookType;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
