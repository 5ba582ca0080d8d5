// Stand-in for the unserved Android_CN_OAID library (com.github.gzuliyujiang.oaid), written from the app's calls.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

/** A plain stand-in: there is no OAID to look up ahead of time (see DeviceID). */
public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static void register(Application application) {
    }
}
