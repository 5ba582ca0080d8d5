/*
 * On confirm, asks the presenter to delete the activity's current collectionId, reached through
 * the owning CollectionOptionListener; cancel does nothing.
 */
package com.garrolin.apphub.ui.activity;

import com.garrolin.libservice.ui.dialog.CommonDialog;

/**
 * 删除确认回调
 */
class DeleteConfirmListener implements CommonDialog.OnCommonListener {
    final CollectionOptionListener outer;
    public DeleteConfirmListener(CollectionOptionListener outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        outer.activity.getPresenter().deleteCollection(outer.activity.collectionId);
    }

    @Override
    public void onCancel() {

    }
}
