/*
 * A bottom dialog with a title and confirm and cancel buttons whose texts come from the
 * constructor. The constructor only stores the strings, and initView copies them into the views. A
 * tap on either button calls the matching method of the optional onCommonListener, which the base
 * class holds, and then dismisses the dialog.
 */
package com.garrolin.libservice.components.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class CommonBottomDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    private String title;
    private String confirmText;
    private String cancelText;

    public CommonBottomDialog(@NonNull Context context, String title, String toConfirmText, String cancelText, OnCommonListener listener) {
        super(context);
        this.title = title;
        this.confirmText = toConfirmText;
        this.cancelText = cancelText;
        // onCommonListener is a field of BaseBottomDialog; null is allowed and only skips the
        // callbacks.
        onCommonListener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText(title);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_cancel})
    public void onClick(View view) {
        // In both branches the dialog is dismissed after the callback returns, so a callback that
        // throws leaves the dialog open.
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_bottom;
    }
}
