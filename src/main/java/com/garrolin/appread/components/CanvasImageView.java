/*
 * Draws the srcRect region of a bitmap, scaled into destRect, using one shared Paint.
 */
package com.garrolin.appread.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class CanvasImageView extends View {
    private Rect srcRect, destRect;
    private Bitmap bitmap;
    private Paint paint;
    private boolean visible = true;

    public CanvasImageView(Context context, Bitmap bitmap, Rect srcRect, Rect destRect) {
        super(context, null, 0);
        this.srcRect = srcRect;
        this.destRect = destRect;
        this.bitmap = bitmap;
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If the bitmap or either rect is null, or visible is false, the view draws nothing beyond
        // what super.onDraw paints.
        if (bitmap != null && srcRect != null && destRect != null && paint != null&&visible) {
            canvas.drawBitmap(bitmap, srcRect, destRect, paint);
        }
    }
}
