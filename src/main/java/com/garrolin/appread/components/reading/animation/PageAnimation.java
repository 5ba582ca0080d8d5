package com.garrolin.appread.components.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * A page turn drawn by PageView. The loader draws the page to show (background and text) into
 * getNextBitmap(); when a turn starts the shown page moves to the current bitmap (resetBitmap) and
 * the loader draws the new one, and the turn moves the current page off over it: with the finger,
 * then with a Scroller to the end, or back when given up.
 */
public abstract class PageAnimation {
    public enum Direction {
        NEXT, PRE, NONE
    }

    /** What the view answers while a turn starts or is given up. */
    public interface OnPageChangeListener {
        boolean hasNext();

        boolean hasPrev();

        void pageCancel();
    }

    protected final View view;
    protected final OnPageChangeListener listener;
    protected final Scroller scroller;
    protected final int width;
    protected final int height;
    protected Bitmap curBitmap;
    protected Bitmap nextBitmap;
    protected Direction direction = Direction.NONE;
    protected float startX, startY, touchX, touchY, lastX, lastY;
    protected boolean running;
    protected boolean cancel;
    private boolean moved;
    private boolean noTurn;

    public PageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        this.width = w;
        this.height = h;
        this.view = view;
        this.listener = listener;
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
        curBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
    }

    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
        lastX = x;
        lastY = y;
    }

    public void setTouchPoint(float x, float y) {
        lastX = touchX;
        lastY = touchY;
        touchX = x;
        touchY = y;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public boolean isRunning() {
        return running;
    }

    /** Background and text are drawn into the same bitmap: the page shown. */
    public Bitmap getBgBitmap() {
        return nextBitmap;
    }

    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    /** Before the loader draws a new page: the page shown becomes the one that turns away. */
    public void resetBitmap() {
        Bitmap bitmap = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = bitmap;
    }

    /** Follows the finger; a tap turns by the side it falls on. */
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // a turn still running ends first, given up or not, before the new touch starts
                abortAnim();
                moved = false;
                noTurn = false;
                cancel = false;
                setStartPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved) {
                    moved = true;
                    if (!begin(isNextMove(x, y))) {
                        noTurn = true;
                        return true;
                    }
                } else if (!noTurn) {
                    cancel = isCancelMove();
                }
                if (!noTurn) {
                    running = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved) {
                    noTurn = !begin(x > width / 2f);
                }
                if (!noTurn) {
                    startAnim();
                    view.invalidate();
                }
                break;
        }
        return true;
    }

    private boolean begin(boolean next) {
        setDirection(next ? Direction.NEXT : Direction.PRE);
        cancel = false;
        return next ? listener.hasNext() : listener.hasPrev();
    }

    /** Whether a drag from the start point goes to the next page. */
    protected abstract boolean isNextMove(float x, float y);

    /** Whether the finger went back the way it came (the turn is given up on release). */
    protected abstract boolean isCancelMove();

    /** Runs the rest of the turn, or its return when given up. */
    public abstract void startAnim();

    /** Draws the turn at the current touch point. */
    protected abstract void drawMove(Canvas canvas);

    /** Called from the view's computeScroll. */
    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            setTouchPoint(scroller.getCurrX(), scroller.getCurrY());
            if (scroller.getFinalX() == scroller.getCurrX() && scroller.getFinalY() == scroller.getCurrY()) {
                finish();
            }
            view.postInvalidate();
        }
    }

    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            finish();
            view.postInvalidate();
        }
    }

    private void finish() {
        running = false;
        if (cancel) {
            // the page turned away stays: it is shown again and the loader goes back to it
            Bitmap bitmap = nextBitmap;
            nextBitmap = curBitmap;
            curBitmap = bitmap;
            cancel = false;
            listener.pageCancel();
        }
    }

    public void draw(Canvas canvas) {
        if (running) {
            drawMove(canvas);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    public void clear() {
        scroller.abortAnimation();
        running = false;
    }
}
