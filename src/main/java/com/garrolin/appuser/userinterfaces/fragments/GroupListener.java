/*
 * Relays ShelfGroupDialog callbacks to the shelf fragment's presenter, reaching the fragment
 * through the ShelfManageListener that created it. A new-group request opens a name dialog whose
 * entered name becomes a createGroup call. Choosing a group inserts the given shelf ids into it.
 * The results come back through the fragment's onNewGroup and onInsertSucc, which reload the
 * shelf.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import com.garrolin.appuser.userinterfaces.dialogs.GroupNewDialog;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfGroupDialog;

import java.util.ArrayList;

import com.garrolin.libservice.ui.dialog.DialogHelper;

class GroupListener implements ShelfGroupDialog.OnGroupListener {

    GroupListener(final com.garrolin.appuser.userinterfaces.fragments.ShelfManageListener manageListener) {
        this.manageListener = manageListener;
    }

    final com.garrolin.appuser.userinterfaces.fragments.ShelfManageListener manageListener;

    @Override
    public void onNewGroup() {
        // Both the dialog and its host come from the fragment's activity; the name typed in is
        // passed to createGroup below.
        DialogHelper.show(manageListener.fragment.getActivity(), new GroupNewDialog(manageListener.fragment.getActivity(), this::createGroup));
    }

    private void createGroup(String group) {
        manageListener.fragment.getPresenter().createGroup(group);
    }

    @Override
    public void onInsertGroup(String groupId, ArrayList<Integer> shelfList) {
        // The group id arrives as a string and the shelves as integer ids, both forwarded
        // unchanged.
        manageListener.fragment.getPresenter().insertIntoGroup(groupId, shelfList);
    }
}
