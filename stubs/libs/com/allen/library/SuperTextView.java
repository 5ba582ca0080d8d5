// Stand-in for the unserved SuperTextView library (com.allen.library), written from the app's calls.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A settings row: a label on the left and a value on the right, both centred vertically. Built in
 * code; in a layout, android:text is the left string, android:hint the right string,
 * android:drawableStart / android:drawableEnd icons beside them (e.g. an arrow after the value),
 * android:textSize and android:textColor apply to the left string.
 */
public class SuperTextView extends FrameLayout {
    // android.R.attr ids in ascending order, as obtainStyledAttributes needs them.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text,
            android.R.attr.hint, android.R.attr.drawableStart, android.R.attr.drawableEnd};

    private final TextView left;
    private final TextView right;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = addText(Gravity.START | Gravity.CENTER_VERTICAL, 0xFF333333, 15);
        right = addText(Gravity.END | Gravity.CENTER_VERTICAL, 0xFF999999, 14);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        if (a.hasValue(0)) left.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
        if (a.hasValue(1)) left.setTextColor(a.getColorStateList(1));
        left.setText(a.getText(2));
        right.setText(a.getText(3));
        Drawable start = a.getDrawable(4);
        Drawable end = a.getDrawable(5);
        a.recycle();
        left.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, null, null);
        right.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, end, null);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        left.setCompoundDrawablePadding(gap);
        right.setCompoundDrawablePadding(gap);
        if (getPaddingStart() == 0 && getPaddingEnd() == 0) setPaddingRelative(2 * gap, getPaddingTop(), 2 * gap, getPaddingBottom());
    }

    private TextView addText(int gravity, int color, int sizeSp) {
        TextView text = new TextView(getContext());
        text.setTextColor(color);
        text.setTextSize(sizeSp);
        text.setSingleLine();
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return text;
    }

    public SuperTextView setLeftString(CharSequence string) {
        left.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        right.setText(string);
        return this;
    }

    public String getRightString() {
        return right.getText().toString();
    }

    public SuperTextView setRightTextColor(int color) {
        right.setTextColor(color);
        return this;
    }
}
