/*
 * Holds one item tied to a novel, chapter and paragraph position, stored by Room in the
 * author_word table and Serializable so it can be passed whole. Most fields are plain stored
 * values; canJump, isBook, isUser and isClick compare the strings isJump and connType against
 * fixed codes, and the two content getters swap in fallbacks for blank text. Objects come from
 * Room, from the empty constructor plus setters, or from the long constructor, which leaves the
 * primary key packId null until setPackId runs.
 */
package com.garrolin.libservice.server.bean.reading;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "author_word")
public class AuthorWord implements Serializable {

    /**
     * Primary key with nothing here generating it, so every packId is supplied by the caller and
     * must differ between rows.
     */
    @ColumnInfo(name = "pack_id")
    @PrimaryKey
    @NotNull
    String packId;

    @ColumnInfo(name = "novel_id")
    String novelId;
    @ColumnInfo(name = "chapter_id")
    int chapterId;
    @ColumnInfo(name = "is_jump")
    String isJump;
    @ColumnInfo(name = "conn_type")
    String connType;
    @ColumnInfo(name = "jump_param")
    String jumpParam;
    @ColumnInfo(name = "conn_url")
    String connUrl;
    @ColumnInfo(name = "send_door_type")
    String sendDoorType;
    @ColumnInfo(name = "target_id")
    int targetId;
    @ColumnInfo(name = "content")
    String content;
    @ColumnInfo(name = "img_url")
    String imgUrl;
    @ColumnInfo(name = "paragraph")
    int paragraphIndex;
    @ColumnInfo(name = "index")
    int index;

    boolean isDivide;

    boolean isSplit;
    /**
     * Neither constructor sets it, so a new object reports -1 from getSplitIndex until
     * setSplitIndex runs.
     */
    int splitIndex = -1;

    /**
     * Only the empty constructor leaves this default; the long constructor always overwrites it.
     */
    boolean left = false;

    /**
     * Not set by either constructor; getFormatContent falls back to the content while this is null
     * or empty.
     */
    String formatContent;

    /**
     * Sets every field except packId, splitIndex and formatContent, which keep null, -1 and null.
     */
    public AuthorWord(String novelId, int chapterId, String isJump, String connType, String jumpParam, String connUrl, String sendDoorType, int targetId, String content, String imgUrl, int paragraphIndex, int index, boolean isDivide, boolean isSplit, boolean left) {
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.isJump = isJump;
        this.connType = connType;
        this.jumpParam = jumpParam;
        this.connUrl = connUrl;
        this.sendDoorType = sendDoorType;
        this.targetId = targetId;
        this.content = content;
        this.imgUrl = imgUrl;
        this.paragraphIndex = paragraphIndex;
        this.index = index;
        this.isDivide = isDivide;
        this.isSplit = isSplit;
        this.left = left;
    }

    /** Blank content is returned as a single space. */
    public String getContent() {
        // Null content comes back as null, and non-blank text is returned untrimmed: "" and "  "
        // both give " ", while " ab " stays " ab ".
        return content == null || !TextUtils.isEmpty(content.trim()) ? content : " ";
    }

    /**
     * TextUtils.isEmpty does not trim, so a whitespace-only formatContent is returned as is; a
     * null formatContent with content "" yields " " through getContent.
     */
    public String getFormatContent() {
        return TextUtils.isEmpty(formatContent) ? getContent() : formatContent;
    }

    public AuthorWord() {
    }
    /**
     * True only for the exact string "1"; null, "01" and " 1" all give false.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }
    public int getChapterId() {
        return chapterId;
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getNovelId() {
        return novelId;
    }

    @NotNull
    public String getPackId() {
        return packId;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public String getSendDoorType() {
        return sendDoorType;
    }

    public int getSplitIndex() {
        return splitIndex;
    }

    public int getTargetId() {
        return targetId;
    }

    public boolean isBook() {
        return TextUtils.equals(connType, "5");
    }

    /**
     * True exactly when isBook or isUser is true, since it compares connType with the same two
     * codes; null gives false.
     */
    public boolean isClick() {
        return TextUtils.equals(connType, "17") || TextUtils.equals(connType, "5");
    }

    public boolean isDivide() {
        return isDivide;
    }

    public boolean isLeft() {
        return left;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public boolean isUser() {
        return TextUtils.equals(connType, "17");
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDivide(boolean divide) {
        isDivide = divide;
    }

    public void setFormatContent(String formatContent) {
        this.formatContent = formatContent;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setPackId(@NotNull String packId) {
        this.packId = packId;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setSendDoorType(String sendDoorType) {
        this.sendDoorType = sendDoorType;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    public void setSplitIndex(int splitIndex) {
        this.splitIndex = splitIndex;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * Prints the raw content and formatContent fields, not the fallbacks from getContent or
     * getFormatContent, so null and blank text appear as stored.
     */
    @Override
    public String
    toString() {
        return "AuthorWord{" +
                "packId='" + packId + '\'' +
                ", novelId='" + novelId + '\'' +
                ", chapterId=" + chapterId +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", sendDoorType='" + sendDoorType + '\'' +
                ", targetId=" + targetId +
                ", content='" + content + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", paragraphIndex=" + paragraphIndex +
                ", index=" + index +
                ", isDivide=" + isDivide +
                ", isSplit=" + isSplit +
                ", splitIndex=" + splitIndex +
                ", left=" + left +
                ", formatContent='" + formatContent + '\'' +
                '}';
    }
}
