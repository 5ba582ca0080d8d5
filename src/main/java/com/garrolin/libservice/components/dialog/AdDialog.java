/*
 * Shows a pop-up ad image in a centered dialog and handles taps on it. initView loads the image of
 * the given PopAd, and onClick, reached through the click wiring in AdDialog_ViewBinding, routes a
 * tap on the image to RouteJumpHelper when the ad allows a jump, then reports the ad's pop name to
 * AdReporter and dismisses. Taps on the close icon or on the surrounding content area only report
 * and dismiss.
 */
package com.garrolin.libservice.components.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helpers.manager.RouteJumpHelper;
import com.garrolin.libservice.server.bean.common.PopAd;

import com.garrolin.libservice.helpers.manager.AdReporter;

public class AdDialog extends BaseCenterDialog {

    @BindView(R2.id.iv_ad)
    ImageView ivAd;
    @BindView(R2.id.iv_close)
    ImageView ivClose;

    /**
     * May be null; every use of it below is guarded, so a null ad gives an empty dialog that still
     * dismisses on any tap.
     */
    private PopAd popAd;
    private Bitmap bitmap;

    public AdDialog(@NonNull Context context, PopAd popAd) {
        super(context);
        this.popAd = popAd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        if (popAd != null) {
            MyGlideApp.with(getContext()).loadCorner(popAd.getImgUrl(), 23).into(ivAd);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad;
    }

    @OnClick({R2.id.iv_ad, R2.id.iv_close, R2.id.rl_content})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_ad) {
            if (popAd != null) {
                if (popAd.canJump()) {
                    // The jump only happens when canJump allows it, but the report below is sent
                    // either way.
                    RouteJumpHelper.getInstance().jump(popAd.getConnType(), popAd.getJumpParam(), popAd.getConnUrl(), "", popAd.getPopName());
                }
                AdReporter.report(popAd.getPopName(), "");
            }
            dismiss();
        } else {
            if (popAd != null) {
                AdReporter.report(popAd.getPopName(), "");
            }
            dismiss();
        }
    }
}
