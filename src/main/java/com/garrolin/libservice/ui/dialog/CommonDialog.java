/*
 * Shows a centered confirmation dialog with an optional title, optional message and two buttons
 * whose labels can be overridden. Empty title or content hides the matching view instead of
 * showing a blank line. Cancel and confirm map to the listener's onCancel and onConfirm, after
 * which the dialog is dismissed.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class CommonDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_yes)
    TextView tvConfirm;
    /**
     * Own listener field, separate from any listener the base class may hold.
     */
    private OnCommonListener listener;
    private String title;
    private String content;
    /**
     * Null unless the second constructor is used; null or empty keeps the label from the layout.
     */
    private String cancelText;
    private String confirmText;

    /**
     * Leaves both button labels null, so the layout's default texts are shown.
     */
    public CommonDialog(@NonNull Context context, String title, String content, OnCommonListener listener, boolean jump) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.content = content;
    }

    /**
     * Same as the first constructor but also sets custom button labels.
     */
    public CommonDialog(@NonNull Context context, String title, String content, String cancelText, String confirmText,
                        boolean jump,OnCommonListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void initView() {
        // Each text view is shown or hidden explicitly in both branches, so its visibility depends
        // only on whether the string is empty.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // An empty string counts as "not given", so a label can't be set to blank through this
        // path.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
    }

    /**
     * The listener is notified before dismiss, so it runs while the dialog is still showing.
     */
    @OnClick({R2.id.tv_cancel, R2.id.tv_yes})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
                dismiss();
            }
        } else if (view.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        }
    }

    /**
     * Callbacks for the two buttons of this dialog.
     */
    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
