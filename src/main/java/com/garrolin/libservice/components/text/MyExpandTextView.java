package com.garrolin.libservice.components.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A description that shows its first lines (ending in "…") and opens to the whole text on a tap;
 * another tap folds it again. Text that fits in the folded lines ignores taps.
 */
public class MyExpandTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 3;

    private boolean expanded;

    public MyExpandTextView(Context context) {
        this(context, null);
    }

    public MyExpandTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> toggle());
    }

    /** Shows the text folded. */
    public void setContent(String content) {
        expanded = false;
        setMaxLines(FOLDED_LINES);
        setText(content == null ? "" : content.trim());
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void toggle() {
        if (!expanded && !isFolding()) {
            return;
        }
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }

    /** Whether the folded view hides part of the text. */
    private boolean isFolding() {
        if (getLayout() == null) {
            // Not laid out yet: count the text's own line breaks.
            return getText().toString().split("\n", -1).length > FOLDED_LINES;
        }
        int lines = getLayout().getLineCount();
        return lines > FOLDED_LINES || (lines > 0 && getLayout().getEllipsisCount(lines - 1) > 0);
    }
}
