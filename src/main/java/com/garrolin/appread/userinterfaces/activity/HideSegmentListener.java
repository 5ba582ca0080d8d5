/*
 * Confirm handler for a dialog that sets the reader's segment mode to hidden, lays out the page
 * again and updates the segment label. Cancelling does nothing.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.libservice.ui.dialog.CommonDialog;

class HideSegmentListener implements CommonDialog.OnCommonListener {
    final ReadingActivity activity;

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        ReadSettings.getInstance().setSegmentMode(SegmentMode.HIDE);// 改为隐藏
        // The page loader may not exist yet; in that case only the setting and the label change.
        if (activity.pageLoader != null) {
            activity.pageLoader.updateLayout();
        }
        activity.tvSegment.setText("隐藏");
    }

    HideSegmentListener(ReadingActivity activity) {
        this.activity = activity;
    }
}
