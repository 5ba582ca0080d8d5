package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The turned page slides over (forward: off) the other one, with a shadow along its edge. */
public class CoverAnimation extends SlideAnimation {
    private final Rect src;
    private final Rect dest;
    private final GradientDrawable shadow;

    public CoverAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        src = new Rect(0, 0, w, h);
        dest = new Rect(0, 0, w, h);
        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});
    }

    @Override
    protected void drawMove(Canvas canvas) {
        if (direction == Direction.NEXT) {
            int dis = (int) Math.min(viewWidth, viewWidth - startX + touchX);
            src.left = viewWidth - dis;
            dest.right = dis;
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, src, dest, null);
            addShadow(dis, canvas);
        } else {
            src.left = (int) (viewWidth - touchX);
            dest.right = (int) touchX;
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, src, dest, null);
            addShadow((int) touchX, canvas);
        }
    }

    private void addShadow(int left, Canvas canvas) {
        shadow.setBounds(left, 0, left + 30, viewHeight);
        shadow.draw(canvas);
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int dx;
        if (direction == Direction.NEXT) {
            if (cancel) {
                int dis = (int) Math.min(viewWidth, viewWidth - startX + touchX);
                dx = viewWidth - dis;
            } else {
                dx = (int) -(touchX + (viewWidth - startX));
            }
        } else {
            dx = (int) (cancel ? -touchX : viewWidth - touchX);
        }
        int duration = 400 * Math.abs(dx) / viewWidth;
        scroller.startScroll((int) touchX, 0, dx, 0, duration);
    }
}
