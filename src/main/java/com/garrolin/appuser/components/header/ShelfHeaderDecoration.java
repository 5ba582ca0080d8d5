/*
 * Item decoration that sets horizontal offsets for a three-column shelf grid placed after a header
 * at adapter position 0. Items from position 1 onward are assigned to the left, center or right
 * column by (position - 1) % 3. Their offsets are chosen so the outer edges get innerGap and each
 * gap between neighbours adds up to outerGap.
 */
package com.garrolin.appuser.components.header;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @Description 书架头部
 */
public class ShelfHeaderDecoration extends RecyclerView.ItemDecoration {
    private int innerGap = SizeUtils.dp2px(7);
    /**
     * This is the total horizontal offset that the left and center columns each receive. At
     * density 1 it is 34 / 3 = 11 px, with innerGap 7 and outerGap 10.
     */
    private int columnWidth = SizeUtils.dp2px(34) / 3;
    private int outerGap = SizeUtils.dp2px(10);


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position gives -1. Then (-1 - 1) % 3 is -2 in Java, which matches
        // no branch, so its offsets stay 0.
        int position = parent.getChildAdapterPosition(view);
        int left = 0;
        int right = 0;
        // The header at position 0 gets no offsets.
        if (position != 0) {
            // For example, position 1 maps to 0 (left), 2 to 1 (center), 3 to 2 (right) and 4 back
            // to 0.
            int multiplier = (position - 1) % 3;
            if (multiplier == 0) { // 居左
                left = innerGap;
                // At density 1 this gives left 7 and right 11 - 7 = 4.
                right = columnWidth - innerGap;
            } else if (multiplier == 1) { // 居中
                // The center column's left offset is outerGap minus the left column's right
                // offset, so the gap between them is outerGap: 10 - 4 = 6. Its right offset is
                // then 11 - 6 = 5.
                left = outerGap - (columnWidth - innerGap);
                right = columnWidth - left;
            } else if (multiplier == 2) { // 居右
                // The right column's left offset is outerGap minus the center column's right
                // offset: 10 - (11 - 6) = 5, so that gap is also 10.
                left = outerGap - (columnWidth - (outerGap - (columnWidth - innerGap)));
                right = innerGap;
            }
        }
        outRect.set(left, 0, right, 0);
    }
}
