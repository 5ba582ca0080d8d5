/*
 * Base slider view: the value is kept within 0..max and mapped to an x position between two
 * thumb-radius insets. Touches are mapped back to values through the same geometry. A drag calls
 * onStart with the old value, then onMove after each change, then onEnd with the final value, and
 * subclasses forward these calls. Setters redraw through invalidate().
 */
package com.garrolin.appread.components.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.server.bean.reading.PageStyle;

/**
 * The reader's sliders: a track from 0 to max, a round thumb at the value (with its indicator
 * text, if any), coloured by the reading style. A drag reports start, every move and the end
 * value through the subclass's listener.
 */
public abstract class ReadSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setMax keeps this at 1 or more, so the divisions in xOf and valueAt never divide by zero.
     */
    private int max = 100;
    private int value;
    private String indicator;

    public ReadSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStrokeWidth(SizeUtils.dp2px(3));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0xFFCCCCCC);
        progressPaint.setStrokeWidth(SizeUtils.dp2px(3));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFE0663C);
        thumbPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(SizeUtils.sp2px(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
    }

    protected abstract void onStart(int value);

    protected abstract void onMove(int value);

    protected abstract void onEnd(int value);

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setValue(int value) {
        // Values outside the range are clamped. With max 100, setValue(150) stores 100 and
        // setValue(-5) stores 0.
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    protected void setIndicatorText(String text) {
        indicator = text;
        invalidate();
    }

    public void setColor(PageStyle style) {
        trackPaint.setColor(ContextCompat.getColor(getContext(), style.getIndicatorNormal()));
        progressPaint.setColor(ContextCompat.getColor(getContext(), style.getIndicatorSelected()));
        textPaint.setColor(ContextCompat.getColor(getContext(), style.getFontColor()));
        thumbPaint.setColor(ContextCompat.getColor(getContext(), style.getToolColor()));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 30dp unless the parent's spec constrains it.
        int height = resolveSize(SizeUtils.dp2px(30), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float radius() {
        // The radius is half the view's height, capped at 12dp, so the thumb fits vertically.
        return Math.min(getHeight() / 2f, SizeUtils.dp2px(12));
    }

    private float xOf(int v) {
        float r = radius();
        // The track runs from r to width - r. With width 224 and r 12, the track is 200 wide, and
        // v = 50 of 100 gives x = 12 + 100 = 112.
        return r + (getWidth() - 2 * r) * v / max;
    }

    private int valueAt(float x) {
        float r = radius();
        // The span is at least 1, so a view narrower than two radii does not divide by zero.
        float span = Math.max(1, getWidth() - 2 * r);
        // This is the inverse of xOf: x = 112 gives round(100 * 100 / 200) = 50. Touches beyond
        // either end clamp to 0 or max.
        return Math.max(0, Math.min(max, Math.round((x - r) * max / span)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = radius();
        float x = xOf(value);
        canvas.drawLine(r, cy, getWidth() - r, cy, trackPaint);
        canvas.drawLine(r, cy, x, cy, progressPaint);
        // An outer circle in the progress colour with an inner circle 1dp smaller in the thumb
        // colour draw a ringed thumb.
        canvas.drawCircle(x, cy, r, progressPaint);
        canvas.drawCircle(x, cy, r - SizeUtils.dp2px(1), thumbPaint);
        if (indicator != null) {
            // Subtracting the average of ascent and descent centres the text vertically on the
            // thumb.
            canvas.drawText(indicator, x, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // onStart receives the value before the touch changes it.
                onStart(value);
                setValue(valueAt(event.getX()));
                onMove(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(valueAt(event.getX()));
                onMove(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both commit the position of the last touch.
                setValue(valueAt(event.getX()));
                onEnd(value);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
