package com.garrolin.appread.components.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * A page-turn effect of PageView: it owns the page bitmaps that PageLoader draws into, follows the
 * finger and asks the listener whether a page exists in the turning direction.
 */
public abstract class PageAnimation {
    protected View view;
    protected Scroller scroller;
    protected OnPageChangeListener listener;
    protected Direction direction = Direction.NONE;
    protected boolean running;
    protected int viewWidth;
    protected int viewHeight;
    protected float startX;
    protected float startY;
    protected float touchX;
    protected float touchY;

    public PageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        this.viewWidth = w;
        this.viewHeight = h;
        this.view = view;
        this.listener = listener;
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
    }

    public void setTouchPoint(float x, float y) {
        touchX = x;
        touchY = y;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public boolean isRunning() {
        return running;
    }

    public void startAnim() {
        running = true;
    }

    public void clear() {
        view = null;
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    public abstract void scrollAnim();

    public abstract void abortAnim();

    public abstract Bitmap getBgBitmap();

    public abstract Bitmap getNextBitmap();

    public enum Direction {
        NONE, NEXT, PRE
    }

    public interface OnPageChangeListener {
        boolean hasPrev();

        boolean hasNext();

        void pageCancel();
    }
}
