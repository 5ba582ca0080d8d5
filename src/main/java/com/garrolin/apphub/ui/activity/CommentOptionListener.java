/*
 * Carries out the actions picked in a comment's options menu by forwarding them to the detail
 * activity's presenter: pin or unpin, delete, and report. Reporting first shows a ReportDialog.
 * The report request is sent only when a type is chosen there, together with the comment id and
 * its type.
 */
package com.garrolin.apphub.ui.activity;

import com.garrolin.apphub.ui.dialogs.CommentOptionDialog;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;

import com.garrolin.libservice.ui.dialog.DialogHelper;

/**
 * 评论操作回调
 * 处理置顶、取消置顶、删除、举报等操作
 */
class CommentOptionListener implements CommentOptionDialog.OnOptionClickListener {

    final CollectionsDetailActivity activity;

    public CommentOptionListener(CollectionsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 置顶或取消置顶评论
     */
    @Override
    public void onTop(int position, int commentId, int level, boolean isTop, Comment comment, ArrayList<Comment> commentList) {
        // isTop is the requested action. Pinning sends the comment and its reply list along,
        // because a pin relocates them, while unpinning needs only the id and position.
        if (isTop) {
            // 置顶评论
            activity.getPresenter().setTopReply(commentId, position, comment, commentList);
        } else {
            // 取消置顶评论
            activity.getPresenter().removeTopReply(commentId, position);
        }
    }

    /**
     * 删除评论
     */
    @Override
    public void onDelete(int position, int commentId, int type, Comment comment) {
        activity.getPresenter().deleteComment(commentId, type, position, comment);
    }

    /**
     * 举报评论
     * 弹出举报类型选择对话框
     */
    @Override
    public void onReport(int position, int commentId, int type) {
        // Nothing is sent until a report type is chosen in the dialog.
        DialogHelper.show(activity, new ReportDialog(activity, index -> reportComment(commentId, type, index)));
    }

    /**
     * 提交评论举报
     */
    private void reportComment(int commentId, int type, int index) {
        activity.getPresenter().reportComment(commentId, 4, type, index);
    }
}
