package com.garrolin.apphub.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** The outlined follow button of a post's header (its layout keeps it hidden). */
public class FollowStrokeButton extends AppCompatTextView {
    public FollowStrokeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
