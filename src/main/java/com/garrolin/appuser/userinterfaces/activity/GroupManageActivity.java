/*
 * Runs the manage mode for one group: GroupManagePresenter loads the group's books into a
 * ShelfAdapter whose taps toggle selection, and each bottom-bar button acts on the books selected
 * at that moment. Results come back through the IView callbacks. Successes that change membership
 * go through changed(), which posts event 113 and reloads the group; each reload clears the
 * selection because it is kept as list positions. Moving and adding to a booklist take two steps:
 * the presenter first loads the groups or booklists, then the callback opens a picker whose choice
 * sends the second request.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.adapters.ShelfAdapter;
import com.garrolin.appuser.userinterfaces.contracts.GroupManageContracts;
import com.garrolin.appuser.userinterfaces.controller.GroupManagePresenter;
import com.garrolin.appuser.userinterfaces.dialogs.GroupNewDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfCollectionDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfGroupDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.helpers.manager.UserStatusChecker;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DialogHelper;

import java.util.ArrayList;

/**
 * Manage mode of one group (group_id): its books, selected one by one or all; pin or unpin, take
 * out of the group, move to another group, add to a booklist, remove from the shelf. Each change
 * posts event 113 so the shelf reloads.
 */
@Route(path = "/user/group_manage")
public class GroupManageActivity extends BasicPresenterActivity<GroupManagePresenter> implements GroupManageContracts.IView {
    @BindView(R2.id.tv_all)
    TextView tvAll;
    @BindView(R2.id.tv_selected)
    TextView tvSelected;
    @BindView(R2.id.tv_done)
    TextView tvDone;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.tv_remove)
    TextView tvRemove;
    @BindView(R2.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_top)
    TextView tvTop;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;

    /**
     * Injected from the group_id int extra; without it the field keeps 0.
     */
    @Autowired(name = "group_id")
    int groupId;

    private ShelfAdapter shelfAdapter;
    private boolean vertical;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_group_manage;
    }

    @Override
    protected void initView() {
        shelfAdapter = new ShelfAdapter(this, false);
        shelfAdapter.setManageMode(true);
        applyLayout();
        rvList.setAdapter(shelfAdapter);
        // The shared bottom bar is relabelled here: tv_remove takes books out of this group and
        // tv_dismiss opens the picker to move them elsewhere.
        tvRemove.setText("移出分组");
        tvDismiss.setText("移动到");
    }

    @Override
    protected void initData() {
        super.initData();
        // The books arrive in onShelf, or the failure in onShelfError.
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // In manage mode a tap only toggles selection; the labels are then recomputed.
        shelfAdapter.setOnItemClickListener((adapter, view, position) -> {
            shelfAdapter.toggleSelection(position);
            updateSelection();
        });
        mFreshView.setOnRefreshListener(refreshLayout -> getPresenter().loadGroupDetail(groupId));
    }

    private void applyLayout() {
        // vertical picks a one-column list; false, the only value this class gives it, picks a
        // three-column grid.
        rvList.setLayoutManager(vertical ? new LinearLayoutManager(this) : new GridLayoutManager(this, 3));
        shelfAdapter.setListType(vertical ? ShelfAdapter.TYPE_VERTICAL : ShelfAdapter.TYPE_GRID);
    }

    /**
     * Turns the adapter's selected positions into books, skipping any position outside the current
     * data so getItem never gets an index past the end.
     */
    private ArrayList<Shelf> selected() {
        ArrayList<Shelf> list = new ArrayList<>();
        for (int position : shelfAdapter.getSelectedPositions()) {
            if (position >= 0 && position < shelfAdapter.getData().size()) list.add(shelfAdapter.getItem(position));
        }
        return list;
    }

    /**
     * True only when the list is non-empty and every book is pinned. A mixed selection, say one
     * pinned and one not, gives false, so the pin button pins all of them rather than unpinning.
     */
    private boolean allTop(ArrayList<Shelf> shelves) {
        for (Shelf shelf : shelves) {
            if (!shelf.isTop()) return false;
        }
        return !shelves.isEmpty();
    }

    private void updateSelection() {
        ArrayList<Shelf> shelves = selected();
        tvSelected.setText("已选" + shelves.size() + "本");
        // An empty list always shows the select-all label, whatever isAllSelected reports.
        tvAll.setText(shelfAdapter.isAllSelected() && !shelfAdapter.getData().isEmpty() ? "取消全选" : "全选");
        boolean top = allTop(shelves);
        tvTop.setText(top ? "取消置顶" : "置顶");
        ivTop.setSelected(top);
    }

    @OnClick({R2.id.tv_all, R2.id.tv_done, R2.id.tv_add, R2.id.tv_remove, R2.id.tv_dismiss, R2.id.tv_delete, R2.id.ll_top})
    public void onClick(View view) {
        int id = view.getId();
        // Done and select-all are handled before the selection check, so they work with nothing
        // selected.
        if (id == R.id.tv_done) {
            finish();
            return;
        }
        if (id == R.id.tv_all) {
            shelfAdapter.selectAll(!shelfAdapter.isAllSelected());
            updateSelection();
            return;
        }
        // Every action below needs at least one selected book.
        ArrayList<Shelf> shelves = selected();
        if (shelves.isEmpty()) {
            ToastUtils.showShort("请选择书籍");
            return;
        }
        if (id == R.id.ll_top) {
            // pin and unpin report nothing back: the list shows the change on the next load
            if (allTop(shelves)) getPresenter().cancelTopShelves(shelves);
            else getPresenter().rankTopShelves(shelves);
            // Posted right after the request, without waiting for a result; the other actions post
            // event 113 only on success, in changed.
            EventPoster.post(new MyEvent<>(MyEventCode.SHELL_SORT));
        } else if (id == R.id.tv_remove) {
            getPresenter().removeShelvesFromGroup(shelves);
        } else if (id == R.id.tv_dismiss) {
            // Groups arrive in onGroups with fromNew false; onNewGroup later reloads them with
            // true.
            getPresenter().loadGroups(false);
        } else if (id == R.id.tv_add) {
            getPresenter().loadCollections();
        } else if (id == R.id.tv_delete) {
            // shelves is captured now, so the delete acts on the books selected when the dialog
            // opened.
            DialogHelper.showCommonDialog(this, "移出书架", "确定将所选的" + shelves.size() + "本书移出书架吗？", new CommonDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    getPresenter().deleteShelves(shelves);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Shared success path: toast, event 113 for the shelf, then a reload of this group whose
     * onShelf clears the selection.
     */
    private void changed(String message) {
        ToastUtils.showShort(message);
        EventPoster.post(new MyEvent<>(113));
        getPresenter().loadGroupDetail(groupId);
    }

    @Override
    public void onShelf(ArrayList<Shelf> list) {
        mFreshView.finishRefresh();
        // Cleared before the new list goes in because selection is stored as positions, which
        // would point at other books after a reload.
        shelfAdapter.clearSelection();
        shelfAdapter.setList(list);
        llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        updateSelection();
    }

    @Override
    public void onShelfError(String message) {
        mFreshView.finishRefresh();
        ToastUtils.showShort(message);
        // The previous list stays on screen; the empty view shows only if the adapter holds
        // nothing.
        llEmpty.setVisibility(shelfAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGroups(ArrayList<Group> list, boolean fromNew) {
        // Drops the current group by comparing the field groupId as text with getRackId, e.g. 12
        // becomes "12"; a null list leaves the picker with no groups.
        ArrayList<Group> others = new ArrayList<>();
        if (list != null) {
            for (Group group : list) {
                if (!String.valueOf(groupId).equals(group.getRackId())) others.add(group);
            }
        }
        DialogHelper.show(this, new ShelfGroupDialog(this, others, selected(), fromNew, new ShelfGroupDialog.OnGroupListener() {
            @Override
            public void onNewGroup() {
                // The name goes to createGroup; success arrives in onNewGroup, which reloads the
                // picker.
                DialogHelper.show(GroupManageActivity.this, new GroupNewDialog(GroupManageActivity.this, name -> getPresenter().createGroup(name)));
            }

            @Override
            public void onInsertGroup(String groupId, ArrayList<Integer> shelfIds) {
                // Here groupId is the parameter, the picked target group, which shadows the field
                // holding the current one.
                getPresenter().insertIntoGroup(groupId, shelfIds);
            }
        }));
    }

    @Override
    public void onNewGroup() {
        ToastUtils.showShort("创建分组成功");
        // Reloads groups with fromNew true so onGroups reopens the picker in that state.
        getPresenter().loadGroups(true);
    }

    @Override
    public void onInsertSucc() {
        changed("移入分组成功");
    }

    @Override
    public void onInsertError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onRemoveSucc() {
        changed("操作成功");
    }

    @Override
    public void onRemoveError() {
        ToastUtils.showShort("移出书架失败");
    }

    @Override
    public void onResult(ArrayList<CollectionList> list) {
        // A null result becomes an empty list so the dialog still opens; the selection is read
        // again at this point.
        DialogHelper.show(this, new ShelfCollectionDialog(this, list == null ? new ArrayList<>() : list, selected(), false, new ShelfCollectionDialog.OnCollectionListener() {
            // Left empty, so no further pages are fetched and the dialog shows only the booklists
            // passed in.
            @Override
            public void onLoadMore(int pageNo) {
            }

            @Override
            public void onNewCollection() {
                if (UserStatusChecker.getInstance().checkUserStatus(GroupManageActivity.this)) {
                    ARouter.getInstance().build("/community/collection").navigation();
                }
            }

            @Override
            public void onInsertCollection(CollectionList collection, ArrayList<Shelf> shelves) {
                // editBooklist replaces the list: keep its books (with their notes) and add the new ones.
                ArrayList<NovelFrame> novels = new ArrayList<>(collection.getBookList());
                for (Shelf shelf : shelves) {
                    boolean listed = false;
                    // Scans the whole list for each selected book. Example: the list holds books 5
                    // and 7 and the selection is 7 and 9, so only 9 is appended, giving 5, 7, 9.
                    for (NovelFrame novel : novels) listed |= novel.getBookId() == shelf.getBookId();
                    if (!listed) novels.add(new NovelFrame(shelf.getBookId()));
                }
                // Sends the booklist id and name unchanged, null for the third argument, and the
                // merged books.
                getPresenter().editCollection(collection.getListId(), collection.getListName(), null, novels);
            }
        }));
    }

    @Override
    public void onCollectionError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onEditSucc() {
        // Only a toast: no event 113 or reload follows, unlike the group and shelf changes.
        ToastUtils.showShort("加入书单成功");
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showShort(message);
    }
}
