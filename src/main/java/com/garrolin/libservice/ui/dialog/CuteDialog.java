/*
 * Shows a centered message with a title, body text and one confirm button. Confirm calls onConfirm
 * on the listener stored in the inherited onCommonListener field, if any, then dismisses the
 * dialog in every case.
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

public class CuteDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    private String title;
    private String content;

    public CuteDialog(@NonNull Context context, String title, String content, OnCommonListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        // Stored in the field inherited from the base dialog, which onClick reads.
        this.onCommonListener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cute;
    }

    @Override
    public void initView() {
        // Texts are set without emptiness checks, so a null title or content leaves that view
        // empty but visible.
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @OnClick(R2.id.tv_confirm)
    public void onClick(View view) {
        // Dismiss runs even without a listener, so the button always closes the dialog.
        if (view.getId() == R.id.tv_confirm) {
            if (onCommonListener != null)
                onCommonListener.onConfirm();
            dismiss();
        }
    }
}
