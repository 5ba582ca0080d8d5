/*
 * A RelativeLayout subtype with the three usual view constructors, each delegating to the same
 * superclass constructor and adding no behaviour of its own.
 */
package com.garrolin.libbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Function: 相对布局 (the app's RelativeLayout type)
 */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public MyRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies default styling when the XML sets none.
     */
    public MyRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
