/*
 * Provides the NetworkChangeNotifier.d_2 implementation through the static factory a(), which
 * chooses between a stored instance, an exception and a new z_2. Each of the six interface methods
 * passes its handle, notifier and remaining arguments unchanged and in the same order to one
 * static method of a_2.
 */
package com.melveren.org.chromium.net;

import com.melveren.org.chromium.base.i_2;
import com.melveren.org.chromium.base.l_2;

import x1.a_2;

final class z_2 implements NetworkChangeNotifier.d_2 {
    private static NetworkChangeNotifier.d_2 a;

    static {
        new i_2<NetworkChangeNotifier.d_2>() {
        };
    }

    /**
     * Makes the same choice as y_2.a(). When a_2.a is true, a non-null static a is returned, and
     * with none stored an UnsupportedOperationException is thrown if a_2.b is also true. Otherwise
     * l_2.a(false) runs and a new z_2 is returned.
     */
    public static NetworkChangeNotifier.d_2 a() {
        if (a_2.a) {
            NetworkChangeNotifier.d_2 mock = a;
            if (mock != null) {
                return mock;
            }
            if (a_2.b) {
                throw new UnsupportedOperationException("No mock found for the native implementation for com.melveren.org.chromium.net.NetworkChangeNotifier.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        l_2.a(false);
        return new z_2();
    }

    @Override // com.melveren.org.chromium.net.NetworkChangeNotifier.d_2
    public void a(long handle, NetworkChangeNotifier networkChangeNotifier, int value) {
        a_2.m(handle, networkChangeNotifier, value);
    }

    @Override // com.melveren.org.chromium.net.NetworkChangeNotifier.d_2
    public void b(long handle, NetworkChangeNotifier networkChangeNotifier, long other) {
        a_2.b0(handle, networkChangeNotifier, other);
    }

    /**
     * This overload and the next differ only in whether the int or the long comes first, which
     * decides whether a_2.o or a_2.t receives the call.
     */
    @Override // com.melveren.org.chromium.net.NetworkChangeNotifier.d_2
    public void a(long handle, NetworkChangeNotifier networkChangeNotifier, int value, long other) {
        a_2.o(handle, networkChangeNotifier, value, other);
    }

    @Override // com.melveren.org.chromium.net.NetworkChangeNotifier.d_2
    public void a(long handle, NetworkChangeNotifier networkChangeNotifier, long other, int value) {
        a_2.t(handle, networkChangeNotifier, other, value);
    }

    @Override // com.melveren.org.chromium.net.NetworkChangeNotifier.d_2
    public void a(long handle, NetworkChangeNotifier networkChangeNotifier, long[] values) {
        a_2.G(handle, networkChangeNotifier, values);
    }

    @Override // com.melveren.org.chromium.net.NetworkChangeNotifier.d_2
    public void a(long handle, NetworkChangeNotifier networkChangeNotifier, long other) {
        a_2.p0(handle, networkChangeNotifier, other);
    }
}
