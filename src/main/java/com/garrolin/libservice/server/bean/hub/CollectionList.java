/*
 * Carries one book list as the server sends it, with getters for display and mutators that change
 * the viewer's collect state and counts locally. bookList and replyList start as empty lists, so
 * they stay non-null unless the parsed data sets them to null.
 */
package com.garrolin.libservice.server.bean.hub;

import android.text.TextUtils;

import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * A book list: its owner, title and introduction, its books, counts, whether the viewer collected
 * it (isCollect "1") and, on its detail page, the first page of its comments (replyList).
 */
public class CollectionList {
    private int listId;
    private int cmUserId;
    private String listName;
    private String listNotes;
    private String nickName;
    private String imgUrl;
    private String frame;
    private String createTime;
    private String updateTime;
    private int bookCount;
    private ArrayList<NovelFrame> bookList = new ArrayList<>();
    private int collectCount;
    private int shareNum;
    private int replyNum;
    /**
     * Held as text: only "1" means collected, so null or any other value reads as not collected.
     */
    private String isCollect;
    private ArrayList<Comment> replyList = new ArrayList<>();

    public int getListId() {
        return listId;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getListName() {
        return listName;
    }

    public String getListNotes() {
        return listNotes;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFrame() {
        return frame;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getBookCount() {
        return bookCount;
    }

    /**
     * Returns the object's own list under the List type, so changes made through it change this
     * book list.
     */
    public List<NovelFrame> getBookList() {
        return bookList;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public boolean isCollect() {
        return TextUtils.equals(isCollect, "1");
    }

    /** The viewer's collect, counted at once. */
    public void addCollection() {
        // Sets the flag and the count together so the two stay in step without waiting for a
        // reload.
        isCollect = "1";
        collectCount++;
    }

    public void cancelCollection() {
        isCollect = "0";
        // The count is floored at 0, so cancelling at 0 leaves 0 rather than showing -1.
        collectCount = Math.max(0, collectCount - 1);
    }

    /**
     * Counts a share locally only; the field has no setter, so this is the only way it changes
     * after parsing.
     */
    public void addShare() {
        shareNum++;
    }

    public ArrayList<Comment> getReplyList() {
        return replyList;
    }
}
