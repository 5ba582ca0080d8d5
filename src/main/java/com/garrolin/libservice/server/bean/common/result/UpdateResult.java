/*
 * Wraps the latest-version info; getAppUpdate returns null when the parsed reply has no appUpdate.
 */
package com.garrolin.libservice.server.bean.common.result;

import com.garrolin.libservice.server.bean.common.UpdateInfo;

/**
 * The reply of update/autoUpdate.
 */
public class UpdateResult {
    private UpdateInfo appUpdate;

    public UpdateInfo getAppUpdate() {
        return appUpdate;
    }
}
