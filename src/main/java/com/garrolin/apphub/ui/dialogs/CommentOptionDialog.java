/*
 * Shows a positioned menu for one comment with delete, report and pin or unpin actions, and
 * reports the chosen action to OnOptionClickListener together with the comment's position data.
 * The constructor stores the comment details and a copy of the comment list. initView offsets the
 * menu and chooses which actions appear, based on ownership, the comment level and whether the
 * current user wrote the comment. It also labels the pin action from isTop. onClick passes the
 * stored values back to the listener, flipping isTop for the pin action, and then dismisses. Its
 * view fields must be bound before initView runs.
 */
package com.garrolin.apphub.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.hub.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentOptionDialog extends BasePositionDialog {

    /**
     * All three callbacks receive the index, replyId and level given to the constructor,
     * unchanged.
     */
    public interface OnOptionClickListener {
        void onDelete(int index, int replyId, int level, Comment comment);

        void onReport(int index, int replyId, int level);

        /**
         * selected is the requested new pin state, the inverse of the isTop passed in; comments is
         * the dialog's own copy of the list.
         */
        void onTop(int index, int replyId, int level, boolean selected, Comment comment, ArrayList<Comment> comments);
    }

    @BindView(R2.id.rl_item)
    RelativeLayout rlItem;

    /**
     * When true, the menu shows delete and, below level 3, pin; when false, initView falls back to
     * the author check.
     */
    private boolean owner;
    /**
     * Current pin state of the comment; it sets the pin label and is inverted when the pin action
     * is chosen.
     */
    private boolean isTop;
    private int index;
    private int replyId;
    private int level;
    private int topMargin;
    private OnOptionClickListener optionListener;
    private ArrayList<Comment> comments;
    private Comment comment;

    /**
     * comments must not be null, since addAll on it would throw. topMargin is applied as pixels
     * with no extra gap.
     */
    public CommentOptionDialog(@NonNull Context context, int topMargin, boolean owner, boolean isTop, int index, int replyId, int level, Comment comment,
                               List<Comment> comments, OnOptionClickListener optionClickListener) {
        super(context, null);
        this.topMargin = topMargin;
        this.owner = owner;
        this.isTop = isTop;
        this.index = index;
        this.replyId = replyId;
        this.level = level;
        this.comment = comment;
        this.optionListener = optionClickListener;
        // Because the list is copied, later changes to the caller's list do not alter what onTop
        // hands back; the Comment objects themselves are still shared.
        this.comments = new ArrayList<>();
        this.comments.addAll(comments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_dialog_comment_option;
    }

    @Override
    protected void initView() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
        layoutParams.topMargin = topMargin;
        rlItem.setLayoutParams(layoutParams);

        if (owner) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
            // Pinning is not offered for level-3 comments
            if (level == 3) {
                tvTop.setVisibility(View.GONE);
                rlItem.setBackgroundResource(R.drawable.community_option_comment);
            } else {
                // community_comment_manage is used only when two actions show (delete and pin);
                // every single-action case uses community_option_comment.
                tvTop.setVisibility(View.VISIBLE);
                rlItem.setBackgroundResource(R.drawable.community_comment_manage);
            }
        } else {
            // The comment's own author may delete it instead of reporting it
            if (TextUtils.equals(String.valueOf(comment.getCmUserId()), UserInfoManager.getInstance().getUserId())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvReport.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);
                tvReport.setVisibility(View.VISIBLE);
            }
            // Pinning is offered only to owners, so it is hidden here whoever wrote the comment.
            tvTop.setVisibility(View.GONE);
            rlItem.setBackgroundResource(R.drawable.community_option_comment);
        }

        // The label is set even when the pin action is hidden: isTop true shows the unpin text,
        // false shows the pin text.
        if (isTop) {
            tvTop.setText("取消置顶");
        } else {
            tvTop.setText("置顶");
        }

        tvReport.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        tvDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        tvTop.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
    }

    @OnClick({R2.id.tv_report, R2.id.tv_delete, R2.id.tv_top})
    public void onClick(View view) {
        int i = view.getId();

        // Every action notifies before dismissing, and the listener is optional.
        if (i == R.id.tv_delete) {
            if (optionListener != null) {
                optionListener.onDelete(index, replyId, level, comment);
            }
            dismiss();
        } else if (i == R.id.tv_report) {
            if (optionListener != null) {
                optionListener.onReport(index, replyId, level);
            }
            dismiss();
        } else if (i == R.id.tv_top) {
            if (optionListener != null) {
                // For a pinned comment (isTop true) this sends selected false, a request to unpin.
                optionListener.onTop(index, replyId, level, !isTop, comment, comments);
            }
            dismiss();
        }

    }

    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_top)
    TextView tvTop;

}
