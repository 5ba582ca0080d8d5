/*
 * Shows a bottom sheet of eight report reasons where exactly one can be selected at a time.
 * Picking an option records its zero-based position in current and recolors the list. The report
 * button stays dimmed and does nothing until something is picked. On report, the listener receives
 * the 1-based option number and the sheet closes; the close icon dismisses without a callback.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import java.util.List;

public class ReportDialog extends BaseBottomDialog {
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_1)
    TextView tv1;
    @BindView(R2.id.tv_2)
    TextView tv2;
    @BindView(R2.id.tv_3)
    TextView tv3;
    @BindView(R2.id.tv_4)
    TextView tv4;
    @BindView(R2.id.tv_5)
    TextView tv5;
    @BindView(R2.id.tv_6)
    TextView tv6;
    @BindView(R2.id.tv_7)
    TextView tv7;
    @BindView(R2.id.tv_8)
    TextView tv8;
    /**
     * Same eight views as tv1 to tv8, in that order, so list index i is option i+1.
     */
    @BindViews({R2.id.tv_1, R2.id.tv_2, R2.id.tv_3, R2.id.tv_4, R2.id.tv_5, R2.id.tv_6, R2.id.tv_7, R2.id.tv_8})
    List<TextView> mOptions;
    @BindView(R2.id.tv_report)
    TextView tvReport;

    /**
     * Zero-based selected option; -1 means nothing is selected yet.
     */
    private int current = -1;

    public ReportDialog(@NonNull Context context, OnCommonClickListener listener) {
        super(context);
        this.onCommonClickListener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    public void initView() {
        // The dimmed look signals that nothing is selected; setCurrent restores full opacity.
        tvReport.setAlpha(0.26f);
    }

    @OnClick({R2.id.iv_close, R2.id.tv_1, R2.id.tv_2, R2.id.tv_3, R2.id.tv_4, R2.id.tv_5, R2.id.tv_6, R2.id.tv_7, R2.id.tv_8,
            R2.id.tv_report})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_1) {
            // Each option passes its position, e.g. tv_3 gives current 2, and the listener later
            // receives 3.
            setCurrent(0);
        } else if (view.getId() == R.id.tv_2) {
            setCurrent(1);
        } else if (view.getId() == R.id.tv_3) {
            setCurrent(2);
        } else if (view.getId() == R.id.tv_4) {
            setCurrent(3);
        } else if (view.getId() == R.id.tv_5) {
            setCurrent(4);
        } else if (view.getId() == R.id.tv_6) {
            setCurrent(5);
        } else if (view.getId() == R.id.tv_7) {
            setCurrent(6);
        } else if (view.getId() == R.id.tv_8) {
            setCurrent(7);
        } else if (view.getId() == R.id.tv_report) {
            // Without a selection, tapping report is ignored and the sheet stays open.
            if (current == -1)
                return;
            // the listener receives the chosen option numbered from 1
            if (onCommonClickListener != null)
                onCommonClickListener.onClick(current + 1);
            dismiss();
        }
    }

    /**
     * Precondition: current is 0 to 7, a valid index into mOptions. All options are reset to the
     * normal color first, then only the chosen one is highlighted, so exactly one stands out after
     * each call.
     */
    public void setCurrent(int current) {
        tvReport.setAlpha(1f);
        this.current = current;
        for (int i = 0; i < mOptions.size(); i++) {
            mOptions.get(i).setTextColor(getResources().getColor(R.color.text_222));
        }
        mOptions.get(this.current).setTextColor(getResources().getColor(R.color.text_yes));
    }
}
