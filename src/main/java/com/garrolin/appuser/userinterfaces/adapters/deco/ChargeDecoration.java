/*
 * Gives each child of a three-column grid left and right insets so every column gives up the same
 * total width. The column is the child's adapter position modulo 3, and no top or bottom inset is
 * set.
 */
package com.garrolin.appuser.userinterfaces.adapters.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class ChargeDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing = SizeUtils.dp2px(12);//距离边缘
    private int itemSpacing = SizeUtils.dp2px(48) / 3;//每个item左右间距之和
    private int sideSpacing = SizeUtils.dp2px(12); // item之间的间距

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed can report -1 here, and -1 % 3 is -1 in Java, so no branch
        // matches and both insets stay 0.
        int position = parent.getChildAdapterPosition(view);
        int mod = position % 3;

        // 按三列分配左右间距
        int leftSpace = 0;
        int rightSpace = 0;
        // If dp2px returned dp unchanged, then edge 12, item 16 and side 12 give insets 12/4, 8/8
        // and 4/12. Each item loses 16, and both inner gaps come to 12.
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
