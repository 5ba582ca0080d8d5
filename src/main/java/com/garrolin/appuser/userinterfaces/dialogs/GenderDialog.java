/*
 * Bottom sheet with three sex options and a cancel row; it marks the option whose code equals the
 * given sex and reports a tap by the tapped view's id.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garrolin.appuser.R;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/**
 * Sex picker: the listener gets R.id.tv_option (male, sex "1"), R.id.tv_other (female, "2") or
 * R.id.tv_option_third (not given, "0"); the current sex is marked.
 */
public class GenderDialog extends BaseBottomDialog {
    /**
     * Code compared with each option's value; null or any other value marks no option.
     */
    private final String sex;

    public GenderDialog(@NonNull Context context, String sex, OnCommonClickListener listener) {
        super(context);
        this.sex = sex;
        this.onCommonClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dialog_gender;
    }

    @Override
    protected void initView() {
        int[] ids = {R.id.tv_option, R.id.tv_other, R.id.tv_option_third};
        String[] values = {"1", "2", "0"};
        // ids[i] and values[i] must stay aligned, since the loop marks options by index.
        for (int i = 0; i < ids.length; i++) {
            TextView option = findViewById(ids[i]);
            if (TextUtils.equals(sex, values[i])) {
                option.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
            }
            option.setOnClickListener(this::onOption);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The listener gets the view id, not the code; the dialog closes whether a listener is set or
     * not.
     */
    private void onOption(View view) {
        if (onCommonClickListener != null) {
            onCommonClickListener.onClick(view.getId());
        }
        dismiss();
    }
}
