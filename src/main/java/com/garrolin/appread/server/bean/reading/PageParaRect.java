/*
 * Immutable holder pairing one page's position and chapter id with that page's ParaRect list; the
 * list reference is kept as passed, so later changes the caller makes to it still show through
 * getList.
 */
package com.garrolin.appread.server.bean.reading;

import java.util.List;

/**
 * The paragraph rects of one page of a chapter.
 */
public class PageParaRect {
    private final int position;
    private final List<ParaRect> list;
    private final int chapterId;

    public PageParaRect(int position, List<ParaRect> list, int chapterId) {
        this.position = position;
        this.list = list;
        this.chapterId = chapterId;
    }

    public int getPosition() {
        return position;
    }

    public List<ParaRect> getList() {
        return list;
    }

    public int getChapterId() {
        return chapterId;
    }
}
