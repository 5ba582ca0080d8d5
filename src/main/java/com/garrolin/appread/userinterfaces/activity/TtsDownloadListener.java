/*
 * Relays download events for the speech base package to the reading activity, through the dialog
 * listener that started the download. Progress and error handling touch views, so they are posted
 * with runOnUiThread. Repeated progress text is suppressed using the activity's lastProgressText.
 * On completion, listenTts and index are handed to downloadVoicePacket.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import com.garrolin.libservice.ui.dialog.DialogHelper;

class TtsDownloadListener implements DownloadManager.OnDownLoadListener {
    final TtsDialogListener dialogListener;

    @Override
    public void onError(Throwable e) {
        dialogListener.activity.runOnUiThread(this::showError);
    }

    @Override
    public void onFinish() {
        dialogListener.activity.downloadVoicePacket(dialogListener.listenTts, dialogListener.index);
    }

    @Override
    public void onProgress(int progress) {
        // Values of 99 and above display as 100%, so 99 and 100 produce the same text and only one
        // update is posted for both.
        String text = "下载基础包：" + (progress >= 99 ? 100 : progress) + "%";
        if (!TextUtils.equals(text, dialogListener.activity.lastProgressText)) {
            dialogListener.activity.lastProgressText = text;
            dialogListener.activity.runOnUiThread(() -> showProgress(text));
        }

    }

    private void showProgress(String text) {
        if (dialogListener.activity.downloadDialog != null && dialogListener.activity.downloadDialog.isShow()) {
            dialogListener.activity.downloadDialog.setText(text);
        } else {
            dialogListener.activity.downloadDialog = new DownloadDialog(dialogListener.activity);
            DialogHelper.show(dialogListener.activity, false, false, true, dialogListener.activity.downloadDialog);
        }
    }

    private void showError() {
        ToastUtils.showLong("下载异常，请重试");
        if (dialogListener.activity.downloadDialog != null && dialogListener.activity.downloadDialog.isShow()) {
            dialogListener.activity.downloadDialog.dismiss();
        }
    }

    TtsDownloadListener(TtsDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
