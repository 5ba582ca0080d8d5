/*
 * Handles the collection's more-options menu. Sharing does nothing. Reporting opens a ReportDialog
 * and sends the chosen type through the activity's presenter. Deleting asks for confirmation in a
 * common dialog, whose confirm handler sends the delete request.
 */
package com.garrolin.apphub.ui.activity;

import com.garrolin.apphub.ui.dialogs.CollectionOptionDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import com.garrolin.libservice.ui.dialog.DialogHelper;

/**
 * 合集操作回调
 */
class CollectionOptionListener implements CollectionOptionDialog.OnOptionClickListener {
    final CollectionsDetailActivity activity;
    public CollectionOptionListener(CollectionsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onReport() {
        // The dialog returns the selected report type id, and the collection is reported under the
        // activity's current collectionId.
        DialogHelper.show(activity, new ReportDialog(activity, typeId -> reportCollection(typeId)));
    }

    private void reportCollection(int typeId) {
        activity.getPresenter().reportCollection(activity.collectionId, 3, 1, typeId);
    }

    @Override
    public void onDelete() {
        DialogHelper.showCommonDialog(activity, "确认删除书单？删除后无法恢复", "", "点错了", "删除",
                new DeleteConfirmListener(this));
    }
}
