/*
 * Shows one community channel's posts in a paged RecyclerView and keeps the list in step with
 * presenter results and app-wide events. initData asks the presenter for page 1, and the presenter
 * answers through onBlogResult or onBlogError. Load-more, the retry listener, sort clicks and
 * several events call loadBlogs again with the shared page and sortValue fields. Like and unlike
 * taps go through pendingLikeIds, so a post has at most one request running until the success or
 * error callback releases it. A ChannelHeader is added when a first-page result carries jump or
 * sort entries, and row positions given to notifyItemChanged are shifted by the header count.
 */
package com.garrolin.apphub.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.headers.ChannelHeader;
import com.garrolin.apphub.server.bean.BlogDetails;
import com.garrolin.apphub.server.bean.ChannelJumpInfo;
import com.garrolin.apphub.server.bean.ChannelSortItem;
import com.garrolin.apphub.ui.adapters.BlogAdapter;
import com.garrolin.apphub.ui.adapters.deco.BlogDecoration;
import com.garrolin.apphub.ui.contracts.CommunityChildContract;
import com.garrolin.apphub.ui.controller.CommunityChildPresenter;
import com.garrolin.apphub.ui.dialogs.BlogListOptionDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import com.garrolin.libbase.utils.ListDiffHelper;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.ui.dialog.DialogHelper;

@Route(path = "/community/fragment/community_child")
public class CommunityChildFragment extends BasePresenterFragment<CommunityChildPresenter> implements CommunityChildContract.IView, ChannelHeader.OnChannelClickListener {

    /**
     * Bound through CommunityChildFragment_ViewBinding and set back to null when that binding is
     * unbound.
     */
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;

    private BlogAdapter blogAdapter;

    /**
     * Filled from the route arguments and compared with the Integer data of COMMUNITY_REFRESH and
     * REFRESH_HOME_COMMUNITY events, so only the matching tab reloads.
     */
    @Autowired(name = "index")
    int tabIndex;
    /**
     * Read only to decide whether a LOGIN_CHANGE event reloads this list.
     */
    @Autowired(name = "title")
    String channelTitle;

    /**
     * Passed unchanged to every loadBlogs call in this class.
     */
    @Autowired(name = "channel")
    int channelId;
    @BindView(R2.id.rl_child)
    RelativeLayout rlChild;

    /**
     * Created by the first page-1 result that carries jump or sort entries; later such results
     * only update it, so this class adds the header view to the adapter once.
     */
    private ChannelHeader channelHeader;

    // post ids whose like/unlike request is still running
    private List<String> pendingLikeIds = new ArrayList<>();

    /**
     * Sort key sent with every load. The value "0" means none is chosen yet; onBlogResult then
     * replaces it with the server's default sort, and onSortClick overwrites it.
     */
    private String sortValue = "0";
    /** The page of posts last asked for. */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_child;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the first page with the current sort; the answer arrives in onBlogResult or
        // onBlogError.
        getPresenter().loadBlogs(channelId, page, sortValue);
    }

    @Override
    protected void initListener() {
        // Dereferences blogAdapter, so this only works after initView has created it.
        super.initListener();
        blogAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        blogAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());

        blogAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // The row position is dropped; the dialog needs only the post id, the reply id and whether
        // the post is the user's own.
        blogAdapter.setOptionClickListener((isSelf, blogId, position, replyId) -> showOptionDialog(isSelf, blogId, replyId));

        // Retry from the state view always restarts at page 1.
        stateView.setOnStateListener(() -> reloadFirstPage());
    }

    @Override
    protected void initView() {
        blogAdapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(blogAdapter);
        rvList.addItemDecoration(new BlogDecoration());
        // Only the views listed here send taps to onItemChildClick; any other child view gets no
        // child-click callback.
        blogAdapter.addChildClickViewIds(R.id.rl_like, R.id.iv_option, R.id.tv_share, R.id.tv_comment);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration keeps rows from fading when notifyItemChanged redraws them
            // after a like or a sync.
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void onEvent(MyEvent event) {
        switch (event.getCode()) {
            case MyEventCode.LOGIN_CHANGE:
                // Only the channel titled "关注" reloads page 1 when the login state changes.
                if (TextUtils.equals(channelTitle, "关注")) {
                    page = 1;
                    getPresenter().loadBlogs(channelId, page, sortValue);
                }
                break;
            case MyEventCode.NIGHT_MODE_EVENT:
                applyTheme();
                break;
            case MyEventCode.COMMUNITY_REFRESH:
                try {
                    // The cast to int throws if the data is null or not an Integer, and the catch
                    // then drops the event.
                    if ((int) event.getData() == tabIndex) {
                        page = 1;
                        getPresenter().loadBlogs(channelId, page, sortValue);
                    }
                } catch (Exception e) {
                    // event data is not a tab index
                }
                break;
            case MyEventCode.BLOG_DELETE:
                if (event.getData() != null) {
                    try {
                        int postId = (int) event.getData();
                        // Linear search for the first row with this post id; index stays -1 when
                        // there is no match, so nothing is removed.
                        int index = -1;
                        if (blogAdapter != null && !blogAdapter.getData().isEmpty()) {
                            for (int i = 0; i < blogAdapter.getData().size(); i++) {
                                if (postId == blogAdapter.getItem(i).getPostId()) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index >= 0 && index < blogAdapter.getData().size()) {
                                blogAdapter.removeAt(index);
                            }
                        }
                    } catch (Exception e) {
                        // event data is not a post id
                    }
                }
                break;
            case MyEventCode.REFRESH_HOME_COMMUNITY:
                try {
                    if ((int) event.getData() == tabIndex) {
                        // Scrolls to the top before reloading. For example, data 2 reloads only
                        // the fragment whose tabIndex is 2.
                        rvList.smoothScrollToPosition(0);
                        page = 1;
                        getPresenter().loadBlogs(channelId, page, sortValue);
                    }
                } catch (Exception e) {
                    // event data is not a tab index
                }
                break;
            case MyEventCode.BLOG_SYNC:
                if (event.getData() != null && event.getData() instanceof BlogDetails) {
                    BlogDetails details = (BlogDetails) event.getData();
                    // Returns from onEvent when there are no rows to update.
                    if (blogAdapter == null || blogAdapter.getData().isEmpty()) return;
                    for (int i = 0; i < blogAdapter.getData().size(); i++) {
                        Blog blog = blogAdapter.getItem(i);
                        if (blog.getPostId() == details.getPostId()) {
                            blog.setIsThumb(details.getIsThumb());
                            blog.setShareNum(details.getShareNum());
                            blog.setThumbNum(details.getThumbNum());
                            blog.setIsThumb(details.getIsThumb());
                            blog.setReplyNum(details.getReplyNum());
                            // Adapter positions include the header rows, so data index i is at i
                            // plus the header count; the payload 0 makes RecyclerView rebind the
                            // row with payloads.
                            blogAdapter.notifyItemChanged(i + blogAdapter.getHeaderLayoutCount(), 0);
                            break;
                        }
                    }
                }
                break;
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Blog blog = blogAdapter.getItem(position);
        if (blog != null) {
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId()).navigation();
        }
    }

    // 加载下一页
    private void loadNextPage() {
        // Advances page before the request; onBlogResult steps it back if that page comes back
        // empty.
        page++;
        getPresenter().loadBlogs(channelId, page, sortValue);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Blog item = blogAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.rl_like) {
            // A tap is ignored while the post's id string is pending, so repeated taps send one
            // request; onLikeBlogSucc or onLikeError removes the id again.
            if (!pendingLikeIds.contains(String.valueOf(item.getPostId()))) {
                pendingLikeIds.add(String.valueOf(item.getPostId()));
                // isThumb picks the direction: a liked post is unliked, otherwise the like effect
                // plays and a like is sent. The position goes along so the callback can update
                // that row.
                if (item.isThumb()) {
                    getPresenter().unlikeComment(blogAdapter.getItem(position).getPostId(), position);
                } else {
                    DialogHelper.playLikeEffect(getActivity());
                    getPresenter().likeComment(blogAdapter.getItem(position).getPostId(), position);
                }
            }
        } else if (id == R.id.tv_share) {

        } else if (id == R.id.tv_comment) {
            // Same detail route as a row tap, plus scroll=true.
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", item.getPostId()).withBoolean("scroll", true).navigation();
        }
    }

    // 显示弹窗
    private void showOptionDialog(boolean isSelf, int blogId, int replyId) {
        // OptionListener sends the dialog's delete and report choices back to the presenter.
        DialogHelper.show(getActivity(), new BlogListOptionDialog(getActivity(), blogId, replyId, isSelf, new OptionListener()));
    }

    // 重新加载第一页
    private void reloadFirstPage() {
        page = 1;
        getPresenter().loadBlogs(channelId, page, sortValue);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void applyTheme() {
        // blogAdapter is null until initView runs, so a night-mode event before then changes
        // nothing.
        if (blogAdapter == null) return;
        rlChild.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_bg));
        if (channelHeader != null) {
            channelHeader.refreshSortAdapter();
        }
    }

    @Override
    public void onBlogError(Throwable throwable) {
        // The toast is always shown. The full-screen error appears only when no posts are shown;
        // otherwise load-more is ended.
        ToastUtils.showShort(throwable.getMessage());
        if (blogAdapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else {
            blogAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onBlogResult(ArrayList<Blog> list, ArrayList<ChannelJumpInfo> channelJumpInfos, ArrayList<ChannelSortItem> sortItems) {
        stateView.hide();
        // Header data is applied only for page 1; later pages never touch the header.
        if (((channelJumpInfos != null && !channelJumpInfos.isEmpty()) || (sortItems != null && !sortItems.isEmpty())) && page == 1) {
            if (channelHeader == null) {
                channelHeader = new ChannelHeader(getActivity(), channelJumpInfos, sortItems, list);
                channelHeader.setOnChannelClickListener(this);
                blogAdapter.addHeaderView(channelHeader);
            } else {
                channelHeader.updateData(channelJumpInfos, list);
            }
            // While sortValue is still "0", the first item's value is taken and any item marked
            // default overrides it. If several are marked default, the last one wins: with items
            // A, B(default), C(default), the result is C.
            if (TextUtils.equals(sortValue, "0") && sortItems != null && !sortItems.isEmpty()) {
                sortValue = sortItems.get(0).getValue();
                for (int i = 0; i < sortItems.size(); i++) {
                    if (sortItems.get(i).isDefault()) {
                        sortValue = sortItems.get(i).getValue();
                    }
                }
            }
        }

        if (page == 1) { // 第一页
            // An empty first page clears the rows and ends load-more. The empty view is shown only
            // when there are also no jump entries.
            if (list.isEmpty()) { // 数据为空
                blogAdapter.setList(new ArrayList<>());
                blogAdapter.getLoadMoreModule().loadMoreEnd(true);
                if (channelJumpInfos == null || channelJumpInfos.isEmpty()) {
                    stateView.showEmpty();
                }
            } else { //不为空
                blogAdapter.setList(list);
                // A page with fewer than 15 posts counts as the last one. For example, 12 posts
                // ends load-more, while 15 posts leaves it open for loadNextPage.
                if (list.size() < 15){
                    blogAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    blogAdapter.getLoadMoreModule().loadMoreComplete();
                }
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else {
            if (list.isEmpty()) {
                // Undoes the page++ from loadNextPage, so page again names the last page that had
                // posts.
                page--;
                blogAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // Passes the current rows and the new page through ListDiffHelper.distinct and
                // appends what it returns.
                blogAdapter.addData(ListDiffHelper.getInstance().distinct(blogAdapter.getData(), list));

                if (list.size() < 15){
                    blogAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    blogAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onShareSucc(int index) {
        // index is a data position from the presenter. The bounds check ignores rows that are
        // gone, and the header count turns it into an adapter position.
        if (index >= 0 && index < blogAdapter.getData().size()) {
            blogAdapter.getItem(index).addShare();
            blogAdapter.notifyItemChanged(index + blogAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onLikeBlogSucc(int index, String id, boolean status) {
        // The id is released before the bounds check, so the post can be tapped again even if its
        // row no longer exists.
        pendingLikeIds.remove(id);
        if (index >= 0 && index < blogAdapter.getData().size()) {
            // true means the post is now liked: the count goes up and isThumb becomes "1"; false
            // does the reverse and sets "0".
            if (status) {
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
    public void onLikeError(Throwable throwable, String id) {
        pendingLikeIds.remove(id);
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onDeleteBlogSucc(int postId) {
        blogAdapter.removePost(postId);
    }

    @Override
    public void onDeleteError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable throwable) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void onSortClick(String sort) {
        // A new sort restarts at page 1; any value other than "0" also stops onBlogResult from
        // replacing it with the server default.
        sortValue = sort;
        page = 1;
        getPresenter().loadBlogs(channelId, page, sortValue);
    }

    /**
     * Inner class, so its callbacks reach this fragment's getPresenter and getActivity.
     */
    class OptionListener implements BlogListOptionDialog.OnOptionClickListener {

        @Override
        public void onDelete(int postId) {
            getPresenter().deleteComment(postId);
        }

        @Override
        public void onReport(int postId) {
            // Report opens a second dialog, and the chosen type is passed to reportBlog with the
            // post id.
            DialogHelper.show(getActivity(), new ReportDialog(getActivity(), (type) -> reportBlog(postId, type)));
        }

        private void reportBlog(int postId, int type) {
            // The values 3 and 1 are passed as they stand, together with the type the user chose.
            getPresenter().reportComment(postId, 3, 1, type);
        }
    }

}
