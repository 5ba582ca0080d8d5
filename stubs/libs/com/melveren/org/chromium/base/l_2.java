// Stand-in for the relocated Chromium network stack (com.melveren.org.chromium, not served), written from the calls of its JNI glue (net.y_2, net.z_2).
package com.melveren.org.chromium.base;

public final class l_2 {
    /** Checks that the native library is loaded; no loader reports its state here, so there is nothing to check. */
    public static void a(boolean isMainDex) {
    }
}
