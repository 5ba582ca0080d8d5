// Stand-in for the relocated Chromium network stack (com.melveren.org.chromium, not served), written from the calls of its JNI glue (net.y_2, net.z_2).
package com.melveren.org.chromium.net;

public class NetworkActivationRequest {
    /** The native methods (implemented by y_2). */
    interface a_2 {
        void a(long first, long second);
    }
}
