/*
 * The first-place slot of the ranking header. It adds only constructors, so all its behaviour
 * comes from BaseRankUserView.
 */
package com.garrolin.appread.components.rank;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The first place of the fans ranking header.
 */
public class RankUserViewOne extends BaseRankUserView {

    public RankUserViewOne(@NonNull Context context) {
        this(context, null);
    }

    public RankUserViewOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, with null attributes and a
        // default style attribute of 0.
        this(context, attrs, 0);
    }

    public RankUserViewOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
