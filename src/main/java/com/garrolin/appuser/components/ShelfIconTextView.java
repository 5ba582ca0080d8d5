/*
 * Text view that can prefix its text with a pinned icon. setTextWithIcon either shows the plain
 * content, or prepends two spaces and covers the first one with an IconSpan that draws the
 * user_shell_top drawable.
 */
package com.garrolin.appuser.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrolin.appuser.R;
import com.garrolin.libbase.components.IconSpan;

public class ShelfIconTextView extends AppCompatTextView {

    public ShelfIconTextView(@NonNull Context context) {
        this(context, null);
    }

    public ShelfIconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfIconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithIcon(String content, boolean showTop) {
        if (!showTop) {
            setText("");
            setText(content);
        } else {
            setText("");
            // 首个字符位置替换为置顶图标
            String code = "  " + content;
            SpannableString stringSpan = new SpannableString(code);
            Drawable drawable = getResources().getDrawable(R.drawable.user_shell_top);
            // The bounds are set to the drawable's intrinsic size so the span has a concrete area
            // to draw into.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            stringSpan.setSpan(new IconSpan(drawable, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(stringSpan);
        }
        invalidate();
    }

}
