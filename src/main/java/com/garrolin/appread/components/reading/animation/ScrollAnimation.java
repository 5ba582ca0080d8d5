/*
 * Vertical page turn: the base class tracks the touch, and this class decides the turn direction
 * and cancellation from vertical movement. offset() limits how far the page has moved along that
 * direction, and drawMove() draws both pages from it. startAnim() scrolls the rest of the way,
 * either to a full page height or back to zero.
 */
package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * Vertical turns: both pages move up (next) or down (previous) with the finger.
 */
public class ScrollAnimation extends PageAnimation {

    public ScrollAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    protected boolean isNextMove(float x, float y) {
        // A finger above its starting point means a turn to the next page.
        return y < startY;
    }

    @Override
    protected boolean isCancelMove() {
        // The turn is cancelled when the latest move goes against the direction. For example,
        // during a next turn the finger moves down since the last event.
        return direction == Direction.NEXT ? touchY > lastY : touchY < lastY;
    }

    /** How far the page has moved: negative upwards. */
    protected float offset() {
        float dy = touchY - startY;
        // Movement the wrong way is clamped to zero. During a next turn, a drag of dy = +30 draws
        // the page unmoved.
        return direction == Direction.NEXT ? Math.min(0, dy) : Math.max(0, dy);
    }

    @Override
    public void startAnim() {
        running = true;
        float dy = touchY - startY;
        int end;
        if (direction == Direction.NEXT) {
            // Worked example with height 1000 and a drag up of 200 (dy = -200): completing the
            // turn gives end = -800, the distance left to travel. Cancelling gives end = +200,
            // which brings the page back to zero.
            end = cancel ? (int) -Math.min(0, dy) : (int) (-height - Math.min(0, dy));
        } else {
            end = cancel ? (int) -Math.max(0, dy) : (int) (height - Math.max(0, dy));
        }
        // Only the y axis scrolls, over 300 ms, starting from the current touch point.
        scroller.startScroll((int) touchX, (int) touchY, 0, end, 300);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float dy = offset();
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(curBitmap, 0, dy, null);
            canvas.drawBitmap(nextBitmap, 0, height + dy, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, dy - height, null);
            canvas.drawBitmap(curBitmap, 0, dy, null);
        }
    }
}
