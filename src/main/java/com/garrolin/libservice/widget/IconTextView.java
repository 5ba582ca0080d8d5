package com.garrolin.libservice.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garrolin.libbase.components.IconSpan;
import com.garrolin.libservice.R;

/**
 * A comment's text, with the "pinned" mark in front of it when the comment is pinned.
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content, boolean isTop) {
        String text = content == null ? "" : content;
        if (!isTop) {
            setText(text);
            return;
        }
        // The mark takes the first of two leading spaces; the second parts it from the text.
        SpannableString span = new SpannableString("  " + text);
        Drawable mark = ContextCompat.getDrawable(getContext(), R.drawable.icon_comment_top);
        mark.setBounds(0, 0, mark.getIntrinsicWidth(), mark.getIntrinsicHeight());
        span.setSpan(new IconSpan(mark, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(span);
    }
}
