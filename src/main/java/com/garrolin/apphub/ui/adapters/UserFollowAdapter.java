/*
 * Binds each user row. The head view gets the picture, frame, user id and author flag, the name
 * and notes go to their text views, and the follow button is styled from isFollow.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.server.bean.mine.UserPage;

/**
 * Users of a fans or follows list with the viewer's follow button (tv_follow): "已关注" when the
 * viewer follows the user, else notFollowedText ("回关" for fans, "关注" for follows).
 */
public class UserFollowAdapter extends BaseAdapter<UserPage, BaseViewHolder> {
    /**
     * Text for the button of users the viewer does not follow, fixed once per adapter.
     */
    private final String notFollowedText;

    public UserFollowAdapter(Context context, String notFollowedText) {
        super(context, R.layout.community_item_user);
        this.notFollowedText = notFollowedText;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, UserPage item) {
        ((HeaderView) holder.getView(R.id.iv_head)).setHeaderInfoWithAuthor(item.getImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, item.isAuthor());
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_desc, item.getNotes());
        TextView follow = holder.getView(R.id.tv_follow);
        // Selected state, text, colour and background all follow isFollow, so a changed item only
        // needs a rebind to restyle its button.
        follow.setSelected(item.isFollow());
        follow.setText(item.isFollow() ? "已关注" : notFollowedText);
        follow.setTextColor(ContextCompat.getColor(context, item.isFollow() ? R.color.text_888 : R.color.text_white));
        follow.setBackgroundResource(item.isFollow() ? R.drawable.community_followed_15 : R.drawable.bg_style_gradient_15);
    }
}
