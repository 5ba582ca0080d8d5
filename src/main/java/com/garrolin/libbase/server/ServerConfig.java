package com.garrolin.libbase.server;

import com.garrolin.libbase.server.interfaces.IServerConfig;

/**
 * The server addresses and the DES key. They are not in the code: each comes from a setting (a
 * system property), which the start command and the tests point at the backend they run.
 */
public class ServerConfig {

    /** "serverPre", "serverRelease", anything else selects Debug. */
    public static String getConfigMode() {
        return System.getProperty("app.server.mode", "serverDebug");
    }

    /** The config handed to ServerManager. */
    public static IServerConfig get() {
        return ServerManager.get().getServerConfig();
    }

    public static class Debug implements IServerConfig {
        @Override
        public String getUrl() {
            return System.getProperty("app.server.url");
        }

        @Override
        public String getUrlH5() {
            return System.getProperty("app.server.h5", getUrl());
        }

        @Override
        public String getUrlShare() {
            return System.getProperty("app.server.share", getUrlH5());
        }

        @Override
        public String getKey() {
            return System.getProperty("app.server.key");
        }

        @Override
        public String getTtSlot() {
            return System.getProperty("app.server.ttSlot", "");
        }

        @Override
        public String getTxSlot() {
            return System.getProperty("app.server.txSlot", "");
        }
    }

    /** Its addresses are not in the code either: the same settings. */
    public static class PreRelease extends Debug {
    }

    public static class Release extends Debug {
    }
}
