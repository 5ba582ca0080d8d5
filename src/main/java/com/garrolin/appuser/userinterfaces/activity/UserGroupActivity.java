/*
 * Shows the books in one shelf group as a list or as a 3-column grid. Lets the user open, manage,
 * move, download or delete each book, and rename, manage or dissolve the group. The group id,
 * count and name arrive as route extras. User actions become GroupPresenter calls, whose results
 * come back through the GroupContracts.IView callbacks below, and several of those end by calling
 * loadGroupDetail again so onShelf redraws the list and count. The static listener classes hold
 * the activity and share its shelfList, groups, downloading and downloadDialog fields with those
 * callbacks.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.adapters.ShelfAdapter;
import com.garrolin.appuser.userinterfaces.adapters.deco.ShellDecoration;
import com.garrolin.appuser.userinterfaces.contracts.GroupContracts;
import com.garrolin.appuser.userinterfaces.controller.GroupPresenter;
import com.garrolin.appuser.userinterfaces.dialogs.GroupNewDialog;
import com.garrolin.appuser.userinterfaces.dialogs.GroupOptionDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfGroupDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfManageDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.util.file.LocalFileUtil;

import com.garrolin.libbase.utils.text.ListJoiner;

import java.util.ArrayList;

import com.garrolin.libservice.helpers.manager.SettingsManager;

import com.garrolin.libservice.ui.dialog.DialogHelper;

import com.alibaba.android.arouter.facade.callback.NavCallback;

@Route(path = "/user/group")
public class UserGroupActivity extends BasicPresenterActivity<GroupPresenter> implements GroupContracts.IView {

    /**
     * Filled from the group_id extra; every group detail load, rename, delete and manage-screen
     * route uses it.
     */
    @Autowired(name = "group_id")
    int groupId;
    /**
     * Book count shown as "<n>本"; it starts from the count extra and is replaced by the list size
     * whenever onShelf gets a non-null list.
     */
    @Autowired(name = "count")
    int groupCount;
    /**
     * Title text; it also pre-fills the rename dialog and is replaced by onUpdateSucc.
     */
    @Autowired(name = "group_name")
    String groupName;
    @BindView(R2.id.tv_group)
    TextView tvGroup;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.iv_option)
    ImageView ivOption;
    @BindView(R2.id.rv_List)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    /**
     * Reused each time grid mode is chosen, while vertical mode builds a new LinearLayoutManager.
     */
    private GridLayoutManager gridLayoutManager;
    private ShelfAdapter shelfAdapter;
    private ShellDecoration shellDecoration;
    /**
     * Groups offered by the move-to-group dialog; null means not loaded yet or reset by
     * onNewGroup, and then onRemove requests them instead of opening the dialog.
     */
    ArrayList<Group> groups;
    /**
     * Holds the one shelf the manage dialog acts on; onTop, onRemove and onDelete clear and refill
     * it, and onGroups reads it when a newly created group should receive that book.
     */
    ArrayList<Shelf> shelfList = new ArrayList<>();

    /**
     * Set when a book is being opened and cleared in ChapterListener.onEnd; while it is true,
     * further item taps start no new open.
     */
    boolean downloading = false;
    /**
     * Progress dialog for chapter downloads; ShelfManageListener.onDownload creates it and
     * dismissDownloadDialog closes it.
     */
    DownloadDialog downloadDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_group;
    }

    /**
     * Fills the header from the injected extras, then asks for the group's books and for the group
     * list, passing false so onGroups opens no dialog.
     */
    @Override
    protected void initListener() {
        super.initListener();
        tvGroup.setText(groupName);
        tvCount.setText(groupCount + "本");
        getPresenter().loadGroupDetail(groupId);
        getPresenter().loadGroups(false);
    }

    /**
     * Needs shelfAdapter, which is created in initView, to attach the item listeners.
     */
    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefreshShelf);
        shelfAdapter.setOnItemClickListener(this::onShelfItemClick);
        shelfAdapter.setOnItemChildClickListener(this::onShelfItemChildClick);
    }

    /**
     * Pull-to-refresh only reloads the group; onShelf or onShelfError then ends the refresh
     * animation.
     */
    private void onRefreshShelf(RefreshLayout refreshLayout) {
        getPresenter().loadGroupDetail(groupId);
    }

    private void onShelfItemClick(BaseQuickAdapter adapter, View view, int position) {
        Shelf shelf = shelfAdapter.getItem(position);
        // Taps inside the throttle window are dropped before any other check.
        if (!ClickThrottle.getInstance().isClickAllowed()) {
            return;
        }
        // Only shelves whose isLocal is true are opened; the others get a toast and stop here.
        if (!shelf.isLocal()) {
            ToastUtils.showShort("书籍已下架");
            return;
        }
        if (!downloading) {
            downloading = true;
            // ChapterListener sets downloading again on start and clears it on end, which lets
            // taps through again.
            ChapterManager.getInstance().openReader(shelf.isManga(), shelf.isMangaJap(), String.valueOf(shelf.getBookId()), shelf.getBookName(), shelf.isLocal(), true, new ChapterListener(this));
        }
    }

    private void onShelfItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Shelf shelf = shelfAdapter.getItem(position);
        // Only the item's option icon opens the per-book manage dialog, with a listener tied to
        // this shelf.
        if (view.getId() == R.id.iv_option) {
            DialogHelper.show(this, new ShelfManageDialog(this, shelf, new ShelfManageListener(this, shelf)));
        }
    }

    @Override
    protected void initView() {
        // The adapter and both layout pieces are built before switchListLayout runs, because it
        // does nothing while shelfAdapter is null.
        shellDecoration = new ShellDecoration();
        shelfAdapter = new ShelfAdapter(this, false);
        gridLayoutManager = new GridLayoutManager(this, 3);
        switchListLayout(SettingsManager.getInstance().isVerticalLayout());
        rvList.setAdapter(shelfAdapter);
        if (rvList.getItemAnimator() != null) {
            // A change duration of 0 redraws changed items without the change animation.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        ivOption.setImageResource(R.drawable.user_shelf_more_day);
        // Taps on an item's option icon go to onShelfItemChildClick and not to the item click.
        shelfAdapter.addChildClickViewIds(R.id.iv_option);
    }

    /**
     * 切换列表为 grid or linear
     */
    private void switchListLayout(boolean isVertical) {
        // Vertical mode sets a new LinearLayoutManager and removes the grid spacing decoration;
        // grid mode reuses the 3-column manager and adds the decoration.
        if (null != shelfAdapter) {
            if (isVertical) {
                rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                shelfAdapter.setListType(ShelfAdapter.TYPE_VERTICAL);
                rvList.removeItemDecoration(shellDecoration);
            } else {
                rvList.setLayoutManager(gridLayoutManager);
                shelfAdapter.setListType(ShelfAdapter.TYPE_GRID);
                rvList.addItemDecoration(shellDecoration);
            }
        }
    }

    /**
     * Listener classes
     */

    static class ChapterListener implements ChapterManager.OnChaptersListener {

        final UserGroupActivity activity;

        ChapterListener(UserGroupActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
            activity.downloading = true;
        }

        @Override
        public void onEnd(String message) {
            activity.downloading = false;
            // A null or empty message ends quietly; any other message is shown as a toast.
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            }
        }
    }

    /**
     * Turns each choice in the per-book manage dialog into a presenter call or a route for the one
     * shelf it was built with.
     */
    static class ShelfManageListener implements ShelfManageDialog.OnShelfManageListener {

        final UserGroupActivity activity;
        final Shelf shelf;

        ShelfManageListener(UserGroupActivity activity, Shelf shelf) {
            this.activity = activity;
            this.shelf = shelf;
        }

        @Override
        public void onAuto(boolean auto) {
            // The first argument is "1" here and "2" in onNew; the flag becomes "1" for true and
            // "0" for false, so auto=false sends ("1", id, "0").
            activity.getPresenter().setAutoSubscribe("1", String.valueOf(shelf.getBookId()), auto ? "1" : "0");
        }

        @Override
        public void onNew(boolean notice) {
            activity.getPresenter().setAutoSubscribe("2", String.valueOf(shelf.getBookId()), notice ? "1" : "0");
        }

        @Override
        public void onTop(boolean isTop) {
            // The presenter takes a list, so the single shelf is wrapped in the shared shelfList.
            activity.shelfList.clear();
            activity.shelfList.add(shelf);
            if (isTop) {
                activity.getPresenter().rankTop(activity.shelfList);
            } else {
                activity.getPresenter().cancelTop(activity.shelfList);
            }
        }

        @Override
        public void onDetail() {
            // Manga books open the manga detail route and the others open the novel route; both
            // get the book id and the same two source strings.
            ARouter.getInstance().build(shelf.isManga() ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", String.valueOf(shelf.getBookId()))
                    .withString("page_from", "书架")
                    .withString("title_from", "书架").navigation();
        }

        @Override
        public void onCircle() {
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", String.valueOf(shelf.getBookId()))
                    .navigation();
        }

        @Override
        public void onShare() {
        }

        @Override
        public void onDownload() {
            // Limit-free books are refused, and so are member books when the user is a member,
            // each with a toast before any dialog appears.
            if (shelf.isLimitFree()) {
                ToastUtils.showShort("限免书籍暂不支持下载");
                return;
            }
            if (shelf.isMember() && UserInfoManager.getInstance().isMember()) {
                ToastUtils.showShort("畅读书籍暂不支持下载");
                return;
            }
            // The dialog is stored on the activity so its onDownload can close it; onChapters and
            // onChaptersEmpty call that when there is nothing to fetch.
            activity.downloadDialog = new DownloadDialog(activity, "章节下载中");
            DialogHelper.show(activity, true, false, true, activity.downloadDialog);
            activity.getPresenter().loadChapters("1", String.valueOf(shelf.getBookId()));
        }

        @Override
        public void onAuthor() {
            // The author page opens only for non-manga books; for manga this does nothing.
            if (!shelf.isManga()) {
                ARouter.getInstance().build("/community/user/page")
                        .withString("user_id", String.valueOf(shelf.getAuthorId()))
                        .withBoolean("isAuthor", true)
                        .navigation();
            }
        }

        @Override
        public void onRemove() {
            activity.shelfList.clear();
            activity.shelfList.add(shelf);
            // While groups is null this tap only starts loadGroups and shows a toast, so the user
            // must choose remove again after onGroups has filled groups. With no groups the user
            // first creates one; onNewGroup then reloads with true, and onGroups offers the new
            // group for the shelf still held in shelfList.
            if (activity.groups == null) {
                activity.getPresenter().loadGroups(false);
                ToastUtils.showShort("获取分组中...");
            } else {
                if (activity.groups.isEmpty()) {
                    DialogHelper.show(activity, new GroupNewDialog(activity, this::createNewGroup));
                } else {
                    DialogHelper.show(activity, new ShelfGroupDialog(activity, activity.groups, activity.shelfList, false, new ShelfGroupListener(this)));
                }
            }
        }

        private void createNewGroup(String groupName) {
            activity.getPresenter().createGroup(groupName);
        }

        @Override
        public void onDelete() {
            // Removes this one book from the shelf; onRemoveSucc then reloads the group.
            activity.shelfList.clear();
            activity.shelfList.add(shelf);
            activity.getPresenter().removeFromShelf(activity.shelfList);
        }
    }

    static class ShelfGroupListener implements ShelfGroupDialog.OnGroupListener {

        /**
         * Gives access to the activity, so the picker's choices reach its presenter.
         */
        final ShelfManageListener manageListener;

        ShelfGroupListener(ShelfManageListener manageListener) {
            this.manageListener = manageListener;
        }

        @Override
        public void onInsertGroup(String groupId, ArrayList<Integer> shelfIds) {
            manageListener.activity.getPresenter().insertIntoGroup(groupId, shelfIds);
        }

        @Override
        public void onNewGroup() {
            // A group created from the picker leads to onNewGroup, which reloads the groups and
            // reopens the picker for shelfList.
            DialogHelper.show(manageListener.activity, new GroupNewDialog(manageListener.activity, this::createNewGroup));
        }

        private void createNewGroup(String groupName) {
            manageListener.activity.getPresenter().createGroup(groupName);
        }
    }

    /**
     * CallBack in class
     */

    @Override
    public void onCancelTopSucc() {
        ToastUtils.showShort("取消置顶成功");
        // Reloads so onShelf shows the updated list.
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapters, String dir) {
        // A null or empty list skips the scan and only closes the download dialog.
        if (chapters == null || chapters.size() <= 0) {
            onDownload();
            return;
        }
        // Runs on a single background thread. Each task fills its own id lists, so a second
        // download cannot change them while the first one's onSuccess reads them.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            // Chapter ids still to download: free chapters and paid chapters the user has subscribed to
            private final ArrayList<String> freeChapterIds = new ArrayList<>();
            private final ArrayList<String> subscribedChapterIds = new ArrayList<>();

            @Override
            public Boolean doInBackground() throws Throwable {
                // Runs off the UI thread. Chapters for which isChapterEncrypted returns false are
                // sorted: unpaid ones go to freeChapterIds, paid and subscribed ones to
                // subscribedChapterIds, and paid unsubscribed ones are skipped; for example [free,
                // paid+subscribed, paid] puts one id in each list.
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    if (!LocalFileUtil.isChapterEncrypted(chapter, dir)) {
                        if (!chapter.isPay()) {
                            freeChapterIds.add(String.valueOf(chapter.getChapterId()));
                        } else if (chapter.isSubscribe()) {
                            subscribedChapterIds.add(String.valueOf(chapter.getChapterId()));
                        }
                    }
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // Runs back on the main thread. With both lists empty nothing is fetched and the
                // dialog closes; otherwise each non-empty list is joined into one
                // downloadAllChapters call, with false for the free ids and true for the
                // subscribed ids.
                if (freeChapterIds.isEmpty() && subscribedChapterIds.isEmpty()) {
                    onDownload();
                } else {
                    if (!freeChapterIds.isEmpty()) {
                        String ids = ListJoiner.join(freeChapterIds);
                        getPresenter().downloadAllChapters(ids, dir, false);
                    }
                    if (!subscribedChapterIds.isEmpty()) {
                        String ids = ListJoiner.join(subscribedChapterIds);
                        getPresenter().downloadAllChapters(ids, dir, true);
                    }
                }
            }
        });
    }

    @Override
    public void onChaptersEmpty() {
        ToastUtils.showShort("章节列表为空");
        // Closes the download dialog as well, since no chapters will be fetched.
        onDownload();
    }

    @Override
    public void onDownload() {
        // Posting on tvGroup runs the close on the UI thread 300 ms later; dismissDownloadDialog
        // skips it when no dialog is showing.
        tvGroup.postDelayed(this::dismissDownloadDialog, 300);
    }

    @Override
    public void onGroups(ArrayList<Group> groupList, boolean isNewGroup) {
        // A fresh copy, so the clear() in onNewGroup never touches the list the presenter passed
        // in.
        groups = new ArrayList<>();
        groups.addAll(groupList);
        // isNewGroup is true after onNewGroup's loadGroups(true); the picker then opens for the
        // shelves still in shelfList, such as the book chosen in onRemove.
        if (isNewGroup && shelfList != null && !shelfList.isEmpty()) {
            DialogHelper.show(this, new ShelfGroupDialog(this, groups, shelfList, true, new ShelfGroupDialog.OnGroupListener() {
                @Override
                public void onInsertGroup(String groupId, ArrayList<Integer> shelfIds) {
                    getPresenter().insertIntoGroup(groupId, shelfIds);
                }

                @Override
                public void onNewGroup() {
                    DialogHelper.show(UserGroupActivity.this, new GroupNewDialog(UserGroupActivity.this, this::createNewGroup));
                }

                private void createNewGroup(String groupName) {
                    getPresenter().createGroup(groupName);
                }
            }));
        }
    }

    @Override
    public void onNewGroup() {
        ToastUtils.showShort("创建分组成功");
        if (null != groups) {
            groups.clear();
        }
        // With groups null, a remove tap made before the reload returns asks for the groups again.
        groups = null;
        // true makes onGroups open the group picker once the list arrives.
        getPresenter().loadGroups(true);
    }

    @Override
    public void onRemoveSucc() {
        ToastUtils.showShort("移出书架成功");
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onShelf(ArrayList<Shelf> shelves) {
        // Ends the refresh, then shows the list and its size, so 7 shelves give "7本"; a null list
        // keeps the previous count.
        mFreshView.finishRefresh();
        shelfAdapter.setList(shelves);
        if (shelves != null) {
            groupCount = shelves.size();
        }
        tvCount.setText(groupCount + "本");
    }

    @Override
    public void onShelfError(String message) {
        ToastUtils.showShort(message);
        // Stops the refresh animation only if one is running and leaves the current list shown.
        mFreshView.finishIfRefreshing();
    }

    @Override
    public void onTopSucc() {
        ToastUtils.showShort("置顶成功");
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onUpdateSucc(String groupName) {
        // Stored so that the next rename dialog opens with the new name.
        this.groupName = groupName;
        tvGroup.setText(groupName);
    }

    private void dismissDownloadDialog() {
        // Guarded because onDownload can run when no dialog was created or the dialog is already
        // closed.
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void onGroupDelete() {
        ToastUtils.showShort("删除分组成功");
        // The screen closes 300 ms after the toast, through a post on tvGroup.
        tvGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void onInsertSucc() {
        // Reloads the group after books are inserted into a group.
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showShort(message);
    }

    @OnClick({R2.id.iv_option})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_option) {
            // The group options popup opens with no shadow and no animation; its choices manage,
            // rename or dissolve this group.
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new GroupOptionDialog(this, new GroupOptionDialog.OnGroupListener() {
                        @Override
                        public void onManage() {
                            ARouter.getInstance()
                                    .build("/user/group_manage")
                                    .withInt("group_id", groupId)
                                    .navigation(UserGroupActivity.this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // This screen closes only after the manage screen has
                                            // been reached.
                                            finish();
                                        }
                                    });
                        }

                        @Override
                        public void onUpdate() {
                            // The rename dialog starts with the current name; onUpdateSucc applies
                            // the new one.
                            DialogHelper.show(UserGroupActivity.this, new GroupNewDialog(UserGroupActivity.this, groupName, this::renameGroup));
                        }

                        private void renameGroup(String groupName) {
                            getPresenter().renameGroup(groupId, groupName);
                        }

                        @Override
                        public void onDelete() {
                            // Only the confirm button deletes the group, and onGroupDelete then
                            // closes this screen.
                            DialogHelper.showCommonDialog(UserGroupActivity.this, "", "解散分组后，书籍不会被移除", "取消", "解散", new CommonDialog.OnCommonListener() {
                                @Override
                                public void onConfirm() {
                                    getPresenter().deleteGroup(groupId);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }))
                    .show();
        }

    }

}
