/*
 * Holds one tag as a serializable bean with accessors and turns its name into display text.
 * getFormatName renders the hashtag form for any non-empty name. getPublishName and isBook both
 * treat an attType of exactly "1" as a work, so the two stay in step. Both formatters return a
 * null or empty tagName as it is, without decorating it.
 */
package com.garrolin.libservice.server.bean.reading;

import android.text.TextUtils;

import java.io.Serializable;

public class TagItem implements Serializable {

    protected String tagId;
    //标签名称
    protected String tagName;
    //关联的作品数量
    protected int bookNum;
    //标签的图片Url
    protected String imgUrl;
    //标签颜色
    protected String color;
    //说明
    protected String note;
    // 关联类型，"1" 表示作品
    protected String attType;
    protected String isHot;
    protected String circleName;

    public TagItem() {
    }

    /**
     * Pads both sides with a space, so "Fantasy" becomes " #Fantasy ", and names joined directly
     * still stay apart.
     */
    public String getFormatName() {
        if (!TextUtils.isEmpty(tagName)) {
            return " #" + tagName + " ";
        } else {
            return tagName;
        }
    }

    public String getPublishName() {
        if (!TextUtils.isEmpty(tagName)) {
            // TextUtils.equals accepts null, so a missing attType takes the hashtag branch, while
            // "1" gives 《Fantasy》 with no padding.
            if(TextUtils.equals("1",attType)){
                return "《" + tagName + "》";
            }else{
                return " #" + tagName + " ";
            }

        } else {
            return tagName;
        }
    }

    /**
     * Leaves bookNum at 0 and every other field null.
     */
    public TagItem(String tagId, String tagName, String attType) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.attType = attType;
    }

    public TagItem(String tagName, String color) {
        this.tagName = tagName;
        this.color = color;
    }

    public String getAttType() {
        return attType;
    }

    public int getBookNum() {
        return bookNum;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getColor() {
        return color;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getNote() {
        return note;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * Uses the same test as getPublishName, so it is true exactly when that method would use the
     * 《》 form for a non-empty name.
     */
    public boolean isBook() {
        return TextUtils.equals(attType, "1");
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }


    public void setColor(String color) {
        this.color = color;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * isHot is left out of this text, so two items that differ only there print the same.
     */
    @Override
    public String toString() {
        return "TagItem{" +
                "circleName='" + circleName + '\'' +
                ", tagId='" + tagId + '\'' +
                ", tagName='" + tagName + '\'' +
                ", bookNum=" + bookNum +
                ", imgUrl='" + imgUrl + '\'' +
                ", color='" + color + '\'' +
                ", note='" + note + '\'' +
                ", attType='" + attType + '\'' +
                '}';
    }
}
