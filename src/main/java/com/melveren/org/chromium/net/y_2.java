/*
 * Provides the NetworkActivationRequest.a_2 implementation through the static factory a(), and
 * passes both long arguments of a(long, long) unchanged to the static a_2.Y.
 */
package com.melveren.org.chromium.net;

import com.melveren.org.chromium.base.i_2;
import com.melveren.org.chromium.base.l_2;

import x1.a_2;

final class y_2 implements NetworkActivationRequest.a_2 {
    private static NetworkActivationRequest.a_2 a;

    static {
        new i_2<NetworkActivationRequest.a_2>() {
        };
    }

    /**
     * When a_2.a is true, a non-null static field a is returned as is; if a is null and a_2.b is
     * also true, an UnsupportedOperationException is thrown. In every other case l_2.a(false) runs
     * before a new y_2 is returned.
     */
    public static NetworkActivationRequest.a_2 a() {
        if (a_2.a) {
            NetworkActivationRequest.a_2 mock = a;
            if (mock != null) {
                return mock;
            }
            if (a_2.b) {
                throw new UnsupportedOperationException("No mock found for the native implementation for com.melveren.org.chromium.net.NetworkActivationRequest.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        l_2.a(false);
        return new y_2();
    }

    @Override // com.melveren.org.chromium.net.NetworkActivationRequest.a_2
    public void a(long first, long second) {
        a_2.Y(first, second);
    }
}
