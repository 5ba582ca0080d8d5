/*
 * Renders activity notice messages, each with a rounded poster, the formatted creation time, the
 * activity's begin-to-end range and a title led by a status icon. The constructor gives
 * BaseAdapter the msg_item_action layout. Implementing LoadMoreModule marks the adapter for
 * load-more paging in the list library. convertItem fills each bound ViewHolder from one MsgItem.
 */
package com.garrolin.appmsg.ui.adapters;

import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.components.DrawableSpan;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.MyImageView;

import org.jetbrains.annotations.NotNull;

public class MsgActionAdapter extends BaseAdapter<MsgItem, MsgActionAdapter.ViewHolder> implements LoadMoreModule {

    public MsgActionAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_action);
    }

    @Override
    protected void convertItem(ViewHolder holder, MsgItem itemData) {
        // The poster is loaded with corner argument 6 straight into ivPoster, so a reused holder
        // is pointed at the new row's image.
        MyGlideApp.with(context).loadCorner(itemData.getImgUrl(), 6).into(holder.ivPoster);
        holder.tvMsgTime.setText(DateUtils.formatTime(itemData.getCreateTime()));
        // The begin and end values are joined by "~" after a fixed label, so begin "5.1" and end
        // "5.7" give the label followed by "5.1~5.7".
        holder.tvTime.setText("活动时间：" + itemData.getActionBeginTime() + "~" + itemData.getActionEndTime());

        // The second leading space stays as plain text and keeps a gap between the icon and the
        // notice text.
        SpannableString string = new SpannableString("  " + itemData.getNoticeContent());
        Drawable drawable;
        // The status tag is matched against two fixed strings, 已结束 and 进行中. Any other tag falls
        // through to the coming icon.
        if (itemData.getStatusTag().equals("已结束")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.msg_action_end);
        } else if (itemData.getStatusTag().equals("进行中")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.msg_action_ing);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.msg_action_coming);
        }
        // A Drawable starts with empty bounds and would draw nothing, so it is sized to its
        // intrinsic width and height first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Status icon replaces the first leading space of the title
        string.setSpan(new DrawableSpan(drawable, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvTitle.setText(string);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, and
     * MsgActionAdapter$ViewHolder_ViewBinding clears them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
