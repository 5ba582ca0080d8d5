package com.garrolin.appread.components.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns that move one page over the other: the current page is kept in curBitmap while PageLoader
 * draws the page being turned to into nextBitmap (resetBitmap swaps them first). A drag decides
 * the direction by its first movement; a tap turns forward on the right half, back on the left.
 */
public abstract class SlideAnimation extends PageAnimation {
    protected Bitmap curBitmap;
    protected Bitmap nextBitmap;
    protected boolean cancel;
    private boolean moved;
    private boolean noNext;
    private boolean next;
    private float moveX;
    private float moveY;

    public SlideAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        curBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
    }

    /** The coordinate along which the page moves (x, or y for vertical turns). */
    protected float along(float x, float y) {
        return x;
    }

    protected int length() {
        return viewWidth;
    }

    /** Keeps the page just shown as the current one before the next page is drawn. */
    public void resetBitmap() {
        Bitmap bitmap = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = 0;
                moveY = 0;
                moved = false;
                noNext = false;
                next = false;
                running = false;
                cancel = false;
                setStartPoint(x, y);
                abortAnim();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!moved) {
                    moved = Math.abs(startX - x) > slop || Math.abs(startY - y) > slop;
                }
                if (moved) {
                    if (moveX == 0 && moveY == 0) {
                        next = along(x, y) - along(startX, startY) < 0;
                        boolean has = next ? listener.hasNext() : listener.hasPrev();
                        setDirection(next ? Direction.NEXT : Direction.PRE);
                        if (!has) {
                            noNext = true;
                            return true;
                        }
                    } else {
                        float delta = along(x, y) - along(moveX, moveY);
                        cancel = next ? delta > 0 : delta < 0;
                    }
                    moveX = x;
                    moveY = y;
                    running = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    next = along(x, y) >= length() / 2f;
                    boolean has = next ? listener.hasNext() : listener.hasPrev();
                    setDirection(next ? Direction.NEXT : Direction.PRE);
                    if (!has) {
                        return true;
                    }
                }
                if (cancel) {
                    listener.pageCancel();
                }
                if (!noNext) {
                    startAnim();
                    view.invalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (running) {
            drawMove(canvas);
        } else {
            if (cancel) {
                nextBitmap = curBitmap.copy(Bitmap.Config.RGB_565, true);
            }
            drawStatic(canvas);
        }
    }

    protected void drawStatic(Canvas canvas) {
        canvas.drawBitmap(cancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    protected abstract void drawMove(Canvas canvas);

    @Override
    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            setTouchPoint(x, y);
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                running = false;
            }
            view.postInvalidate();
        }
    }

    @Override
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            running = false;
            setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            view.postInvalidate();
        }
    }

    @Override
    public Bitmap getBgBitmap() {
        return nextBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }
}
