/*
 * Binds MsgItem rows of a like list into the msg_item_like layout, and declares load-more support
 * through LoadMoreModule. For each item, convertItem sets the poster, a comment line whose prefix
 * depends on the reply type, the nickname, a formatted time and the avatar header. ViewHolder
 * pulls in its views through ButterKnife when it is constructed, so convertItem can use the fields
 * directly.
 */
package com.garrolin.appmsg.ui.adapters;

import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.components.user.HeaderView;

import org.jetbrains.annotations.NotNull;

public class MsgLikeAdapter extends BaseAdapter<MsgItem, MsgLikeAdapter.ViewHolder> implements LoadMoreModule {

    public MsgLikeAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_like);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgItem item) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the poster. Rows are
        // reused, so the else branch must set VISIBLE again; otherwise a row hidden for one item
        // would stay hidden for the next.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            holder.ivPoster.setVisibility(View.GONE);
        } else {
            holder.ivPoster.setVisibility(View.VISIBLE);
            MyGlideApp.with(context).loadPoster(item.getImgUrl(), 6).into(holder.ivPoster);
        }
        // Types "1" and "3" share one label and "2" has its own. Any other value clears the text.
        // getReplyType must not return null, since a switch on a null String throws
        // NullPointerException.
        switch (item.getReplyType()) {
            case "1":
            case "3":
                holder.tvComment.setText("评论：" + item.getCommentContent());
                break;
            case "2":
                holder.tvComment.setText("段评：" + item.getCommentContent());
                break;
            default:
                holder.tvComment.setText("");
                break;
        }
        holder.tvName.setText(item.getNickName());
        holder.tvTime.setText(DateUtils.formatTime(item.getCreateTime()));
        // String.valueOf turns whatever getCmUserId returns into text, because setHeaderInfo takes
        // the user id as a String.
        holder.ivHead.setHeaderInfo(item.getUserImgUrl(), null, String.valueOf(item.getCmUserId()), false);
    }


    /**
     * The fields stay package-visible so the binding class in this package can assign them.
     * ButterKnife.bind in the constructor fills them before convertItem reads them.
     */
    public static class ViewHolder extends BaseViewHolder{
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_option)
        TextView tvOption;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
