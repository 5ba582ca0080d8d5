/*
 * Receives the OAID lookup result and saves it in CacheManager, so later showPermissionDialog
 * calls go straight to fast login.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import com.github.gzuliyujiang.oaid.IGetter;

import com.garrolin.libservice.helpers.manager.CacheManager;

class OaidCallback implements IGetter {
    final PhonePermissionListener listener;

    OaidCallback(PhonePermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOAIDGetComplete(String result) {
        CacheManager.getInstance().setOaid(result);
    }

    @Override
    public void onOAIDGetError(Exception error) {

    }
}
