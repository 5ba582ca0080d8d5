/*
 * Shows a bottom sheet with two options and a cancel button. Each option reports the clicked
 * view's resource id through the inherited onCommonClickListener, so the receiver compares against
 * R.id.tv_option or R.id.tv_other. Cancel calls onCancel on the inherited onCommonListener. Every
 * button dismisses the sheet whether or not a listener is set.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class CommonSelectDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_option)
    TextView tvOption;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    private String option;
    private String otherOption;
    /**
     * When true, the second option is drawn in the text_style color; when false it keeps the
     * layout color.
     */
    private boolean style;

    public CommonSelectDialog(@NonNull Context context, String option, String otherOption, boolean style, OnCommonClickListener clickListener) {
        super(context);
        this.option = option;
        this.otherOption = otherOption;
        this.style = style;
        // onCommonClickListener isn't declared here, so it is inherited from the base dialog.
        this.onCommonClickListener = clickListener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_select;
    }

    @Override
    public void initView() {
        // Both option texts are set as given, so null or empty shows an empty row rather than
        // hiding it.
        tvOption.setText(option);
        tvOther.setText(otherOption);
        if (style) {
            tvOther.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        }
    }

    @OnClick({R2.id.tv_option, R2.id.tv_cancel, R2.id.tv_other})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_option) {
            if (onCommonClickListener != null) {
                // Sends the view id rather than a position, so listeners must match it against
                // R.id values.
                onCommonClickListener.onClick(R.id.tv_option);
            }
            dismiss();
        } else if (view.getId() == R.id.tv_other) {
            if (onCommonClickListener != null) {
                onCommonClickListener.onClick(R.id.tv_other);
            }
            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            // Cancel goes through a different inherited listener from the two options.
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
            dismiss();
        }
    }
}
