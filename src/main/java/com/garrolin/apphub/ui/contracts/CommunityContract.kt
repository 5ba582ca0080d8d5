/*
 * Pairs a model that fetches community channels and third-party info with a view that is told only
 * the channel outcome, since the view has no callback for the getThirdInfo result.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.bean.CommunityChannel
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface CommunityContract {
    interface IModel : IBaseM {
        fun getChannel(
        ): Observable<ListResult<CommunityChannel>>?

        fun getThirdInfo(
        ): Observable<ThirdResult>?
    }

    interface IView : IBaseV {
        fun onChannelResult(list: ArrayList<CommunityChannel>?)

        fun onChannelFailed(error: Throwable?)
    }
}
