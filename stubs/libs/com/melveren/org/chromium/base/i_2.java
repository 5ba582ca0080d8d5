// Stand-in for the relocated Chromium network stack (com.melveren.org.chromium, not served), written from the calls of its JNI glue (net.y_2, net.z_2).
package com.melveren.org.chromium.base;

/** The test hook of a JNI glue class for a native methods interface T. */
public interface i_2<T> {
}
