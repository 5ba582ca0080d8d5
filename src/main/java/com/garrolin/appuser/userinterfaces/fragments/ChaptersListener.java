/*
 * Tracks a reader chapter load for ShelfChildFragment. It raises the fragment's chapterLoading
 * flag when loading starts and lowers it at the end, so item taps are ignored in between.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.helpers.manager.ChapterManager;

class ChaptersListener implements ChapterManager.OnChaptersListener {

    ChaptersListener(final com.garrolin.appuser.userinterfaces.fragments.ShelfChildFragment fragment) {
        this.fragment = fragment;
    }

    final com.garrolin.appuser.userinterfaces.fragments.ShelfChildFragment fragment;

    @Override
    public void onStart() {
        fragment.chapterLoading = true;
    }

    @Override
    public void onEnd(String message) {
        fragment.chapterLoading = false;
        // A null or empty message ends silently; any other message is shown as a short toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }
}
