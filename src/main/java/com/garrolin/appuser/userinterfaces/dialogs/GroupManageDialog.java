package com.garrolin.appuser.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrolin.appuser.R;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/** Options of a group tile on the shelf: pin or unpin, rename, manage, dissolve, delete. */
public class GroupManageDialog extends BaseBottomDialog {
    private final boolean isTop;
    private final OnGroupManageListener listener;

    public interface OnGroupManageListener {
        /** Deletes the group with its books from the shelf. */
        void onDelete();

        /** Opens the group's manage mode. */
        void onRemove();

        void onUpdate();

        /** Dissolves the group; its books stay on the shelf. */
        void onDismiss();

        void onSetTop(boolean isSet);
    }

    public GroupManageDialog(@NonNull Context context, boolean isTop, OnGroupManageListener listener) {
        super(context);
        this.isTop = isTop;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dialog_group_manage;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top)).setText(isTop ? "取消置顶" : "置顶");
        int[] ids = {R.id.tv_top, R.id.tv_rename, R.id.tv_manage, R.id.tv_dismiss, R.id.tv_delete, R.id.tv_cancel};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onOption);
        }
    }

    private void onOption(View view) {
        int id = view.getId();
        dismiss();
        if (listener == null) return;
        if (id == R.id.tv_top) {
            listener.onSetTop(!isTop);
        } else if (id == R.id.tv_rename) {
            listener.onUpdate();
        } else if (id == R.id.tv_manage) {
            listener.onRemove();
        } else if (id == R.id.tv_dismiss) {
            listener.onDismiss();
        } else if (id == R.id.tv_delete) {
            listener.onDelete();
        }
    }
}
