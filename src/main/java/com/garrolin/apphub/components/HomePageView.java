package com.garrolin.apphub.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garrolin.libservice.server.bean.mine.UserPage;

/** Not built yet: the user page's profile header, with the members the page calls. */
public class HomePageView extends LinearLayout {
    public HomePageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUser(UserPage userPage) {
    }

    public void setSelf(boolean self) {
    }

    public void setFollow(boolean follow) {
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
    }

    public void setOnFollowListener(OnFollowListener listener) {
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(Rect rect, String url);
    }

    public interface OnFollowListener {
        void onFollow(boolean follow);
    }
}
