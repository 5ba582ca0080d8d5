/*
 * Decides off the main thread whether the reader's download button should be active, then applies
 * the result on the main thread. It scans a snapshot of the activity's chapters and stops at the
 * first chapter for which LocalFileUtil.isChapterEncrypted returns false.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.util.file.LocalFileUtil;

import java.util.ArrayList;
import java.util.List;

class DownloadStateTask extends ThreadUtils.SimpleTask<Boolean> {
    final ReadingActivity activity;
    // A copy taken on the main thread, so a directory reload cannot change the list while it is
    // scanned.
    final List<Chapter> chapters;

    @Override
    public void onSuccess(Boolean result) {
        // A false result dims the button to 40% opacity and disables it. An empty chapter list
        // also yields false.
        activity.ivDownload.setAlpha(result ? 1 : 0.4f);
        activity.ivDownload.setEnabled(result);
        // An open chapter dialog is refreshed so its per-chapter download icons match the new
        // state.
        if (activity.chapterDialog != null && activity.chapterDialog.isShow()) {
            activity.chapterDialog.refresh();
        }
    }

    @Override
    public Boolean doInBackground() throws Throwable {
        for (int i = 0; i < chapters.size(); i++) {
            if (!LocalFileUtil.isChapterEncrypted((Chapter) chapters.get(i), activity.bookId)) {
                return true;
            }
        }
        return false;
    }

    DownloadStateTask(ReadingActivity activity) {
        this.activity = activity;
        this.chapters = new ArrayList<>(activity.chapters);
    }
}
