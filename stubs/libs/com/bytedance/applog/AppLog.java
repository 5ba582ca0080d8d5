// Stand-in for the unserved ByteDance AppLog SDK (com.bytedance.applog), written from the app's calls.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

/** A plain stand-in: no analytics are collected or sent. */
public final class AppLog {
    private static final IAppLogInstance INSTANCE = new IAppLogInstance() {
    };

    private AppLog() {
    }

    public static IAppLogInstance getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig config, Activity activity) {
    }
}
