// Stand-in for the unserved Walle library (com.meituan.android.walle), written from the app's calls.
package com.meituan.android.walle;

import android.content.Context;

/** This build writes no channel into the package, so there is none to read: the caller's default applies. */
public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = getChannel(context);
        return channel == null ? defaultChannel : channel;
    }
}
