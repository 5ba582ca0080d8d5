/*
 * Rebuilds a horizontal row of small text chips: setTags clears the row, then adds one chip for
 * the book name and one per tag.
 */
package com.garrolin.apphub.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphub.R;
import com.garrolin.libservice.server.bean.hub.Blog;

import java.util.List;

/** The row under a post's text: the book it is about (《name》) and its topic tags (#tag). */
public class MyTagView extends LinearLayout {
    public MyTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(String bookName, List<String> tagList, Blog blog) {
        // Clearing first lets the same view be refilled without piling up chips. For example,
        // bookName "A" and tags ["x","y"] give three chips: 《A》, #x and #y.
        removeAllViews();
        if (!TextUtils.isEmpty(bookName)) addChip("《" + bookName + "》");
        // A null tag list adds no tag chips, and an empty bookName adds no book chip.
        if (tagList != null) {
            for (String tag : tagList) addChip("#" + tag);
        }
    }

    private void addChip(String text) {
        TextView chip = new TextView(getContext());
        chip.setText(text);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        chip.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        // The 10dp right padding spaces the chips apart without indenting the first one.
        chip.setPadding(0, 0, SizeUtils.dp2px(10), 0);
        addView(chip);
    }
}
