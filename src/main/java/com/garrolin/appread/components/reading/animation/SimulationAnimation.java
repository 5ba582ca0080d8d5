package com.garrolin.appread.components.reading.animation;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * A paper-like turn: the page is folded back from its edge, its back showing as a shaded strip
 * over the page below.
 */
public class SimulationAnimation extends SlideAnimation {
    private final Paint back = new Paint();

    public SimulationAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float dx = offset();
        // the fold line: where the turned page's edge now lies; the folded part is half the way
        float fold = direction == Direction.NEXT ? width + dx : dx;
        float strip = Math.min(Math.abs(dx), width - Math.abs(dx)) / 2;
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.save();
            canvas.clipRect(0, 0, fold, height);
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.restore();
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.save();
            canvas.clipRect(0, 0, fold, height);
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.restore();
        }
        back.setShader(new LinearGradient(fold - strip, 0, fold, 0, 0x22000000, 0x88000000, Shader.TileMode.CLAMP));
        canvas.drawRect(fold - strip, 0, fold, height, back);
    }
}
