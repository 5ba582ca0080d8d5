/*
 * Shows a user's avatar, name, role tag and follow button in a home page header. setUserPage
 * stores the UserPage and fills every view from it, hiding the follow button when the page belongs
 * to the logged-in user. A tap on the follow button goes to an OnFollowClickListener. setFollow
 * then updates the stored page and redraws the button.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.TinyFollowButton;
import com.garrolin.apphub.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.UserTagView;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.UserPage;

/**
 * @Desc 社区首页头部
 */
public class HomePageHeader extends BaseWidget {

    @BindView(R2.id.iv_head_bar)
    HeaderView ivHeadBar;
    @BindView(R2.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R2.id.view_tag_header)
    UserTagView userTagView;
    @BindView(R2.id.viewFollowBar)
    TinyFollowButton viewFollowBar;

    /**
     * Set by setUserPage. onClick ignores taps while it is null, and setFollow writes into it, so
     * setFollow must be called after setUserPage.
     */
    private UserPage userPage;

    private OnFollowClickListener followListener;

    public HomePageHeader(Context context) {
        this(context, null);
    }

    public HomePageHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @OnClick(R2.id.viewFollowBar)
    public void onClick() {
        if (followListener != null && userPage != null) {
            // The listener gets an empty string and 0 rather than any data from userPage.
            followListener.onListenClick("", 0);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_home_page;
    }

    public void setFollow(boolean follow) {
        if (follow) {
            // The follow flag is stored as the string "1" or "0", and the button then reads it
            // back from the page.
            userPage.setIsAtt("1");
        } else {
            userPage.setIsAtt("0");
        }
        viewFollowBar.setFollow(userPage);
    }

    public void setOnFollowClickListener(OnFollowClickListener followListener) {
        this.followListener = followListener;
    }

    public void setUserPage(UserPage userPage) {
        this.userPage = userPage;
        ivHeadBar.setHeaderInfoWithAuthor(userPage.getImgUrl(),userPage.getFrame(), String.valueOf(userPage.getCmUserId()), false,false);
        tvNameBar.setText(userPage.getNickName());
        // The ids are compared as strings, so the numeric page id is converted first. When they
        // match, GONE removes the follow button from the layout entirely.
        if (TextUtils.equals(String.valueOf(userPage.getCmUserId()), UserInfoManager.getInstance().getUserId())) {
            viewFollowBar.setVisibility(GONE);
        } else {
            viewFollowBar.setVisibility(VISIBLE);
        }
        viewFollowBar.setFollow(userPage);
        userTagView.setBlogType(userPage.getUserRole());
    }
}
