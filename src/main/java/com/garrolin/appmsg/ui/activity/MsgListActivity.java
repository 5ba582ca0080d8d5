/*
 * Base screen for the five notice lists; each subclass supplies only its adapter and title. The
 * presenter loads pages into onList or onListError, and a field inherited from the base activity,
 * mode, tracks the page number. A tap sends the notice's channelId, jumpPage, targetId and bookId
 * to the presenter. When the target can still be opened, onMsgJump routes to the post, booklist,
 * book or web page that jumpPage names; otherwise a toast is shown.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.ui.contracts.MsgListContract;
import com.garrolin.appmsg.ui.controller.MsgListPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;

import java.util.ArrayList;

/**
 * @Desc 消息列表 (likes, comments, activities, recommendations, CC): one channel's notices, 15 a
 * page, pull to refresh and load more; a tap asks the server whether the notice's target can still
 * be opened and opens it.
 */
public abstract class MsgListActivity extends BasicPresenterActivity<MsgListPresenter> implements MsgListContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    /**
     * Read from the intent before loading. The injector serves all subclasses, since they declare
     * no channelId of their own.
     */
    @Autowired(name = "channelId")
    int channelId;
    private BaseAdapter<MsgItem, ?> msgAdapter;

    /** The list's adapter (MsgLikeAdapter, MsgActionAdapter or MsgYYAdapter). */
    protected abstract BaseAdapter<MsgItem, ?> createAdapter();

    protected abstract String getTitleText();

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_list;
    }

    @Override
    protected void initView() {
        ((BarView) findViewById(R.id.barView)).setTitle(getTitleText());
        // Created once per screen from the subclass, after the title is set. initData relies on it
        // already existing.
        msgAdapter = createAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(msgAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefresh);
        msgAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        msgAdapter.setOnItemClickListener(this::onItemClick);
        stateView.setOnStateListener(() -> onRefresh(mFreshView));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The first request uses the current mode, normally 1.
        getPresenter().loadLike(channelId, mode);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mode = 1;
        getPresenter().loadLike(channelId, mode);
    }

    private void onLoadMore() {
        // The page is raised before the request; onListError lowers it again if the request fails.
        mode++;
        getPresenter().loadLike(channelId, mode);
    }

    /**
     * mode is the page number: 1 replaces the list, higher pages append; a page shorter than 15
     * ends load more.
     */
    @Override
    public void onList(ArrayList<MsgItem> list) {
        stateView.hide();
        mFreshView.finishIfRefreshing();
        if (mode == 1) {
            msgAdapter.setList(list);
            if (list.isEmpty()) {
                stateView.showEmpty();
            }
        } else {
            msgAdapter.addData(list);
        }
        if (list.size() < 15) {
            // If page 3 returns no rows, mode drops back to 2, the last page that had rows. If
            // page 3 returns 4 rows, mode stays 3. Both cases end load more.
            if (mode > 1 && list.isEmpty()) mode--;
            msgAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            msgAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * With no rows the error page shows (with retry); with rows, the failed page can be asked
     * again by scrolling.
     */
    @Override
    public void onListError(Throwable error) {
        mFreshView.finishIfRefreshing();
        // A failed page 5 puts mode back to 4, so scrolling asks for page 5 again. Page 1 is never
        // lowered.
        if (mode > 1) {
            mode--;
        }
        if (msgAdapter.getData().isEmpty()) {
            stateView.showError(error);
        } else {
            msgAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MsgItem item = msgAdapter.getItem(position);
        // bookId is passed along too; only jumpPage "3" uses it in onMsgJump.
        getPresenter().jumpMsg(channelId, item.getJumpPage(), item.getTargetId(), item.getBookId());
    }

    /**
     * jumpPage says what the notice is about: "1" a comment on a post, "2" a comment on a booklist
     * (both opened at that comment, from the answer's postId and levelCode), "3" a book, "4" a web
     * page (targetId is its address).
     */
    @Override
    public void onMsgJump(MsgJump msgJump, String jumpPage, String targetId, int channelId, String bookId) {
        // A null answer, or an isJump other than "1", is taken to mean the target is gone; the
        // toast reads "content deleted".
        if (msgJump == null || !"1".equals(msgJump.getIsJump())) {
            ToastUtils.showShort("内容已删除");
            return;
        }
        // A jumpPage outside "1" to "4" does nothing. A null jumpPage throws NullPointerException
        // in the string switch.
        switch (jumpPage) {
            case "1":
                // Integer.parseInt throws NumberFormatException for a postId that is not a decimal
                // int; nothing here catches it.
                ARouter.getInstance().build("/community/blog/detail")
                        .withInt("postId", Integer.parseInt(msgJump.getPostId()))
                        .withBoolean("fromNotice", true)
                        .withString("commentId", targetId)
                        .withString("levelCode", msgJump.getLevelCode())
                        .navigation();
                break;
            case "2":
                // Here targetId is the comment's level id and must also parse as an int.
                ARouter.getInstance().build("/community/collection/detail")
                        .withInt("collection_id", Integer.parseInt(msgJump.getPostId()))
                        .withInt("level_id", Integer.parseInt(targetId))
                        .withBoolean("fromNotice", true)
                        .withString("levelCode", msgJump.getLevelCode())
                        .navigation();
                break;
            case "3":
                // The book opens with "消息" (messages) as its source and this list's title as the
                // source title.
                ARouter.getInstance().build("/read/novel")
                        .withString("novel_id", bookId)
                        .withString("page_from", "消息")
                        .withString("title_from", getTitleText())
                        .navigation();
                break;
            case "4":
                ARouter.getInstance().build("/service/web").withString("url", targetId).navigation();
                break;
        }
    }

    @Override
    public void onMsgJumpError(Throwable error) {
        // The toast shows the error's message, which may be null.
        ToastUtils.showShort(error.getMessage());
    }
}
