/*
 * Bottom menu for shelf settings that reads the current sort and layout from SettingsManager when
 * built, marks them, and reports each tap as a listener call; it only reads the settings, so any
 * change is up to the listener.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garrolin.appuser.R;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.helpers.manager.SettingsManager;

/**
 * The shelf's "more" menu: sort by read or update time (the current one marked), list or grid,
 * manage, reading history.
 */
public class ShelfOptionDialog extends BaseBottomDialog {
    private final OnOptionClickListener listener;

    public interface OnOptionClickListener {
        void onSort(boolean isUpdate);

        void onMangeClick();

        void onRecordClick();

        void onLayoutClick(boolean isVertical);
    }

    public ShelfOptionDialog(@NonNull Context context, OnOptionClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dialog_shelf_option;
    }

    @Override
    protected void initView() {
        boolean byUpdate = SettingsManager.getInstance().isSortByUpdate();
        // Exactly one sort row is coloured: the update row when sorting by update, otherwise the
        // read row.
        TextView current = findViewById(byUpdate ? R.id.tv_sort_update : R.id.tv_sort_read);
        current.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        ((TextView) findViewById(R.id.tv_layout)).setText(SettingsManager.getInstance().isVerticalLayout() ? "网格模式" : "列表模式");
        int[] ids = {R.id.tv_sort_read, R.id.tv_sort_update, R.id.tv_layout, R.id.tv_manage, R.id.tv_record};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onOption);
        }
    }

    private void onOption(View view) {
        int id = view.getId();
        // Closed before the listener runs, and closed even when no listener is set.
        dismiss();
        if (listener == null) return;
        if (id == R.id.tv_sort_read) {
            // Sort rows send a flag instead of an id: read sends false, update sends true.
            listener.onSort(false);
        } else if (id == R.id.tv_sort_update) {
            listener.onSort(true);
        } else if (id == R.id.tv_layout) {
            // Passes the opposite of the stored layout, the one to switch to: a stored vertical
            // value of true sends false.
            listener.onLayoutClick(!SettingsManager.getInstance().isVerticalLayout());
        } else if (id == R.id.tv_manage) {
            listener.onMangeClick();
        } else if (id == R.id.tv_record) {
            listener.onRecordClick();
        }
    }
}
