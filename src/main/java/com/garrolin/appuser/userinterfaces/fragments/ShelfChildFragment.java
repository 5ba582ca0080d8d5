/*
 * Shows the user's bookshelf as a grid or a vertical list with a header, and reacts to taps, long
 * presses and per-item option buttons by opening the reader, routes or manage dialogs. User
 * actions go to the presenter, and its results come back through the IView callbacks here, which
 * mostly toast and reload the shelf or the groups. Helper listeners in this package share state
 * with the fragment through the package-private fields groups, selectedShelves, downloadDialog and
 * chapterLoading. Event-bus events refresh the list or switch its layout, and scroll state slides
 * a gift panel.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.components.header.ShelfErrorHeader;
import com.garrolin.appuser.components.header.ShelfHeader;
import com.garrolin.appuser.components.header.ShelfHeaderDecoration;
import com.garrolin.appuser.manager.ShelfManager;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.adapters.ShelfAdapter;
import com.garrolin.appuser.userinterfaces.contracts.ShelfChildContracts;
import com.garrolin.appuser.userinterfaces.controller.ShelfChildPresenter;
import com.garrolin.appuser.userinterfaces.dialogs.GroupManageDialog;
import com.garrolin.appuser.userinterfaces.dialogs.GroupNewDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfGroupDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfManageDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.util.file.LocalFileUtil;

import com.garrolin.libbase.utils.event.EventPoster;

import com.garrolin.libbase.utils.text.ListJoiner;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import org.greenrobot.eventbus.EventBus;

import com.garrolin.libservice.ui.dialog.DialogHelper;

@Route(path = "/user/fragment/shelf_child")
public class ShelfChildFragment extends BasePresenterFragment<ShelfChildPresenter> implements ShelfChildContracts.IView {

    @BindView(R2.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R2.id.iv_gift)
    ImageView ivGift;
    @BindView(R2.id.iv_dot)
    ImageView ivDot;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;

    private GridLayoutManager gridLayoutManager;
    private ShelfHeaderDecoration headerDecoration;

    private ShelfAdapter shelfAdapter;
    private ShelfHeader shelfHeader;
    private ShelfErrorHeader errorHeader;

    /**
     * Set by ShelfManageListener.onDownload and dismissed here when the chapters are empty or the
     * download finishes; stays null until a download is started.
     */
    DownloadDialog downloadDialog;
    /**
     * Last group list from the presenter. It is null before the first onGroups and again right
     * after onNewGroup, and ShelfManageListener.onRemove uses that to decide whether to reload
     * groups first.
     */
    ArrayList<Group> groups;
    /**
     * Shelves an action applies to. The listeners clear it and add one shelf before pinning,
     * unpinning, removing or opening the group dialog, and onGroups reads it to decide whether to
     * show the insert dialog.
     */
    ArrayList<Shelf> selectedShelves = new ArrayList<>();

    /**
     * Extra item appended after a non-empty shelf list in onShelf. It is created once in onResume,
     * so every load appends the same instance.
     */
    private Shelf tailShelf;

    /**
     * dp2px returns an int, so the multiply and divide are integer maths before the float store:
     * if 64dp were 192px, 192*4/5 gives 153, not 153.6.
     */
    private float slideOffset = SizeUtils.dp2px(64) * 4 / 5;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Last scroll state that started an animation, so each gift animation starts once per change
     * rather than on every callback; dragging is never recorded here.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * True while a chapter load for the reader runs. The item click sets it and ChaptersListener
     * clears it in onEnd, so repeated taps do not open the reader twice.
     */
    boolean chapterLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_shell_child;
    }

    @Override
    protected void initView() {
        // Views and the adapter must exist before initComponents and before initListener attaches
        // listeners to shelfAdapter and shelfHeader.
        initViews();
        initComponents();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Passing false loads groups without the insert dialog; onGroups only shows that dialog
        // when isInsert is true.
        getPresenter().loadGroups(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        shelfAdapter.setOnItemClickListener((adapter, view, position) -> {
            Shelf shelf = shelfAdapter.getItem(position);
            if (shelf == null) return;
            // The add-button item posts the event that switches to the library and opens nothing
            // else.
            if (shelf.isBtnAdd()) {
                EventBus.getDefault().post(new MyEvent<>(MyEventCode.LIBRARY_GO));
            } else {
                // The throttle applies only to group and book taps, not to the add button.
                if (!ClickThrottle.getInstance().isClickAllowed()) return;
                if (shelf.isGroup()) {
                    // Group items open the group page, passing the child list size as count, or 0
                    // when that list is null.
                    ARouter.getInstance()
                            .build("/user/group")
                            .withInt("group_id", shelf.getRackId())
                            .withString("group_name", shelf.getBookName())
                            .withInt("count", shelf.getChildList() == null ? 0 : shelf.getChildList().size())
                            .navigation();
                } else {
                    // A shelf whose isLocal() returns false only gets a short toast and stops
                    // here.
                    if (!shelf.isLocal()) {
                        ToastUtils.showShort("书籍已下架");
                        return;
                    }
                    if (chapterLoading) return;
                    // The flag is raised here before the async call as well as in
                    // ChaptersListener.onStart, so a second tap before onStart runs is still
                    // ignored.
                    chapterLoading = true;
                    ChapterManager.getInstance().openReader(shelf.isManga(), shelf.isMangaJap(), String.valueOf(shelf.getBookId()), shelf.getBookName(), shelf.isLocal(),
                            true, new ChaptersListener(this));
                }
            }
        });
        shelfAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The add button has no long-press action; returning true still consumes the event.
            if (shelfAdapter.getItem(position).isBtnAdd()) return true;
            // A recommendation item at position 0 cannot be long-pressed into removal either.
            if (position == 0 && shelfAdapter.getItem(position).isRec()) return true;
            // The index sent to the remove page skips a leading recommendation item: with one
            // first, a long press at position 3 sends index 2; without one, it sends 3.
            ARouter.getInstance()
                    .build("/user/shelf_remove")
                    .withInt("index", shelfAdapter.getItem(0).isRec() ? position - 1 : position)
                    .navigation();
            return true;
        });
        shelfAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Shelf shelf = shelfAdapter.getItem(position);
            // Only iv_option is registered for child clicks in initViews. Groups get the group
            // manage dialog and books the shelf manage dialog, each with a listener holding this
            // fragment and the tapped shelf.
            if (view.getId() == R.id.iv_option) {
                if (shelf.isGroup()) {
                    DialogHelper.show(getActivity(), new GroupManageDialog(getActivity(), shelf.isTop(), new GroupManageListener(this, shelf)));
                } else {
                    DialogHelper.show(getActivity(), new ShelfManageDialog(getActivity(), shelf, new ShelfManageListener(this, shelf)));
                }
            }
        });
        shelfHeader.setOnShelfSortListener(new ShelfHeader.OnShelfSortListener() {
            @Override
            public void onNewGroup() {
                // The name entered here goes to createGroup, and the presenter's answer arrives in
                // onNewGroup, which reloads the groups and the shelf.
                DialogHelper.show(getActivity(), new GroupNewDialog(getActivity(), this::createGroup));
            }

            private void createGroup(String group) {
                getPresenter().createGroup(group);
            }

            @Override
            public void onSortRead(boolean isDes) {
                // The direction flag is not used; the list is simply reloaded.
                getPresenter().loadShelf(false);
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle and settling move the gift panel: settling starts showAnimator, and
                // the return to idle starts hideAnimator. Dragging falls to default and changes
                // nothing, so idle → dragging → idle with no fling starts no animation.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            animateGift(false);
                            scrollState = RecyclerView.SCROLL_STATE_IDLE;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                            animateGift(true);
                            scrollState = RecyclerView.SCROLL_STATE_SETTLING;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initComponents() {
        // The error header's retry action reloads the shelf through retryLoad.
        errorHeader = new ShelfErrorHeader(getActivity(), this::retryLoad);
        // hideAnimator moves rlGift's translationX from slideOffset back to 1, and showAnimator
        // moves it from 1 out to slideOffset. Both play once over 200 ms.
        hideAnimator = ObjectAnimator.ofFloat(rlGift, "translationX", slideOffset, 1);
        showAnimator = ObjectAnimator.ofFloat(rlGift, "translationX", 1, slideOffset);
        hideAnimator.setRepeatCount(0);
        showAnimator.setRepeatCount(0);
        showAnimator.setDuration(200);
        hideAnimator.setDuration(200);
        ShelfManager.getInstance().syncLocalData();
    }

    private void animateGift(boolean show) {
        if (show) {
            // Each animator has fixed start and end values, so every start begins from its own
            // start value; hideAnimator, for example, always begins at slideOffset.
            showAnimator.start();
        } else {
            hideAnimator.start();
        }
    }

    private void initViews() {
        shelfHeader = new ShelfHeader(getActivity());
        headerDecoration = new ShelfHeaderDecoration();
        shelfAdapter = new ShelfAdapter(getActivity(), false);
        // Three columns, and the lookup below gives position 0, where the header sits, all 3 spans
        // for full width, while every other position takes 1 span.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        // Called only after the adapter exists, because applyLayoutMode does nothing while
        // shelfAdapter is null.
        applyLayoutMode(SettingsManager.getInstance().isVerticalLayout());
        rvList.setAdapter(shelfAdapter);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw in place instead of cross-fading.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        // Registering iv_option is what lets the child click listener in initListener receive taps
        // on it.
        shelfAdapter.addChildClickViewIds(R.id.iv_option);
    }

    @Override
    protected void onEvent(MyEvent event) {
        switch (event.getCode()) {
            case MyEventCode.REFRESH_HOME:
                try {
                    // The payload is read as a tab index, and only index 0 scrolls to the top and
                    // forces a reload. A null or non-Integer payload throws on the cast or
                    // unboxing and is swallowed below.
                    if ((Integer) event.getData() == 0) {
                        rvList.smoothScrollToPosition(0);
                        getPresenter().loadShelf(true);
                    }
                } catch (Exception e) {
                    // event data is not a tab index
                }
                break;
            case MyEventCode.SHELL_SORT:
                // Sort changes and explicit refresh requests both reload the shelf without
                // forcing.
                getPresenter().loadShelf(false);
                break;
            case MyEventCode.REFRESH_SHELF_CHILD:
                getPresenter().loadShelf(false);
                break;
            case MyEventCode.SHELL_VERTICAL:
                applyLayoutMode(SettingsManager.getInstance().isVerticalLayout());
                break;
            case MyEventCode.FROM_READ_TO_SHELF:
                // The reload waits 300 ms after the return from the reader; posting through ivDot
                // runs it on the main thread.
                ivDot.postDelayed(this::refreshOnEvent, 300L);
                break;
        }
    }

    @Override
    public void onCancelTopSucc() {
        ToastUtils.showShort("取消置顶成功");
        getPresenter().loadShelf(false);
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapterList, String bookId) {
        // A null or empty list starts no task here.
        if (chapterList != null && chapterList.size() > 0) {
            // ThreadUtils runs doInBackground off the main thread and delivers onSuccess on the
            // main thread, where the presenter and dialogs are used.
            ThreadUtils.SimpleTask<Boolean> task = new ThreadUtils.SimpleTask<Boolean>() {
                // Each task has its own lists, so a second download cannot change them while
                // this one's onSuccess reads them.
                private final List<String> freeChapterIds = new ArrayList<>();       // 免费章节
                private final List<String> subscribedChapterIds = new ArrayList<>();     // 单章订阅章节

                @Override
                public Boolean doInBackground() throws Throwable {
                    // Chapters for which isChapterEncrypted returns true are skipped. Free
                    // chapters go to one list, paid but subscribed chapters to the other, and paid
                    // unsubscribed ones are dropped. For example, free, paid-subscribed and
                    // paid-unsubscribed chapters leave one id in each list.
                    for (int i = 0; i < chapterList.size(); i++) {
                        Chapter chapter = chapterList.get(i);
                        if (LocalFileUtil.isChapterEncrypted(chapter, bookId))
                            continue;
                        if (!chapter.isPay()) {
                            freeChapterIds.add(String.valueOf(chapter.getChapterId()));
                        } else if (chapter.isSubscribe()) {
                            subscribedChapterIds.add(String.valueOf(chapter.getChapterId()));
                        }
                    }
                    return true;
                }

                @Override
                public void onSuccess(Boolean result) {
                    // With nothing left to fetch the download counts as done, so onDownload shows
                    // the finished toast directly.
                    if (freeChapterIds.isEmpty() && subscribedChapterIds.isEmpty()) {
                        onDownload();
                    } else {
                        // At most two presenter requests follow: free ids with false and
                        // subscribed ids with true, each list joined into one string by
                        // ListJoiner.
                        if (!freeChapterIds.isEmpty()) {
                            String batchIds = ListJoiner.join(freeChapterIds);
                            getPresenter().downloadAllChapters(batchIds, bookId, false);
                        }
                        if (!subscribedChapterIds.isEmpty()) {
                            String batchIds = ListJoiner.join(subscribedChapterIds);
                            getPresenter().downloadAllChapters(batchIds, bookId, true);
                        }
                    }
                }
            };
            // executeBySingle uses a single-thread pool, so the sorting for two downloads runs one
            // after the other.
            ThreadUtils.executeBySingle(task);
        }
    }

    @Override
    public void onChaptersEmpty() {
        ToastUtils.showShort("章节列表为空");
        // The dialog may be null when no download was started, or already closed.
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void onDownload() {
        // Closing the dialog and toasting waits 300 ms; posting through ivClose runs it on the
        // main thread.
        ivClose.postDelayed(this::finishDownload, 300L);
    }

    private void finishDownload() {
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        ToastUtils.showShort("已下载");
    }

    private void refreshTheme() {
        // Returns if called before initViews has built the adapter. Otherwise it sets a white
        // background and marks the header's current sort as the opposite of sort-by-update.
        if (shelfAdapter == null) {
            return;
        }
        rvList.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colors_white));
        if (shelfHeader != null) {
            shelfHeader.setCurrent(!SettingsManager.getInstance().isSortByUpdate());
        }
    }

    @OnClick({R2.id.iv_close, R2.id.iv_gift})
    public void onClick(View view) {
        int id = view.getId();
        // Close hides the panel and records that in AccountManager, so later onFresh calls keep it
        // hidden.
        if (id == R.id.iv_close) {
            rlGift.setVisibility(View.GONE);
            AccountManager.getInstance().markGiftClosed();
        } else if (id == R.id.iv_gift) {
            // The gift image opens the web page route with a relative path as its url.
            ARouter.getInstance()
                    .build("/service/web")
                    .withString("url", "/activity_2022/new_user_gift")
                    .navigation();
        }
    }

    @Override
    public void onFresh(boolean isNew, boolean haveFresh) {
        // The gift panel shows only for a new user who has not closed it, and the dot shows only
        // when haveFresh is true.
        rlGift.setVisibility(isNew && !AccountManager.getInstance().isGiftClosed() ? View.VISIBLE : View.GONE);
        ivDot.setVisibility(haveFresh ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGroupDelete() {
        ToastUtils.showShort("解散分组成功");
        getPresenter().loadShelf(false);
        getPresenter().loadGroups(false);
    }

    @Override
    public void onGroups(ArrayList<Group> data, boolean isInsert) {
        // The list is replaced by a fresh copy of data; a null data throws in addAll.
        groups = new ArrayList<>();
        groups.addAll(data);
        // When isInsert is true, as requested by loadGroups(true) in onNewGroup, and shelves were
        // picked earlier, the insert dialog opens for those shelves; with no picked shelves
        // nothing is shown.
        if (isInsert) {
            if (selectedShelves == null || selectedShelves.isEmpty()) {
                return;
            }
            DialogHelper.show(getActivity(), new ShelfGroupDialog(getActivity(), groups, selectedShelves, true, new ShelfGroupDialog.OnGroupListener() {
                @Override
                public void onNewGroup() {
                    DialogHelper.show(getActivity(), new GroupNewDialog(getActivity(), this::createGroup));
                }

                private void createGroup(String group) {
                    getPresenter().createGroup(group);
                }

                @Override
                public void onInsertGroup(String id, ArrayList<Integer> shelves) {
                    // The chosen group id and shelf ids go to the presenter, and onInsertSucc then
                    // reloads the shelf.
                    getPresenter().insertIntoGroup(id, shelves);
                }
            }));
        }
    }

    @Override
    public void onInsertSucc() {
        getPresenter().loadShelf(false);
    }

    @Override
    public void onLoading(boolean isLoading) {
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onNewGroup() {
        ToastUtils.showShort("创建分组成功");
        // Clearing and nulling groups makes ShelfManageListener.onRemove reload groups instead of
        // reusing the old list until onGroups arrives.
        if (groups != null) {
            groups.clear();
        }
        groups = null;
        // Passing true asks for the insert dialog once the groups return, so the shelves in
        // selectedShelves can go straight into a group.
        getPresenter().loadGroups(true);
        getPresenter().loadShelf(false);
    }

    @Override
    public void onRemoveError() {
        ToastUtils.showShort("移出书架失败");
    }

    @Override
    public void onRemoveSucc() {
        ToastUtils.showShort("移出书架成功");
        getPresenter().loadShelf(false);
        getPresenter().loadGroups(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tailShelf == null) {
            // Built once and reused by every later onShelf.
            tailShelf = new Shelf(-100);
        }
        // Every resume forces a shelf load, while checkFresh runs only when the stored sort type
        // is 0.
        getPresenter().loadShelf(true);
        if (SettingsManager.getInstance().getSortType() == 0) {
            getPresenter().checkFresh();
        }
        // Reports the shelf page start to the analytics library.
        MobclickAgent.onPageStart("MainShelf");
    }

    @Override
    public void onShelf(ArrayList<Shelf> list) {
        // The done event is posted first, so listeners end their refresh state for empty and
        // non-empty results alike.
        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_SHELF_CHILD_DONE));
        // The header is removed and set again each time, which also drops any error header added
        // by onShelfError.
        shelfAdapter.removeAllHeaderView();
        shelfAdapter.setHeaderView(shelfHeader);
        // The list is saved before tailShelf is appended to it.
        ShelfManager.getInstance().saveShelf(list);
        // A non-empty list gets tailShelf as its last item, so 5 books give the adapter 6 items
        // after the header. An empty list gets no tail, and the header shows its empty state.
        if (!list.isEmpty()) {
            list.add(tailShelf);
            shelfAdapter.setList(list);
            shelfHeader.setEmptyState(false);
        } else {
            shelfAdapter.setList(new ArrayList<>());
            shelfHeader.setEmptyState(true);
        }
        if (shelfHeader != null) {
            // The header marks the current sort as the opposite of sort-by-update, as refreshTheme
            // also does.
            shelfHeader.setCurrent(!SettingsManager.getInstance().isSortByUpdate());
        }
    }

    @Override
    public void onShelfError(Throwable e, boolean loading) {
        // Posted on failure too, so a pull-to-refresh waiting on it still stops.
        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_SHELF_CHILD_DONE));
        if (e != null) {
            ToastUtils.showShort(e.getMessage());
        }
        // The error header replaces the list only when nothing is shown; a failed refresh over
        // existing items keeps them and only toasts.
        if (shelfAdapter.getData().isEmpty()) {
            shelfAdapter.removeAllHeaderView();
            shelfAdapter.setList(new ArrayList<>());
            shelfAdapter.addHeaderView(errorHeader);
            errorHeader.showError(e);
        }

    }

    @Override
    public void onTopSucc() {
        ToastUtils.showShort("置顶成功");
        getPresenter().loadShelf(false);
    }

    @Override
    public void onUpdateSucc(String group) {
        ToastUtils.showShort("修改分组成功");
        getPresenter().loadShelf(false);
        getPresenter().loadGroups(false);
    }

    private void retryLoad() {
        // Retry reloads without forcing, like the other reloads after an action.
        getPresenter().loadShelf(false);
    }

    private void refreshOnEvent() {
        // Reached 300 ms after the FROM_READ_TO_SHELF event.
        getPresenter().loadShelf(false);
    }

    /**
     * Vertical mode removes the header decoration and installs a new LinearLayoutManager. Grid
     * mode adds the decoration back and reuses the single gridLayoutManager, which keeps position
     * 0 at full width.
     */
    private void applyLayoutMode(boolean isVertical) {
        if (shelfAdapter != null) {
            if (isVertical) {
                rvList.removeItemDecoration(headerDecoration);
                rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                shelfAdapter.setListType(ShelfAdapter.TYPE_VERTICAL);
            } else {
                rvList.addItemDecoration(headerDecoration);
                rvList.setLayoutManager(gridLayoutManager);
                shelfAdapter.setListType(ShelfAdapter.TYPE_GRID);
            }
        }
    }

}
