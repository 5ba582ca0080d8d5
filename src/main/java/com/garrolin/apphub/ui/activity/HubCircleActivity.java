/*
 * Shows a tag circle screen: a collapsing header with the circle's details above a paged, sortable
 * list of blog posts, with follow, like, report, delete and publish actions. initView builds the
 * adapter, initData wires the listeners, and initListener starts the first circle and page-1
 * loads; CirclePresenter answers through the CircleContract.IView callbacks. The field mode is the
 * page number passed to loadBlogs: load-more increments it, while refresh, sort change and the
 * publish event reset it to 1, and empty or failed later pages step it back. followPending and
 * likingIds block repeat follow and like requests until a result callback clears them.
 */
package com.garrolin.apphub.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.CircleBarHeader;
import com.garrolin.apphub.components.headers.CircleDetailHeader;
import com.garrolin.apphub.components.headers.CircleFooter;
import com.garrolin.apphub.server.bean.BlogDetails;
import com.garrolin.apphub.server.bean.CircleDetails;
import com.garrolin.apphub.ui.adapters.BlogAdapter;
import com.garrolin.apphub.ui.adapters.deco.BlogDecoration;
import com.garrolin.apphub.ui.contracts.CircleContract;
import com.garrolin.apphub.ui.controller.CirclePresenter;
import com.garrolin.apphub.ui.dialogs.BlogListOptionDialog;
import com.garrolin.apphub.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.CommonBottomDialog;
import com.garrolin.libservice.components.community.SortView;
import com.garrolin.libservice.helpers.manager.UserStatusChecker;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.server.bean.reading.TagItem;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import com.garrolin.libbase.utils.ListDiffHelper;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.helpers.manager.AdReporter;

/**
 * 标签圈子
 */
@Route(path = "/community/tag/circle")
public class HubCircleActivity extends BasicPresenterActivity<CirclePresenter> implements CircleContract.IView, OnFollowClickListener {
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.viewBar)
    CircleBarHeader viewBar;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.viewDetail)
    CircleDetailHeader viewDetail;
    @BindView(R2.id.viewSort)
    SortView viewSort;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.view_blur)
    View blurView;
    /**
     * Filled from the intent by the ARouter injector and passed unchanged to every loadCircle and
     * loadBlogs call.
     */
    @Autowired(name = "novel_id")
    String novelId;
    /**
     * When true, the first onResult opens the publish screen. Pull-to-refresh passes false, so
     * that screen does not reopen.
     */
    @Autowired(name = "is_post")
    boolean isPost;

    /**
     * Shown as the adapter's empty view when page 1 comes back with no posts.
     */
    private CircleFooter footer;
    private BlogAdapter blogAdapter;
    /**
     * Sort flag sent to loadBlogs; it starts as hot and changes only through the sort view.
     */
    private boolean hotSort = true;

    /**
     * Empty until the first onResult, which sets it once so AdReporter.report runs only once per
     * screen.
     */
    private String circleName;
    /**
     * Stays null until onResult arrives. The publish button and follow clicks return early while
     * it is null.
     */
    private CircleDetails circleDetails;
    /**
     * Post ids, as strings, whose like or unlike request is still running. onBlogChildClick
     * ignores taps on these posts, and onLikeBlogSucc or onLikeError removes the id.
     */
    private List<String> likingIds = new ArrayList<>();

    private boolean followPending; // 关注请求进行中
    /**
     * Handles the option dialog for one list row. It captures that row's adapter index so a
     * successful delete can remove the same row in onDeleteBlogSucc.
     */
    class BlogOptionHandler implements BlogListOptionDialog.OnOptionClickListener {
        final int index;

        BlogOptionHandler(final int index) {
            this.index = index;
        }

        @Override
        public void onReport(final int blogId) {
            // The report dialog returns the chosen reason id, and reportBlog forwards that id with
            // the post id.
            DialogHelper.show(HubCircleActivity.this, new ReportDialog(HubCircleActivity.this, reportId -> reportBlog(blogId, reportId)));
        }

        @Override
        public void onDelete(final int blogId) {
            getPresenter().deleteBlog(blogId, index);
        }

        private void reportBlog(final int blogId, final int reportId) {
            getPresenter().reportBlog(blogId, 3, 1, reportId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_tag_circle;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Passing isPost here lets onResult open the publish screen automatically after the circle
        // loads.
        getPresenter().loadCircle(novelId, isPost);
        // Requests the current page (mode) with a page size of 15. onListResult compares result
        // sizes against the same 15 to detect the last page.
        getPresenter().loadBlogs(novelId, 1, mode, 15, hotSort, false);
    }

    /**
     * Shows the compact bar only when the app bar has scrolled up by exactly 100dp. For example,
     * if 100dp is 300px, an offset of -300 shows it and any other offset hides it.
     */
    private void updateTitleBar(final AppBarLayout a, final int verticalOffset) {
        if (verticalOffset + SizeUtils.dp2px(100f) == 0) {
            viewBar.setVisibility(View.VISIBLE);
        } else {
            viewBar.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initData() {
        super.initData();
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateTitleBar(appBarLayout, verticalOffset));
        // blogAdapter must already exist here, so initView has to run before initData.
        blogAdapter.setOnItemClickListener((adapter, view, position) -> onBlogItemClick(adapter, view, position));
        blogAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page. onListError or an empty result steps it back.
                mode++;
                getPresenter().loadBlogs(novelId, 1, mode, 15, hotSort, false);
            }
        });
        viewSort.setOnViewSortClickListener(isHot -> onSortChanged(isHot));
        blogAdapter.setOnItemChildClickListener((adapter, view, position) -> onBlogChildClick(adapter, view, position));
        mFreshView.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        blogAdapter.setOptionClickListener((myComment, blogId, blogIndex, blogUserId) -> {
            showBlogOptions(myComment, blogId, blogIndex, blogUserId);
        });
        viewDetail.setOnFollowClickListener(this);
        viewBar.setOnFollowClickListener(this);
    }

    @Override
    protected void initView() {
        footer = new CircleFooter(this);
        blogAdapter = new BlogAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(blogAdapter);
        rvList.addItemDecoration(new BlogDecoration());
        // Only views registered here reach onBlogChildClick. That method acts on rl_like and
        // tv_comment; iv_option opens the options menu through the adapter's own listener.
        blogAdapter.addChildClickViewIds(R.id.rl_like, R.id.iv_option, R.id.tv_share, R.id.tv_comment);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration makes rows refreshed through notifyItemChanged redraw without
            // the default cross-fade.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        initInsets();
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.colors_trans).init();
    }


    @Override
    protected void onMyEvent(final MyEvent event) {
        super.onMyEvent(event);
        switch (event.getCode()) {
            case MyEventCode.PUBLISH_END_LOCATE: // 重新加载第一页
                // After a post is published, the list returns to page 1 so the new post can
                // appear.
                mode = 1;
                getPresenter().loadBlogs(novelId, 1, mode, 15, hotSort, false);
                break;
            case MyEventCode.BLOG_SYNC: // 同步动态的点赞、分享、回复数
                // Finds the post with the same id and copies its thumb state and its share, thumb
                // and reply counts. Only the first match is updated.
                if (event.getData() != null && event.getData() instanceof BlogDetails){
                    BlogDetails details = (BlogDetails) event.getData();
                    if (blogAdapter == null || blogAdapter.getData().isEmpty())return;
                    for (int i = 0; i < blogAdapter.getData().size(); i++) {
                        Blog temp = blogAdapter.getItem(i);
                        if (temp.getPostId() == details.getPostId()) {
                            temp.setIsThumb(details.getIsThumb());
                            temp.setShareNum(details.getShareNum());
                            temp.setThumbNum(details.getThumbNum());
                            temp.setIsThumb(details.getIsThumb());
                            temp.setReplyNum(details.getReplyNum());
                            // The adapter position is offset by the header count. The payload 0
                            // asks for a partial rebind of that row.
                            blogAdapter.notifyItemChanged(i + blogAdapter.getHeaderLayoutCount(), 0);
                            break;
                        }
                    }
                }
                break;
            case MyEventCode.BLOG_DELETE: // 删除动态
                // Any exception raised here, for example when the event data is not an Integer,
                // ends the handling without effect.
                try {
                    if (event.getData() == null)return;
                    int blogId = (int)event.getData();
                    if (blogAdapter == null || blogAdapter.getData().isEmpty())return;
                    int index = -1; // 找到要删除的动态索引
                    for (int i = 0; i < blogAdapter.getData().size(); i++) {
                        Blog temp = blogAdapter.getItem(i);
                        if (blogId == temp.getPostId()) {
                            index = i;
                            break;
                        }
                    }
                    // Removes the first list item whose post id matches; nothing happens when no
                    // item matches.
                    if (index >= 0 && index < blogAdapter.getData().size()) {
                        blogAdapter.removeAt(index);
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    @OnClick({R2.id.iv_left, R2.id.iv_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.iv_add) {
            if (circleDetails == null) return;
            // The publish screen opens only when the user status check passes. The TagItem carries
            // the circle's book id and name.
            if (UserStatusChecker.getInstance().checkUserStatus(this)) {
                TagItem item = new TagItem(String.valueOf(circleDetails.getBookId()), circleDetails.getBookName(), "1");
                ARouter.getInstance().build("/community/publish")
                        .withSerializable("fromTag", item)
                        .navigation();
            }
        }
    }


    @Override
    public void onDeleteBlogSucc(final int index) {
        // The index is the one captured when the options dialog opened, so it is checked against
        // the current list size before removal.
        if(index >= 0 && index < blogAdapter.getData().size()){
            blogAdapter.removeAt(index);
        }
    }

    @Override
    public void onDeleteError(final Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onFollowError() { // 关注失败
        // Clears the lock without changing the follow display, since nothing was changed before
        // the request.
        followPending = false;
    }

    @Override
    public void onFollowSucc() { // 关注成功
        followPending = false;
        updateFollowState(true);
    }

    @Override
    public void onLikeBlogSucc(int index, String blog_id, boolean thumb) {
        // Removing the id unlocks the like button for this post, whatever the index check below
        // decides.
        likingIds.remove(blog_id);
        if (index >= 0 && index < blogAdapter.getData().size()) {
            if (thumb) {
                // Updates the local count and flag directly instead of reloading, then rebinds the
                // row with the payload used for partial updates.
                blogAdapter.getItem(index).addThumb();
                blogAdapter.getItem(index).setIsThumb("1");
            } else {
                blogAdapter.getItem(index).removeThumb();
                blogAdapter.getItem(index).setIsThumb("0");
            }
            blogAdapter.notifyItemChanged(index + blogAdapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onLikeError(Throwable e, String blog_id) {
        likingIds.remove(blog_id);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onListError() {
        mFreshView.finishRefresh();
        // Only a failed later page is rolled back. For example, if mode is 3, the retry asks for
        // page 3 again; a failed page 1 keeps mode at 1.
        if (mode > 1) {
            mode--;
            blogAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onListResult(ArrayList<Blog> result, boolean isForce) {
        blogAdapter.removeAllFooterView();
        viewSort.setVisibility(View.VISIBLE);
        mFreshView.finishRefresh();
        rvList.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bg));
        // Page 1 replaces the whole list; later pages append to it.
        if (mode == 1) {
            if (result.isEmpty()) {
                blogAdapter.setList(new ArrayList<>());
                // An empty page 1 shows the footer as the empty view, hides the sort bar and
                // switches the list background to white.
                blogAdapter.setUseEmpty(true);
                viewSort.setVisibility(View.GONE);
                blogAdapter.setEmptyView(footer);
                rvList.setBackgroundColor(ContextCompat.getColor(this, R.color.colors_white));
            } else {
                blogAdapter.setList(result);
                // A full page of 15 means more may follow. For example, 15 items keep load-more
                // enabled, while 9 items end it.
                if (result.size() < 15) {
                    blogAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    blogAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // isForce is true only for sort changes, so a new order starts from the top of the
                // list.
                if (isForce) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            }
        } else {
            if (result.isEmpty()) {
                // An empty later page undoes the increment from onLoadMore and marks the end of
                // the list.
                mode--;
                blogAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // New items are passed through ListDiffHelper.distinct against the current data
                // before being appended.
                blogAdapter.addData(ListDiffHelper.getInstance().distinct(blogAdapter.getData(), result));
                if (result.size() < 15) {
                    blogAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    blogAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListenClick(String id, int position) { // 关注/取消关注
        // While a follow or unfollow request is running, further taps are ignored.
        if (followPending) { // 检查锁状态
            return;
        }
        if (circleDetails == null) return;
        // Following happens at once; unfollowing first asks for confirmation in a bottom dialog.
        if (!circleDetails.isFollowed()) { // 如果未关注，则关注
            followPending = true; // 加锁
            getPresenter().follow(id);
        } else {
            DialogHelper.show(this, new CommonBottomDialog(this,
                    "确定不再关注了吗", "不再关注",
                    "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    // The lock is set only on confirmation, so cancelling leaves further clicks
                    // enabled.
                    followPending = true; // 加锁
                    getPresenter().unfollow(id);
                }

                @Override
                public void onCancel() {

                }
            }));
        }
    }

    @Override
    public void onRemoveError() { // 取消关注失败，回滚到已关注状态
        followPending = false;
        viewDetail.setFollowed(true);
        viewBar.setFollowed(true);
    }

    @Override
    public void onRemoveSucc() { // 取消关注成功
        followPending = false;
        updateFollowState(false);
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onResult(CircleDetails result, boolean post) {
        circleDetails = result;
        mFreshView.finishRefresh();
        viewDetail.setCircleDetail(result);
        viewBar.setCircleDetail(result);
        // Loads the circle image as the header background, with an image-processing query appended
        // to request a blurred version.
        MyGlideApp.with(this).load(result.getImgUrl() + "?x-oss-process=image/blur,r_30,s_30").into(ivBg);
        if (TextUtils.isEmpty(circleName)) {
            circleName = result.getBookName();
            AdReporter.report("书圈", circleName);
        }
        if (post) {
            // Goes through onClick, so the publish screen opens only if the user status check
            // passes there.
            ivAdd.performClick();
        }
    }

    @Override
    public void onShareSucc(int index) {
        if(index >= 0 && index < blogAdapter.getData().size()) {
            blogAdapter.getItem(index).addShare();
            // Unlike the like path, no payload is given, so the whole row is rebound.
            blogAdapter.notifyItemChanged(index + blogAdapter.getHeaderLayoutCount());
        }
    }


    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initInsets() {
        // Runs when window insets are applied, so the header height follows the real status bar or
        // notch.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, (v, insets) -> {
            insets.getDisplayCutout();
            // Takes the larger of the notch height and the status bar height.
            int notchHeight = Math.max(ImmersionBar.getNotchHeight(this), ImmersionBar.getStatusBarHeight(this));
            ViewGroup.LayoutParams bgParams = ivBg.getLayoutParams();
            // Only tall cutouts enlarge the header. For example, a 44dp top inset exceeds 38dp and
            // gives a height of 44 + 165 = 209dp, applied to both the image and the blur overlay.
            if (notchHeight > SizeUtils.dp2px(38)) {
                bgParams.height = notchHeight + SizeUtils.dp2px(165);
                ivBg.setLayoutParams(bgParams);
                blurView.setLayoutParams(bgParams);
            }
            return insets;
        });
    }


    private void onPullRefresh(final RefreshLayout refreshLayout) {
        mode = 1;
        // Passing false keeps a refresh from reopening the publish screen.
        getPresenter().loadCircle(novelId, false);
        getPresenter().loadBlogs(novelId, 1, mode, 15, hotSort, false);
    }

    private void onBlogChildClick(final BaseQuickAdapter a, final View v, final int position) {
        Blog item = blogAdapter.getItem(position);
        int id = v.getId();
        if (id == R.id.rl_like) {
            // Sends at most one like or unlike request per post until its result arrives. The
            // post's current thumb state chooses which request to send.
            if (!likingIds.contains(String.valueOf(item.getPostId()))) {
                likingIds.add(String.valueOf(item.getPostId()));
                if (item.isThumb()) {
                    getPresenter().unlikeBlog(blogAdapter.getItem(position).getPostId(), position);
                } else {
                    DialogHelper.playLikeEffect(this);
                    getPresenter().likeBlog(blogAdapter.getItem(position).getPostId(), position);
                }
            }
        } else if (id == R.id.tv_comment) {
            // Opens the post detail with scroll set to true. The body tap in onBlogItemClick opens
            // the same route without this flag.
            ARouter.getInstance().build("/community/blog/detail")
                    .withInt("postId", item.getPostId())
                    .withBoolean("scroll", true)
                    .navigation();
        }
    }

    private void onSortChanged(final boolean isHot) {
        hotSort = isHot;
        mode = 1;
        // The true flag makes onListResult scroll to the top when the re-sorted page 1 arrives.
        getPresenter().loadBlogs(novelId, 1, mode, 15, hotSort, true);
    }

    private void showBlogOptions(final boolean myComment, final int targetId,
                                 final int index, final int userId) {
        // The handler keeps the row index so a delete can remove the same row later.
        DialogHelper.show(this, new BlogListOptionDialog(this, targetId, userId, myComment, new BlogOptionHandler(index)));
    }

    private void onBlogItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        Blog item = blogAdapter.getItem(position);
        // The null check protects against a position with no item behind it.
        if (item != null) {
            ARouter.getInstance().build("/community/blog/detail")
                    .withInt("postId", item.getPostId())
                    .navigation();
        }
    }
    /**
     * Updates the cached attStatus and follower count in circleDetails, then sets the same follow
     * state on both headers.
     */
    private void updateFollowState(boolean followed) { // 更新关注状态
        if (followed) {
            if (circleDetails != null) {
                circleDetails.setAttStatus("2"); // 更新数据
                circleDetails.addFollow(true);
            }
            viewDetail.setFollowed(true);
            viewBar.setFollowed(true);
        } else {
            if (circleDetails != null) {
                circleDetails.setAttStatus("1"); // 更新数据
                circleDetails.addFollow(false);
            }
            viewDetail.setFollowed(false);
            viewBar.setFollowed(false);
        }
    }
}
