// Stand-in for the unserved ByteDance AppConvert SDK (com.bytedance.ads.convert), written from the app's calls.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;

/** A plain stand-in: no ad conversions are reported. */
public final class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IAppLogInstance appLog) {
    }
}
