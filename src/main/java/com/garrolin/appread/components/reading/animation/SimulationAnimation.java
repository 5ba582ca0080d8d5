package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A paper turn: the page folds along a vertical line that follows the finger; the folded part
 * shows the back of the page (mirrored and dimmed) and the page beneath shows past it.
 */
public class SimulationAnimation extends SlideAnimation {
    private final Paint backPaint = new Paint();
    private final Matrix matrix = new Matrix();
    private final GradientDrawable shadow;

    public SimulationAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        ColorMatrix dim = new ColorMatrix();
        dim.setScale(0.85f, 0.85f, 0.85f, 1f);
        backPaint.setColorFilter(new ColorMatrixColorFilter(dim));
        shadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0x55000000, 0x00000000});
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // The turning page is curBitmap going forward, nextBitmap coming back.
        boolean forward = direction == Direction.NEXT;
        float edge = forward ? Math.max(0, Math.min(viewWidth, viewWidth - (startX - touchX)))
                : Math.max(0, Math.min(viewWidth, touchX));
        float fold = (edge + viewWidth) / 2f;
        android.graphics.Bitmap turning = forward ? curBitmap : nextBitmap;
        android.graphics.Bitmap under = forward ? nextBitmap : curBitmap;
        canvas.drawBitmap(under, 0, 0, null);
        canvas.save();
        canvas.clipRect(0, 0, edge, viewHeight);
        canvas.drawBitmap(turning, 0, 0, null);
        canvas.restore();
        // back side: the strip [edge, fold] of the page mirrored around the fold line
        canvas.save();
        canvas.clipRect(edge, 0, fold, viewHeight);
        matrix.reset();
        matrix.setScale(-1, 1);
        matrix.postTranslate(2 * fold, 0);
        canvas.drawBitmap(turning, matrix, backPaint);
        canvas.restore();
        shadow.setBounds((int) fold, 0, (int) fold + 24, viewHeight);
        shadow.draw(canvas);
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int dx;
        if (direction == Direction.NEXT) {
            dx = (int) (cancel ? startX - touchX : -(viewWidth + touchX - startX));
        } else {
            dx = (int) (cancel ? -touchX : viewWidth - touchX);
        }
        int duration = 400 * Math.abs(dx) / viewWidth;
        scroller.startScroll((int) touchX, 0, dx, 0, duration);
    }
}
