/*
 * The third-place slot of the ranking header. It adds only constructors and inherits everything
 * else from BaseRankUserView.
 */
package com.garrolin.appread.components.rank;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The third place of the fans ranking header.
 */
public class RankUserViewThird extends BaseRankUserView {

    public RankUserViewThird(@NonNull Context context) {
        this(context, null);
    }

    public RankUserViewThird(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The shorter constructors chain here with null attributes and 0 as the default style
        // attribute.
        this(context, attrs, 0);
    }

    public RankUserViewThird(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
