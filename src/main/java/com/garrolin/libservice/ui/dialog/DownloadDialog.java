/*
 * Shows a centered progress dialog with a looping download animation from the "download.json"
 * asset and a status text. An optional tip passed at construction becomes the initial text;
 * setText replaces it while the dialog is showing.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class DownloadDialog extends BaseCenterDialog {
    @BindView(R2.id.iv_download)
    LottieAnimationView ivDownload;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    private String tip;

    public DownloadDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The tip is shown only if non-empty; otherwise the layout's default text stays.
     */
    public DownloadDialog(@NonNull Context context, String tip) {
        super(context);
        this.tip = tip;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    public void initView() {
        // The animation is set and started during view setup, so it plays from the moment the
        // dialog appears.
        ivDownload.loop(true);
        ivDownload.setRepeatCount(9999);
        ivDownload.setAnimation("download.json");
        ivDownload.playAnimation();
        if (!TextUtils.isEmpty(tip)){
            tvProgress.setText(tip);
        }
    }

    /**
     * Skips the update while the text view is not yet bound, so calling it before the view exists
     * does nothing.
     */
    public void setText(String text) {
        if (tvProgress != null)
            tvProgress.setText(text);
    }
}
