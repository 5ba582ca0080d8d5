// Stand-in for the relocated Chromium network stack (com.melveren.org.chromium, not served), written from the calls of its JNI glue (net.y_2, net.z_2).
package com.melveren.org.chromium.net;

public class NetworkChangeNotifier {
    /** The native methods (implemented by z_2). */
    interface d_2 {
        void a(long handle, NetworkChangeNotifier networkChangeNotifier, int value);

        void b(long handle, NetworkChangeNotifier networkChangeNotifier, long other);

        void a(long handle, NetworkChangeNotifier networkChangeNotifier, int value, long other);

        void a(long handle, NetworkChangeNotifier networkChangeNotifier, long other, int value);

        void a(long handle, NetworkChangeNotifier networkChangeNotifier, long[] values);

        void a(long handle, NetworkChangeNotifier networkChangeNotifier, long other);
    }
}
