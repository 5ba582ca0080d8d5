package com.garrolin.appread.server.bean.reading;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Where one paragraph stands on a page (one rect a line); needConcat when it goes on from the
 * page before.
 */
public class ParaRect {
    private final List<Rect> list = new ArrayList<>();
    private int commentIndex;
    private boolean needConcat;

    public List<Rect> getList() {
        return list;
    }

    public int getCommentIndex() {
        return commentIndex;
    }

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    public boolean isNeedConcat() {
        return needConcat;
    }

    public void setNeedConcat(boolean needConcat) {
        this.needConcat = needConcat;
    }
}
