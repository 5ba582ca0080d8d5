/*
 * Shows the comments of a post in a RecyclerView list with two row kinds, chosen per item by
 * isSecondComment: top-level comments and replies. convert fills the holder's views from a Comment
 * and attaches click handlers. A tap on the name opens the commenter's user page, and a tap on the
 * thumbnail previews a single attached image full screen. A tap on the option icon reports to the
 * registered OnOptionClickListener with the icon's screen top, the data position and the items
 * listed under that comment. ownerId, set through setOwnerId, drives the user tag and the isOwner
 * flag; both preview paths share previewList and currentPreview and rebuild them on each tap.
 */
package com.garrolin.apphub.ui.adapters;

import com.garrolin.libbase.utils.text.DateUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.components.preview.ImagePreview;
import com.garrolin.libservice.components.preview.PreviewActivity;
import com.garrolin.libservice.components.preview.PreviewFragment;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.UserTagView;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.widget.CommentImageView;
import com.garrolin.libservice.widget.IconTextView;

import com.garrolin.libbase.utils.text.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class BlogCommentAdapter extends BaseMultiAdapter<Comment, BaseViewHolder> implements LoadMoreModule {
    /**
     * View type values returned by getDefItemViewType and tested in onCreateDefViewHolder.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;
    /**
     * Null until setOnOptionClickListener is called; option taps do nothing while it is null.
     */
    private OnOptionClickListener optionClickListener;
    private ImagePreview currentPreview;
    /**
     * Shared by both preview paths. Each preview tap clears it and adds one entry, so it holds at
     * most one image.
     */
    private List<ImagePreview> previewList = new ArrayList<>();
    /**
     * 0 until setOwnerId is called. It is compared with each comment's getCmUserId for the user
     * tag, and as a string with the signed-in user's id for isOwner; for example ownerId 42 and
     * user id "42" give isOwner true.
     */
    private int ownerId;

    public BlogCommentAdapter(Context context) {
        super(context);
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_COMMENT inflates the reply layout, not only TYPE_REPLY.
        if (viewType == TYPE_COMMENT) {
            return new ViewHolder(inflateView(R.layout.community_item_blog_comment, parent));
        } else {
            return new ReplyViewHolder(inflateView(R.layout.community_item_blog_reply, parent));
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Comment comment) {
        // The holder class follows the view type from getDefItemViewType, and it decides which set
        // of views gets filled.
        if (baseViewHolder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) baseViewHolder;
            viewHolder.tvName.setText(comment.getNickName());
            // Listeners are set again on every bind so that on a reused holder the lambdas capture
            // the comment now shown, not the one shown before.
            viewHolder.tvName.setOnClickListener((v) -> openCommentUserPage(comment, v));
            // Empty or null content hides the text view, so a reused row does not keep the text of
            // an earlier comment.
            if (TextUtils.isEmpty(comment.getReplyContent())) {
                viewHolder.tvContent.setVisibility(View.GONE);
            } else {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                // Top-level rows pass isTop to IconTextView.setContent along with the text; reply
                // rows use plain setText.
                viewHolder.tvContent.setContent(comment.getReplyContent(),comment.isTop());
            }
            viewHolder.ivHead.setHeaderInfoWithAuthor(comment.getUserImgUrl(), comment.getFrame(), String.valueOf(comment.getCmUserId()), true,false);
            // A thumb count of zero shows a fixed label. Any other count goes through
            // TextFormatter.formatCount.
            viewHolder.tvCount.setText(comment.getThumbNum() != 0 ? TextFormatter.formatCount(comment.getThumbNum()) : "点赞");
            viewHolder.tvTime.setText(DateUtils.formatTime(comment.getCreateTime()));
            // The selected state follows isLike, so any state-based styling on the count view
            // reflects the like.
            viewHolder.tvCount.setSelected(comment.isLike());
            // Only the first URL becomes the thumbnail, even when the list holds more than one.
            if (comment.getUrls().isEmpty()) {
                viewHolder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                viewHolder.ivCommentExtra.setVisibility(View.VISIBLE);
                viewHolder.ivCommentExtra.setBlogUrl(comment.getUrls().get(0));
            }
            // The expand label appears only when restNum is positive. isShowExact chooses between
            // a label built around the number (restNum 5 puts 5 into the text) and a generic
            // label.
            if(comment.getRestNum() > 0) {
                viewHolder.tvExpand.setVisibility(View.VISIBLE);
                if(comment.isShowExact()) {
                    viewHolder.tvExpand.setText("展开" + comment.getRestNum() + "条评论");
                }else {
                    viewHolder.tvExpand.setText("展开更多");
                }
            }else {
                viewHolder.tvExpand.setVisibility(View.GONE);
            }
            viewHolder.ivCommentExtra.setOnClickListener((v) -> previewCommentImage(comment, viewHolder, v));
            viewHolder.ivOption.setOnClickListener((v) -> onCommentOptionClick(viewHolder, comment, v));
            // The tag receives the user's role and whether the commenter's id equals ownerId.
            viewHolder.viewUserTag.updateTag(comment.getUserRole(), ownerId == comment.getCmUserId());
            // Clears any color filter on the option icon, so a filter applied earlier does not
            // carry over to a reused holder.
            viewHolder.ivOption.clearColorFilter();
        } else {
            // The unchecked cast holds because onCreateDefViewHolder creates only these two holder
            // classes.
            ReplyViewHolder viewHolder = (ReplyViewHolder) baseViewHolder;
            viewHolder.tvName.setText(comment.getNickName());
            viewHolder.tvName.setOnClickListener((v) -> openReplyUserPage(comment, v));
            if (TextUtils.isEmpty(comment.getReplyContent())) {
                viewHolder.tvContent.setVisibility(View.GONE);
            } else {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setText(comment.getReplyContent());
            }
            viewHolder.ivHead.setHeaderInfoWithAuthor(comment.getUserImgUrl(), comment.getFrame(), String.valueOf(comment.getCmUserId()), true,false);
            viewHolder.tvCount.setText(comment.getThumbNum() != 0 ? TextFormatter.formatCount(comment.getThumbNum()) : "点赞");
            viewHolder.tvTime.setText(DateUtils.formatTime(comment.getCreateTime()));
            viewHolder.tvCount.setSelected(comment.isLike());
            // When an earlier user's name is present, the reply-to arrow and name are shown, and
            // the tag gets the fixed role "0" and false instead of the commenter's own role and
            // owner match.
            if (!TextUtils.isEmpty(comment.getLastNickName())) {
                viewHolder.ivReplyTo.setVisibility(View.VISIBLE);
                viewHolder.tvReplyTo.setVisibility(View.VISIBLE);
                viewHolder.tvReplyTo.setText(comment.getLastNickName());
                viewHolder.viewUserTag.updateTag("0", false);
            }else {
                viewHolder.ivReplyTo.setVisibility(View.GONE);
                viewHolder.tvReplyTo.setVisibility(View.GONE);
                viewHolder.viewUserTag.updateTag(comment.getUserRole(), ownerId == comment.getCmUserId());
            }
            if(comment.getRestNum() > 0) {
                viewHolder.tvExpand.setVisibility(View.VISIBLE);
                if(comment.isShowExact()) {
                    viewHolder.tvExpand.setText("展开" + comment.getRestNum() + "条评论");
                }else {
                    viewHolder.tvExpand.setText("展开更多");
                }
            }else {
                viewHolder.tvExpand.setVisibility(View.GONE);
            }
            if (comment.getUrls().isEmpty()) {
                viewHolder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                viewHolder.ivCommentExtra.setVisibility(View.VISIBLE);
                viewHolder.ivCommentExtra.setBlogUrl(comment.getUrls().get(0));
            }
            // The preview and option handlers are re-attached on every bind, for the same reason
            // as in the top-level branch.
            viewHolder.ivCommentExtra.setOnClickListener((v) -> previewReplyImage(comment, viewHolder, v));
            viewHolder.ivOption.setOnClickListener((v) -> onReplyOptionClick(viewHolder, comment, v));
            viewHolder.ivOption.clearColorFilter();
        }
    }

    /**
     * Builds the user-page route with the commenter's id as a string and the fromAuthor flag, then
     * navigates there; openReplyUserPage does the same.
     */
    private static void openCommentUserPage(Comment comment, View v) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(comment.getCmUserId()))
                .withBoolean("isAuthor", comment.fromAuthor())
                .navigation();
    }

    private void previewCommentImage(Comment comment, ViewHolder viewHolder, View v) {
        // The preview opens only when exactly one URL is attached. With several URLs the thumbnail
        // shows the first one, but the tap does nothing.
        if (comment.getUrls() != null && comment.getUrls().size() == 1) {
            Rect bound = new Rect();
            // The thumbnail's on-screen rectangle is stored on the preview item as its bounds.
            viewHolder.ivCommentExtra.getGlobalVisibleRect(bound);
            currentPreview = new ImagePreview(comment.getUrls().get(0).getFileUrl());
            currentPreview.setBounds(bound);
            previewList.clear();
            previewList.add(currentPreview);
            // context must be an Activity, or the cast throws ClassCastException. The preview
            // starts at index 0 of the one-item list, with dragging enabled, using PreviewFragment
            // inside PreviewActivity.
            GPreviewBuilder.from((Activity) context)
                    .setData(previewList)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        }
    }

    private void onCommentOptionClick(ViewHolder viewHolder, Comment comment, View v) {
        Rect bound = new Rect();
        // bound.top is the top edge of the option icon in screen coordinates, and it is passed on
        // as y.
        viewHolder.ivOption.getGlobalVisibleRect(bound);
        if (optionClickListener != null) {
            // position subtracts the header count so that it indexes the data list, e.g. layout
            // position 3 with one header gives 2. The level passed is 2 here and 3 in
            // onReplyOptionClick.
            optionClickListener.onOptionClick(TextUtils.equals(UserInfoManager.getInstance().getUserId(),String.valueOf(ownerId)),
                    bound.top,
                    viewHolder.getLayoutPosition() - getHeaderLayoutCount(),
                    comment.getReplyId(),
                    2,
                    comment, findReplies(getData(),comment));
        }
    }

    /**
     * Scans the list once, in order, and keeps every item whose levelId equals the comment's
     * replyId; for example replyId 7 collects all items with levelId 7. It returns an empty list
     * for null or empty data or a null comment.
     */
    private List<Comment> findReplies(List<Comment> data, Comment comment) {
        List<Comment> replies = new ArrayList<>();
        if(data==null || data.isEmpty() || comment==null) {
            return replies;
        }
        for(int i = 0;i < data.size();i++) {
            if(comment.getReplyId() == data.get(i).getLevelId()) {
                replies.add(data.get(i));
            }
        }
        return replies;
    }

    private static void openReplyUserPage(Comment comment, View v) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(comment.getCmUserId()))
                .withBoolean("isAuthor", comment.fromAuthor())
                .navigation();
    }

    private void previewReplyImage(Comment comment, ReplyViewHolder viewHolder, View v) {
        if (comment.getUrls() != null && comment.getUrls().size() == 1) {
            Rect bound = new Rect();
            viewHolder.ivCommentExtra.getGlobalVisibleRect(bound);
            currentPreview = new ImagePreview(comment.getUrls().get(0).getFileUrl());
            currentPreview.setBounds(bound);
            previewList.clear();
            previewList.add(currentPreview);
            GPreviewBuilder.from((Activity) context)
                    .setData(previewList)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        }
    }

    /**
     * Works like onCommentOptionClick, but measures the reply holder's icon and reports level 3.
     */
    private void onReplyOptionClick(ReplyViewHolder viewHolder, Comment comment, View v) {
        Rect bound = new Rect();
        viewHolder.ivOption.getGlobalVisibleRect(bound);
        if (optionClickListener != null) {
            optionClickListener.onOptionClick(TextUtils.equals(UserInfoManager.getInstance().getUserId(),String.valueOf(ownerId)),
                    bound.top,
                    viewHolder.getLayoutPosition() - getHeaderLayoutCount(),
                    comment.getReplyId(),
                    3,
                    comment,findReplies(getData(), comment));
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Items flagged isSecondComment render as replies; all others render as top-level
        // comments.
        return getItem(position).isSecondComment() ? TYPE_REPLY : TYPE_COMMENT;
    }


    public void setOnOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * Top-level comment row. ButterKnife.bind in the constructor fills the fields, with tvExpand
     * taken from tv_expand_comment.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.iv_option)
        ImageView ivOption;
        @BindView(R2.id.tv_content)
        IconTextView tvContent;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_reply)
        TextView tvReply;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.iv_comment_extra)
        CommentImageView ivCommentExtra;
        @BindView(R2.id.tv_expand_comment)
        TextView tvExpand;
        @BindView(R2.id.viewUserTag)
        UserTagView viewUserTag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reply row. It adds the reply-to arrow and name, holds content in a plain TextView, and takes
     * tvExpand from tv_expand.
     */
    public static class ReplyViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.iv_reply_to)
        ImageView ivReplyTo;
        @BindView(R2.id.tv_reply_to)
        TextView tvReplyTo;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.iv_option)
        ImageView ivOption;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_reply)
        TextView tvReply;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.iv_comment_extra)
        CommentImageView ivCommentExtra;
        @BindView(R2.id.tv_expand)
        TextView tvExpand;
        @BindView(R2.id.viewUserTag)
        UserTagView viewUserTag;

        public ReplyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives option taps with isOwner, the icon's screen y, the data position, the comment's
     * replyId, level 2 or 3, the comment itself, and the items whose levelId matches that replyId.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean isOwner, int y, int position, int replyId, int commentLevel, Comment comment, List<Comment> replies);
    }
}
