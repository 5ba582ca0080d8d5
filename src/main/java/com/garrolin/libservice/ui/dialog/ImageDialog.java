/*
 * Shows a bottom sheet with save and cancel buttons and no setup of its own. Save calls onConfirm
 * on the inherited onCommonListener, if set, and closes the sheet. Cancel only closes it, with no
 * callback.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class ImageDialog extends BaseBottomDialog {
    public ImageDialog(@NonNull Context context, OnCommonListener listener) {
        super(context);
        // Stored in the listener field inherited from the base dialog.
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

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image_day;
    }

    @OnClick({R2.id.tv_save,R2.id.tv_cancel})
    public void onClick(View view){
        if (view.getId()==R.id.tv_save){
            if (onCommonListener!=null){
                onCommonListener.onConfirm();
            }
            dismiss();
        }else if (view.getId()==R.id.tv_cancel){
            dismiss();
        }
    }
}
