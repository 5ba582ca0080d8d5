package com.garrolin.appread.userinterfaces.activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.util.file.LocalFileUtil;

/**
 * Off the UI thread, checks whether any loaded chapter is not reported encrypted by LocalFileUtil,
 * then updates the download button.
 */
class DownloadStateTask extends ThreadUtils.SimpleTask<Boolean> {
    final ReadingActivity activity;

    @Override
    public void onSuccess(Boolean result) {
        // The icon is dimmed to 40% opacity when no chapter qualifies. An open chapter dialog is
        // refreshed as well.
        activity.ivDownload.setAlpha(result ? 1 : 0.4f);
        activity.ivDownload.setEnabled(result);
        if (activity.chapterDialog != null && activity.chapterDialog.isShow()) {
            activity.chapterDialog.refresh();
        }
    }

    @Override
    public Boolean doInBackground() throws Throwable {
        // Stops at the first qualifying chapter. An empty chapter list yields false, which
        // disables the button.
        for (int i = 0; i < activity.chapters.size(); i++) {
            if (!LocalFileUtil.isChapterEncrypted((Chapter) activity.chapters.get(i), activity.bookId)) {
                return true;
            }
        }
        return false;
    }

    DownloadStateTask(ReadingActivity activity) {
        this.activity = activity;
    }
}
