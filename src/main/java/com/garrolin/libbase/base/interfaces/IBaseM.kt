/*
 * Gives every model default helpers: one builds a network service interface, and two turn a mapper
 * over a string map into an Observable of server results.
 */
package com.garrolin.libbase.base.interfaces

import com.garrolin.libbase.server.RxUtilsKtx
import com.garrolin.libbase.server.ServerManager
import com.garrolin.libbase.server.ServerResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

interface IBaseM {
    /**
     * Asks the shared ServerManager's Retrofit instance to build an implementation of the given
     * service interface.
     */
    fun <T> api(clazz: Class<T>): T {
        return ServerManager.get().getRetrofit().create(clazz)
    }

    fun <T> create(mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> {
        return RxUtilsKtx.create(mapper)
    }

    /**
     * Like the other create overload, but also passes the extra value to RxUtilsKtx.
     */
    fun <T> create(value: Any? , mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> {
        return RxUtilsKtx.create(value, mapper)
    }
}
