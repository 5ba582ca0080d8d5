/*
 * Binds each followed circle or tag row. The tag view receives the item, the name is shown either
 * as a book's circle or as a hashtag, and the follow button switches its text, colour and
 * background on isFollowed.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.components.CircleTagView;
import com.garrolin.apphub.server.bean.TagCircles;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/** Followed circles and tags with their follow button (tv_follow). */
public class CircleFollowAdapter extends BaseAdapter<TagCircles, BaseViewHolder> {
    public CircleFollowAdapter(Context context) {
        super(context, R.layout.community_item_circle_follow);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, TagCircles item) {
        ((CircleTagView) holder.getView(R.id.view_tag)).setTag(item);
        // Book items get the circle suffix after the name; all other items get a leading '#'.
        holder.setText(R.id.tv_name, item.isBook() ? item.getShowName() + "的圈子" : "#" + item.getShowName());
        TextView follow = holder.getView(R.id.tv_follow);
        follow.setText(item.isFollowed() ? "已关注" : "关注");
        // Followed rows use grey text on the followed background; the rest use white text on the
        // gradient.
        follow.setTextColor(ContextCompat.getColor(context, item.isFollowed() ? R.color.text_888 : R.color.text_white));
        follow.setBackgroundResource(item.isFollowed() ? R.drawable.community_followed_15 : R.drawable.bg_style_gradient_15);
    }
}
