/*
 * Adds spacing around grid cells: 2.5dp above and below every item. For adapter positions after 0,
 * it also adds horizontal offsets chosen by column (position - 1) % 3. The horizontal values give
 * 16dp outer edges and 5dp gaps between columns.
 */
package com.garrolin.apphub.ui.adapters.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class PhotoDecoration extends RecyclerView.ItemDecoration {
    private int leftMargin = SizeUtils.dp2px(16);
    /**
     * This is 42dp / 3, or 14dp, which is each cell's share of the total horizontal spacing, not a
     * cell width.
     */
    private int itemWidth = SizeUtils.dp2px(42) / 3;
    private int gapSpacing = SizeUtils.dp2px(5);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int top = SizeUtils.dp2px(2.5f);
        int bottom = SizeUtils.dp2px(2.5f);
        int left = 0;
        int right = 0;
        // NO_POSITION (-1) gives (-2) % 3 = -2, which matches no branch, so that item gets no
        // horizontal offset.
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets no horizontal offset; the items after it are laid out in three columns.
        if (position != 0) {
            // In dp, the three columns get left/right of 16/-2, 7/7 and -2/16. Each pair sums to
            // 14, and adjacent edges meet at -2 + 7 = 5dp.
            int type = (position - 1) % 3;
            if (type == 0) {
                left = leftMargin;
                right = itemWidth - leftMargin;
            } else if (type == 1) {
                left = gapSpacing - (itemWidth - leftMargin);
                right = itemWidth - left;
            } else if (type == 2) {
                left = gapSpacing - (itemWidth - (gapSpacing - (itemWidth - leftMargin)));
                right = leftMargin;
            }
        }
        outRect.set(left, top, right, bottom);
    }
}
