package com.garrolin.apphub.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garrolin.apphub.R;
import com.garrolin.libservice.server.bean.mine.UserPage;

/** The small follow button of the user page's bar: "已关注" or "+关注" as the page's user is followed. */
public class TinyFollowButton extends AppCompatTextView {
    public TinyFollowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFollow(UserPage userPage) {
        setSelected(userPage.isFollow());
        setText(userPage.isFollow() ? "已关注" : "+关注");
        setTextColor(ContextCompat.getColor(getContext(), userPage.isFollow() ? R.color.text_888 : R.color.text_white));
        setBackgroundResource(userPage.isFollow() ? R.drawable.community_followed_13 : R.drawable.bg_style_gradient_13);
    }
}
