package com.garrolin.libbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Function: 输入框 (the app's EditText type; length limits come from the layouts' maxLength)
 */
public class LimitEditText extends AppCompatEditText {

    public LimitEditText(@NonNull Context context) {
        super(context);
    }

    // Not chained to the 3-argument constructor: AppCompatEditText supplies the editTextStyle
    // default here, which makes the field editable and focusable.
    public LimitEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
