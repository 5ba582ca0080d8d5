package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/** Up and down turning: the pages move together along y (swipe up or tap the lower half: next). */
public class VerticalAnimation extends SlideAnimation {
    private final Rect src;
    private final Rect dest;

    public VerticalAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        src = new Rect(0, 0, w, h);
        dest = new Rect(0, 0, w, h);
    }

    @Override
    protected float along(float x, float y) {
        return y;
    }

    @Override
    protected int length() {
        return viewHeight;
    }

    @Override
    protected void drawMove(Canvas canvas) {
        int dis;
        if (direction == Direction.NEXT) {
            dis = (int) Math.max(0, Math.min(viewHeight, startY - touchY));
            // current page moves up by dis, the next one follows below it
            src.set(0, dis, viewWidth, viewHeight);
            dest.set(0, 0, viewWidth, viewHeight - dis);
            canvas.drawBitmap(curBitmap, src, dest, null);
            src.set(0, 0, viewWidth, dis);
            dest.set(0, viewHeight - dis, viewWidth, viewHeight);
            canvas.drawBitmap(nextBitmap, src, dest, null);
        } else {
            dis = (int) Math.max(0, Math.min(viewHeight, touchY - startY));
            src.set(0, viewHeight - dis, viewWidth, viewHeight);
            dest.set(0, 0, viewWidth, dis);
            canvas.drawBitmap(nextBitmap, src, dest, null);
            src.set(0, 0, viewWidth, viewHeight - dis);
            dest.set(0, dis, viewWidth, viewHeight);
            canvas.drawBitmap(curBitmap, src, dest, null);
        }
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int dy;
        if (direction == Direction.NEXT) {
            float moved = startY - touchY;
            dy = (int) (cancel ? moved : -(viewHeight - moved));
        } else {
            float moved = touchY - startY;
            dy = (int) (cancel ? -moved : viewHeight - moved);
        }
        int duration = 400 * Math.abs(dy) / viewHeight;
        scroller.startScroll(0, (int) touchY, 0, dy, duration);
    }
}
