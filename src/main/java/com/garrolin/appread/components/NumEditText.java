/*
 * An AppCompatEditText whose input type is fixed to plain numbers.
 */
package com.garrolin.appread.components;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A number field (the custom amount of gifts).
 */
public class NumEditText extends AppCompatEditText {

    public NumEditText(Context context) {
        this(context, null);
    }

    public NumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any android:inputType given in the XML attributes. With
        // the number class alone, no sign or decimal point flag is set.
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
