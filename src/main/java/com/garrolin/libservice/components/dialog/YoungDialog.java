/*
 * Shows a bottom dialog with a young option and reports the user's choice to an OnYoungListener.
 * Tapping the young option calls onYoungClick, while the cancel text and the close icon both call
 * onCancel. Each of the three taps then dismisses the dialog.
 */
package com.garrolin.libservice.components.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class YoungDialog extends BaseBottomDialog {

    @BindView(R2.id.tv_young)
    TextView tvYoung;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    /**
     * May be null; the dialog still dismisses on every tap and simply notifies no one.
     */
    private OnYoungListener listener;

    public YoungDialog(@NonNull Context context, OnYoungListener listener) {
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
        return R.layout.dialog_young_day;
    }

    @OnClick({R2.id.tv_young, R2.id.tv_cancel, R2.id.iv_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_young) {
            if (listener != null) {
                listener.onYoungClick();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.iv_close) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    /**
     * Callback for the dialog's outcome; onCancel covers both the cancel text and the close icon.
     */
    public interface OnYoungListener {

        void onYoungClick();

        void onCancel();
    }
}
