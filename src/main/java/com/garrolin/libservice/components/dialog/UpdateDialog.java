/*
 * Presents an app update prompt with the update note and two buttons, then switches to a progress
 * display once downloading is reported. The left button calls the listener's onCancel and
 * dismisses. The right one only calls onConfirm and leaves the dialog open, so the caller can
 * start the download and feed progress values back through updateProgress. Its first call hides
 * the prompt area and shows the download area.
 */
package com.garrolin.libservice.components.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.server.bean.common.UpdateInfo;

public class UpdateDialog extends BaseCenterDialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.pb_update)
    ProgressBar pbUpdate;
    @BindView(R2.id.ll_download)
    LinearLayout llDownload;

    private UpdateInfo updateInfo;

    /**
     * The listener goes into the inherited onCommonListener field and may be null; a tap then just
     * dismisses on the left button and does nothing on the right.
     */
    public UpdateDialog(@NonNull Context context, UpdateInfo updateInfo, OnCommonListener listener) {
        super(context);
        this.updateInfo = updateInfo;
        this.onCommonListener = listener;
    }

    /**
     * Touches bound views, so call it only after the layout is bound; the visibility checks mean
     * only the first call flips the two areas, and later calls just set the bar.
     */
    public void updateProgress(int progress) {
        if (llContent.getVisibility() == View.VISIBLE) {
            llContent.setVisibility(View.GONE);
        }
        if (llDownload.getVisibility() == View.GONE) {
            llDownload.setVisibility(View.VISIBLE);
        }
        pbUpdate.setProgress(progress);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // updateInfo is used without a null check, so the constructor needs a non-null UpdateInfo.
        tvContent.setText(updateInfo.getNote());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @OnClick({R2.id.tv_left, R2.id.tv_right})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.tv_right) {
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
        }
    }
}
