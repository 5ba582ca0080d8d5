/*
 * Pages through one user's posts with UserBlogPresenter: initData and reload ask for page 1,
 * load-more increments page first, and onResult or onError roll page back when a load-more brings
 * nothing or fails. Like, share and comment act on the tapped row, with likes held per post in
 * pendingLikeIds until onLikeBlogSucc or onLikeError releases the id; delete and report go through
 * the option dialog.
 */
package com.garrolin.apphub.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.ui.adapters.BlogAdapter;
import com.garrolin.apphub.ui.adapters.deco.BlogDecoration;
import com.garrolin.apphub.ui.contracts.UserBlogContract;
import com.garrolin.apphub.ui.controller.UserBlogPresenter;
import com.garrolin.apphub.ui.dialogs.BlogListOptionDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

/** A user's (userId) posts, 15 a page: like, share, delete one's own, report; event 34 reloads them. */
@Route(path = "/community/user/blog")
public class UserBlogFragment extends BasePresenterFragment<UserBlogPresenter> implements UserBlogContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    @Autowired(name = "userId")
    int userId;

    private BlogAdapter adapter;
    private int page = 1;
    /** post ids whose like/unlike request is still running */
    private final List<String> pendingLikeIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_user_blog;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        adapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new BlogDecoration());
        // Taps on these views go to onItemChildClick instead of the row click that opens the
        // detail.
        adapter.addChildClickViewIds(R.id.rl_like, R.id.iv_option, R.id.tv_share, R.id.tv_comment);
    }

    @Override
    protected void initData() {
        getPresenter().loadUserBlog(userId, page);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> openDetail(adapter.getItem(position), false));
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(view, position));
        // Each option tap builds a new dialog; delete and report use the post id the dialog hands
        // back.
        adapter.setOptionClickListener((owner, top, position, postId) -> DialogHelper.show(getActivity(),
                new BlogListOptionDialog(getActivity(), top, postId, owner, new BlogListOptionDialog.OnOptionClickListener() {
                    @Override
                    public void onDelete(int targetId) {
                        getPresenter().deleteBlog(targetId);
                    }

                    @Override
                    public void onReport(int targetId) {
                        // The reason from ReportDialog is sent with the post id and the fixed
                        // arguments 3 and 1.
                        DialogHelper.show(getActivity(), new ReportDialog(getActivity(), type -> getPresenter().reportBlog(targetId, 3, 1, type)));
                    }
                })));
        // ++page runs before the call, so the next page is requested.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadUserBlog(userId, ++page));
        stateView.setOnStateListener(this::reload);
    }

    /**
     * Shared by retry and the refresh event; resetting page to 1 makes onResult replace the list.
     */
    private void reload() {
        page = 1;
        getPresenter().loadUserBlog(userId, page);
    }

    private void openDetail(Blog blog, boolean scroll) {
        ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId()).withBoolean("scroll", scroll).navigation();
    }

    private void onItemChildClick(View view, int position) {
        Blog item = adapter.getItem(position);
        if (view.getId() == R.id.rl_like) {
            // Kept as a string, the form the like callbacks receive; a second tap on the same post
            // before its answer is ignored.
            String id = String.valueOf(item.getPostId());
            if (!pendingLikeIds.contains(id)) {
                pendingLikeIds.add(id);
                // A thumbed post is disliked; otherwise the like effect plays at once and likeBlog
                // is sent.
                if (item.isThumb()) {
                    getPresenter().dislikeBlog(item.getPostId(), position);
                } else {
                    DialogHelper.playLikeEffect(getActivity());
                    getPresenter().likeBlog(item.getPostId(), position);
                }
            }
        } else if (view.getId() == R.id.tv_share) {
            getPresenter().shareBlog(item.getPostId(), position);
        } else if (view.getId() == R.id.tv_comment) {
            openDetail(item, true);
        }
    }

    @Override
    protected void onEvent(MyEvent event) {
        // Other event codes are ignored.
        if (event.getCode() == MyEventCode.HOMEPAGE_BLOG_REFRESH) {
            reload();
        }
    }

    @Override
    public void onResult(ArrayList<Blog> list) {
        stateView.hide();
        // Example: page 3 comes back empty, page returns to 2, and the next load-more asks for 3
        // again.
        if (page == 1) {
            adapter.setList(list);
            if (list.isEmpty()) stateView.showEmpty();
        } else if (list.isEmpty()) {
            page--;
        } else {
            adapter.addData(list);
        }
        // Fewer than 15 items is taken as the last page: 14 end load-more, 15 keep it armed.
        if (list.size() < 15) adapter.getLoadMoreModule().loadMoreEnd();
        else adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
        // Only a failed load-more is rolled back and marked failed; a failed page 1 keeps page at
        // 1, and the error state appears only when no items are shown.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        if (adapter.getData().isEmpty()) stateView.showError(e);
    }

    /** liked: the post is now liked. */
    @Override
    public void onLikeBlogSucc(int position, String id, boolean liked) {
        // The id is released before the range check, so the post can be tapped again even if its
        // row is gone.
        pendingLikeIds.remove(id);
        if (position >= 0 && position < adapter.getData().size()) {
            Blog blog = adapter.getItem(position);
            // Count and flag change together, the flag stored as the string "1" or "0".
            if (liked) {
                blog.addThumb();
                blog.setIsThumb("1");
            } else {
                blog.removeThumb();
                blog.setIsThumb("0");
            }
            // Payload 0 asks for a partial rebind; the header count converts the data index to an
            // adapter position.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onLikeError(Throwable e, String id) {
        pendingLikeIds.remove(id);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDeleteBlogSucc(int postId) {
        // Removal goes by post id, not by row position.
        adapter.removePost(postId);
    }

    @Override
    public void onDeleteError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShareSucc(int position) {
        adapter.getItem(position).addShare();
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 0);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable e) {
        // The throwable is not shown; a fixed failure message is.
        ToastUtils.showShort("举报失败，请稍后再试");
    }
}
