package com.garrolin.libservice.components.common;

import android.content.Context;
import android.graphics.Typeface;

import com.garrolin.libservice.components.magic.ScaleTransitionPagerTitleView;

/**
 * A tab title that grows and takes the selected colour as the pager moves onto its page, and is
 * bold while its page is selected.
 */
public class ScaleBoldPagerTitleView extends ScaleTransitionPagerTitleView {

    public ScaleBoldPagerTitleView(Context context) {
        super(context);
        setMinScale(0.8f);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
