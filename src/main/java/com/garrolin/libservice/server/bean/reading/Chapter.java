/*
 * Holds one chapter both as a server reply item and as a Room row. The flags isFee, isBuy and
 * isFrame are only ever compared with "1" through TextUtils.equals, so null, an empty text or any
 * other value counts as not set. Room builds rows through the three-argument constructor, because
 * the no-argument one is ignored, and fills every other column through its setter.
 */
package com.garrolin.libservice.server.bean.reading;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter of a book (chapter list, batch download) and a row of the Room table "chapter"
 * (ChapterDao_Impl; the column names are the field names). A paid chapter has isFee "1"; it is
 * unlocked once bought (isBuy "1"). content, when downloaded, is the DES-encrypted text. A volume
 * heading is a Chapter made with isVolume true; isVolumeLast marks the last chapter of a volume.
 * imgList (pictures between paragraphs) and wordList (author notes) come with the content and are
 * not stored in the table.
 */
@Entity(tableName = "chapter")
public class Chapter implements Serializable {
    /**
     * This is the table key, so two Chapter objects with the same chapterId map to the same row.
     */
    @PrimaryKey
    private int chapterId;
    private String bookId;
    private String bookName;
    private String endState;
    private String publishTime;
    private String contentUpdateTime;
    private int version;
    private int roastCount;
    private String isFrame;
    private String latestChapterName;
    private int thirdBookId;
    private int thirdChapterId;
    private String content;
    private String chapterName;
    private int sortNum;
    private int wordCount;
    private String price;
    private String isFee;
    private String isBuy;
    private int volumeId;
    private String title;
    private int volumeSortNum;
    private String copyright;
    /**
     * No setter writes isVolume; only the constructor does. Room restores it from the column
     * through that constructor.
     */
    private boolean isVolume;
    private boolean isVolumeLast;
    /**
     * These lists are not columns. Room never fills them, so a chapter read back from the table
     * has both lists null.
     */
    @Ignore
    private List<NovelDraw> imgList;
    @Ignore
    private List<AuthorWord> wordList;

    /**
     * This constructor is ignored so that Room has to use the three-argument one. A chapter built
     * here has volumeId 0, a null title and isVolume false until the setters run.
     */
    @Ignore
    public Chapter() {
    }

    /**
     * These parameter names match the columns volumeId, title and isVolume, the three fields
     * without setters. Room can therefore pass their stored values here when it reads a row.
     */
    public Chapter(int volumeId, String title, boolean isVolume) {
        this.volumeId = volumeId;
        this.title = title;
        this.isVolume = isVolume;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getContentUpdateTime() {
        return contentUpdateTime;
    }

    public void setContentUpdateTime(String contentUpdateTime) {
        this.contentUpdateTime = contentUpdateTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getRoastCount() {
        return roastCount;
    }

    public void setRoastCount(int roastCount) {
        this.roastCount = roastCount;
    }

    public String getIsFrame() {
        return isFrame;
    }

    public void setIsFrame(String isFrame) {
        this.isFrame = isFrame;
    }

    /** A chapter whose pictures are shown ("1"). */
    public boolean isFrame() {
        return TextUtils.equals(isFrame, "1");
    }

    /**
     * This writes the same field as setIsFrame, so either setter changes what isFrame() returns.
     */
    public void setFrame(String isFrame) {
        this.isFrame = isFrame;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public int getThirdBookId() {
        return thirdBookId;
    }

    public void setThirdBookId(int thirdBookId) {
        this.thirdBookId = thirdBookId;
    }

    public int getThirdChapterId() {
        return thirdChapterId;
    }

    public void setThirdChapterId(int thirdChapterId) {
        this.thirdChapterId = thirdChapterId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    /** A paid chapter. */
    public boolean isPay() {
        // Only the exact text "1" makes the chapter paid. A value of "0", null or an empty text
        // all read as free.
        return TextUtils.equals(isFee, "1");
    }

    public boolean isFree() {
        // This is the plain negation of isPay, so a chapter whose isFee is missing counts as free.
        return !isPay();
    }

    /** Bought by the user. */
    public boolean isSubscribe() {
        return TextUtils.equals(isBuy, "1");
    }

    /** A paid chapter not bought yet: its text cannot be read. */
    public boolean isLock() {
        // With isFee "1" and isBuy null or "0", the chapter is locked. With isFee "1" and isBuy
        // "1" it is open, and with isFee "0" it is open whatever isBuy holds.
        return isPay() && !isSubscribe();
    }

    public int getVolumeId() {
        return volumeId;
    }

    public String getTitle() {
        return title;
    }

    public int getVolumeSortNum() {
        return volumeSortNum;
    }

    public void setVolumeSortNum(int volumeSortNum) {
        this.volumeSortNum = volumeSortNum;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * This is true only for headings built with the three-argument constructor and isVolume true,
     * or for such rows read back by Room.
     */
    public boolean isVolume() {
        return isVolume;
    }

    public boolean isVolumeLast() {
        return isVolumeLast;
    }

    /**
     * This setter is the only way to mark the last chapter of a volume. The mark is a stored
     * column, so it survives a reload from the table.
     */
    public void setVolumeLast(boolean volumeLast) {
        isVolumeLast = volumeLast;
    }

    public List<NovelDraw> getImgList() {
        return imgList;
    }

    public List<AuthorWord> getWordList() {
        return wordList;
    }
}
