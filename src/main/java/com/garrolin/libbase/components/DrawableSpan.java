package com.garrolin.libbase.components;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Function: 图片Span
 * <p>
 * A drawable in text, centred on the glyphs with vertical alignment 2 (see IconSpan).
 */
public class DrawableSpan extends IconSpan {

    public DrawableSpan(@NonNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
