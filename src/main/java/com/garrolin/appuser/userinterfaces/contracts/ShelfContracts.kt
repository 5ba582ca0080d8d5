/*
 * Defines the contract for shelf code: the model fetches read time, user, third-party and pop-up
 * ad data as RxJava Observables, and the view gets results through callbacks.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.ReadTime
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.common.PopAd
import com.garrolin.libservice.server.bean.common.result.PopAdResult
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.bean.mine.result.UserResult

import io.reactivex.rxjava3.core.Observable

/**
 * @FileName:com.garrolin.appuser.userinterfaces.contracts.ShelfContracts
 */
interface ShelfContracts {
    interface IView : IBaseV {
        /**
         * Takes a single PopAd, while getAd emits a PopAdResult, so the code linking them must
         * take the ad out of the result. The argument may be null.
         */
        fun onAd(ads: PopAd?)

        fun onReadTime(readTime: ReadTime?)

        fun onReadTimeError()

        fun onMessage(message: String?)
    }

    interface IModel : IBaseM {
        /**
         * Each model method may return null instead of an Observable, so callers check before
         * subscribing.
         */
        fun getReadTime(): Observable<ReadTime>?
        fun getUserResult(): Observable<UserResult>?
        fun getThirdInfo(): Observable<ThirdResult>?
        fun getAd(): Observable<PopAdResult>?
    }
}
