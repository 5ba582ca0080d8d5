package com.garrolin.appread.components.reading.animation;

import android.view.View;

/**
 * The SCROLL page mode on the page view. The continuous scroll itself is the reader's list
 * (ReadingActivity shows rvList for it), so on the page view it turns like NONE.
 */
public class ScrollAnimation extends NoneAnimation {

    public ScrollAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }
}
