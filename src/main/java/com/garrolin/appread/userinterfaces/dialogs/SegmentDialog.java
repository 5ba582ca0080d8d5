/*
 * Shows a bottom sheet listing the comments on one text segment and hands every user action to an
 * OnCommentListener instead of loading or posting anything itself. The dialog asks the listener
 * for pages through load-more and sort changes. The host answers by calling showComments,
 * updateComment, removeComment, insertReplies, addThumb, clearComments or setCommentCount, which
 * edit the adapter and the count in the title. currentPage, segmentId and segmentContent are
 * shared between these requests and answers, and showComments overwrites them with what the host
 * passes back. The sort choice lives in SettingsManager, and initView reads it back into the sort
 * view.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.userinterfaces.adapters.SegmentAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.community.SortView;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.hub.Comment;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;

/**
 * 段评详情
 *
 */
public class SegmentDialog extends BaseBottomDialog {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.viewSort)
    SortView viewSort;

    /**
     * Created in initView. Methods called before that, except addThumb, will throw.
     */
    private SegmentAdapter adapter;
    private OnCommentListener listener;
    /**
     * Page last requested or shown: starts at 1, goes back to 1 on a sort change or clear, is
     * raised by loadMore and is overwritten by showComments.
     */
    private int currentPage = 1;
    private int segmentId;
    private int chapterId;
    private int commentId;
    private String segmentContent;
    /**
     * Scratch list that removeComment reuses to gather the rows to drop for a level-2 removal; it
     * is cleared at the start of each use.
     */
    private List<Comment> replies = new ArrayList<>();
    /**
     * Count shown in the title as "<n> 条段评". Removals clamp only the displayed value at zero, so
     * the field itself can go below zero.
     */
    private int commentCount;
    public SegmentDialog(@NonNull Context context, int chapterId, int segmentId,int commentId,int commentCount,String content, OnCommentListener listener) {
        super(context);
        this.listener = listener;
        this.segmentId = segmentId;
        this.chapterId = chapterId;
        this.commentId = commentId;
        this.segmentContent = content;
        this.commentCount = commentCount;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        viewSort.setOnViewSortClickListener(this::changeSort);

    }

    /**
     * Acts only when the tapped sort differs from the stored one, so tapping the active sort again
     * sends no request. The list is replaced later, when the host calls showComments with page 1.
     */
    private void changeSort(boolean hot) {
        if (SettingsManager.getInstance().isSortHot() != hot) {
            currentPage = 1;
            SettingsManager.getInstance().setSortHot(hot);
            listener.onSortChanged(hot,currentPage,segmentId,commentId, segmentContent);
        }
    }

    /**
     * The adapter's load-more module calls this near the end of the list. The page number is
     * raised before the request, so page 2 follows page 1, and showComments then appends the
     * result.
     */
    private void loadMore() {
        currentPage += 1;
        listener.onLoadMore(currentPage, segmentId, commentId, segmentContent);
    }

    /**
     * Routes taps on a row's child views by view id: reply, either expand control, or like. A like
     * is forwarded only for a comment not yet liked, so a second tap sends nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Comment comment = this.adapter.getItem(position);
        if (listener != null) {
            if (view.getId() == R.id.tv_reply) {
                listener.onReply(comment, position);
            } else if (view.getId() == R.id.tv_expand || view.getId() == R.id.tv_expand_comment) {
                listener.onExpand(comment, position);
            } else if (view.getId() == R.id.ll_like){
                if(!comment.isLike()){
                    listener.onLike(comment, position);
                }
            }
        }
    }

    /**
     * Consumes the long press by returning true only when the comment's author id, turned into a
     * string, equals the current user's id. Other rows return false and the press is left
     * unhandled.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        Comment comment = this.adapter.getItem(position);
        if (listener != null && comment != null) {
            if (TextUtils.equals(UserInfoManager.getInstance().getUserId(), String.valueOf(comment.getCmUserId()))){
                listener.onLongClick(position, comment);
                return true;
            }
        }
        return false;
    }

    /**
     * Tapping a row replies to it. A logged-out user goes to fast login instead, and ClickThrottle
     * drops taps that come too soon after an earlier one.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Comment comment = this.adapter.getItem(position);
        if (AccountManager.getInstance().isLogin()) {
            if (ClickThrottle.getInstance().isClickAllowed()) {
                listener.onReply(comment, position);
            }
        } else {
            FastLoginHelper.getInstance().navigateToFastLogin();
        }
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = llContent.getLayoutParams();
        // Fixes the sheet at 70% of the screen height, e.g. a 2400 px screen gives 2400 * 7 / 10 =
        // 1680 px.
        params.height = ScreenUtils.getScreenHeight() * 7 / 10;
        llContent.setLayoutParams(params);
        adapter = new SegmentAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        // These ids must match the ones checked in onItemChildClick; a view not registered here
        // never reaches that handler.
        adapter.addChildClickViewIds(R.id.tv_reply, R.id.ll_like, R.id.tv_expand_comment, R.id.tv_expand);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration makes notifyItemChanged updates, such as likes and rest
            // counts, redraw without the cross-fade animation.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.setOnItemClickListener(this::onItemClick);
        tvTitle.setText(commentCount + " 条段评");
        viewSort.setSortHot(SettingsManager.getInstance().isSortHot());
        viewSort.setNight(ReadSettings.getInstance().getReadBgStyle() == PageStyle.BG_NIGHT);
    }

    @Override
    public int getLayoutId() {
        // A night background selects a separate dark layout; the choice is made when the layout id
        // is read.
        return ReadSettings.getInstance().isNightBackground() ? R.layout.read_dialog_segment_dialog_night : R.layout.read_dialog_segment_dialog;
    }

    @OnClick({R2.id.iv_close, R2.id.tv_comment})
    public void onClick(View view) {
        // Close dismisses the sheet. The comment button needs a login and must pass the throttle
        // before the listener is asked to open a new comment.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_comment) {
            if (AccountManager.getInstance().isLogin()) {
                if (ClickThrottle.getInstance().isClickAllowed()) {
                    if (listener != null) {
                        listener.onComment(chapterId, commentId, segmentContent);
                    }
                }
            } else {
                FastLoginHelper.getInstance().navigateToFastLogin();
            }
        }
    }

    /**
     * 显示段落评论内容
     *
     */
    public void showComments(List<Comment> commentList, int currentPage, int segmentId, String segmentContent) {
        // Returns early when there is no list or the views are not bound yet (tvTitle null).
        if (commentList == null || tvTitle == null) return;
        this.segmentId = segmentId;
        this.segmentContent = segmentContent;
        this.currentPage = currentPage;
        // Page 1 replaces the adapter contents and later pages append to them.
        if (currentPage == 1) {
            adapter.setList(commentList);
        } else {
            adapter.addData(commentList);
        }
        // A page of fewer than 15 items is taken as the last one, so loadMoreEnd(true) ends
        // load-more. A page of 15 or more marks loading complete, so the next scroll can ask for
        // another page.
        if (commentList.size() < 15){
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    /**
     * 更新评论
     *
     */
    public void updateComment(Comment comment, int position,int commentCount) {
        // Inserts at a data position that is not adjusted for headers. The count is taken from the
        // caller rather than raised here.
        adapter.addData(position, comment);
        this.commentCount = commentCount;
        tvTitle.setText(this.commentCount + " 条段评");
    }

    /**
     * 移除评论
     *
     */
    public void removeComment(int position, int levelCode, Comment comment) {
        // Positions outside the current data are ignored.
        if (position < 0 || position >= adapter.getData().size()) return;
        // For levelCode 2 the whole thread goes. Every row whose replyId or levelId equals the
        // removed comment's replyId is collected and passed to removeItems. The count drops by the
        // number collected, e.g. three matches take the title from 10 to 7.
        if (levelCode == 2) {
            replies.clear();
            int commentId = comment.getReplyId();
            for (int i = 0; i < adapter.getData().size(); i++) {
                Comment reply = adapter.getItem(i);
                if (reply.getReplyId() == commentId || reply.getLevelId() == commentId) {
                    replies.add(reply);
                }
            }
            if (!replies.isEmpty()) {
                adapter.removeItems(position, replies);
            }
            commentCount -= replies.size();
            tvTitle.setText(Math.max(commentCount, 0) + " 条段评");
            return;
        }
        // Otherwise one row is removed. A non-zero rest count and its showExact flag move to the
        // row above, so the expand prompt stays on the reply that is now last. The refresh adds
        // the header count because notifyItemChanged works on adapter positions.
        if (comment.getRestNum() != 0) {
            int lastIndex = position - 1;
            if (lastIndex >= 0 && lastIndex < adapter.getData().size()) {
                adapter.getItem(lastIndex).setShowExact(comment.isShowExact());
                adapter.getItem(lastIndex).setRestNum(comment.getRestNum());
                adapter.notifyItemChanged(lastIndex + adapter.getHeaderLayoutCount());
            }
        }
        adapter.removeAt(position);
        commentCount -= 1;
        tvTitle.setText(Math.max(commentCount, 0) + " 条段评");

    }

    /**
     * 插入回复
     *
     */
    public void insertReplies(List<Comment> replies, int position, int restNum) {
        // The parent row at position loses its rest count, because its hidden replies are now
        // shown below it.
        if (position < adapter.getData().size() && position >= 0) {
            adapter.getItem(position).setRestNum(0);
            adapter.notifyItemChanged(position);
        }
        int replySize = replies.size();
        if (replySize > 0) {
            // The last inserted reply carries what remains, e.g. restNum 8 with 5 replies leaves 8
            // - 5 = 3, and its showExact is false. An empty list only clears the parent's count.
            replies.get(replySize - 1).setRestNum(restNum - replySize);
            replies.get(replySize - 1).setShowExact(false);
            adapter.addData(position + 1, replies);
        }
    }

    /**
     * 点赞
     *
     */
    public void addThumb(int position) {
        // Does nothing before initView creates the adapter, or when position is out of range or
        // holds no item. Otherwise it adds a like to that comment and redraws the row.
        if (adapter == null) return;
        if (position < 0 || position >= adapter.getData().size() || adapter.getItem(position) == null) return;
        adapter.getItem(position).addThumb();
        adapter.notifyItemChanged(position);
    }

    /**
     * 清空评论列表
     *
     */
    public void clearComments() {
        // Does nothing before the views are bound. Otherwise it shows 0 in the title, resets
        // paging to page 1 and empties the list, leaving the commentCount field as it was.
        if (tvTitle == null) return;
        tvTitle.setText(0 + " 条段评");
        currentPage = 1;
        adapter.setList(new ArrayList<>());
    }

    /**
     * 评论数量
     *
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        tvTitle.setText(this.commentCount + " 条段评");
    }

    /**
     * Callbacks to the host, which does the loading and posting and then calls the dialog's update
     * methods with the result.
     */
    public interface OnCommentListener {
        void onComment(int chapterId, int segmentId, String segmentContent);

        void onReply(Comment comment, int position);

        void onLoadMore(int currentPage, int segmentId,int commentId, String segmentContent);

        void onExpand(Comment comment, int position);

        void onLongClick(int position, Comment comment);

        void onSortChanged(boolean hot,int currentPage, int segmentId,int commentId, String segmentContent);

        void onLike(Comment comment, int position);
    }
}
