package com.garrolin.appread.server.bean.reading;

import android.graphics.Rect;

/**
 * A tap on a paragraph's comment mark: the paragraph (commentIndex), where the mark is, its
 * comment count, the paragraph's text and, once known, its comment thread id.
 */
public class SegmentClick {
    private final int commentIndex;
    private final Rect rect;
    private final int total;
    private final String paraContent;
    private final int chapterId;
    private int segmentId;

    public SegmentClick(int commentIndex, Rect rect, int total, String paraContent, int chapterId) {
        this.commentIndex = commentIndex;
        this.rect = rect;
        this.total = total;
        this.paraContent = paraContent;
        this.chapterId = chapterId;
    }

    public int getCommentId() {
        return commentIndex;
    }

    public int getCommentNum() {
        return total;
    }

    public String getSegment() {
        return paraContent;
    }

    public int getChapterId() {
        return chapterId;
    }

    public Rect getRect() {
        return rect;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }
}
