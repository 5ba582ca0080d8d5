/*
 * Shows a centered message with a title, body and two labelled buttons. The left button calls
 * onCancel and the right calls onConfirm on the inherited onCommonListener. Each button then
 * dismisses the dialog even when no listener is set.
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

public class CuteOptionDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    private String title;
    private String content;
    /**
     * Caller-supplied texts for the left and right buttons.
     */
    private String left;
    private String right;

    public CuteOptionDialog(@NonNull Context context, String title, String content, String left, String right, OnCommonListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.left = left;
        this.right = right;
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
        return R.layout.dialog_cute_option;
    }

    @Override
    public void initView() {
        // All four texts are set without emptiness checks, so null or empty leaves a view blank
        // but visible.
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText(left);
        tvRight.setText(right);
    }

    /**
     * The left button maps to onCancel and the right to onConfirm, so callers should order the
     * labels to match.
     */
    @OnClick({R2.id.tv_left,R2.id.tv_right})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            if (onCommonListener != null)
                onCommonListener.onCancel();
            dismiss();
        } else if (view.getId() == R.id.tv_right) {
            if (onCommonListener != null)
                onCommonListener.onConfirm();
            dismiss();
        }
    }
}
