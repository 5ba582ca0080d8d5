/*
 * Maps one shelf entry from the server and, through Room, one row of the local shelf table, so
 * every field not marked @Ignore is a column. A group arrives with its books in childList, which
 * Room skips; those books are stored as rows of their own and link back to the group through
 * parentId. Status fields keep the server's strings and are read through boolean helpers that test
 * for exact codes, so null or any other value reads as false. Room builds rows through the
 * no-argument constructor and the setters.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A shelf row (bookrack/getUserBookRackList): a book, or a group (rackType "2") whose books come in
 * childList. Books in a group carry the group's rack id as parentId ("0" or empty at top level).
 * Also a row of the local table "shelf" (ShelfDataBase), where a group's books are rows of their
 * own. A shelf of rack id -100 is the trailing "add a book" tile.
 */
@Entity(tableName = "shelf")
public class Shelf {
    /**
     * Primary key of the local table, so every stored row (book, group or grouped book) needs its
     * own rackId; two rows with the same id cannot both be kept.
     */
    @PrimaryKey
    private int rackId;
    private int bookId;
    private String bookName;
    private String authorId;
    private String authorName;
    private String imgUrl;
    /**
     * A grouped book's link to its group, held as a string while rackId is an int; isChild shows
     * how top-level values are told apart.
     */
    private String parentId;
    /**
     * Only "2" marks a group, as tested by isGroup; any other value, including null, is treated as
     * a book.
     */
    private String rackType;
    private String isTop;
    private String bookType;
    private String isMangaJap;
    private String isLocal;
    private String isLimitFree;
    private String isMember;
    private String isFree;
    private String isFullDiscount;
    private String fullDiscount;
    private String isDiscount;
    /**
     * Unlike the string flags, discount, sortTime and sortUpdateTime are ints, stored as NOT NULL
     * columns, and read as 0 when never set.
     */
    private int discount;
    private String firstClassifyName;
    private String endState;
    private String latestUpdateTime;
    private String latestReadTime;
    private String readChapterName;
    private int sortTime;
    private int sortUpdateTime;
    /**
     * Not stored. ShelfManager flattens a group's childList into separate rows, so a Shelf loaded
     * back from the table has this field null.
     */
    @Ignore
    private List<Shelf> childList;
    /**
     * Not stored, and false unless set. ShelfManager skips rows marked this way, so they never
     * reach the table.
     */
    @Ignore
    private boolean rec;

    /**
     * The constructor Room uses to build rows read from the table before filling them through the
     * setters.
     */
    public Shelf() {
    }

    @Ignore
    public Shelf(int rackId) {
        this.rackId = rackId;
    }

    public int getRackId() { return rackId; }
    public void setRackId(int rackId) { this.rackId = rackId; }
    public int getBookId() { return bookId; }
    public void setBookId(int bookId) { this.bookId = bookId; }
    public String getBookName() { return bookName; }
    public void setBookName(String bookName) { this.bookName = bookName; }
    public String getAuthorId() { return authorId; }
    public void setAuthorId(String authorId) { this.authorId = authorId; }
    public String getAuthorName() { return authorName; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getRackType() { return rackType; }
    public void setRackType(String rackType) { this.rackType = rackType; }
    public String getIsTop() { return isTop; }
    public void setIsTop(String isTop) { this.isTop = isTop; }
    public String getBookType() { return bookType; }
    public void setBookType(String bookType) { this.bookType = bookType; }
    public String getIsMangaJap() { return isMangaJap; }
    public void setIsMangaJap(String isMangaJap) { this.isMangaJap = isMangaJap; }
    public String getIsLocal() { return isLocal; }
    public void setIsLocal(String isLocal) { this.isLocal = isLocal; }
    public String getIsLimitFree() { return isLimitFree; }
    public void setIsLimitFree(String isLimitFree) { this.isLimitFree = isLimitFree; }
    public String getIsMember() { return isMember; }
    public void setIsMember(String isMember) { this.isMember = isMember; }
    public String getIsFree() { return isFree; }
    public void setIsFree(String isFree) { this.isFree = isFree; }
    public String getIsFullDiscount() { return isFullDiscount; }
    public void setIsFullDiscount(String isFullDiscount) { this.isFullDiscount = isFullDiscount; }
    public String getFullDiscount() { return fullDiscount; }
    public void setFullDiscount(String fullDiscount) { this.fullDiscount = fullDiscount; }
    public String getIsDiscount() { return isDiscount; }
    public void setIsDiscount(String isDiscount) { this.isDiscount = isDiscount; }
    public int getDiscount() { return discount; }
    public void setDiscount(int discount) { this.discount = discount; }
    public String getFirstClassifyName() { return firstClassifyName; }
    public void setFirstClassifyName(String firstClassifyName) { this.firstClassifyName = firstClassifyName; }
    public String getEndState() { return endState; }
    public void setEndState(String endState) { this.endState = endState; }
    public String getLatestUpdateTime() { return latestUpdateTime; }
    public void setLatestUpdateTime(String latestUpdateTime) { this.latestUpdateTime = latestUpdateTime; }
    public String getLatestReadTime() { return latestReadTime; }
    public void setLatestReadTime(String latestReadTime) { this.latestReadTime = latestReadTime; }
    public String getReadChapterName() { return readChapterName; }
    public void setReadChapterName(String readChapterName) { this.readChapterName = readChapterName; }
    public int getSortTime() { return sortTime; }
    public void setSortTime(int sortTime) { this.sortTime = sortTime; }
    public int getSortUpdateTime() { return sortUpdateTime; }
    public void setSortUpdateTime(int sortUpdateTime) { this.sortUpdateTime = sortUpdateTime; }

    public List<Shelf> getChildList() { return childList; }
    public void setChildList(List<Shelf> childList) { this.childList = childList; }
    public boolean isRec() { return rec; }
    public void setRec(boolean rec) { this.rec = rec; }

    /**
     * Decided by the id alone: -100 gives true whatever the other fields hold.
     */
    public boolean isBtnAdd() { return rackId == -100; }
    public boolean isGroup() { return TextUtils.equals(rackType, "2"); }
    /**
     * Example: parentId null, "" or "0" gives false (top level), while "57" gives true; any
     * non-empty value other than "0" counts, even one that matches no group.
     */
    public boolean isChild() { return !TextUtils.isEmpty(parentId) && !TextUtils.equals(parentId, "0"); }
    /**
     * Each flag from here on is true only for the exact string "1"; null, "0", "" or "true" all
     * give false.
     */
    public boolean isTop() { return TextUtils.equals(isTop, "1"); }
    /** Still on sale ("1"); a book taken down cannot be opened. */
    public boolean isLocal() { return TextUtils.equals(isLocal, "1"); }
    /** bookType "2" is a manga. */
    public boolean isManga() { return TextUtils.equals(bookType, "2"); }
    public boolean isMangaJap() { return TextUtils.equals(isMangaJap, "1"); }
    public boolean isLimitFree() { return TextUtils.equals(isLimitFree, "1"); }
    public boolean isMember() { return TextUtils.equals(isMember, "1"); }
    public boolean isFree() { return TextUtils.equals(isFree, "1"); }
    public boolean isFull() { return TextUtils.equals(isFullDiscount, "1"); }
    public boolean isLimitDiscount() { return TextUtils.equals(isDiscount, "1"); }
    /**
     * Returns the discount and full-discount text exactly as stored, with no formatting.
     */
    public int getDiscountInt() { return discount; }
    public String getFullDiscountString() { return fullDiscount; }
    /** endState "1": finished. */
    public String getEndString() { return TextUtils.equals(endState, "1") ? "完结" : "连载"; }
}
