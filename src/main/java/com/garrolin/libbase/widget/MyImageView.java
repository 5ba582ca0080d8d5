/*
 * An AppCompatImageView subtype whose three constructors only pass their arguments to the matching
 * superclass constructor, so it inflates and styles exactly like its base.
 */
package com.garrolin.libbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Function: 图片控件 (the app's ImageView type for posters and covers)
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form with the XML attributes.
     */
    public MyImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
