/*
 * Shows one community post with its comment thread and lets the user like the post, comment or
 * reply with an optional image, page through comments, and pin, delete, report or like comments.
 * Route extras land in the autowired fields, initListener asks the presenter for the detail, and
 * results come back through the BlogDetailContract.IView callbacks, which update the header, the
 * bottom bar and the comment adapter. The mode field is the comment page number: refresh and sort
 * change set it to 1, load-more increments it, and an empty or failed later page steps it back.
 * Positions passed to notifyItemChanged are shifted by the header count because the post header is
 * an adapter header row. The likeInProgress, likingIds and commentDialogShowing guards block
 * repeat taps until the matching callback or dismissal clears them.
 */
package com.garrolin.apphub.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphub.R;
import com.garrolin.apphub.components.headers.BlogHeader;
import com.garrolin.apphub.components.headers.EmptyCommentView;
import com.garrolin.apphub.server.bean.BlogDetails;
import com.garrolin.apphub.ui.adapters.BlogCommentAdapter;
import com.garrolin.apphub.ui.contracts.BlogDetailContract;
import com.garrolin.apphub.ui.controller.BlogDetailPresenter;
import com.garrolin.apphub.ui.dialogs.BlogOptionDialog;
import com.garrolin.apphub.ui.dialogs.CommentOptionDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.helpers.manager.OssConfigManager;
import com.garrolin.libservice.helpers.manager.UploadManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.util.file.CacheDirs;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.helpers.manager.AccountManager;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.garrolin.libservice.ui.dialog.DialogHelper;

import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.helpers.manager.AdReporter;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.apphub.ui.adapters.CommentListConverter;
import com.garrolin.libservice.components.preview.GlideImageEngine;
import com.garrolin.libservice.util.file.ImageValidator;

@Route(path = "/community/blog/detail")
public class PostDetailActivity extends BasicPresenterActivity<BlogDetailPresenter> implements BlogDetailContract.IView, BlogHeader.OnSortResetListener {
    /**
     * Target levels passed as the from argument to the comment dialog and the presenter: the post
     * itself, a top-level comment, or a second-level reply.
     */
    public static final String LEVEL_BLOG = "1";
    public static final String LEVEL_COMMENT = "2";
    public static final String LEVEL_SUB_COMMENT = "3";
    /**
     * onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;

    /**
     * Filled from the route extras by the generated injector; onBlogDetail later overwrites postId
     * with the id the server returns.
     */
    @Autowired(name = "postId")
    int postId;

    /**
     * When true, the first non-empty page of comments scrolls once to the first row below the
     * header, then the flag is cleared.
     */
    @Autowired(name = "scroll")
    boolean shouldScroll;

    @Autowired(name = "fromNotice")
    boolean fromNotice;

    @Autowired(name = "commentId")
    String commentId;

    @Autowired(name = "levelCode")
    String levelCode;

    @BindView(4148)
    MyRecyclerView rvList;
    @BindView(3972)
    MyRefresh mFreshView;
    @BindView(4344)
    TextView tvLike;
    @BindView(3697)
    BarView barView;
    @BindView(4319)
    TextView tvComment;
    @BindView(4380)
    TextView tvShare;

    private BlogCommentAdapter commentAdapter;
    private BlogHeader blogHeader;
    private BlogDetails blogDetail;
    /**
     * Scratch list reused by onDeleteSucc to collect a deleted top-level comment together with its
     * replies.
     */
    private List<Comment> childComments = new ArrayList<>();
    /**
     * Reply ids, as strings, whose comment like or unlike request is still pending.
     */
    private List<String> likingIds = new ArrayList<>();
    /**
     * Comment order sent with every detail and comment load; only the header's sort switch changes
     * it.
     */
    private boolean sortByHot = true;
    /**
     * Set while a post like or unlike request is pending; each of the four post-like callbacks
     * clears it.
     */
    private boolean likeInProgress;
    /**
     * Kept so the compression and upload callbacks can show the preview, progress and result in
     * the dialog that started the upload.
     */
    CommentDialog commentDialog;
    private List<String> selectedImagePaths;
    private EmptyCommentView emptyView;
    /**
     * True from opening the comment dialog until its dismiss callback, so taps cannot stack
     * dialogs.
     */
    private boolean commentDialogShowing;
    /**
     * Set by onCommentBan; showCommentDialog refuses to open while it is true.
     */
    private boolean commentBanned;

    // Number of items in the pinned block: the pinned comment plus its replies.
    private int getTopCommentCount() {
        // Takes the first item flagged as pinned, then counts every item whose levelId equals its
        // replyId; e.g. a pinned comment with replyId 42 and three items with levelId 42 gives 4,
        // and no pinned item gives 0.
        boolean hasTop = false;
        int topReplyId = 0;
        int count = 0;
        if (commentAdapter != null && !commentAdapter.getData().isEmpty()) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                Comment item = commentAdapter.getItem(i);
                if (item.isTop()) {
                    hasTop = true;
                    topReplyId = commentAdapter.getItem(i).getReplyId();
                    break;
                }
            }
        }
        // A pinned replyId of 0 skips the reply scan, so the block counts only the pinned comment.
        if (hasTop && topReplyId != 0) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                Comment item = commentAdapter.getItem(i);
                if (item.getLevelId() == topReplyId) {
                    count++;
                }
            }
        }
        if (hasTop) {
            count++;
        }
        return count;
    }

    private void onCommentItemClick(BaseQuickAdapter adapter, View view, int position) {
        Comment item = commentAdapter.getItem(position);
        // A second-level row is answered at LEVEL_SUB_COMMENT and a top-level row at
        // LEVEL_COMMENT; the position is shifted past the header rows.
        if (item.isSecondComment()) {
            showCommentDialog(item.getReplyId(), LEVEL_SUB_COMMENT, position + commentAdapter.getHeaderLayoutCount(), item.getNickName());
        } else {
            showCommentDialog(item.getReplyId(), LEVEL_COMMENT, position + commentAdapter.getHeaderLayoutCount(), item.getNickName());
        }
    }

    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child action is gated by the shared throttle, so quick repeat taps do nothing.
        if (!ClickThrottle.getInstance().isClickAllowed()) return;
        Comment item = commentAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tv_reply) {
            if (item.isSecondComment()) {
                showCommentDialog(item.getReplyId(), LEVEL_SUB_COMMENT, position + commentAdapter.getHeaderLayoutCount(), item.getNickName());
            } else {
                showCommentDialog(item.getReplyId(), LEVEL_COMMENT, position + commentAdapter.getHeaderLayoutCount(), item.getNickName());
            }
        } else if (id == R.id.rl_like) {
            // Only one like request per comment may be pending; the id stays in likingIds until
            // onLikeComment or onLikeCommentError removes the same string.
            if (!likingIds.contains(String.valueOf(item.getReplyId()))) {
                likingIds.add(String.valueOf(item.getReplyId()));
                if (item.isLike()) {
                    // The last argument tells the presenter whether the row is a top-level
                    // comment.
                    getPresenter().cancelCommentLike(item.getReplyId(), position, !item.isSecondComment());
                } else {
                    DialogHelper.playLikeEffect(this);
                    getPresenter().likeComment(item.getReplyId(), position, !item.isSecondComment());
                }
            }
        } else if (id == R.id.tv_expand_comment) {
            // tv_expand_comment pages replies from page 1 by the row's replyId, while tv_expand
            // fetches by levelId and replyId; both pass the row's position and remaining count for
            // onExpand.
            getPresenter().loadRepliesByPage(item.getReplyId(), 1, position, commentAdapter.getItem(position).getRestNum());
        } else if (id == R.id.tv_expand) {
            getPresenter().loadReplies(item.getLevelId(), item.getReplyId(), position, commentAdapter.getItem(position).getRestNum());
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and reloads the detail together with its comments in
        // the current sort.
        mode = 1;
        getPresenter().blogDetail(postId, mode, sortByHot, fromNotice, commentId, levelCode);
    }

    private void onLoadMore() {
        // Advances the page before the request; onComments or onCommentsError steps it back if
        // that page is empty or fails.
        mode++;
        getPresenter().loadComments(postId, mode, sortByHot, false);
    }

    private void showCommentOptions(boolean isTop, int type, int position, int childPos, int topPos, Comment item, List<Comment> sourceList) {
        // Opens the comment action sheet; pinning, unpinning, deleting and reporting go to the
        // presenter, and its success callbacks edit the list.
        DialogHelper.show(this, new CommentOptionDialog(this, type, isTop, item.isTop(), position, childPos, topPos, item, sourceList, new CommentOptionDialog.OnOptionClickListener() {
            @Override
            public void onTop(int position, int replyId, int level, boolean isTop, Comment comment, ArrayList<Comment> commentList) {
                if (isTop) {
                    // Pinning passes the comment and its reply list so onTopSucc can move the
                    // whole block to the top.
                    getPresenter().setTop(replyId, position, comment, commentList);
                } else {
                    getPresenter().removeTop(replyId, position);
                }
            }

            @Override
            public void onDelete(int position, int replyId, int level, Comment comment) {
                getPresenter().deleteComment(replyId, level, position, comment);
            }

            @Override
            public void onReport(int index, int replyId, int level) {
                DialogHelper.show(PostDetailActivity.this, new ReportDialog(PostDetailActivity.this, reason -> submitReport(replyId, level, reason)));
            }

            private void submitReport(int id, int replyLevel, int reportId) {
                // Comment reports send the fixed type 4 with the comment's level and the reason id
                // picked in the report dialog.
                getPresenter().report(id, 4, replyLevel, reportId);
            }
        }));
    }

    private void showBlogOptions(View view) {
        if (blogDetail != null) {
            // The fourth argument tells the dialog whether the signed-in user wrote the post, by
            // comparing the post's user id as a string with the stored user id.
            DialogHelper.show(this, new BlogOptionDialog(this, SizeUtils.dp2px(44), blogDetail.getPostId(), TextUtils.equals(String.valueOf(blogDetail.getCmUserId()), UserInfoManager.getInstance().getUserId()), new BlogOptionDialog.OnOptionClickListener() {
                @Override
                public void onDelete(int postId) {
                    getPresenter().deleteBlog(postId);
                }

                @Override
                public void onReport(int postId) {
                    DialogHelper.show(PostDetailActivity.this, new ReportDialog(PostDetailActivity.this, reason -> submitReport(postId, reason)));
                }

                private void submitReport(int id, int reportId) {
                    // Post reports send type 3 and level 1, unlike the comment reports above.
                    getPresenter().report(id, 3, 1, reportId);
                }
            }));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_blog_detail;
    }

    @Override
    protected void initView() {
        commentAdapter = new BlogCommentAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(commentAdapter);
        // These four child views of each comment row route their taps to onCommentChildClick.
        commentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.rl_like, R.id.tv_expand_comment, R.id.tv_expand);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration stops rows cross-fading each time notifyItemChanged redraws
            // them after likes, pins or expands.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        // Built once and reused as the footer shown whenever there are no comments.
        emptyView = new EmptyCommentView(this);
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        AdReporter.reportPage("帖子详情");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The first detail request goes out here, after the route fields have been injected.
        getPresenter().blogDetail(postId, mode, sortByHot, fromNotice, commentId, levelCode);
    }

    @Override
    protected void initData() {
        super.initData();
        commentAdapter.setOnItemClickListener(this::onCommentItemClick);
        commentAdapter.setOnItemChildClickListener(this::onCommentChildClick);
        mFreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        commentAdapter.setOnOptionClickListener((isTop, type, childPos, topPos, pos, item, sourceList) -> {
            showCommentOptions(isTop, type, childPos, topPos, pos, item, sourceList);
        });
        barView.setRightListener(view -> showBlogOptions(view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            // Only the first path is used because the picker allows a single image; an empty
            // result stops here.
            selectedImagePaths = Matisse.obtainPathResult(data);
            if (selectedImagePaths.isEmpty()) return;
            // Nothing is compressed or uploaded when ImageValidator rejects the picked file.
            if (ImageValidator.isInvalid(selectedImagePaths.get(0), true)) {
                return;
            }
            // The UploadItem gathers the local path after compression and the remote address after
            // upload.
            UploadItem item = new UploadItem(selectedImagePaths.get(0), 0);
            // Luban leaves images under 100 KB uncompressed, writes output to the forum cache
            // directory, and the filter keeps GIFs out of compression.
            Luban.with(this).load(selectedImagePaths.get(0)).ignoreBy(100).setTargetDir(CacheDirs.getForumDir()).filter(f -> isUploadableImage(f)).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // The compressed file becomes the dialog's local preview before the upload
                    // starts.
                    item.setLocal_path(file.getAbsolutePath());
                    commentDialog.setLocal(item);
                    UploadManager.getInstance().upload(BaseApplication.getAppContext(), 0, file, new UploadManager.OnUploadListener() {
                        @Override
                        public void onProgress(int index, long progress, long total) {
                            // Percent done, e.g. 512 of 2048 bytes gives 25; the dialog is updated
                            // only while it is still shown.
                            int curProgress = (int) (progress * 100 / total);
                            if (commentDialog != null && commentDialog.isShow()) {
                                PostDetailActivity.this.runOnUiThread(() -> updateProgress(curProgress));
                            }
                        }

                        @Override
                        public void onSuccess(int index, String path, String url) {
                            // The url from the upload is appended to the configured image base URL
                            // to form the address stored on the item.
                            String imageUrl = OssConfigManager.getInstance().getImageBaseUrl() + url;
                            // Posted to the UI thread because it changes dialog views.
                            PostDetailActivity.this.runOnUiThread(() -> setUploadedPic(item, imageUrl));
                        }

                        @Override
                        public void onFailure(int index) {
                            ToastUtils.showShort("上传失败，请稍后重新上传");
                        }

                        private void setUploadedPic(UploadItem item, String imageUrl) {
                            // If the dialog was closed during the upload, the uploaded address is
                            // dropped.
                            if (commentDialog != null && commentDialog.isShow()) {
                                item.setFile_path(imageUrl);
                                commentDialog.setPic(item);
                            }
                        }

                        private void updateProgress(int curProgress) {
                            commentDialog.setProgress(curProgress);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShort("上传失败，请稍后重新上传");
                }
            }).launch();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDetailError(Throwable t) {
        ToastUtils.showLong(t.getMessage());
        mFreshView.finishIfRefreshing();
        // Only the deleted-post message ("帖子已删除") tells other screens the post is gone and closes
        // this one after 600 ms.
        if (TextUtils.equals(t.getMessage(), "帖子已删除")) {
            EventPoster.post(new MyEvent<>(MyEventCode.BLOG_DELETE, postId));
            barView.postDelayed(() -> finishActivity(), 600);
        }
    }

    @Override
    public void onCommentsError(Throwable t) {
        ToastUtils.showShort(t.getMessage());
        mFreshView.finishRefresh();
        // A failed later page rolls mode back, so the next load-more asks for the same page again.
        if (mode > 1 && commentAdapter.getLoadMoreModule().isLoading()) {
            mode--;
            commentAdapter.getLoadMoreModule().loadMoreFail();
        }
        // Any footer present is treated as the empty view and removed.
        if (commentAdapter.getFooterLayoutCount() > 0) {
            commentAdapter.removeFooterView(emptyView);
        }
    }

    @Override
    public void onLikeError(Throwable t) {
        likeInProgress = false;
        // A failed like resets the button to unliked and shows the stored count, or the
        // placeholder text when it is zero.
        tvLike.setSelected(false);
        if (blogDetail != null) {
            tvLike.setText(blogDetail.getThumbNum() > 0 ? TextFormatter.formatCount(blogDetail.getThumbNum()) : "点赞");
        }
    }

    @Override
    public void onRemoveFailed(Throwable t) {
        likeInProgress = false;
        // A failed unlike leaves the post shown as liked.
        tvLike.setSelected(true);
    }

    @Override
    public void onLikeBlogSucc() {
        likeInProgress = false;
        tvLike.setSelected(true);
        if (blogDetail != null) {
            // The local count is bumped instead of refetching the detail.
            blogDetail.addThumb();
            tvLike.setText(TextFormatter.formatCount(blogDetail.getThumbNum()));
        }
    }

    @Override
    public void onRemoveLike() {
        likeInProgress = false;
        tvLike.setSelected(false);
        if (blogDetail != null) {
            blogDetail.removeThumb();
            tvLike.setText(blogDetail.getThumbNum() > 0 ? TextFormatter.formatCount(blogDetail.getThumbNum()) : "点赞");
        }
    }

    @Override
    public void onShareSucc(int postId) {
        if (blogDetail != null) {
            blogDetail.addShare();
            tvShare.setText(blogDetail.getShareNum() > 0 ? TextFormatter.formatCount(blogDetail.getShareNum()) : "分享");
        }
    }

    @Override
    public void onDeleteBlogSucc() {
        ToastUtils.showShort("删除成功");
        // Listeners get BLOG_DELETE with the post id before the screen closes 200 ms later.
        EventPoster.post(new MyEvent<>(MyEventCode.BLOG_DELETE, postId));
        barView.postDelayed(() -> finishAfterDelete(), 200);
    }

    private void finishAfterDelete() {
        finish();
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onDeleteError(Throwable t) {
        ToastUtils.showShort(t.getMessage());
    }

    @Override
    public void onBlogDetail(BlogDetails response) {
        blogDetail = response;
        // The server's post id replaces the route value, so later requests use it.
        postId = response.getPostId();
        // The ban check goes by the post's book id; onCommentBan receives the answer.
        getPresenter().checkCommentBan(String.valueOf(blogDetail.getBookId()));
        commentAdapter.setOwnerId(blogDetail.getCmUserId());
        tvLike.setSelected(response.isLike());
        tvLike.setText(response.getThumbNum() > 0 ? TextFormatter.formatCount(response.getThumbNum()) : "点赞");
        tvShare.setText(response.getShareNum() > 0 ? TextFormatter.formatCount(response.getShareNum()) : "分享");
        // The header is created and attached once; later refreshes only rebind it, so headers
        // never stack.
        if (blogHeader == null) {
            blogHeader = new BlogHeader(this, response);
            commentAdapter.addHeaderView(blogHeader);
            blogHeader.setOnSortResetListener(this);
        } else {
            blogHeader.setDetail(response);
        }
    }

    @Override
    public void onCommentBan(boolean isBan) {
        // Both the flag and the input hint change, so showCommentDialog and the bottom bar agree.
        commentBanned = isBan;
        if (isBan) {
            tvComment.setText("禁言中，无法发表言论");
        } else {
            tvComment.setText("说点什么吧~");
        }
    }

    @Override
    public void onComments(ArrayList<Comment> list, boolean refresh) {
        mFreshView.finishRefresh();
        // The empty footer is cleared first and re-added below only when the first page is empty.
        if (commentAdapter.getFooterLayoutCount() > 0) {
            commentAdapter.removeFooterView(emptyView);
        }
        // Page 1 replaces the list; later pages append.
        if (mode == 1) {
            if (list.isEmpty()) {
                commentAdapter.setList(new ArrayList<>());
                // loadMoreEnd(true) hides the end-of-list row, leaving only the empty footer.
                commentAdapter.getLoadMoreModule().loadMoreEnd(true);
                commentAdapter.addFooterView(emptyView);
            } else {
                // A page with fewer than 15 items is treated as the last one; a full page keeps
                // load-more enabled.
                if (list.size() < 15) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // CommentListConverter turns the server list into the rows the adapter shows.
                commentAdapter.setList(CommentListConverter.convert(list));

                // Scrolls to adapter position 1, the first row after the header, placed 44 dp
                // below the top.
                if (shouldScroll) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(1, SizeUtils.dp2px(44));
                    shouldScroll = false;
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page undoes the increment from onLoadMore, so mode stays on the
                // last page that had data.
                mode--;
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                commentAdapter.addData(CommentListConverter.convert(list));
                if (list.size() < 15) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }

    }

    @Override
    public void onDeleteSucc(int position, int levelCode, Comment comment) {
        // Positions are data indexes; out-of-range positions are ignored.
        if (position >= 0 && position < commentAdapter.getData().size()) {
            // Level 2 is a top-level comment: it and every row whose levelId is its replyId go
            // together, and the header count drops by that number; e.g. a comment with two visible
            // replies lowers it by 3.
            if (levelCode == 2) {
                childComments.clear();
                int id = comment.getReplyId();
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    Comment c = commentAdapter.getItem(i);
                    if (c.getReplyId() == id || c.getLevelId() == id) {
                        childComments.add(c);
                    }
                }
                if (!childComments.isEmpty()) {
                    commentAdapter.removeItems(position, childComments);
                }
                blogHeader.decreaseReplyCount(childComments.size());
            } else {
                // A deleted reply that carried a remaining-replies count hands its showExact and
                // restNum to the row before it, so the expand control stays at the end of the
                // block.
                if (comment.getRestNum() != 0) {
                    int lastPos = position - 1;
                    if (lastPos >= 0 && lastPos < commentAdapter.getData().size()) {
                        commentAdapter.getItem(lastPos).setShowExact(comment.isShowExact());
                        commentAdapter.getItem(lastPos).setRestNum(comment.getRestNum());
                        commentAdapter.notifyItemChanged(lastPos + commentAdapter.getHeaderLayoutCount());
                    }
                }
                commentAdapter.removeAt(position);
                blogHeader.decreaseReplyCount(1);
            }
            // When nothing is left, the empty footer is removed if present and added back, so it
            // is not attached twice.
            if (commentAdapter.getData().isEmpty()) {
                if (emptyView != null) {
                    if (commentAdapter.getFooterLayoutCount() > 0) {
                        commentAdapter.removeFooterView(emptyView);
                    }
                    commentAdapter.addFooterView(emptyView);
                }
            }
        }
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable t) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void onLikeComment(int position, boolean isLike, String reportId) {
        // The count changes only while the position is still valid; the pending id is released
        // either way.
        if (position >= 0 && position < commentAdapter.getData().size()) {
            if (isLike) {
                commentAdapter.getItem(position).addThumb();
            } else {
                commentAdapter.getItem(position).removeThumb();
            }
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
        likingIds.remove(reportId);
    }

    @Override
    public void onLikeCommentError(Throwable t, int position, String reportId) {
        likingIds.remove(reportId);
    }

    @Override
    public void onSortChange(boolean isHot) {
        sortByHot = isHot;
        // A new sort reloads from page 1; the last argument is true here, unlike load-more.
        mode = 1;
        getPresenter().loadComments(postId, mode, sortByHot, true);
    }

    @Override
    public void onTopSucc(int position, Comment comment, ArrayList<Comment> list) {
        if (position >= 0 && position < commentAdapter.getData().size()) {
            if (!commentAdapter.getData().isEmpty()) {
                // Clears every existing pin flag, so at most one comment stays pinned.
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    Comment c = commentAdapter.getItem(i);
                    if (c.isTop()) {
                        commentAdapter.getItem(i).setIsTop("0");
                        commentAdapter.notifyItemChanged(i + commentAdapter.getHeaderLayoutCount());
                    }
                }
            }
            // A comment already at index 0 is only flagged; otherwise its block is moved to the
            // top after an 80 ms delay.
            if (position != 0) {
                tvComment.postDelayed(() -> insertTopComment(list, position, comment), 80);
            } else {
                commentAdapter.getData().get(position).setIsTop("1");
                commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void onTopFail(Throwable t) {
        ToastUtils.showShort("置顶失败，请稍后再试");
    }

    @Override
    public void onRemoveTopFail(Throwable t) {
        ToastUtils.showShort("取消置顶失败，请稍后再试");
    }

    @Override
    public void onRemoveTopSucc(int position) {
        if (position >= 0 && position < commentAdapter.getData().size()) {
            commentAdapter.getData().get(position).setIsTop("0");
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
    }

    private void insertTopComment(ArrayList<Comment> list, int position, Comment comment) {
        if (list != null && list.size() > 0) {
            // Removes rows from position + list.size() - 1 down to position, last first, so each
            // removal leaves the lower indexes still valid.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (position + i >= 0 && position + i < commentAdapter.getData().size()) {
                    commentAdapter.removeAt(position + i);
                }
            }
        }
        // Then drops the row now at position, if one is there.
        if (position >= 0 && position < commentAdapter.getData().size()) {
            commentAdapter.removeAt(position);
        }
        // The comment is flagged and put at the head of its reply list, the block is inserted at
        // data index 0, and the view scrolls to the first row under the header.
        comment.setIsTop("1");
        list.add(0, comment);
        commentAdapter.addData(0, list);
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(1, SizeUtils.dp2px(44));
    }

    @OnClick({4319, 4380, 4344})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_comment) {
            if (blogDetail != null) {
                // Commenting on the post uses LEVEL_BLOG with position 0, which onAddComment
                // places after the pinned block.
                showCommentDialog(blogDetail.getPostId(), LEVEL_BLOG, 0, null);
            }
        } else if (id == R.id.tv_share) {
            // Share has no action here.
        } else if (id == R.id.tv_like) {
            // Ignored until the detail has loaded and while a like or unlike request is pending.
            if (blogDetail == null || likeInProgress) return;
            if (!blogDetail.isLike()) {
                likeInProgress = true;
                DialogHelper.playLikeEffect(this);
                getPresenter().likeBlog(postId);
            } else {
                likeInProgress = true;
                getPresenter().removeLike(postId);
            }
        }
    }

    private static void onPermissionError(Throwable t) throws Throwable {
    }

    private void openImagePicker(Boolean aBoolean) throws Throwable {
        // Opens the picker for one JPEG, PNG or GIF; the result returns to onActivityResult under
        // REQUEST_CODE_PICK_IMAGE.
        Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF)).countable(true).maxSelectable(1).theme(R.style.Matisse_Custom).imageEngine(new GlideImageEngine()).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).showSingleMediaType(true).restrictOrientation(-1).thumbnailScale(0.85f).forResult(REQUEST_CODE_PICK_IMAGE);
    }

    private void checkStoragePermission() {
        // The Hawk flag remembers that the user accepted the explanation dialog, so that dialog
        // appears only until then.
        boolean isAgree = Hawk.get("permission_blog", false);
        if (isAgree) {
            // Storage and media-image permissions are requested together, and the picker opens
            // from the result callback.
            new RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES").subscribe(aBoolean -> openImagePicker(aBoolean), e -> onPermissionError(e));
        } else {
            DialogHelper.showCommonDialog(this, "开启存储空间权限", "软件出于上传图片的需求，需要向您申请相关权限", "不同意", "同意", new CommonDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    // Saves consent and calls itself again, which now takes the permission branch.
                    Hawk.put("permission_blog", true);
                    checkStoragePermission();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Opens the input dialog for target id fId at level from and passes position on to the
     * presenter's comment call.
     */
    private void showCommentDialog(int fId, @NonNull String from, int position, @Nullable String fUser) {
        if (commentDialogShowing) return;
        // Logged-out users go to fast login instead, and banned users get only a toast.
        if (!AccountManager.getInstance().isLogin()) {
            FastLoginHelper.getInstance().navigateToFastLogin();
        } else {
            if (commentBanned) {
                ToastUtils.showShort("禁言中，无法发表言论");
                return;
            }
            commentDialogShowing = true;
            // The dialog is stored in commentDialog so upload callbacks can reach it; its image
            // button goes through the permission check.
            DialogHelper.show(this, true, commentDialog = new CommentDialog(this, fId, from, position, fUser, new CommentDialog.OnInputListener() {
                @Override
                public void onComment(String content, UploadItem item, int position, int fId, String from) {
                    getPresenter().comment(from, fId, content, item, position);
                }

                @Override
                public void upload() {
                    checkStoragePermission();
                }
            }), new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    // Resetting here lets the next tap open a new dialog.
                    commentDialogShowing = false;
                }
            });
        }
    }

    private static boolean isUploadableImage(String f) {
        // Used as Luban's filter: empty paths and .gif files, in any letter case, are not
        // compressed.
        return !TextUtils.isEmpty(f) && !f.toLowerCase().endsWith(".gif");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BlogDetail");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (blogDetail != null) {
            // Hands the current detail, with any local count changes, to event listeners whenever
            // the screen leaves the foreground.
            EventPoster.post(new MyEvent<>(MyEventCode.BLOG_SYNC, blogDetail));
        }
        MobclickAgent.onPageEnd("BlogDetail");
    }

    @Override
    public void onAddComment(Comment comment, int position) {
        // Removes every footer, the empty view included, since the list is no longer empty.
        commentAdapter.removeAllFooterView();
        // A new comment on the post goes right after the pinned block; e.g. a pinned comment with
        // two replies puts it at index 3, while replies go at the position they came with.
        if (position == 0) {
            commentAdapter.addData(position + getTopCommentCount(), comment);
        } else {
            commentAdapter.addData(position, comment);
        }
        blogHeader.increaseReplyCount();
    }

    @Override
    public void onExpand(ArrayList<Comment> list, int position, int totalCount) {
        if (position < commentAdapter.getData().size() && position >= 0) {
            // The tapped row gives up its remaining count, since the rows added below take over
            // that role.
            commentAdapter.getItem(position).setRestNum(0);
            commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + position);
        }
        int size = list.size();
        if (size > 0) {
            // The last fetched reply carries the count still hidden; e.g. totalCount 10 with 3
            // fetched leaves 7.
            int i = size - 1;
            list.get(i).setRestNum(totalCount - size);
            list.get(i).setShowExact(false);
            commentAdapter.addData(position + commentAdapter.getHeaderLayoutCount(), list);
        }
    }

}
