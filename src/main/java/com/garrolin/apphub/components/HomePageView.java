/*
 * Builds a vertical profile header from its own layout and forwards two taps to listeners. setUser
 * copies a UserPage into the name, the introduction and the avatar, then sets the follow state. An
 * avatar tap hands the listener the avatar's on-screen rectangle and its image URL; a follow tap
 * hands the listener the follow state last set. The listeners only receive taps; callers change
 * the shown state through setFollow.
 */
package com.garrolin.apphub.components;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphub.R;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.mine.UserPage;

/**
 * The user page's profile header: avatar (a tap previews it), name, introduction and the follow
 * button, hidden on one's own page. The follow listener gets the state shown when tapped.
 */
public class HomePageView extends LinearLayout {
    private final ImageView ivHead;
    private final TextView tvName;
    private final TextView tvDesc;
    private final FollowButton viewFollow;
    private UserPage userPage;
    /**
     * This mirrors what viewFollow shows; setFollow is the one place that changes both.
     */
    private boolean follow;
    private OnHeaderClickListener headerClickListener;
    private OnFollowListener followListener;

    public HomePageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = SizeUtils.dp2px(16);
        // The padding is 16dp on the sides and bottom and 64dp on top.
        setPadding(padding, SizeUtils.dp2px(64), padding, padding);
        LayoutInflater.from(context).inflate(R.layout.community_view_home_page, this);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvDesc = findViewById(R.id.tv_desc);
        viewFollow = findViewById(R.id.view_follow);
        ivHead.setOnClickListener(v -> {
            // There is no preview without a listener, a user and a non-empty avatar URL.
            if (headerClickListener != null && userPage != null && !TextUtils.isEmpty(userPage.getImgUrl())) {
                Rect rect = new Rect();
                // getGlobalVisibleRect fills rect with the visible part of the avatar in root view
                // coordinates.
                ivHead.getGlobalVisibleRect(rect);
                headerClickListener.onHeaderClick(rect, userPage.getImgUrl());
            }
        });
        viewFollow.setOnClickListener(v -> {
            if (followListener != null) {
                // This passes the current state, not the toggled one: true means the user is
                // followed now.
                followListener.onFollow(follow);
            }
        });
    }

    public void setUser(UserPage userPage) {
        this.userPage = userPage;
        tvName.setText(userPage.getNickName());
        tvDesc.setText(userPage.getNotes());
        // Without a URL no load starts, so the avatar keeps whatever it showed before.
        if (!TextUtils.isEmpty(userPage.getImgUrl())) {
            MyGlideApp.with(getContext()).loadRound(userPage.getImgUrl()).into(ivHead);
        }
        setFollow(userPage.isFollow());
    }

    public void setSelf(boolean self) {
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        viewFollow.setVisibility(self ? GONE : VISIBLE);
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
        viewFollow.setFollow(follow);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setOnFollowListener(OnFollowListener listener) {
        this.followListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(Rect rect, String url);
    }

    public interface OnFollowListener {
        void onFollow(boolean follow);
    }
}
