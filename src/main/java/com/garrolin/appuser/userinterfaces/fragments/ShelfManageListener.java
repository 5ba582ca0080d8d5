/*
 * Handles the options dialog for a single book on the shelf, turning each choice into a presenter
 * call on the fragment, a route, or a further dialog. It writes into the fragment's shared fields:
 * selectedShelves holds just this shelf before pinning, unpinning, deleting or grouping, and
 * downloadDialog holds the progress dialog the fragment later dismisses. Group assignment depends
 * on the fragment's groups list, which may be null, empty or filled.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.dialogs.GroupNewDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfGroupDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfManageDialog;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import com.garrolin.libservice.ui.dialog.DialogHelper;

class ShelfManageListener implements ShelfManageDialog.OnShelfManageListener {

    final ShelfChildFragment fragment;
    final Shelf shelf;

    ShelfManageListener(final ShelfChildFragment fragment, final Shelf shelf) {
        this.fragment = fragment;
        this.shelf = shelf;
    }

    @Override
    public void onAuto(boolean isAuto) {
        // Both subscription switches use setAutoSubscribe with a type string, "1" here and "2" in
        // onNew, plus "1" for on and "0" for off.
        fragment.getPresenter().setAutoSubscribe("1", String.valueOf(shelf.getBookId()), isAuto ? "1" : "0");
    }

    @Override
    public void onNew(boolean isNew) {
        fragment.getPresenter().setAutoSubscribe("2", String.valueOf(shelf.getBookId()), isNew ? "1" : "0");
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
    public void onCircle() {
        ARouter.getInstance().build("/community/tag/circle")
                .withString("novel_id", String.valueOf(shelf.getBookId()))
                .navigation();
    }

    @Override
    public void onDetail() {
        // The route depends on isManga, and both routes receive the book id as novel_id and the
        // shelf as the page and title source.
        ARouter.getInstance().build(shelf.isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", String.valueOf(shelf.getBookId()))
                .withString("page_from", "书架")
                .withString("title_from", "书架")
                .navigation();
    }

    @Override
    public void onDownload() {
        // Limit-free books, and member books when the user is a member, stop with a toast before
        // any dialog is shown.
        if (shelf.isLimitFree()) {
            ToastUtils.showShort("限免书籍暂不支持下载");
            return;
        }
        if (shelf.isMember() && UserInfoManager.getInstance().isMember()) {
            ToastUtils.showShort("畅读书籍暂不支持下载");
            return;
        }
        // Stored on the fragment so its onChaptersEmpty and finishDownload dismiss this same
        // dialog.
        fragment.downloadDialog = new DownloadDialog(fragment.getActivity(),
                "章节下载中");
        DialogHelper.show(fragment.getActivity(), true, false, true, fragment.downloadDialog);
        // The chapter list request carries "1" and the book id as a string; the fragment's
        // onChapters then sorts the chapters and requests the downloads.
        fragment.getPresenter().loadChapterList("1", String.valueOf(shelf.getBookId()));
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onRemove() {
        // selectedShelves becomes a one-element list of this shelf, which the insert dialog and
        // onGroups then use.
        fragment.selectedShelves.clear();
        fragment.selectedShelves.add(shelf);
        // Null groups trigger a reload without the insert dialog plus a toast, so the user taps
        // again once the groups arrive. An empty list opens the dialog to create a first group,
        // and otherwise the group picker opens with isInsert false.
        if (fragment.groups == null) {
            fragment.getPresenter().loadGroups(false);
            ToastUtils.showShort("获取分组中...");
        } else if (fragment.groups.isEmpty()) {
            DialogHelper.show(fragment.getActivity(), new GroupNewDialog(fragment.getActivity(), this::createGroup));
        } else {
            DialogHelper.show(fragment.getActivity(), new ShelfGroupDialog(fragment.getActivity(), fragment.groups, fragment.selectedShelves, false, new GroupListener(this)));
        }
    }

    private void createGroup(String name) {
        // The fragment's onNewGroup then reloads groups with true, so the picker opens for this
        // shelf.
        fragment.getPresenter().createGroup(name);
    }

    @Override
    public void onTop(boolean isSet) {
        // The same one-element reuse as onRemove, replacing any earlier pick before the pin or
        // unpin call.
        fragment.selectedShelves.clear();
        fragment.selectedShelves.add(shelf);
        if (isSet) {
            fragment.getPresenter().rankTop(fragment.selectedShelves);
        } else {
            fragment.getPresenter().cancelTop(fragment.selectedShelves);
        }
    }

    @Override
    public void onDelete() {
        fragment.selectedShelves.clear();
        fragment.selectedShelves.add(shelf);
        // The fragment's onRemoveSucc or onRemoveError reports the result and reloads on success.
        fragment.getPresenter().removeFromShelf(fragment.selectedShelves);
    }
}
