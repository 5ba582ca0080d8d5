package com.garrolin.apphub.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrolin.libservice.server.bean.mine.UserPage;

/** Not built yet: the small follow button of the user page's bar. */
public class TinyFollowButton extends AppCompatTextView {
    public TinyFollowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFollow(UserPage userPage) {
    }
}
