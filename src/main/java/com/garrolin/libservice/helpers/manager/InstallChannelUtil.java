package com.garrolin.libservice.helpers.manager;

import android.content.Context;

/**
 * Reads the channel written into the installed APK by the Hume channel tool. The Hume SDK is not
 * part of this build, so there is never such a channel and callers keep the Walle channel.
 */
public class InstallChannelUtil {

    /**
     * @return the install channel, or null when the APK carries none
     */
    public static String getChannel(Context context) {
        return null;
    }
}
