/*
 * Declares the getters that supply the server URLs, a key and two slot strings.
 */
package com.garrolin.libbase.server.interfaces;

public interface IServerConfig {
    String getUrl();

    String getUrlH5();
    // 分享URL
    String getUrlShare();

    String getKey();

    String getTtSlot();

    String getTxSlot();
}
