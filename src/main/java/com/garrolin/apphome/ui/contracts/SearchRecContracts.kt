package com.garrolin.apphome.ui.contracts

import com.garrolin.apphome.server.bean.NovelRecommend
import com.garrolin.apphome.server.bean.results.SearchRegionResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface SearchRecContracts {
    /**
     * Paged by region and page. The result may be null instead of an Observable.
     */
    interface IModel : IBaseM {
        /**
         * 获取搜索推荐
         */
        fun getRec(region: Int, page: Int): Observable<SearchRegionResult>?

    }

    /**
     * Recommendations and failures arrive through separate callbacks, and both arguments are
     * nullable.
     */
    interface IView : IBaseV {
        fun onRec(items: ArrayList<NovelRecommend>?)

        fun onRecError(error: Throwable?)

    }
}
