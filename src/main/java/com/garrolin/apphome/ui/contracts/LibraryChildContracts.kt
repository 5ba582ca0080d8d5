/*
 * Contract for one channel's content. The model fetches a LibraryResult by numeric channel id, and
 * the view gets either a list of LibraryFrame or the error.
 */
package com.garrolin.apphome.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.main.LibraryFrame
import com.garrolin.libservice.server.bean.main.LibraryResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface LibraryChildContracts {

    interface IModel : IBaseM {
        /**
         * 获取频道下的数据
         *
         * @param channelId 频道id
         */
        fun getChannelResult(channelId: Int): Observable<LibraryResult>?
    }

    /**
     * Both callbacks accept null, so an empty result or a failure without a Throwable must be
     * handled.
     */
    interface IView : IBaseV {
        /**
         * 获取数据
         *
         * @param frames 数据
         */
        fun onLibraryResult(frames: ArrayList<LibraryFrame>?)

        /**
         * 获取数据失败
         *
         * @param error 错误信息
         */
        fun onLibraryError(error: Throwable?)
    }
}
