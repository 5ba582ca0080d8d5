package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The page on top moves off (next) or comes back in (previous) over the other, with a shadow on
 * its edge.
 */
public class CoverAnimation extends SlideAnimation {
    private final Paint shadow = new Paint();

    public CoverAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        shadow.setColor(0x33000000);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float dx = offset();
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, dx, 0, null);
            canvas.drawRect(width + dx, 0, width + dx + 12, height, shadow);
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, dx - width, 0, null);
            canvas.drawRect(dx, 0, dx + 12, height, shadow);
        }
    }
}
