package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * Horizontal turns: both pages slide side by side with the finger. Cover, none and simulation
 * turns take the same gestures and draw differently.
 */
public class SlideAnimation extends PageAnimation {

    public SlideAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    protected boolean isNextMove(float x, float y) {
        return x < startX;
    }

    @Override
    protected boolean isCancelMove() {
        return direction == Direction.NEXT ? touchX > lastX : touchX < lastX;
    }

    /** How far the page has moved: negative to the left. */
    protected float offset() {
        float dx = touchX - startX;
        return direction == Direction.NEXT ? Math.min(0, dx) : Math.max(0, dx);
    }

    @Override
    public void startAnim() {
        running = true;
        float dx = touchX - startX;
        int end;
        if (direction == Direction.NEXT) {
            end = cancel ? (int) -Math.min(0, dx) : (int) (-width - Math.min(0, dx));
        } else {
            end = cancel ? (int) -Math.max(0, dx) : (int) (width - Math.max(0, dx));
        }
        scroller.startScroll((int) touchX, (int) touchY, end, 0, 300);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float dx = offset();
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(curBitmap, dx, 0, null);
            canvas.drawBitmap(nextBitmap, width + dx, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, dx - width, 0, null);
            canvas.drawBitmap(curBitmap, dx, 0, null);
        }
    }
}
