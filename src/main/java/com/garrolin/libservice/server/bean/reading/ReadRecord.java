package com.garrolin.libservice.server.bean.reading;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Where the user stopped reading a book: the chapter and the paragraph (comment index) of the
 * first line on screen. A row of the Room table "read_record" (ReadRecordDao_Impl), one per book:
 * the book id is the key, so saving a record replaces the book's previous one.
 */
@Entity(tableName = "read_record")
public class ReadRecord implements Serializable {
    @PrimaryKey
    @ColumnInfo(name = "novel_id")
    private int novel_id;
    @ColumnInfo(name = "chapter_id")
    private int chapter_id;
    @ColumnInfo(name = "para")
    private int para;

    public ReadRecord(int novel_id, int chapter_id, int para) {
        this.novel_id = novel_id;
        this.chapter_id = chapter_id;
        this.para = para;
    }

    public int getNovel_id() {
        return novel_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getPara() {
        return para;
    }
}
