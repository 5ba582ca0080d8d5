package com.garrolin.libservice.components.community;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garrolin.libservice.R;

/**
 * The like effect of ThumbDialog: a heart that pops up (overshooting) inside a ring that widens and
 * fades. It plays once each time the view is attached to a window; {@link #getProgress()} is where
 * the animation is (0 to 1).
 */
public class ThumbView extends View {
    private static final long DURATION_MS = 600;

    private final Paint heartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private ValueAnimator animator;
    private float progress;

    public ThumbView(Context context) {
        this(context, null);
    }

    public ThumbView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = ContextCompat.getColor(context, R.color.text_style);
        heartPaint.setColor(color);
        heartPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(color);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Ring: widens from the heart to the edge while fading out.
        ringPaint.setStrokeWidth(size * 0.04f);
        ringPaint.setAlpha((int) (255 * (1f - progress)));
        canvas.drawCircle(cx, cy, size * (0.25f + 0.2f * progress), ringPaint);
        // Heart: grows with an overshoot to its full size in the first 60% of the time.
        float grow = new OvershootInterpolator(3f).getInterpolation(Math.min(1f, progress / 0.6f));
        float half = size * 0.22f * grow;
        if (half <= 0) {
            return;
        }
        heart.reset();
        heart.moveTo(cx, cy + half);
        heart.cubicTo(cx - half * 2f, cy - half * 0.2f, cx - half * 0.8f, cy - half * 1.6f, cx, cy - half * 0.6f);
        heart.cubicTo(cx + half * 0.8f, cy - half * 1.6f, cx + half * 2f, cy - half * 0.2f, cx, cy + half);
        heart.close();
        canvas.drawPath(heart, heartPaint);
    }
}
