package com.garrolin.libservice.helpers.manager;

import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.utils.logger.L;
import com.garrolin.libservice.server.api.OssApi;
import com.garrolin.libservice.server.bean.oss.OssConfig;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The temporary (STS) credentials UploadManager stores pictures with, from the server's
 * file/sts/token, and the address the stored pictures are read from. That address (the OSS
 * bucket's, ending with "/") is not in the code: like the server's, it comes from a setting, the
 * system property app.oss.url.
 */
public class OssConfigManager {
    public static final String TAG = "OssConfigManager";

    private volatile static OssConfigManager instance;
    private volatile OssConfig config;

    public static OssConfigManager getInstance() {
        if (instance == null) {
            synchronized (OssConfigManager.class) {
                if (instance == null) {
                    instance = new OssConfigManager();
                }
            }
        }
        return instance;
    }

    /** Fetches fresh credentials in the background (screens that upload call it on opening). */
    public void fetchOssConfig() {
        api().getOss()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> config = result, e -> L.e(TAG, e.getMessage()));
    }

    /** The credentials, fetched now (blocking) when none have arrived yet: call off the main thread. */
    OssConfig requireConfig() {
        if (config == null) {
            config = api().getOss().blockingFirst();
        }
        return config;
    }

    /** The address an uploaded picture's path is appended to. */
    public String getImageBaseUrl() {
        return System.getProperty("app.oss.url", "");
    }

    private static OssApi api() {
        return ServerManager.get().getRetrofit().create(OssApi.class);
    }
}
