/*
 * Shows a centered permission dialog with one button. Tapping it calls onAgree on the listener, if
 * set, and then dismisses the dialog in every case.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class PermissionDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R2.id.tv_yes)
    TextView tvYes;
    private OnPermissionListener listener;

    public PermissionDialog(@NonNull Context context, OnPermissionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @OnClick(R2.id.tv_yes)
    public void onClick(View view) {
        // onAgree runs before dismiss, while the dialog is still showing.
        if(view.getId()==R.id.tv_yes){
            if (listener!=null){
                listener.onAgree();
            }
            dismiss();
        }
    }

    /**
     * Single callback, fired only by the agree button.
     */
    public interface OnPermissionListener {
        void onAgree();
    }
}
