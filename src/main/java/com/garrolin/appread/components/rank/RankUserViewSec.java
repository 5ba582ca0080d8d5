/*
 * The second-place slot of the ranking header. It adds only constructors and takes all its
 * behaviour from BaseRankUserView.
 */
package com.garrolin.appread.components.rank;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The second place of the fans ranking header.
 */
public class RankUserViewSec extends BaseRankUserView {

    public RankUserViewSec(@NonNull Context context) {
        this(context, null);
    }

    public RankUserViewSec(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The shorter constructors pass null attributes and a default style attribute of 0 to the
        // three-argument one.
        this(context, attrs, 0);
    }

    public RankUserViewSec(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
