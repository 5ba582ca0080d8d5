/*
 * Handles the manage dialog for a group item on the shelf: delete, open the group manage page,
 * rename, dissolve, and pin or unpin. Each choice becomes a call on the fragment's presenter or a
 * route. The group is the Shelf passed in: its rack id identifies the group, and its book name
 * serves as the group name. Results come back through fragment callbacks such as onRemoveSucc,
 * onUpdateSucc, onGroupDelete and onTopSucc, which toast and reload.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.dialogs.GroupManageDialog;
import com.garrolin.appuser.userinterfaces.dialogs.GroupNewDialog;

import java.util.ArrayList;

import com.garrolin.libservice.ui.dialog.DialogHelper;

class GroupManageListener implements GroupManageDialog.OnGroupManageListener {

    GroupManageListener(final com.garrolin.appuser.userinterfaces.fragments.ShelfChildFragment fragment, final com.garrolin.appuser.server.entity.Shelf shelf) {
        this.fragment = fragment;
        this.shelf = shelf;
    }

    final com.garrolin.appuser.userinterfaces.fragments.ShelfChildFragment fragment;
    final com.garrolin.appuser.server.entity.Shelf shelf;

    @Override
    public void onDelete() {
        // Builds its own one-item list rather than using the fragment's selectedShelves, so an
        // earlier pick there is left untouched.
        ArrayList<Shelf> list = new ArrayList<>();
        list.add(shelf);
        fragment.getPresenter().removeFromShelf(list);
    }

    @Override
    public void onRemove() {
        ARouter.getInstance().build("/user/group_manage")
                .withInt("group_id", shelf.getRackId())
                .navigation();
    }

    @Override
    public void onUpdate() {
        // The rename dialog is prefilled with the current group name taken from getBookName; the
        // entered name goes to renameGroup.
        DialogHelper.show(fragment.getActivity(), new GroupNewDialog(fragment.getActivity(), shelf.getBookName(),
                name -> renameGroup(shelf, name)));
    }

    private void renameGroup(com.garrolin.appuser.server.entity.Shelf shelf, String name) {
        fragment.getPresenter().renameGroup(shelf.getRackId(), name);
    }

    @Override
    public void onDismiss() {
        // Dissolving sends only the rack id; the fragment's onGroupDelete then reloads both the
        // shelf and the groups.
        fragment.getPresenter().deleteGroup(shelf.getRackId());
    }

    @Override
    public void onSetTop(boolean isSet) {
        // selectedShelves is reused as a one-element list holding this group, which replaces any
        // earlier pick before the pin or unpin request.
        fragment.selectedShelves.clear();
        fragment.selectedShelves.add(shelf);
        if (isSet) {
            fragment.getPresenter().rankTop(fragment.selectedShelves);
        } else {
            fragment.getPresenter().cancelTop(fragment.selectedShelves);
        }
    }
}
