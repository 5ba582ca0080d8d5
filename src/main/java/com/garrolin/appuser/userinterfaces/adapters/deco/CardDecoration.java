/*
 * Gives every card the same 6dp margin on all four sides.
 */
package com.garrolin.appuser.userinterfaces.adapters.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/** Spacing of the two-column card grid. */
public class CardDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Between two cards the margins add up to 12dp; at the list edge the gap stays 6dp.
        int space = SizeUtils.dp2px(6);
        outRect.set(space, space, space, space);
    }
}
