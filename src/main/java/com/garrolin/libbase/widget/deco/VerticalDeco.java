/*
 * Adds vertical gaps around RecyclerView items, using dp values converted to pixels at
 * construction. The first item gets topSpace above it, and every later item gets bottomSpace
 * above. Every item also gets bottomSpace below, so adjacent items end up twice bottomSpace apart;
 * 4 dp gives an 8 dp gap.
 */
package com.garrolin.libbase.widget.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class VerticalDeco extends RecyclerView.ItemDecoration {
    private int topSpace;
    private int bottomSpace;

    public VerticalDeco(int topSpaceDP, int bottomSpaceDP) {
        this.topSpace = SizeUtils.dp2px(topSpaceDP);
        this.bottomSpace = SizeUtils.dp2px(bottomSpaceDP);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.set(0, topSpace, 0, bottomSpace);

        } else {
            outRect.set(0, bottomSpace, 0, bottomSpace);
        }
    }
}
