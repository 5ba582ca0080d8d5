/*
 * Book detail record filled by Gson: most yes/no fields are strings compared with "1", and each
 * boolean getter turns one into a flag. Parcelling writes the whole object as one JSON string, and
 * CREATOR parses it back. This means every field, including isRack after setIsRack, survives being
 * passed between components.
 */
package com.garrolin.appread.server.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garrolin.libservice.server.bean.reading.TagItem;
import com.google.gson.Gson;

import java.util.List;

/**
 * A book's detail (book/getBookDetail): the flags are "1"/"0" strings, discounts fractions of the
 * full price (1 = none), countdowns seconds. Handed to the reader as the "detail" extra.
 */
public class NovelDetail implements Parcelable {
    private int bookId;
    private String bookName;
    private int authorId;
    private String authorName;
    private String authorPhoto;
    private String authorNotes;
    private String imgUrl;
    private String notes;
    private List<TagItem> tagList;
    private String status;
    private long wordCount;
    private long pvCount;
    private String topStr;
    private String firstClassifyName;
    private String secondClassifyName;
    private String copyrightNotes;
    private int chapterCount;
    private String latestChapterName;
    private String latestUpdateTime;
    private String endState;
    /**
     * Shelf flag; its "1" value is read by isShelf.
     */
    private String isRack;
    /**
     * The isLocal() getter reads this as the on-sale flag.
     */
    private String isLocal;
    private String isFree;
    private String isLimitFree;
    private String isDiscount;
    private String isFullDiscount;
    private String isMember;
    private String isAuto;
    private String isCopyRight;
    private String feeStyle;
    private String price;
    /**
     * The value 1 is kept when the JSON has no discount, because Gson can build the object through
     * the implicit no-arg constructor, which runs these initializers.
     */
    private double discount = 1;
    /**
     * Like discount, this stays 1 when the field is absent.
     */
    private double fullDiscount = 1;
    private int discountCountdownTime;
    private int fullDiscountCountdownTime;
    private int freeCountdownTime;
    private int firstChapterId;
    private long rewardAmount;
    private long bladeCount;
    private long totalMonthCount;
    private long ticketDayCount;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public String getAuthorNotes() {
        return authorNotes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNotes() {
        return notes;
    }

    public List<TagItem> getTagList() {
        return tagList;
    }

    public String getStatus() {
        return status;
    }

    public long getWordCount() {
        return wordCount;
    }

    public long getPvCount() {
        return pvCount;
    }

    public String getTopStr() {
        return topStr;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public String getCopyrightNotes() {
        return copyrightNotes;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public String getEndState() {
        return endState;
    }

    public boolean isEnd() {
        // TextUtils.equals accepts null, so a missing flag reads as false, as does any value other
        // than "1".
        return TextUtils.equals(endState, "1");
    }

    public boolean isShelf() {
        return TextUtils.equals(isRack, "1");
    }

    /**
     * This takes the raw flag string, for example "1" once the book is added to the shelf, so
     * isShelf and a later parcel both see it.
     */
    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    /** On sale (a book taken off sale cannot be read). */
    public boolean isLocal() {
        return TextUtils.equals(isLocal, "1");
    }

    public boolean isFree() {
        return TextUtils.equals(isFree, "1");
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isLimitFree, "1");
    }

    public boolean isLimitDiscount() {
        // The limited-time discount flag is stored as isDiscount, while the method name says
        // LimitDiscount.
        return TextUtils.equals(isDiscount, "1");
    }

    public boolean isFullDiscount() {
        return TextUtils.equals(isFullDiscount, "1");
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }

    public boolean isAuto() {
        return TextUtils.equals(isAuto, "1");
    }

    public boolean isCopyRight() {
        return TextUtils.equals(isCopyRight, "1");
    }

    public String getFeeStyle() {
        return feeStyle;
    }

    public String getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public double getFullDiscount() {
        return fullDiscount;
    }

    /** The limited discount in 折 (0.8 → 8). */
    public int getDiscountInt() {
        // The value is rounded half up before narrowing. For example, 0.85 gives 8.5, which
        // becomes 9, and the default 1 gives 10.
        return (int) Math.round(discount * 10);
    }

    public int getDiscountCountdownTime() {
        return discountCountdownTime;
    }

    public int getFullDiscountCountdownTime() {
        return fullDiscountCountdownTime;
    }

    public int getFreeCountdownTime() {
        return freeCountdownTime;
    }

    public int getFirstChapterId() {
        return firstChapterId;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public long getBladeCount() {
        return bladeCount;
    }

    public long getTotalMonthCount() {
        return totalMonthCount;
    }

    public long getTicketDayCount() {
        return ticketDayCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The object is written as one JSON string, and flags are ignored. Gson skips static
        // fields by default, so CREATOR is not serialized.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<NovelDetail> CREATOR = new Creator<NovelDetail>() {
        @Override
        public NovelDetail createFromParcel(Parcel source) {
            // This reads back the single string written by writeToParcel and parses it into a new
            // instance.
            return new Gson().fromJson(source.readString(), NovelDetail.class);
        }

        @Override
        public NovelDetail[] newArray(int size) {
            // Returns an empty array of the requested size, as Parcelable requires.
            return new NovelDetail[size];
        }
    };
}
