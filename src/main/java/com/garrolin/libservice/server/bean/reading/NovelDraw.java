package com.garrolin.libservice.server.bean.reading;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A picture drawn between the paragraphs of a chapter (Chapter.imgList): after paragraph
 * paragraphIndex, with its URL, file name and pixel size (as text). The reader fills in the book
 * and chapter and a pack id "bookId_chapterId_paragraphIndex" before caching it: a row of the
 * Room table "novel_draw" (NovelDrawDao_Impl; the column names are the field names).
 */
@Entity(tableName = "novel_draw")
public class NovelDraw implements Serializable {
    @PrimaryKey
    @NonNull
    private String packId;
    private String novelId;
    private int chapterId;
    private int paragraphIndex;
    private String imgUrl;
    private String imgName;
    private String width;
    private String height;

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getPackId() {
        return packId;
    }

    public String getNovelId() {
        return novelId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgName() {
        return imgName;
    }

    public int getWidthInt() {
        return toInt(width);
    }

    public int getHeightInt() {
        return toInt(height);
    }

    /** Taller than wide. */
    public boolean isVertical() {
        return getHeightInt() > getWidthInt();
    }

    private static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
