/*
 * Lazily creates and reuses the IWXAPI and Tencent SDK objects, both bound to the application
 * context. Each getter builds its object on first use and then returns the cached instance.
 */
package com.garrolin.libservice.helpers.manager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.garrolin.libbase.base.application.BaseApplication;

public class ThirdPartySdkManager {
    public static final String TAG = "r1";
    private volatile static ThirdPartySdkManager instance;
    private IWXAPI wxApi;
    private Tencent tencent;
    private ThirdPartySdkManager() {
    }
    public static ThirdPartySdkManager getInstance() {
        if (instance == null) {
            synchronized (ThirdPartySdkManager.class) {
                if (instance == null) {
                    instance = new ThirdPartySdkManager();
                }
            }
        }
        return instance;
    }

    public IWXAPI getWxApi() {
        if (wxApi == null) {
            // Registration runs only here, once, when the API object is first created. It uses the
            // same app id string that was passed to createWXAPI.
            wxApi = WXAPIFactory. createWXAPI(BaseApplication.getAppContext(),"YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    public Tencent getTencent() {
        if (tencent == null) {
            // Created once on first request and reused afterward.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.getAppContext());
        }
        return tencent;
    }
}
