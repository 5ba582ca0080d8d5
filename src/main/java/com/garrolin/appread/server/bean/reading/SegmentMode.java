package com.garrolin.appread.server.bean.reading;

/**
 * How paragraph comments show: hidden, a mark at the paragraph's end, a mark on the right.
 */
public enum SegmentMode {
    HIDE, END, RIGHT
}
