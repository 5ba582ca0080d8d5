/*
 * Offers five page-turn modes and passes the tapped index straight to the listener, which does the
 * saving.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrolin.appread.managers.ReadSettings;

/**
 * Page-turn modes in the reader's order: 0 none, 1 cover, 2 scroll list, 3 simulation,
 * 4 up and down (the PageMode ordinals).
 */
public class PageModeDialog extends OptionListDialog {
    private final OnModeListener listener;

    public PageModeDialog(@NonNull Context context, OnModeListener listener) {
        super(context, "翻页方式", new String[]{"无动画", "覆盖", "上下滚动", "仿真", "上下翻页"});
        this.listener = listener;
    }

    @Override
    protected int current() {
        // Scroll mode takes priority: while it is on, row 2 is marked whatever the stored page
        // mode is; otherwise the mode's ordinal gives the row.
        return ReadSettings.getInstance().isModeScroll() ? 2 : ReadSettings.getInstance().getReadPageMode().ordinal();
    }

    @Override
    protected void onPick(int position) {
        if (listener != null) listener.onMode(position);
    }

    public interface OnModeListener {
        void onMode(int position);
    }
}
