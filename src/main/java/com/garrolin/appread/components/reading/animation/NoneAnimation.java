package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.view.View;

/** Turns without motion: the page being turned to shows at once. */
public class NoneAnimation extends SlideAnimation {

    public NoneAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        drawStatic(canvas);
    }

    @Override
    public void startAnim() {
        running = false;
    }
}
