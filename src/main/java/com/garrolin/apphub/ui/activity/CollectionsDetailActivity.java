/*
 * Shows one collection and its comment thread. Detail is loaded through the presenter on start, on
 * pull-to-refresh and on an UPDATE_COLLECTION event, and the presenter answers through the IView
 * callbacks, which update the header, the bottom bar and the BlogCommentAdapter list. The adapter
 * holds one header view, so notify and scroll calls add the header count to data indexes while
 * getItem, addData and removeAt use raw indexes. The mode field is the comment page number: it is
 * reset to 1 on reload, raised on load-more, and lowered again when a page is empty or fails. The
 * collectPending, commentDialogShowing and likingReplyIds guards drop repeat taps until a callback
 * releases them, and a picked comment image is compressed, uploaded and attached to the open
 * CommentDialog.
 */
package com.garrolin.apphub.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.headers.CollectionDetailHeader;
import com.garrolin.apphub.components.headers.EmptyCommentView;
import com.garrolin.apphub.ui.adapters.BlogCommentAdapter;
import com.garrolin.apphub.ui.contracts.CollectionDetailContract;
import com.garrolin.apphub.ui.controller.CollectionDetailPresenter;
import com.garrolin.apphub.ui.dialogs.CollectionOptionDialog;
import com.garrolin.apphub.ui.dialogs.CommentOptionDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.zhihu.matisse.Matisse;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.helpers.manager.OssConfigManager;
import com.garrolin.libservice.helpers.manager.UploadManager;
import com.garrolin.libservice.util.file.CacheDirs;
import com.garrolin.libservice.util.file.ImageValidator;
import java.io.File;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.apphub.ui.adapters.CommentListConverter;
import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.components.preview.GlideImageEngine;
import com.garrolin.libservice.ui.dialog.DialogHelper;

/**
 * 合集详情页面
 * 显示合集的详细信息和评论列表
 */
@Route(path = "/community/collection/detail")
public class CollectionsDetailActivity extends BasicPresenterActivity<CollectionDetailPresenter> implements CollectionDetailContract.IView {

    /**
     * These are passed to CommentDialog as the level category. The bottom comment button uses the
     * collection level, replies to top-level comments use the comment level, and replies to
     * second-level comments use the reply level.
     */
    public static final String LEVEL_COLLECTION = "1";  // 合集级别
    public static final String LEVEL_COMMENT = "2";     // 评论级别
    public static final String LEVEL_REPLY = "3";       // 回复级别

    /**
     * Request code sent with the Matisse picker and checked in onActivityResult to pick out its
     * result.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;  // 选择图片

    //--------------------------------------页面组件-------------------------------------------------
    @BindView(R2.id.barView)
    BarView barView;//---------------------------顶部导航栏
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;//------------------------刷新控件

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;//-------------------------评论列表
    //------------------------------------
    @BindView(R2.id.tv_comment)
    TextView tvComment;//-----------评论按钮
    @BindView(R2.id.tv_share)
    TextView tvShare;//----------分享数
    @BindView(R2.id.tv_like)
    TextView tvLike;//----------收藏数
    @BindView(R2.id.iv_add)
    ImageView ivAdd;//----------加号
    @BindView(R2.id.iv_edit)
    ImageView ivEdit;//----------编辑按钮

    /**
     * Reassigned in onDetail from the loaded collection's list id. After a notice-based load it
     * therefore holds the id that the collect, comment-paging and delete requests use.
     */
    @Autowired(name = "collection_id")
    int collectionId;                   // 合集ID（从上一个页面传入）
    @Autowired(name = "level_id")
    int levelId;                        // 级别ID（从通知传入）
    @Autowired(name = "levelCode")
    String levelCode;                   // 级别代码
    @Autowired(name = "scroll")
    boolean scroll;                     // 是否滚动到评论区
    /**
     * When true, detail is loaded by levelId and levelCode instead of collectionId; initData,
     * refresh and UPDATE_COLLECTION all make this same choice.
     */
    @Autowired(name = "fromNotice")
    boolean fromNotice;                 // 是否来自通知

    private BlogCommentAdapter commentAdapter;   // 评论列表适配器
    private CollectionDetailHeader header;             // 详情Header
    private CollectionList collection;                 // 当前合集数据
    private EmptyCommentView emptyView;                // 空数据视图

    private CommentDialog commentDialog;               // 评论输入对话框
    /**
     * Set before a CommentDialog is built and cleared only in that dialog's onDismiss callback.
     */
    private boolean commentDialogShowing;              // 评论对话框是否显示（防止重复打开）

    /**
     * Reply ids are kept as strings so they match the String replyId that onLikeComment and
     * onLikeCommentError remove. A tap on an id that is still in the list sends nothing.
     */
    private List<String> likingReplyIds = new ArrayList<>();  // 正在点赞的评论ID列表（防止重复点赞）
    /**
     * Scratch list for onDeleteSucc. Each time a top-level comment is removed, it is cleared and
     * refilled with that comment and its replies.
     */
    private List<Comment> relatedComments = new ArrayList<>();  // 相关评论列表（删除时用）
    /**
     * Set before each collect or cancel request, whether from the bottom button or the header, and
     * cleared only in onCollect, onCancelCollect and onError.
     */
    private boolean collectPending = false;                    // 收藏/取消收藏是否进行中（防止重发）


    /**
     * 加载合集详情
     */
    @Override
    protected void initData() {
        super.initData();
        // The initial load passes true as the last argument; refresh and UPDATE_COLLECTION reload
        // with false.
        getPresenter().loadDetail(fromNotice ? levelId : collectionId, fromNotice, levelCode, true);
    }

    /**
     * 设置监听
     */
    @Override
    protected void initListener() {
        // Relies on commentAdapter and header, which initView creates, so both must exist before
        // this runs.
        super.initListener();

        // 评论列表项点击回复
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            replyToComment(adapter, view, position);
        });

        // 评论列表项内的子按钮点击
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleChildClick(adapter, view, position);
        });

        // Header的点赞、收藏、书籍操作
        header.setOnNovelOptionListener(new CollectionDetailHeader.OnDetailOptionListener() {
            @Override
            public void onCollect(boolean isCollect) {
                // Shares collectPending with the bottom button, so a header tap while a request is
                // in flight is dropped.
                if (collectPending) {
                    return;
                }
                collectPending = true;
                // isCollect is the current state, so true means the user is cancelling the
                // collect.
                if (isCollect) {
                    getPresenter().cancelCollect(collectionId);
                } else {
                    getPresenter().collect(collectionId);
                }
            }

            @Override
            public void onLike(boolean isLike, NovelFrame novel, int position) {
                if (isLike) {
                    DialogHelper.playLikeEffect(CollectionsDetailActivity.this);
                    // The like effect plays before the request is sent. The book id and the header
                    // item's position go with the request; onLike and onDislike take a position
                    // back to update that header item.
                    getPresenter().likeCollection(collectionId, novel.getBookId(), position);
                } else {
                    getPresenter().cancelLikeCollection(collectionId, novel.getBookId(), position);
                }
            }

            @Override
            public void onAdd(boolean isAdd, NovelFrame novel, int position) {
                getPresenter().addToShelf(novel.getBookId(), position);
            }
        });

        // 标题右侧操作按钮点击
        barView.setRightListener(view -> {
            showOptionDialog(view);
        });

        // 评论列表加载更多
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMoreComments();
        });

        // 刷新监听
        mFreshView.setOnRefreshListener(refreshLayout -> {
            refreshComments(refreshLayout);
        });

        // The adapter reports whether the viewer created the collection, along with the comment's
        // ids, its positions and its list. All of these are passed straight through to
        // CommentOptionDialog.
        commentAdapter.setOnOptionClickListener((creator, i, replyId, type, commentPos, item, commentList) -> {
            showCommentOptions(creator, i, replyId, type, commentPos, item, commentList);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_collection_detail;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // 创建Header和适配器
        header = new CollectionDetailHeader(this);
        commentAdapter = new BlogCommentAdapter(this);

        // 设置RecyclerView
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Once the header is added, adapter position equals data index plus
        // getHeaderLayoutCount(). Notify and scroll calls below add that offset, while getItem,
        // addData and removeAt take raw data indexes.
        rvList.setAdapter(commentAdapter);
        // 添加Header
        commentAdapter.addHeaderView(header);

        // 设置UI状态
        ivAdd.setEnabled(false);
        // The add button starts disabled; only onDetail enables it, and only while the collection
        // is not collected.
        ivEdit.setImageResource(R.drawable.community_collection_edit);         // 编辑按钮
        ivAdd.setImageResource(R.drawable.community_collection_detail_add_selector);  // 收藏按钮选择器
        barView.setRightImage(R.drawable.community_detail_option);             // 更多按钮

        // 创建空数据视图
        emptyView = new EmptyCommentView(this);

        // 设置子View点击
        commentAdapter.addChildClickViewIds(R.id.tv_reply, R.id.rl_like, R.id.tv_expand_comment, R.id.tv_expand);
    }


    /**
     * 处理事件：刷新详情，或当前合集被删除时关闭页面
     */
    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        switch (event.getCode()) {
            case MyEventCode.UPDATE_COLLECTION:
                // Resets paging so that onComments handles the comments after the reloaded detail
                // as a first page that replaces the list.
                mode = 1;
                getPresenter().loadDetail(fromNotice ? levelId : collectionId, fromNotice, levelCode, false);
                break;
            case MyEventCode.DELETE_COLLECTION:
                // The event data is unboxed as the deleted collection's id. When another
                // collection is deleted, this page stays open.
                int id = (int) event.getData();
                if (id == collectionId) {
                    // Tells shelf collection lists to refresh before the page closes, in the same
                    // way onDelete does.
                    EventPoster.post(new MyEvent(MyEventCode.REFRESH_SHELL_COLLECTION));
                    finish();
                }
                break;
        }
    }

    /**
     * 添加评论成功
     */
    @Override
    public void onAddComment(Comment comment, int position) {
        commentAdapter.removeAllFooterView();// 移除空视图
        // Position 0 marks a new top-level comment, which goes after the pinned block. Example: a
        // pinned comment with two loaded replies makes countTopComments() return 3, so the new
        // comment lands at index 3; with nothing pinned it lands at 0.
        if (position == 0) {
            // 插入到置顶评论及其回复之后
            commentAdapter.addData(position + countTopComments(), comment);
        } else {
            // 插入到指定位置
            commentAdapter.addData(position, comment);
        }
        // 更新评论数
        header.incrementReplyCount();
    }

    /**
     * 统计列表开头的置顶评论及其回复数量
     */
    private int countTopComments() {
        // Finds the first pinned comment, then counts the items whose levelId equals its replyId,
        // which are its loaded replies. It returns 0 when nothing is pinned or the list is empty,
        // and 1 for a pinned comment with no loaded replies. A pinned comment whose replyId is 0
        // also counts as 1.
        int topReplyId = 0;
        int count = 0;
        if (commentAdapter != null && !commentAdapter.getData().isEmpty()) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getItem(i).isTop()) {
                    topReplyId = commentAdapter.getItem(i).getReplyId();
                    count = 1;
                    break;
                }
            }
        }
        if (count == 1 && topReplyId != 0) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getItem(i).getLevelId() == topReplyId) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 取消收藏合集
     */
    @Override
    public void onCancelCollect() {
        if (collection != null) {
            // The local model is updated first so that the header and the bottom button both read
            // the new count. A count of 0 shows the label text instead of a number.
            collection.cancelCollection();
            if (header != null) {
                header.showUncollected(collection);
            }
            tvLike.setSelected(false);
            tvLike.setText(collection.getCollectCount() > 0 ?
                    TextFormatter.formatCount(collection.getCollectCount()) : "收藏");
        }
        // Cleared even when collection is null, so later taps are accepted again.
        collectPending = false;
    }


    /**
     * 评论列表项点击回复，默认回复评论
     */
    private void replyToComment(BaseQuickAdapter ad, View view, int position) {
        // The adapter supplies a data index; the header count is added before it is passed to the
        // dialog as an adapter position.
        Comment comment = commentAdapter.getItem(position);
        // Second-level comments are answered at LEVEL_REPLY and others at LEVEL_COMMENT. Both
        // target the clicked comment's replyId and show its nickname.
        if (comment.isSecondComment()) {
            // 回复的是二级评论
            showCommentDialog(comment.getReplyId(), LEVEL_REPLY,
                    position + commentAdapter.getHeaderLayoutCount(), comment.getNickName());
        } else {
            // 回复的是一级评论
            showCommentDialog(comment.getReplyId(), LEVEL_COMMENT,
                    position + commentAdapter.getHeaderLayoutCount(), comment.getNickName());
        }
    }


    /**
     * 评论列表项内子View点击：回复、点赞、展开
     */
    private void handleChildClick(BaseQuickAdapter ad, View v, int position) {
        // A throttled tap is dropped before any sub-view is inspected.
        if (!ClickThrottle.getInstance().isClickAllowed()) {
            return;
        }

        Comment comment = commentAdapter.getItem(position);

        // 根据不同的子view处理不同的逻辑
        if (v.getId() == R.id.tv_reply) {
            // ==================== 点击回复按钮 ====================
            if (comment.isSecondComment()) {
                // 回复二级评论
                showCommentDialog(comment.getReplyId(), LEVEL_REPLY,
                        position + commentAdapter.getHeaderLayoutCount(), comment.getNickName());
            } else {
                // 回复一级评论
                showCommentDialog(comment.getReplyId(), LEVEL_COMMENT,
                        position + commentAdapter.getHeaderLayoutCount(), comment.getNickName());
            }
        } else if (v.getId() == R.id.rl_like) {
            // ==================== 点击点赞按钮 ====================
            // 请求结束（成功或失败）后从列表移除
            if (!likingReplyIds.contains(String.valueOf(comment.getReplyId()))) {
                // Marked as pending before the request is sent; onLikeComment or
                // onLikeCommentError removes it.
                likingReplyIds.add(String.valueOf(comment.getReplyId()));
                // isLike() is the current state, so a liked comment is unliked. The last argument
                // is true for top-level comments.
                if (comment.isLike()) {
                    // 取消点赞
                    getPresenter().likeCommentInList(comment.getReplyId(), position, !comment.isSecondComment());
                } else {
                    // 点赞
                    DialogHelper.playLikeEffect(this);
                    getPresenter().likeCommentInDetail(comment.getReplyId(), position, !comment.isSecondComment());
                }
            }
        } else if (v.getId() == R.id.tv_expand_comment) {
            // ==================== 点击展开评论（显示二层评论） ====================
            getPresenter().loadReplyByPage(comment.getReplyId(), 1, position,
                    commentAdapter.getItem(position).getRestNum());

        } else if (v.getId() == R.id.tv_expand) {
            // ==================== 点击展开该评论下的其他回复 ====================
            getPresenter().loadReply(comment.getLevelId(), comment.getReplyId(),
                    position, commentAdapter.getItem(position).getRestNum());
        }
    }


    /**
     * 点击顶部右侧按钮，弹出操作选项
     */
    private void showOptionDialog(View anchor) {
        // The menu needs the creator id, so it stays closed until detail has loaded.
        if (collection == null) {
            return;
        }
        // 弹出选项框
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new CollectionOptionDialog(this,
                        TextUtils.equals(UserInfoManager.getInstance().getUserId(),
                                String.valueOf(collection.getCmUserId())),
                        new CollectionOptionListener(this)))
                .show();
    }

    /**
     * 底部按钮点击
     */
    @OnClick({R2.id.iv_edit, R2.id.tv_comment, R2.id.tv_share, R2.id.tv_like, R2.id.iv_add})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_edit) {
            // ===== 编辑按钮，进入编辑页面 =====
            if (collection == null) {
                return;
            }
            // Ownership is a string comparison between the signed-in user id and the collection's
            // creator id. Taps from anyone else do nothing.
            if (TextUtils.equals(UserInfoManager.getInstance().getUserId(),
                    String.valueOf(collection.getCmUserId()))) {
                // 只有合集创建者才能编辑
                ARouter.getInstance().build("/community/collection")
                        .withInt("collection_id", collection.getListId())
                        .navigation();
            }
        } else if (v.getId() == R.id.tv_comment) {
            // ===== 评论按钮 =====
            if (collection != null) {
                // Comments on the collection itself pass its list id, LEVEL_COLLECTION, position 0
                // and no reply-to name.
                showCommentDialog(collection.getListId(), LEVEL_COLLECTION, 0, null);
            }
        } else if (v.getId() == R.id.tv_share) {
            // ===== 分享按钮 =====
        } else if (v.getId() == R.id.tv_like) {
            // ===== 收藏按钮 =====
            if (collection == null || collectPending) {
                return;
            }
            // Same guard as the header's onCollect; the flag stays set until a success or error
            // callback clears it.
            collectPending = true;
            if (collection.isCollect()) {
                // 已收藏：点击取消收藏
                getPresenter().cancelCollect(collectionId);
            } else {
                // 未收藏：点击收藏
                getPresenter().collect(collectionId);
            }
        }
    }

    /**
     * 收藏成功
     */
    @Override
    public void onCollect() {
        if (collection != null) {
            // 更新本地集合状态
            collection.addCollection();
            if (header != null) {
                // 显示"已收藏"
                header.showCollected(collection);
            }
            tvLike.setSelected(true);
            tvLike.setText(collection.getCollectCount() > 0 ?
                    TextFormatter.formatCount(collection.getCollectCount()) : "收藏");
        }
        collectPending = false;
    }

    @Override
    public void onCollectionLike(boolean like) {
    }


    /**
     * 添加评论到列表
     */
    @Override
    public void onComments(ArrayList<Comment> commentList, boolean isNew) {
        // Stops the refresh spinner for both first pages and load-more pages.
        mFreshView.finishRefresh();

        // 如果列表中有空视图，先移除
        if (commentAdapter.getFooterLayoutCount() > 0) {
            // Any empty view left by an earlier result is removed before the list is rebuilt or
            // extended.
            commentAdapter.removeFooterView(emptyView);
        }

        // mode is the comment page number: page 1 replaces the list, and higher pages append to
        // it.
        if (mode == 1) {
            // 第一页数据==刷新模式==整体刷新
            if (commentList.isEmpty()) {
                // 没有评论，显示空数据视图
                commentAdapter.setList(new ArrayList<>());
                // loadMoreEnd(true) ends paging and hides the end-of-list footer, leaving only the
                // empty view.
                commentAdapter.getLoadMoreModule().loadMoreEnd(true);// 手动设置没有更多数据
                commentAdapter.addFooterView(emptyView);
            } else {
                // 15 acts as the page size. A first page of 14 ends paging, while exactly 15 lets
                // the next scroll request page 2.
                if (commentList.size() < 15) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();// 手动设置没有更多数据
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();// 手动设置可以加载更多
                }
                commentAdapter.setList(CommentListConverter.convert(commentList));
                // 如果需要滚动到评论区
                if (scroll) {
                    ((LinearLayoutManager) rvList.getLayoutManager())
                            .scrollToPositionWithOffset(1, SizeUtils.dp2px(44));
                    // Cleared so that only the first load after opening scrolls to the comments.
                    // Position 1 is the first comment under the header, held 44dp below the top.
                    scroll = false;
                }
            }
        } else {
            // 第二页数据==加载更多==插入数据
            if (commentList.isEmpty()) {
                // 没有更多评论了
                mode--;
                // mode has just been lowered, so the next load-more requests the same page number
                // again.
                commentAdapter.getLoadMoreModule().loadMoreEnd();// 手动设置没有更多数据
            } else {// 有数据
                commentAdapter.addData(CommentListConverter.convert(commentList));
                // The same 15-item rule applies: a short page ends paging.
                if (commentList.size() < 15) {
                    // 不满一页，没有更多了
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();// 手动设置可以加载更多
                }
            }
        }
    }

    /**
     * 评论加载失败，显示错误提示
     */
    @Override
    public void onCommentsError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());  // 显示错误信息
        // Only a failed load-more rolls back the page number, so a retry asks for the same page; a
        // first-page failure leaves mode unchanged.
        if (mode > 1 && commentAdapter.getLoadMoreModule().isLoading()) {
            mode--;
            commentAdapter.getLoadMoreModule().loadMoreFail();
        }
        if (commentAdapter.getFooterLayoutCount() > 0) {
            commentAdapter.removeFooterView(emptyView);           // 移除旧的空视图
        }
    }


    /**
     * 删除合集成功
     */
    @Override
    public void onDelete() {
        // 通知刷新列表
        EventPoster.post(new MyEvent(MyEventCode.REFRESH_SHELL_COLLECTION));
        finish();
    }


    /**
     * 删除评论成功
     */
    @Override
    public void onDeleteSucc(int position, int type, Comment currentComment) {
        // 验证参数
        if (position < 0 || position >= commentAdapter.getData().size()) {
            // position is a data index. Out-of-range values change nothing, including the reply
            // count.
            return;
        }

        // ========== 删除一级评论时，需要级联删除其二层评论 ==========
        if (type == 2) {
            // Type 2 deletes a top-level comment together with its replies. Items whose replyId
            // equals the deleted id (the comment itself) or whose levelId equals it (its replies)
            // are collected. Example: comment 42 with two loaded replies collects 3 items, removes
            // them and lowers the reply count by 3.
            relatedComments.clear();
            int deletedReplyId = currentComment.getReplyId();
            for (int i = 0; i < commentAdapter.getData().size(); i++) {// 遍历所有评论
                Comment comment = commentAdapter.getItem(i);
                if (comment.getReplyId() == deletedReplyId
                        || comment.getLevelId() == deletedReplyId) {
                    relatedComments.add(comment);
                }
            }
            if (!relatedComments.isEmpty()) {
                commentAdapter.removeItems(position, relatedComments);
            }
            // The count drops by the number of items found, which is 0 if none matched.
            header.decrementReplyCount(relatedComments.size());
        }
        // ========== 删除二层评论 ==========
        else {
            // 先更新前一条评论的展开数据
            if (currentComment.getRestNum() != 0
                    && position - 1 >= 0
                    && position - 1 < commentAdapter.getData().size()) {

                // 必须有"前一条"评论才更新
                commentAdapter.getItem(position - 1).setShowExact(currentComment.isShowExact());
                // When the deleted reply carried the remaining-reply count, that count and its
                // showExact flag move to the item above it, so the expand row stays visible. For
                // example, a restNum of 5 moves to position - 1.
                commentAdapter.getItem(position - 1).setRestNum(currentComment.getRestNum());
                // notifyItemChanged takes an adapter position, hence the header offset.
                commentAdapter.notifyItemChanged(position - 1 + commentAdapter.getHeaderLayoutCount());

            }

            // removeAt takes the data index, so no header offset is added here.
            commentAdapter.removeAt(position);
            header.decrementReplyCount(1);
        }

        // 如果列表为空，显示空数据视图
        if (commentAdapter.getData().isEmpty() && emptyView != null) {
            // Any existing empty footer is removed first, so the view is never added twice.
            if (commentAdapter.getFooterLayoutCount() > 0) {
                commentAdapter.removeFooterView(emptyView);
            }
            commentAdapter.addFooterView(emptyView);
        }
    }


    /**
     * 删除评论失败
     */
    @Override
    public void onDeleteError(Throwable throwable) {
        // 删除失败
    }

    /**
     * 显示合集详情
     */
    @Override
    public void onDetail(CollectionList collectionList) {
        // The loaded list id replaces collectionId; this matters after a notice-based load by
        // levelId, because later requests use collectionId.
        collectionId = collectionList.getListId();
        collection = collectionList;
        commentAdapter.setOwnerId(collectionList.getCmUserId());

        // 给header赋值
        header.setDetail(collectionList);

        // 判断是否是自己的合集
        boolean isMine = TextUtils.equals(UserInfoManager.getInstance().getUserId(),
                String.valueOf(collectionList.getCmUserId()));

        // 显示编辑按钮
        ivEdit.setVisibility(isMine ? View.VISIBLE : View.GONE);

        // 设置收藏按钮状态
        tvLike.setSelected(collectionList.isCollect());
        tvLike.setText(collectionList.getCollectCount() > 0 ?
                TextFormatter.formatCount(collectionList.getCollectCount()) : "收藏");
        // Enabled only while the collection is not collected; onCollect and onCancelCollect leave
        // this button unchanged.
        ivAdd.setEnabled(!collectionList.isCollect());  // 未收藏时可用
    }

    /**
     * 取消点赞合集
     */
    @Override
    public void onDislike(int position) {
        if (header != null) {
            // Clears the like on the header item at the position that was passed with the cancel
            // request.
            header.clearLike(position);
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onError(String message) {
        collectPending = false;
        // Any presenter error ends the refresh and releases collectPending, whichever request
        // failed.
        mFreshView.finishRefresh();
        ToastUtils.showShort(message);   // 显示错误信息
    }


    /**
     * 展开二层评论成功
     */
    @Override
    public void onExpand(ArrayList<Comment> commentList, int position, int total) {
        // 验证参数
        if (position < commentAdapter.getData().size() && position >= 0) {
            // 取消当前评论的"展开"状态
            commentAdapter.getItem(position).setRestNum(0);
            // The clicked comment's remaining count is cleared so its expand row disappears.
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }

        // 处理新加载的评论
        int newSize = commentList.size();
        if (newSize > 0) {
            // 处理最后一条评论的状态
            commentList.get(newSize - 1).setRestNum(total - newSize);
            commentList.get(newSize - 1).setShowExact(false);

            // 插入到列表
            commentAdapter.addData(position + commentAdapter.getHeaderLayoutCount(), commentList);
        }
    }


    /**
     * 点赞合集成功
     */
    @Override
    public void onLike(int position) {
        if (header != null) {
            // 显示点赞成功
            header.setLike(position);
        }
    }

    /**
     * 点赞或取消点赞评论成功
     */
    @Override
    public void onLikeComment(int position, boolean isLike, String replyId) {
        // position is a data index. The replyId is released even when the position is out of
        // range, so the next tap can send again.
        if (position >= 0 && position < commentAdapter.getData().size()) {
            if (isLike) {
                // 增加点赞数
                commentAdapter.getItem(position).addThumb();
            } else {
                // 减少点赞数
                commentAdapter.getItem(position).removeThumb();
            }
            // 刷新列表项
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
        // 从正在点赞列表中移除
        likingReplyIds.remove(replyId);
    }

    /**
     * 点赞评论失败
     */
    @Override
    public void onLikeCommentError(Throwable throwable, int position, String replyId) {
        // 从正在点赞列表中移除
        likingReplyIds.remove(replyId);
    }


    /**
     * 取消置顶成功
     */
    @Override
    public void onRemoveTopSucc(int position) {
        if (position >= 0 && position < commentAdapter.getData().size()) {
            // Unpinning only flips the flag in place; the comment keeps its place in the list.
            commentAdapter.getData().get(position).setIsTop("0");  // 移除置顶标记
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
    }

    /**
     * 取消置顶失败
     */
    @Override
    public void onRemoveTopFail(Throwable throwable) {
        ToastUtils.showShort("取消置顶失败，请稍后再试");
    }


    /**
     * 举报失败
     */
    @Override
    public void onReportError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    /**
     * 举报成功
     */
    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }


    /**
     * 分享成功
     */
    @Override
    public void onShareSucc() {
        if (collection != null) {
            collection.addShare();  // 增加分享数
            tvShare.setText(collection.getShareNum() > 0 ?
                    TextFormatter.formatCount(collection.getShareNum()) : "分享");
        }
    }

    /**
     * 添加到书架成功
     */
    @Override
    public void onShell(int position) {
        if (header != null) {
            header.setShelf(position);  // 显示添加成功
        }
    }

    /**
     * 置顶评论成功
     * 需要把置顶评论移到列表最前面
     */
    @Override
    public void onTopSucc(int position, Comment comment, ArrayList<Comment> commentList) {
        if (position >= 0 && position < commentAdapter.getData().size()) {
            // 取消其他评论的置顶状态
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                // Every pinned comment is unflagged first, so at most one remains pinned
                // afterwards.
                if (commentAdapter.getItem(i).isTop()) {
                    commentAdapter.getItem(i).setIsTop("0");
                    commentAdapter.notifyItemChanged(i + commentAdapter.getHeaderLayoutCount());
                }
            }

            // 如果评论已经在第一条，只需更新置顶标记
            if (position == 0) {
                commentAdapter.getData().get(position).setIsTop("1");
                commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
            } else {
                // 有延迟移动评论到最前，执行UI改变
                tvComment.postDelayed(() -> {
                    // Posted on tvComment's handler and run 80 ms later on the main thread.
                    moveCommentToTop(commentList, position, comment);
                }, 80);
            }
        }
    }

    /**
     * 置顶评论失败
     */
    @Override
    public void onTopFail(Throwable throwable) {
        ToastUtils.showShort("置顶失败，请稍后再试");
    }


    /**
     * 弹出评论输入对话框
     */
    private void showCommentDialog(int levelId, String levelCategory, int position, String toName) {
        // 防止重复打开
        if (commentDialogShowing) {
            // A second call while a dialog is open returns here without building another.
            return;
        }

        // 检查登录状态
        if (!AccountManager.getInstance().isLogin()) {
            // Signed-out users are sent to fast login, and no dialog is built.
            FastLoginHelper.getInstance().navigateToFastLogin();
            return;
        }

        commentDialogShowing = true;

        // 构建评论对话框
        commentDialog = new CommentDialog(this, levelId, levelCategory, position, toName,
                new CommentDialog.OnInputListener() {
                    // The dialog returns the code type, comment id, text, optional image and code
                    // id, which are passed to postComment in the presenter's argument order.
                    @Override
                    public void onComment(String content, UploadItem image, int codeId,
                                          int commentId, String codeType) {
                        // 发表评论
                        getPresenter().postComment(codeType, commentId, content, image, codeId);
                    }

                    // The dialog's image button starts the permission, pick, compress and upload
                    // chain that continues in onActivityResult.
                    @Override
                    public void upload() {
                        // 点击上传图片按钮
                        requestStoragePermission();
                    }
                });

        // 显示对话框
        DialogHelper.show(this, true, commentDialog, new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // Dismissal by any means lets showCommentDialog open a dialog again.
                commentDialogShowing = false;
            }
        });
    }


    /**
     * 加载更多评论
     */
    private void loadMoreComments() {
        // mode doubles as the page number; onComments or onCommentsError undoes this step when the
        // page comes back empty or fails.
        mode++;// 递增页数
        getPresenter().loadComments(collectionId, mode, false, false);
    }

    /**
     * 刷新页面：合集信息和评论列表
     */
    private void refreshComments(RefreshLayout refreshLayout) {
        // Resets to page 1 before reloading detail, so onComments replaces the list rather than
        // appending to it.
        mode = 1;// 重置页码
        // 刷新合集信息
        getPresenter().loadDetail(fromNotice ? levelId : collectionId, fromNotice, levelCode, false);
    }


    /**
     * 显示评论的操作选项
     */
    private void showCommentOptions(boolean isCollectionCreator, int position, int commentId, int level,
                                    int itemPosition, Comment comment, List commentList) {
        // 显示评论操作选项对话框
        DialogHelper.show(this, new CommentOptionDialog(this, position, isCollectionCreator,
                comment.isTop(), commentId, level, itemPosition, comment, commentList,
                new CommentOptionListener(this)));
    }

    /**
     * 把置顶评论移到列表最前面
     */
    private void moveCommentToTop(ArrayList commentList, int position, Comment comment) {
        // 第一步：删除旧位置的所有评论（置顶评论及其子评论）
        if (commentList != null && commentList.size() > 0) {
            // Removes the indices from position + size - 1 down to position, last first, so each
            // removal leaves the remaining indices valid. Example: position 4 with two items
            // removes index 5, then index 4.
            for (int i = commentList.size() - 1; i >= 0; i--) {
                int removePos = position + i;
                if (removePos >= 0 && removePos < commentAdapter.getData().size()) {
                    commentAdapter.removeAt(removePos);
                }
            }
        }

        // 处理单条评论的情况
        if (position >= 0 && position < commentAdapter.getData().size()) {
            commentAdapter.removeAt(position);
        }

        // 第二步：标记为置顶
        comment.setIsTop("1");

        // 第三步：插入到列表最开始
        commentList.add(0, comment);
        // commentList, with the pinned comment now at its head, is inserted at data index 0 ahead
        // of all other comments. The scroll then shows adapter position 1, the first comment under
        // the header.
        commentAdapter.addData(0, commentList);

        // 滚动到置顶评论
        ((LinearLayoutManager) rvList.getLayoutManager())
                .scrollToPositionWithOffset(1, SizeUtils.dp2px(44));
    }

    /**
     * 请求图片选择权限
     * 需要选择本地图片功能，需要存储权限
     */
    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        // Asks for the storage permissions and the media-image permission together. RxPermissions
        // emits one combined result, which is handed to openImagePicker.
        new RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES
        ).subscribe(granted -> {
            openImagePicker(granted);
        }, throwable -> {
        });
    }

    /**
     * 打开图片选择器
     * 使用 Matisse 库选择 JPEG/PNG/GIF 图片
     */
    @SuppressLint("CheckResult")
    private void openImagePicker(Boolean granted) throws Throwable {
        // Allows one image of type JPEG, PNG or GIF; the result returns to onActivityResult under
        // REQUEST_CODE_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(1)
                .theme(R.style.Matisse_Custom)
                .imageEngine(new GlideImageEngine())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .showSingleMediaType(true)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }


    /**
     * The picture picked for a comment: compressed (GIFs as they are), shown in the comment box,
     * uploaded, and set as the comment's picture if the box is still open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_PICK_IMAGE) return;
        List<String> paths = Matisse.obtainPathResult(data);
        // Only the first path is used. An empty result, or a path that ImageValidator rejects,
        // stops here.
        if (paths.isEmpty() || ImageValidator.isInvalid(paths.get(0), true)) return;
        UploadItem item = new UploadItem(paths.get(0), 0);
        // Luban skips files under 100 KB, and the filter leaves GIFs and empty paths uncompressed,
        // so those reach onSuccess unchanged.
        Luban.with(this).load(paths.get(0)).ignoreBy(100).setTargetDir(CacheDirs.getForumDir())
                .filter(f -> !TextUtils.isEmpty(f) && !f.toLowerCase().endsWith(".gif")).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The local path is shown in the comment dialog before the upload starts.
                        item.setLocal_path(file.getAbsolutePath());
                        commentDialog.setLocal(item);
                        UploadManager.getInstance().upload(BaseApplication.getAppContext(), 0, file, new UploadManager.OnUploadListener() {
                            @Override
                            public void onProgress(int index, long progress, long total) {
                                // Integer percent: progress 512 of total 2048 gives 25. Progress
                                // updates are moved to the UI thread and dropped once the dialog
                                // has closed.
                                int percent = (int) (progress * 100 / total);
                                runOnUiThread(() -> {
                                    if (commentDialog != null && commentDialog.isShow()) commentDialog.setProgress(percent);
                                });
                            }

                            @Override
                            public void onSuccess(int index, String path, String url) {
                                // The url returned by the upload is appended to the configured
                                // image base URL to form the picture's address.
                                String imageUrl = OssConfigManager.getInstance().getImageBaseUrl() + url;
                                runOnUiThread(() -> {
                                    // The picture is attached only if the dialog is still showing,
                                    // since it may have closed during the upload.
                                    if (commentDialog != null && commentDialog.isShow()) {
                                        item.setFile_path(imageUrl);
                                        commentDialog.setPic(item);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int index) {
                                ToastUtils.showShort("上传失败，请稍后重新上传");
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("图片处理失败，请重新选择");
                    }
                }).launch();
    }
}
