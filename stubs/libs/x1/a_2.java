// Stand-in for the relocated Chromium network stack (com.melveren.org.chromium, not served), written from the calls of its JNI glue (net.y_2, net.z_2).
package x1;

import com.melveren.org.chromium.net.NetworkChangeNotifier;

/** The native entry points: the native library is not shipped, so a call ends in UnsatisfiedLinkError. */
public final class a_2 {
    /** Mocks of the native implementations may be set. */
    public static boolean a;
    /** Every native implementation must have a mock. */
    public static boolean b;

    public static native void Y(long first, long second);

    public static native void m(long handle, NetworkChangeNotifier networkChangeNotifier, int value);

    public static native void b0(long handle, NetworkChangeNotifier networkChangeNotifier, long other);

    public static native void o(long handle, NetworkChangeNotifier networkChangeNotifier, int value, long other);

    public static native void t(long handle, NetworkChangeNotifier networkChangeNotifier, long other, int value);

    public static native void G(long handle, NetworkChangeNotifier networkChangeNotifier, long[] values);

    public static native void p0(long handle, NetworkChangeNotifier networkChangeNotifier, long other);
}
