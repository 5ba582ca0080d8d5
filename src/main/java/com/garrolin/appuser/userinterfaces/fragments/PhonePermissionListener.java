/*
 * Handles the phone-permission dialog buttons. Confirm requests READ_PHONE_STATE through
 * RxPermissions. A denial or cancel saves the permissionDenied flag so the dialog is skipped
 * later, while a grant starts an OAID lookup. Grant, denial and cancel each then open fast login.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.Manifest;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.ui.dialog.CommonDialog;

class PhonePermissionListener implements CommonDialog.OnCommonListener {
    final MineFragment fragment;

    PhonePermissionListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    private void onPermissionResult(Boolean granted) throws Throwable {
        if (!granted) {
            Hawk.put("permissionDenied", true);
        } else {
            // The OAID arrives asynchronously through OaidCallback, so fast login below opens
            // without waiting for it to be saved.
            DeviceID.getOAID(fragment.getActivity(), new OaidCallback(this));
        }
        FastLoginHelper.getInstance().navigateToFastLogin();
    }

    private static void onPermissionError(Throwable error) throws Throwable {

    }


    @Override
    public void onConfirm() {
        new RxPermissions(fragment.getActivity())
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(
                        granted -> onPermissionResult(granted),
                        error -> onPermissionError(error));
    }

    @Override
    public void onCancel() {
        Hawk.put("permissionDenied", true);
        FastLoginHelper.getInstance().navigateToFastLogin();
    }
}
