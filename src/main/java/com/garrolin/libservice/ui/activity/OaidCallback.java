/*
 * Receives the asynchronous OAID lookup that LoginActivity starts and caches a successful result
 * in CacheManager, where requestDeviceId checks for it; errors leave the cache empty.
 */
package com.garrolin.libservice.ui.activity;

import com.github.gzuliyujiang.oaid.IGetter;

import com.garrolin.libservice.helpers.manager.CacheManager;

class OaidCallback implements IGetter {
    final LoginActivity activity;

    OaidCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOAIDGetComplete(String result) {
        CacheManager.getInstance().setOaid(result);
    }

    @Override
    public void onOAIDGetError(Exception error) {
    }
}
