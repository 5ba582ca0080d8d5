/*
 * Bottom menu of three group actions plus cancel; each tap closes the dialog, then maps the tapped
 * row to one listener call.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrolin.appuser.R;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/** The group screen's menu: manage, rename, dissolve. */
public class GroupOptionDialog extends BaseBottomDialog {
    private final OnGroupListener listener;

    public interface OnGroupListener {
        void onManage();

        void onUpdate();

        void onDelete();
    }

    public GroupOptionDialog(@NonNull Context context, OnGroupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dialog_group_option;
    }

    @Override
    protected void initView() {
        // tv_cancel is wired here but matches no branch in onOption, so it only closes the menu.
        int[] ids = {R.id.tv_manage, R.id.tv_rename, R.id.tv_dismiss, R.id.tv_cancel};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onOption);
        }
    }

    private void onOption(View view) {
        int id = view.getId();
        // Dismissed first, so a tap on any row, cancel included, closes the menu even without a
        // listener.
        dismiss();
        if (listener == null) return;
        if (id == R.id.tv_manage) {
            listener.onManage();
        } else if (id == R.id.tv_rename) {
            listener.onUpdate();
        } else if (id == R.id.tv_dismiss) {
            // The dissolve row reports as onDelete.
            listener.onDelete();
        }
    }
}
