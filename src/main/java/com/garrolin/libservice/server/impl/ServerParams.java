package com.garrolin.libservice.server.impl;

import com.garrolin.libbase.server.ServerManager;

import java.util.Map;

/**
 * The values every request carries, which ServerApi puts into the encrypted parameters: the same
 * set ServerManager sends as headers.
 */
public class ServerParams {
    private static final ServerParams INSTANCE = new ServerParams();

    public static ServerParams get() {
        return INSTANCE;
    }

    public Map<String, String> getParams() {
        return ServerManager.get().getCommonParams();
    }
}
