/*
 * Shows the reader's history as a paged list with pull-to-refresh and lets each row be opened,
 * deleted, added to the shelf or resumed in the reader, all through HistoryPresenter. initView
 * creates the adapter that initData then wires to the click, refresh and load-more handlers, so
 * initView has to run first. Requests carry the inherited mode field as the page number; onHistory
 * and onHistoryError take the answers and step mode back when a page comes back empty or fails.
 * SYNC_RECORD bus events patch the read chapter of a matching row in place, and addedBookIds holds
 * books whose add-to-shelf request is still pending.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.components.HistoryEmptyHeader;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.appuser.userinterfaces.adapters.ReadRecordAdapter;
import com.garrolin.appuser.userinterfaces.contracts.HistoryContracts;
import com.garrolin.appuser.userinterfaces.controller.HistoryPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.CommonBottomDialog;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.helpers.manager.AuthorWordCache;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.DrawCacheManager;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.event.SyncHistoryEvent;

import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libbase.utils.ListDiffHelper;
import com.garrolin.libservice.helpers.manager.ChapterUtils;
import com.garrolin.libservice.helpers.manager.AdReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史
 */
@Route(path = "/user/history")
public class UserHistoryActivity extends BasicPresenterActivity<HistoryPresenter> implements HistoryContracts.IView {

    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    private ReadRecordAdapter historyAdapter;
    private HistoryEmptyHeader emptyHeader;
    /**
     * Book ids, as strings, with an add-to-shelf request in flight. onOptionClick adds an id
     * before calling the presenter, and onAddShell or onAddShellError removes it, so repeated taps
     * on the same row send one request until it is answered.
     */
    private List<String> addedBookIds = new ArrayList<>();

    @Override
    protected void initCommon() {
        super.initCommon();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_history;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Sends the opening history request with the current page counter as soon as the listeners
        // exist.
        getPresenter().loadHistory(mode);
    }

    @Override
    protected void initData() {
        super.initData();
        historyAdapter.setOnItemClickListener(this::onItemClick);
        historyAdapter.setOnItemLongClickListener(this::onItemLongClick);
        historyAdapter.setOnItemChildClickListener(this::onOptionClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
        historyAdapter.getLoadMoreModule()
                .setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initView() {
        historyAdapter = new ReadRecordAdapter(this);
        emptyHeader = new HistoryEmptyHeader(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(historyAdapter);
        // Registers tv_option as a child view so its taps reach onOptionClick rather than
        // onItemClick.
        historyAdapter.addChildClickViewIds(R.id.tv_option);
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        // Codes other than SYNC_RECORD get nothing beyond the super call.
        switch (event.getCode()) {
            case MyEventCode.SYNC_RECORD:
                if (event.getData() instanceof SyncHistoryEvent) {
                    SyncHistoryEvent syncHistoryEvent = (SyncHistoryEvent) event.getData();
                    if (historyAdapter.getData().size() > 0) {
                        for (int i = 0; i < historyAdapter.getData().size(); i++) {
                            // Book ids are ints on rows but strings in the event, so the row id is
                            // turned into a string before comparing. The loop stops at the first
                            // match, so only one row is updated and redrawn.
                            if (TextUtils.equals(String.valueOf(historyAdapter.getData().get(i).getBookId()), syncHistoryEvent.getBookId())) {
                                historyAdapter.getData().get(i).setReadChapterId(syncHistoryEvent.getChapterId());
                                historyAdapter.getData().get(i).setReadChapterName(syncHistoryEvent.getChapterName());
                                historyAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onHistory(ArrayList<ReadHistory> histories) {
        // Hides the loading state and stops any pull refresh whatever the page, since both were
        // started before the request.
        stateView.hide();
        mFreshView.finishRefresh();
        // The header is cleared on every answer, so an empty-state header from an earlier empty
        // load does not stay above newly loaded rows.
        historyAdapter.removeAllHeaderView();
        // mode 1 means the list is replaced; any later page is appended. A page with fewer than 15
        // items is taken as the last: page 1 with 9 rows calls loadMoreEnd, while 15 rows calls
        // loadMoreComplete and leaves load-more open.
        if (mode == 1) {
            if (histories.isEmpty()) {
                historyAdapter.setList(new ArrayList<>());
                historyAdapter.loadMoreEnd();
                // An empty first page shows the empty header above an empty list, with load-more
                // closed.
                historyAdapter.setHeaderView(emptyHeader);
            } else {
                historyAdapter.setList(histories);
                if (histories.size() < 15) {
                    historyAdapter.loadMoreEnd();
                } else {
                    historyAdapter.loadMoreComplete();
                }
            }
        } else {
            if (histories.isEmpty()) {
                // The empty page held nothing, so the counter goes back to the last page that did;
                // with mode 3 empty, mode returns to 2.
                mode--;
                historyAdapter.loadMoreEnd();
            } else {
                // Only what ListDiffHelper.distinct returns for the new page, measured against the
                // rows already shown, is appended.
                historyAdapter.addData(ListDiffHelper.getInstance().distinct(historyAdapter.getData(), histories));
                if (histories.size() < 15) {
                    historyAdapter.loadMoreEnd();
                } else {
                    historyAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onHistoryError(Throwable throwable) {
        mFreshView.finishRefresh();
        // With no rows shown, only the refresh is stopped. With rows, the failed page is undone: a
        // load-more for page 4 that fails sets mode back to 3, so the next load-more asks for page
        // 4 again, and page 1 is not decremented.
        if (!historyAdapter.getData().isEmpty()) {
            if (mode > 1) {
                mode--;
            }
            historyAdapter.getLoadMoreModule().loadMoreFail();
            ToastUtils.showShort(throwable.getMessage());
        }
    }

    /**
     * position is the index captured at long-press time. If the row there no longer has recordId,
     * the row is looked up by recordId, and removal is skipped if none matches. Emptying the list
     * reloads page 1 so the empty state can appear.
     */
    @Override
    public void onDelete(int position, int recordId) {
        if (position < 0 || position >= historyAdapter.getData().size()
                || historyAdapter.getData().get(position).getRecordId() != recordId) {
            position = -1;
            for (int i = 0; i < historyAdapter.getData().size(); i++) {
                if (historyAdapter.getData().get(i).getRecordId() == recordId) {
                    position = i;
                    break;
                }
            }
        }
        // Checked again because the search above leaves -1 when no row has recordId.
        if (position >= 0&&position<historyAdapter.getData().size()) {
            historyAdapter.removeAt(position);
        }
        // Once the last row is gone, page 1 is reloaded so onHistory can show the empty header.
        if (historyAdapter.getData().isEmpty()) {
            mode = 1;
            getPresenter().loadHistory(mode);
        }
    }

    @Override
    public void onDeleteError(Throwable throwable, int recordId) {
        ToastUtils.showShort(throwable.getMessage());
    }

    /**
     * The presenter answers loadChapters here, and the chapter list and book data go straight to
     * the reader.
     */
    @Override
    public void onChapters(ArrayList<Chapter> data, int bookId, String bookName, boolean isLocal, int readChapterId, boolean manga, boolean isJP) {
        // 跳阅读
        ChapterUtils.openReader(bookId, data, isLocal, bookName, readChapterId, manga, isJP);
    }

    @Override
    public void onChapterError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onAddShell(int position, int bookId) {
        // The pending mark is cleared first, whether or not the row can still be found.
        addedBookIds.remove(String.valueOf(bookId));
        // The row at position is updated only if it still holds bookId, since the list may have
        // been refreshed or shortened while the request ran. Its isRack is then set to "1" and the
        // row is redrawn.
        if (position >= 0 && position < historyAdapter.getData().size()
                && historyAdapter.getItem(position).getBookId() == bookId) {
            historyAdapter.getItem(position).setIsRack("1");
            historyAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAddShellError(Throwable throwable, int bookId) {
        // Clearing the pending mark lets the user tap add-to-shelf again after a failure.
        addedBookIds.remove(String.valueOf(bookId));
        ToastUtils.showShort(throwable.getMessage());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes onHistory replace the list rather than append to it.
        mode = 1;
        getPresenter().loadHistory(mode);
    }

    private void onLoadMore() {
        // The counter is advanced before the request, and onHistory or onHistoryError rolls it
        // back if that page is empty or fails.
        mode++;
        getPresenter().loadHistory(mode);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Manga rows open the manga detail route and other rows the novel route. Each is given the
        // book id as a string and this screen as its source.
        ARouter.getInstance().build(historyAdapter.getItem(i).isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", String.valueOf(historyAdapter.getItem(i).getBookId()))
                .withString("page_from", "阅读记录")
                .withString("title_from", "阅读记录").navigation();
    }

    private void onOptionClick(BaseQuickAdapter adapter, View view, int i) {
        ReadHistory history = historyAdapter.getItem(i);
        if (view.getId() == R.id.tv_option) {
            // ClickThrottle gates the whole button, so a tap it rejects does nothing.
            if (!ClickThrottle.getInstance().isClickAllowed()) return;
            if (history.isShelf()) {
                // For a local shelf book, the drawing and author-word caches are loaded for the
                // book before loadChapters, whose answer arrives in onChapters and opens the
                // reader. A shelf book that is not local only gets a toast.
                if (history.isLocal()) {
                    DrawCacheManager.getInstance().loadDrawsByNovel(String.valueOf(history.getBookId()));
                    AuthorWordCache.getInstance().loadWordsByNovel(String.valueOf(history.getBookId()));
                    getPresenter().loadChapters(history.getBookId(), history.getBookName(), history.isLocal(), history.getReadChapterId());
                } else {
                    ToastUtils.showShort("书籍已下架");
                }
            } else {
                // A book not on the shelf is added once per pending request. The row index i is
                // passed along and comes back as the position in onAddShell.
                if (!addedBookIds.contains(String.valueOf(history.getBookId()))) {
                    addedBookIds.add(String.valueOf(history.getBookId()));
                    getPresenter().addShell(history.getBookId(), i);
                    AdReporter.report("阅读记录页", "加入书架", String.valueOf(history.getBookId()), history.getBookName());
                }
            }
        }
    }


    private boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The row and its index are captured at long-press time. onDelete later checks that index
        // against recordId because the list can change while the dialog is open.
        ReadHistory readHistory = historyAdapter.getItem(i);
        DialogHelper.show(this, new CommonBottomDialog(this, "确认删除该记录吗？", "删除", "取消", new BaseBottomDialog.OnCommonListener() {
            @Override
            public void onConfirm() {
                getPresenter().deleteHistory(readHistory.getRecordId(), readHistory.getBookId(), i);
            }

            @Override
            public void onCancel() {

            }
        }));
        // Returning true marks the long press as handled.
        return true;
    }
}
