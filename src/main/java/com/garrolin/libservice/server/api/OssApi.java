/*
 * Retrofit interface whose single GET to file/sts/token yields an OssConfig as an RxJava
 * Observable.
 */
package com.garrolin.libservice.server.api;

import com.garrolin.libservice.server.bean.oss.OssConfig;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface OssApi {
    /**
     * 获取OSS
     *
     * @return Oss
     */
    @GET("file/sts/token")
    Observable<OssConfig> getOss();
}
