/*
 * Forwards the three ScrollSubscribeView purchase callbacks to the reading activity. A batch click
 * opens the subscribe dialog, while reward and single-chapter clicks go straight to the activity's
 * presenter.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.garrolin.appread.components.ScrollSubscribeView;
import com.garrolin.libservice.server.bean.reading.Chapter;

class ChapterClickListener implements ScrollSubscribeView.OnBatchClickListener {
    final ReadingActivity activity;

    @Override
    public void onBatch(Chapter chapter) {
        activity.showSubscribeDialog(chapter);
    }

    @Override
    public void onReward() {
        activity.getPresenter().loadSubAd("10", true);
    }

    @Override
    public void onSingle(Chapter chapter, boolean isAuto) {
        // The chapter id is passed as a string built by concatenation, and the count argument is
        // fixed at 1.
        activity.getPresenter().buySingleNoAll("2", "1", activity.bookId, chapter.getChapterId() + "", 1, chapter, isAuto);
    }

    ChapterClickListener(ReadingActivity activity) {
        this.activity = activity;
    }
}
