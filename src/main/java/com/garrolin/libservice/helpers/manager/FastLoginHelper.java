/*
 * Lazily created singleton that opens the fast-login screen through ARouter's path-based
 * navigation.
 */
package com.garrolin.libservice.helpers.manager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.logging.LogManager;

/**
 * 快速登录
 */
public class FastLoginHelper {
    public static final String TAG = LogManager.class.getSimpleName();

    private volatile static FastLoginHelper instance;

    // 私有构造函数，防止外部实例化
    private FastLoginHelper() {}

    /**
     * 获取单例实例（双重检查锁，线程安全）
     */
    public static FastLoginHelper getInstance() {
        if (instance == null) {
            synchronized (FastLoginHelper.class) {
                if (instance == null) {
                    instance = new FastLoginHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 跳转到快速登录页面
     */
    public void navigateToFastLogin() {
        // Navigation needs ARouter to be set up, and a page must be registered under this path.
        ARouter.getInstance().build("/service/login_fast").navigation();
    }


}
