/*
 * Contract for a paged list of recommended novels. The model fetches one page of a region, and the
 * view gets the items or the error.
 */
package com.garrolin.apphome.ui.contracts

import com.garrolin.apphome.server.bean.NovelRecommend
import com.garrolin.apphome.server.bean.results.MoreResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface MoreContracts {
    interface IModel : IBaseM {
        /**
         * regionId and page are plain Ints with no stated range. The Observable may be null, so
         * callers must check before subscribing.
         */
        fun getMore(regionId:Int, page:Int): Observable<MoreResult>?
    }

    interface IView : IBaseV {
        fun onList(items: ArrayList<NovelRecommend>?)
        fun onListError(error: Throwable?)
    }
}
