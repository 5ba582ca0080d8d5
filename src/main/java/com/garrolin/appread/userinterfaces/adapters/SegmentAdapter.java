package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.utils.text.DateUtils;
import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.server.bean.hub.Comment;

/**
 * The paragraph comments of SegmentDialog: one flat list of comments, each followed by its
 * replies (indented, "回复 name" for a reply to a reply); like count, reply button, and the
 * "展开" row when replies are left to load. Pages load more at the end of the list.
 */
public class SegmentAdapter extends BaseMultiAdapter<Comment, BaseViewHolder> implements LoadMoreModule {

    public SegmentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflateView(R.layout.read_item_segment_comment, parent));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Comment comment) {
        PageStyle style = ReadSettings.getInstance().getReadBgStyle();
        int font = ContextCompat.getColor(getContext(), style.getFontColor());
        int minor = ContextCompat.getColor(getContext(), style.getTimeColor());
        boolean reply = comment.isSecondComment();
        View root = holder.itemView;
        root.setPadding(reply ? root.getPaddingTop() * 4 : root.getPaddingTop(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());
        ((HeaderView) holder.getView(R.id.iv_head)).setHeaderInfoWithAuthor(comment.getUserImgUrl(), comment.getFrame(), String.valueOf(comment.getCmUserId()), true, false);
        String name = comment.getNickName();
        if (reply && !TextUtils.isEmpty(comment.getLastNickName())) {
            name = name + " 回复 " + comment.getLastNickName();
        }
        holder.setText(R.id.tv_name, name).setTextColor(R.id.tv_name, minor);
        holder.setText(R.id.tv_content, comment.getReplyContent()).setTextColor(R.id.tv_content, font);
        holder.setText(R.id.tv_time, DateUtils.formatTime(comment.getCreateTime())).setTextColor(R.id.tv_time, minor);
        TextView tvLike = holder.getView(R.id.tv_like);
        tvLike.setText(comment.getThumbNum() != 0 ? TextFormatter.formatCount(comment.getThumbNum()) : "点赞");
        tvLike.setSelected(comment.isLike());
        tvLike.setTextColor(comment.isLike() ? ContextCompat.getColor(getContext(), style.getSelectColor()) : minor);
        holder.setTextColor(R.id.tv_reply, minor);
        // tv_expand_comment opens the replies of a comment shown without any; tv_expand loads the rest after a reply
        boolean more = comment.getRestNum() > 0;
        holder.setGone(R.id.tv_expand_comment, !(more && !reply));
        holder.setGone(R.id.tv_expand, !(more && reply));
        String expand = comment.isShowExact() ? "展开" + comment.getRestNum() + "条回复" : "展开更多";
        holder.setText(R.id.tv_expand_comment, expand).setTextColor(R.id.tv_expand_comment, font);
        holder.setText(R.id.tv_expand, expand).setTextColor(R.id.tv_expand, font);
    }
}
