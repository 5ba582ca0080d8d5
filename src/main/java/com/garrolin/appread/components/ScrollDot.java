/*
 * Shows a count badge. An image sets the dot's shape and color, and onDraw paints the count text
 * over it. The constructor sets up the paint, then picks the dot drawable from the reading style
 * and from whether the count is above 99. It also computes the text baseline once. onDraw reuses
 * that baseline and centers the text horizontally.
 */
package com.garrolin.appread.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;

public class ScrollDot extends AppCompatImageView {
    private int numSrc;
    private int maxSrc;
    private TextPaint textPaint;
    private float textBaseline;
    private int count;

    public ScrollDot(@NonNull Context context, int count) {
        this(context, null, 0, count);
    }

    public ScrollDot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int count) {
        super(context, attrs, defStyleAttr);
        this.count = count;
        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        textPaint.setTextSize(SizeUtils.sp2px(9));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Only these four styles assign drawable ids. Any other value leaves both ids at 0 for the
        // lookup below.
        switch (ReadSettings.getInstance().getReadBgStyle()) {
            case BG_GREEN:
                numSrc = R.drawable.read_dot_num_green;
                maxSrc = R.drawable.read_dot_max_green;
                break;
            case BG_NIGHT:
                numSrc = R.drawable.read_dot_num_night;
                maxSrc = R.drawable.read_dot_max_night;
                break;
            case BG_WHITE:
                numSrc = R.drawable.read_dot_num_white;
                maxSrc = R.drawable.read_dot_max_white;
                break;
            case BG_YELLOW:
                numSrc = R.drawable.read_dot_num_yellow;
                maxSrc = R.drawable.read_dot_max_yellow;
                break;
        }
        // Counts above 99 use the wider max drawable, matching the "99+" text drawn in onDraw.
        // Example: 120 shows "99+" and 42 shows "42".
        if (count > 99) {
            Drawable maxDrawable = context.getDrawable(maxSrc);
            // Gives the drawable a fixed 18dp square.
            maxDrawable.setBounds(0, 0, SizeUtils.dp2px(18), SizeUtils.dp2px(18));
            setImageDrawable(maxDrawable);
        } else {
            Drawable numDrawable = context.getDrawable(numSrc);
            numDrawable.setBounds(0, 0, SizeUtils.dp2px(18), SizeUtils.dp2px(18));
            setImageDrawable(numDrawable);
        }
        // offset that vertically centers the count text on the dot
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Adds half of the 9sp text size, computed with integer division, to the centering offset.
        textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + (SizeUtils.sp2px(9) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String strCount;
        if (count > 99) {
            strCount = "99+";
        } else {
            strCount = String.valueOf(count);
        }
        // Measures the actual string so that the x position is its center.
        float txtWidth = textPaint.measureText(strCount);
        // Centers the text on x = 12dp. The vertical position adds (24dp minus 9sp)/2, also
        // integer division, to the precomputed baseline.
        canvas.drawText(strCount, SizeUtils.dp2px(12) - (txtWidth / 2), textBaseline + ((SizeUtils.dp2px(24) - SizeUtils.sp2px(9)) / 2), textPaint);
    }
}
