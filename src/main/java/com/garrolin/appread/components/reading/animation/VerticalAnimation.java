package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * Vertical cover: the page on top moves up off (next) or comes down over (previous) the other.
 */
public class VerticalAnimation extends ScrollAnimation {

    public VerticalAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float dy = offset();
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, 0, dy, null);
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, 0, dy - height, null);
        }
    }
}
