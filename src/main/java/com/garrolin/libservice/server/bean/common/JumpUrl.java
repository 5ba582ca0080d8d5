package com.garrolin.libservice.server.bean.common;

/**
 * What a page asks the app to open in a new web page (JsBridgeProxy.routerPushPath): its path or
 * address; a relative path is put under the H5 address by WebActivity.
 */
public class JumpUrl {
    private String path;

    public String getPath() {
        return path;
    }
}
