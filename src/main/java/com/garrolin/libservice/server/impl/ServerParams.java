package com.garrolin.libservice.server.impl;

import com.garrolin.libbase.base.application.BaseApplication;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * The values every request carries, which ServerApi puts into the encrypted parameters: the same
 * set ServerManager sends as headers (token, deviceId, oaid, channel from the values libservice's
 * managers keep in Hawk; version = the app's version name).
 */
public class ServerParams {
    private static final String[] PARAMS = {"token", "deviceId", "oaid", "channel"};
    private static final String[] HAWK_KEYS = {"token", "androidId", "oaid", "channel"};
    private static final ServerParams INSTANCE = new ServerParams();

    public static ServerParams get() {
        return INSTANCE;
    }

    /** Only the values that are known. */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < PARAMS.length; i++) {
            Object value = Hawk.isBuilt() ? Hawk.get(HAWK_KEYS[i]) : null;
            if (value != null) params.put(PARAMS[i], String.valueOf(value));
        }
        if (BaseApplication.getInstance() != null) {
            params.put("version", BaseApplication.getInstance().getChannelName());
        }
        return params;
    }
}
