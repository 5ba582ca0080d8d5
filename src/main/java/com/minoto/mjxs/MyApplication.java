/*
 * Application subclass that keeps the inherited setup and returns the version name as its channel
 * name.
 */
package com.minoto.mjxs;

import com.garrolin.libservice.ServiceApplication;

public class MyApplication extends ServiceApplication {

    @Override
    protected void initAll() {
        super.initAll();
    }

    @Override
    public String getChannelName() {
        return BuildInfo.VERSION_NAME;
    }

}
