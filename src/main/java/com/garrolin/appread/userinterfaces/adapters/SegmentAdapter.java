/*
 * Fills a read_item_segment row for each Comment with the avatar, name, text, time and like count.
 * Replies (isSecondComment) are indented and labelled with the name they answer. An expand label
 * shows restNum when more items remain. Each call sets every view from the item alone, so a
 * recycled row keeps nothing from its earlier item.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.server.bean.hub.Comment;

/**
 * A paragraph's comments, replies right after the comment they answer: who, what, when, likes;
 * the last shown reply offers the replies not shown yet (restNum).
 */
public class SegmentAdapter extends BaseAdapter<Comment, BaseViewHolder> {

    public SegmentAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_segment);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Comment item) {
        HeaderView head = holder.getView(R.id.iv_head);
        head.setHeader(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true);
        // The padding is in pixels, not dp: a reply's avatar shifts 60 px right, and a top-level
        // comment gets 0, which clears a recycled row's earlier indent.
        holder.getView(R.id.iv_head).setPadding(item.isSecondComment() ? 60 : 0, 0, 0, 0);
        String name = item.getNickName();
        // Example: nickname A replying to B gives "A 回复 B". A reply with an empty last nickname
        // shows just A.
        if (item.isSecondComment() && !TextUtils.isEmpty(item.getLastNickName())) {
            name = name + " 回复 " + item.getLastNickName();
        }
        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_content, item.getReplyContent());
        holder.setText(R.id.tv_time, item.getCreateTime());
        TextView like = holder.getView(R.id.tv_like);
        like.setText(String.valueOf(item.getThumbNum()));
        like.setSelected(item.isLike());
        // At most one expand label shows: tv_expand for a reply, tv_expand_comment for a top-level
        // comment, and neither when restNum is 0 or less. For example, restNum 3 on a reply shows
        // tv_expand reading 展开3条回复.
        boolean more = item.getRestNum() > 0;
        holder.setGone(R.id.tv_expand, !(more && item.isSecondComment()));
        holder.setGone(R.id.tv_expand_comment, !(more && !item.isSecondComment()));
        // Both labels get the text even while hidden; visibility alone decides which one the user
        // sees.
        holder.setText(R.id.tv_expand, "展开" + item.getRestNum() + "条回复");
        holder.setText(R.id.tv_expand_comment, "展开" + item.getRestNum() + "条回复");
    }
}
