/*
 * Contract for a search screen. The model runs a paged keyword search with type, sort, order, tag,
 * channel and page size. It also loads filter parameters, adds a book to the shelf and fetches
 * recommendations. The view gets each result or error through its own callback.
 */
package com.garrolin.apphome.ui.contracts

import com.garrolin.apphome.server.bean.NovelSearchItem
import com.garrolin.apphome.server.bean.results.SearchRegion
import com.garrolin.apphome.server.bean.results.SearchResult
import com.garrolin.apphome.server.bean.results.SearchTypeResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.bean.main.SortParams
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * getRec here takes no region or page, unlike SearchRecContracts.IModel.getRec. It returns
 * SearchTypeResult instead of SearchRegionResult.
 */
interface SearchContracts {
    /**
     * search takes tag as a nullable String, while getSortParam takes type as an Int.
     * Every call may return null instead of an Observable.
     */
    interface IModel : IBaseM {
        /**
         * 搜索
         */
        fun search(keyword: String?, page: Int, type: Int, sort: Int, order: Int, tag: String?, channel: String?, size: Int): Observable<SearchResult>?

        /**
         * 获取分类参数
         */
        fun getSortParam(type: Int, key: String?): Observable<SortParamResult>?

        /**
         * 加入书架
         */
        fun addShell(shell: String?): Observable<NullResult>?

        fun getRec(): Observable<SearchTypeResult>?
    }

    interface IView : IBaseV {
        /**
         * Delivers the result list together with one separate item. Either may be null.
         */
        fun onSearch(items: ArrayList<NovelSearchItem>?, rec: NovelSearchItem?)

        fun onSearchError(error: Throwable?)

        /**
         * Takes a single item, not a list.
         */
        fun onRec(res: NovelSearchItem?)

        fun onSortParamsError(error: Throwable?)

        /**
         * Passes the SortParams list with a string, while getSortParam in IModel takes an Int type
         * and a String key.
         */
        fun onParams(cat: ArrayList<SortParams>?, params: String?)

        fun onAddShell()

        /**
         * A general error channel, separate from onSearchError and onSortParamsError.
         */
        fun onMessage(error: Throwable?)
        /**
         * Takes SearchRegion items, which no IModel method in this contract returns.
         */
        fun onRegion(items: ArrayList<SearchRegion>?)
        fun onRegionError(error: Throwable?)
    }
}
