// Stand-in for the unserved Android_CN_OAID library (com.github.gzuliyujiang.oaid), written from the app's calls.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A plain stand-in: no vendor OAID service is reachable here, so every lookup reports an error. */
public final class DeviceID {
    private DeviceID() {
    }

    /** Answers later, on the main thread, as the real lookup does. */
    public static void getOAID(Context context, IGetter getter) {
        new Handler(Looper.getMainLooper()).post(() ->
                getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device")));
    }
}
