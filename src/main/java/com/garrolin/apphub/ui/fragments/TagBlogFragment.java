/*
 * Loads one tag's posts through TagBlogPresenter, always asking for 15 per page: loadFirstPage
 * requests page 1 with the last argument false, load-more increments page and passes true, and
 * onListResult uses that flag, not page, to choose between replacing and appending. isHot is read
 * from TagDetailActivity only when the sort event arrives and is kept for later loads. Like taps
 * are held per post in pendingLikeIds until a like callback returns the same id string.
 */
package com.garrolin.apphub.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.ui.activity.TagDetailActivity;
import com.garrolin.apphub.ui.adapters.BlogAdapter;
import com.garrolin.apphub.ui.adapters.deco.BlogDecoration;
import com.garrolin.apphub.ui.contracts.TagBlogContract;
import com.garrolin.apphub.ui.controller.TagBlogPresenter;
import com.garrolin.apphub.ui.dialogs.BlogListOptionDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.ListDiffHelper;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of one tag on its detail page, newest or (the page's sort switch, event 7) most liked
 * first; reloaded on event 21 and after publishing (event 16), a post deleted elsewhere (event 24) leaves the list.
 */
@Route(path = "/community/tag/blog")
public class TagBlogFragment extends BasePresenterFragment<TagBlogPresenter> implements TagBlogContract.IView {
    @Autowired(name = "tagId")
    String tagId;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;

    private BlogAdapter blogAdapter;
    private int page = 1;
    /**
     * false until a sort event sets it from the host activity.
     */
    private boolean isHot;
    // post ids whose like/unlike request is still running
    private final List<String> pendingLikeIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_tag_blog;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        blogAdapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(blogAdapter);
        rvList.addItemDecoration(new BlogDecoration());
        // Only like and comment are child clicks; the option menu comes through
        // setOptionClickListener below.
        blogAdapter.addChildClickViewIds(R.id.rl_like, R.id.tv_comment);
    }

    @Override
    protected void initData() {
        loadFirstPage();
    }

    @Override
    protected void initListener() {
        blogAdapter.setOnItemClickListener(this::onItemClick);
        blogAdapter.setOnItemChildClickListener(this::onItemChildClick);
        blogAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            // The final true marks the response as an append for onListResult.
            getPresenter().loadBlogs(tagId, 2, page, 15, isHot, true);
        });
        // Each tap builds a new option dialog with its own OptionListener, passing top, the post
        // id and owner as received.
        blogAdapter.setOptionClickListener((owner, top, position, postId) ->
                DialogHelper.show(getActivity(), new BlogListOptionDialog(getActivity(), top, postId, owner, new OptionListener())));
        stateView.setOnStateListener(this::loadFirstPage);
    }

    /**
     * Also the retry action; the last argument false makes onListResult replace the list.
     */
    private void loadFirstPage() {
        page = 1;
        getPresenter().loadBlogs(tagId, 2, page, 15, isHot, false);
    }

    @Override
    protected void onEvent(MyEvent event) {
        switch (event.getCode()) {
            case MyEventCode.TAG_BLOG_SORT:
                // The sort switch lives in the host activity; in any other host the event is
                // ignored and isHot keeps its value. Example: isSortVisible true sets isHot true
                // and reloads page 1 with it.
                if (getActivity() instanceof TagDetailActivity) {
                    isHot = ((TagDetailActivity) getActivity()).isSortVisible();
                    loadFirstPage();
                }
                break;
            case MyEventCode.PUBLISH_END_LOCATE: // a post just published
            case MyEventCode.TAG_BLOG_REFRESH:
                loadFirstPage();
                break;
            case MyEventCode.BLOG_DELETE:
                // Only an Integer payload is matched; the scan stops at the first post with that
                // id, so only one row is removed.
                if (event.getData() instanceof Integer) {
                    for (int i = 0; i < blogAdapter.getData().size(); i++) {
                        if (blogAdapter.getItem(i).getPostId() == (int) event.getData()) {
                            blogAdapter.removeAt(i);
                            break;
                        }
                    }
                }
                break;
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/community/blog/detail").withInt("postId", blogAdapter.getItem(position).getPostId()).navigation();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Blog item = blogAdapter.getItem(position);
        if (view.getId() == R.id.rl_like) {
            // Taps while this post's like request runs are ignored.
            if (!pendingLikeIds.contains(String.valueOf(item.getPostId()))) {
                // The id is stored as a string because the like callbacks remove it by the String
                // they receive, which must equal String.valueOf of the post id.
                pendingLikeIds.add(String.valueOf(item.getPostId()));
                // The current thumb state picks the request; the like effect plays only when
                // liking, before the server answers.
                if (item.isThumb()) {
                    getPresenter().toggleLike(item.getPostId(), position);
                } else {
                    DialogHelper.playLikeEffect(getActivity());
                    getPresenter().likeComment(item.getPostId(), position);
                }
            }
        } else if (view.getId() == R.id.tv_comment) {
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", item.getPostId()).withBoolean("scroll", true).navigation();
        }
    }

    @Override
    public void onListResult(ArrayList<Blog> list, boolean refresh) {
        stateView.hide();
        // refresh false is a first-page load and replaces the list; true is a load-more, appended
        // through ListDiffHelper.distinct against the items already shown.
        if (!refresh) {
            blogAdapter.setList(list);
            if (list.isEmpty()) stateView.showEmpty();
        } else if (list.isEmpty()) {
            // the same page is asked again on the next load-more
            page--;
        } else {
            blogAdapter.addData(ListDiffHelper.getInstance().distinct(blogAdapter.getData(), list));
        }
        // Fewer items than the 15 asked for ends load-more: 14 call loadMoreEnd, 15 call
        // loadMoreComplete.
        if (list.size() < 15) {
            blogAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            blogAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onListError(Throwable error) {
        // With nothing shown the error state takes the screen and page is left alone; otherwise a
        // toast and a load-more failure mark are shown.
        if (blogAdapter.getData().isEmpty()) {
            stateView.showError(error);
        } else {
            ToastUtils.showShort(error.getMessage());
            // the same page is asked again on the next load-more
            if (page > 1) page--;
            blogAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onLikeBlogSucc(int index, String id, boolean isLike) {
        // The id is released before the range check, so the post can be tapped again even if its
        // row is gone.
        pendingLikeIds.remove(id);
        // The list may have been reloaded or shortened since the tap, so an index outside the data
        // is skipped.
        if (index >= 0 && index < blogAdapter.getData().size()) {
            if (isLike) {
                blogAdapter.getItem(index).addThumb();
            } else {
                blogAdapter.getItem(index).removeThumb();
            }
            // Payload 0 asks for a partial rebind; the header count converts the data index to an
            // adapter position.
            blogAdapter.notifyItemChanged(index + blogAdapter.getHeaderLayoutCount(), 0);
        }
    }

    @Override
    public void onLikeError(Throwable error, String id) {
        pendingLikeIds.remove(id);
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onShareSucc(int index) {
        if (index >= 0 && index < blogAdapter.getData().size()) {
            blogAdapter.getItem(index).addShare();
            // No payload here, so the whole row is rebound.
            blogAdapter.notifyItemChanged(index + blogAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDeleteBlogSucc(int postId) {
        // Removal goes by post id, not by a row position.
        blogAdapter.removePost(postId);
    }

    @Override
    public void onDeleteError(Throwable error) {
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable error) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * An inner class so it can call this fragment's getPresenter and getActivity; a new one is
     * made for each option dialog.
     */
    class OptionListener implements BlogListOptionDialog.OnOptionClickListener {
        @Override
        public void onDelete(int postId) {
            getPresenter().deleteComment(postId);
        }

        @Override
        public void onReport(int postId) {
            // The reason from ReportDialog is sent with the post id and the fixed arguments 3 and
            // 1.
            DialogHelper.show(getActivity(), new ReportDialog(getActivity(), reason -> getPresenter().reportComment(postId, 3, 1, reason)));
        }
    }
}
