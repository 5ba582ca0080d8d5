package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * No movement: the new page shows as soon as the turn is made.
 */
public class NoneAnimation extends SlideAnimation {

    public NoneAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void startAnim() {
        running = false;
        if (cancel) {
            scroller.startScroll((int) touchX, (int) touchY, 0, 0, 0);
        }
    }

    @Override
    protected void drawMove(Canvas canvas) {
        canvas.drawBitmap(cancel ? curBitmap : nextBitmap, 0, 0, null);
    }
}
