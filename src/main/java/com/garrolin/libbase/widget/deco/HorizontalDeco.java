/*
 * Adds horizontal gaps around RecyclerView items. The dp values are converted to pixels once, at
 * construction. The first adapter item gets startSpace on its left and endSpace on its right;
 * every other item gets endSpace on its right only.
 */
package com.garrolin.libbase.widget.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class HorizontalDeco extends RecyclerView.ItemDecoration {
    private int startSpace;
    private int endSpace;

    public HorizontalDeco(int startSpaceDP, int endSpaceDP) {
        this.startSpace = SizeUtils.dp2px(startSpaceDP);
        this.endSpace = SizeUtils.dp2px(endSpaceDP);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position (-1), such as one being removed, is treated like any
        // item after the first.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.set(startSpace, 0, endSpace, 0);
        } else {
            outRect.set(0, 0, endSpace, 0);
        }
    }
}
