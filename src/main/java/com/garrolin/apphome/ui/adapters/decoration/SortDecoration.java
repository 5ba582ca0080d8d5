package com.garrolin.apphome.ui.adapters.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing of the category grid in the sort tab: a gap around each cell.
 */
public class SortDecoration extends RecyclerView.ItemDecoration {
    private final int space = SizeUtils.dp2px(6f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
