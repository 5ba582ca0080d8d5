/*
 * Fills msg_item_yy rows from MsgItem data, and declares load-more support through LoadMoreModule.
 * convertItem sets the header icon, poster, formatted time, a reason line, author and resource
 * name. It writes them to views that ViewHolder obtains through ButterKnife when it is built.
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

public class MsgYYAdapter extends BaseAdapter<MsgItem, MsgYYAdapter.ViewHolder> implements LoadMoreModule {

    public MsgYYAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_yy);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgItem item) {
        holder.ivHead.setHeaderInfo(item.getIcon(), null, null, false);
        // Unlike the like list, the poster is loaded for every item with no change to its
        // visibility, so an empty URL is passed to loadPoster as it is.
        MyGlideApp.with(context).loadPoster(item.getImgUrl(), 6).into(holder.ivPoster);
        holder.tvMsgTime.setText(DateUtils.formatTime(item.getCreateTime()));
        // A null or empty notice falls back to a fixed label, so the reason line always shows some
        // text.
        holder.tvReason.setText(TextUtils.isEmpty(item.getNoticeContent()) ? "推荐书籍" : item.getNoticeContent());
        holder.tvAuthor.setText(item.getAuthorName());
        holder.tvContent.setText(item.getResourceName());
    }

    /**
     * ButterKnife.bind in the constructor assigns these package-visible fields through the binding
     * class, so they are set before convertItem reads them.
     */
    public static class ViewHolder extends BaseViewHolder{
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_reason)
        TextView tvReason;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
