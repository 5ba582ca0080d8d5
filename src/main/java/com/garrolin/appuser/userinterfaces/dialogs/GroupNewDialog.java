/*
 * Centre dialog with one text field for a group name; it starts in new-group mode, or in rename
 * mode when given a non-empty current name, and hands a checked name to its listener on confirm.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;

/**
 * Name of a new group, or the new name of a group (started with its current name). An empty name
 * is refused; the listener gets the trimmed name.
 */
public class GroupNewDialog extends BaseCenterDialog {
    private final String currentName;
    private final OnGroupNameListener listener;
    private EditText etName;

    public interface OnGroupNameListener {
        void onName(String name);
    }

    public GroupNewDialog(@NonNull Context context, OnGroupNameListener listener) {
        // A null name means new-group mode: the title and the field stay as the layout defines
        // them.
        this(context, null, listener);
    }

    public GroupNewDialog(@NonNull Context context, String currentName, OnGroupNameListener listener) {
        super(context);
        this.currentName = currentName;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dialog_group_new;
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        if (!TextUtils.isEmpty(currentName)) {
            ((TextView) findViewById(R.id.tv_title)).setText("修改分组名称");
            etName.setText(currentName);
            // Puts the cursor after the prefilled name so typing appends to it.
            etName.setSelection(etName.getText().length());
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // Trimmed first, so "  Fav " becomes "Fav" and a name of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入分组名称");
            // The dialog stays open after the toast so the user can fix the name.
            return;
        }
        if (listener != null) {
            listener.onName(name);
        }
        dismiss();
    }
}
