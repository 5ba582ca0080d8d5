/*
 * Holds one book record of forty-seven fields as a flat mutable bean covering author, naming,
 * images, counters, classification, pricing, time stamps and status flags. Every getter returns
 * its field and every setter overwrites it; nothing is derived or validated. Int fields start at 0
 * and String fields at null, so an unset count and a real zero look the same.
 */
package com.garrolin.libservice.server.bean.reading;

public class BiliLink {

    /**
     * authorId and authorName are stored separately, and nothing here keeps the name matching the
     * id.
     */
    private int authorId;
    private String authorName;
    private String blurryImgUrl;
    /**
     * Stored as an int here, whereas AuthorInfo and AuthorWord keep their book or novel ids as
     * String, so moving an id between these types needs an explicit conversion.
     */
    private int bookId;
    private String bookName;
    /**
     * bookState, endState and the other state or flag strings below stay text, so comparing them
     * needs string equality rather than ==.
     */
    private String bookState;
    /**
     * channelId is a String though most other ids here are int, so it is compared as text.
     */
    private String channelId;
    /**
     * chapterCount and latestChapterId are independent ints; nothing here keeps them consistent
     * with each other.
     */
    private int chapterCount;
    private int copyright;
    /**
     * createTime and every other time field in this class are plain strings with no parsing or
     * format check, so ordering or comparing them is left to callers.
     */
    private String createTime;
    private String endFreeTime;
    private String endState;
    private String endTime;
    /**
     * feeStyle, isFee and startFeeChapter are stored separately and never cross-checked.
     */
    private String feeStyle;
    /**
     * firstClassify is an int while secondClassify is a String, so the two levels need different
     * handling when compared.
     */
    private int firstClassify;
    /**
     * heat and score are kept as strings and returned exactly as stored, without any numeric
     * conversion.
     */
    private String heat;
    private String imgAlt;
    private String imgUrl;
    /**
     * isDelete, isFee, isShield and isVip are strings rather than booleans, so their getters are
     * named getIsDelete and the like and return the raw text, possibly null.
     */
    private String isDelete;
    private String isFee;
    private String isShield;
    private String isVip;
    private int latestChapterId;
    private String latestChapterName;
    private String latestUpdateTime;
    private String notes;
    /**
     * otherBookId is a String alongside the int bookId, and nothing links the two.
     */
    private String otherBookId;
    /**
     * price is a bare int returned as stored, unlike ChargeItem.getPrice, which divides by 100
     * before turning the value into text.
     */
    private int price;
    private String publishTime;
    /**
     * pvCount, pvTop, weekPvCount, subCount, sortNum and wordCount are ints, so no value beyond
     * Integer.MAX_VALUE can be held.
     */
    private int pvCount;
    private int pvTop;
    /**
     * refuseReason, notes and imgAlt are free text, null until set.
     */
    private String refuseReason;
    private String score;
    private String secondClassify;
    private String shelfTime;
    private String signTime;
    private int sortNum;
    /**
     * sourceType and startStation are free strings; no set of allowed values is enforced here.
     */
    private String sourceType;
    private int startFeeChapter;
    private String startFreeTime;
    private String startStation;
    private int subCount;
    /**
     * updateBy is text and updateUserId an int; both are kept separately with no cross-check.
     */
    private String updateBy;
    private String updateTime;
    private int updateUserId;
    private int weekPvCount;
    private int wordCount;

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookState() {
        return bookState;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndFreeTime() {
        return endFreeTime;
    }

    public String getEndState() {
        return endState;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFeeStyle() {
        return feeStyle;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public String getHeat() {
        return heat;
    }

    public String getImgAlt() {
        return imgAlt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsShield() {
        return isShield;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getLatestChapterId() {
        return latestChapterId;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getOtherBookId() {
        return otherBookId;
    }

    public int getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getPvCount() {
        return pvCount;
    }

    public int getPvTop() {
        return pvTop;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getScore() {
        return score;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public String getShelfTime() {
        return shelfTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getStartFeeChapter() {
        return startFeeChapter;
    }

    public String getStartFreeTime() {
        return startFreeTime;
    }

    public String getStartStation() {
        return startStation;
    }

    public int getSubCount() {
        return subCount;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public int getWeekPvCount() {
        return weekPvCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    /**
     * Like every setter here, it accepts any value, including negatives, and overwrites the field
     * without notifying other code.
     */
    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookState(String bookState) {
        this.bookState = bookState;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndFreeTime(String endFreeTime) {
        this.endFreeTime = endFreeTime;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFeeStyle(String feeStyle) {
        this.feeStyle = feeStyle;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public void setImgAlt(String imgAlt) {
        this.imgAlt = imgAlt;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsShield(String isShield) {
        this.isShield = isShield;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLatestChapterId(int latestChapterId) {
        this.latestChapterId = latestChapterId;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOtherBookId(String otherBookId) {
        this.otherBookId = otherBookId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public void setPvTop(int pvTop) {
        this.pvTop = pvTop;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSecondClassify(String secondClassify) {
        this.secondClassify = secondClassify;
    }

    public void setShelfTime(String shelfTime) {
        this.shelfTime = shelfTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartFeeChapter(int startFeeChapter) {
        this.startFeeChapter = startFeeChapter;
    }

    public void setStartFreeTime(String startFreeTime) {
        this.startFreeTime = startFreeTime;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setWeekPvCount(int weekPvCount) {
        this.weekPvCount = weekPvCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
