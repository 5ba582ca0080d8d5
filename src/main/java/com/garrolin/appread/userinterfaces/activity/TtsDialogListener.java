/*
 * Handles the answer to a prompt about fetching the speech package. Confirming starts the zip
 * download with a TtsDownloadListener, which reads listenTts and index back from this object.
 * Cancelling clears the keep-screen-on flag unless the keep-on setting is enabled, and unbinds the
 * service when fromShelf is set.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.WindowManager;

import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.garrolin.libservice.ui.dialog.CommonDialog;

import java.util.List;

class TtsDialogListener implements CommonDialog.OnCommonListener {
    final ReadingActivity activity;
    final List listenTts;
    final int index;

    @Override
    public void onConfirm() {
        DownloadManager.getInstance().download(ReadingActivity.ttsZipUrl(), new TtsDownloadListener(this));
    }

    @Override
    public void onCancel() {
        if (!ReadSettings.getInstance().isKeepOn()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (activity.serviceConnection != null && activity.fromShelf) {
            // fromShelf is cleared before unbinding, so a later cancel cannot unbind the same
            // connection twice, which Android rejects with an exception.
            activity.fromShelf = false;
            activity.unbindService(activity.serviceConnection);
        }
    }

    TtsDialogListener(ReadingActivity activity, List listenTts, int index) {
        this.activity = activity;
        this.listenTts = listenTts;
        this.index = index;
    }
}
