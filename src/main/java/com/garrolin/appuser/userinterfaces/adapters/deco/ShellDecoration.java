/*
 * Gives each child of a three-column grid left and right insets that add up to the same total in
 * every column. The column comes from the adapter position modulo 3, and no vertical inset is
 * applied.
 */
package com.garrolin.appuser.userinterfaces.adapters.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class ShellDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing = SizeUtils.dp2px(7);//距离边缘
    private int itemSpacing = SizeUtils.dp2px(34) / 3;//每个item左右间距之和
    private int sideSpacing = SizeUtils.dp2px(10); // item之间的间距

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed can report -1 here, and -1 % 3 is -1 in Java, so every
        // branch is skipped and the insets stay 0.
        int position = parent.getChildAdapterPosition(view);
        int mod = position % 3;

        // 按三列分配左右间距
        int leftSpace = 0;
        int rightSpace = 0;
        // If dp2px returned dp unchanged, integer division makes itemSpacing 34 / 3 = 11. The
        // columns then get 7/4, 6/5 and 4/7, so each item loses 11 and the first gap is 10.
        if (mod == 0) {
            leftSpace = edgeSpacing;
            rightSpace = itemSpacing - leftSpace;
        } else if (mod == 1) {
            leftSpace = sideSpacing - (itemSpacing - edgeSpacing);
            rightSpace = itemSpacing - (sideSpacing - (itemSpacing - edgeSpacing));
        } else if (mod == 2) {
            leftSpace = sideSpacing - (itemSpacing - (sideSpacing - (itemSpacing - edgeSpacing)));
            rightSpace = edgeSpacing;
        }

        outRect.set(leftSpace, 0, rightSpace, 0);
    }
}
