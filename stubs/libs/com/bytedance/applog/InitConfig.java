// Stand-in for the unserved ByteDance AppLog SDK (com.bytedance.applog), written from the app's calls.
package com.bytedance.applog;

/** A plain stand-in: the analytics SDK sends nothing here, so its settings have nothing to steer. */
public class InitConfig {
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setEnablePlay(boolean enable) {
    }
}
