/*
 * Spaces items in rows of four. The outer items sit edgeSpacing from the sides, and neighbours end
 * up gapNarrow apart. Each item's left and right offsets depend on its column (adapter position
 * modulo 4) and use widths computed once from the screen width in the constructor.
 */
package com.garrolin.appread.userinterfaces.adapters.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * @Description 角色Space
 */
public class SpeakerDecoration extends RecyclerView.ItemDecoration {
    private int gapWide, gapNarrow, edgeSpacing;

    public SpeakerDecoration() {
        edgeSpacing = SizeUtils.dp2px(22);
        // Both gaps are taken from the screen width at construction, so a later width change is
        // not reflected.
        gapWide = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(296)) / 4;
        gapNarrow = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(296) - SizeUtils.dp2px(44)) / 3;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 获取当前item是第几个
        int pos = parent.getChildAdapterPosition(view);
        int left = 0, right = 0;
        // With a 360px screen at 1px per dp, edgeSpacing is 22, gapWide is 16 and gapNarrow is 6.
        // The columns get left and right values of 22/-6, 12/4, 2/14 and -8/22, so each
        // neighbouring right plus left sums to 6.
        switch (pos % 4) {
            case 0:
                left = edgeSpacing;
                right = gapWide - left;
                break;
            case 1:
                left = gapNarrow - (gapWide - edgeSpacing);
                right = gapWide - left;
                break;
            case 2:
                left = gapNarrow - (gapWide - (gapNarrow - (gapWide - edgeSpacing)));
                right = gapNarrow - (gapWide - edgeSpacing);
                right = gapWide - (gapNarrow - (gapWide - right));
                break;
            case 3:
                left = gapNarrow - (gapWide - (gapNarrow - (gapWide - (gapNarrow - (gapWide - edgeSpacing)))));
                right = edgeSpacing;
                break;
            // A view with no adapter position reports -1, and -1 % 4 is -1 in Java, so it lands
            // here and gets zero offsets.
            default:
                break;
        }
        outRect.set(left, 0, right, 0);
    }
}
