/*
 * Contract for a sort screen that loads a tab list, filter parameters and a page of sorted novels.
 * Each model call returns a nullable Observable. The view gets each result or its own error.
 */
package com.garrolin.apphome.ui.contracts

import com.garrolin.apphome.server.bean.SortNovelItem
import com.garrolin.apphome.server.bean.SortTabItem
import com.garrolin.apphome.server.bean.results.SortNovelResult
import com.garrolin.apphome.server.bean.results.SortResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.bean.main.SortParams
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * getSortParam takes only a numeric type, with no key. pageNo in getSortNovel is a String, as are
 * rankCode, countType and classifyId.
 */
interface SortContracts {
    /**
     * Unlike RankContracts, getSortTab takes no type and getSortNovel has no book type.
     */
    interface IModel : IBaseM {
        /**
         * 拍扑分类列表
         */
        fun getSortTab(): Observable<SortResult>?

        /**
         * 拍扑分类参数
         */
        fun getSortParam(type: Int): Observable<SortParamResult>?

        /**
         * 拍扑分类结果
         */
        fun getSortNovel(rankCode: String?, countType: String?, classifyId: String?, pageNo: String?): Observable<SortNovelResult>?
    }

    /**
     * Has the same callbacks as RankContracts.IView, so one class can implement both.
     * onParamsError again takes no Throwable.
     */
    interface IView : IBaseV {
        /**
         * 分类tab列表
         */
        fun onSortTab(data: ArrayList<SortTabItem>?)

        /**
         * 分类参数
         */
        fun onParams(data: ArrayList<SortParams>?)

        /**
         * 获取分类内容
         */
        fun onSortNovel(data: ArrayList<SortNovelItem>?)

        /**
         * 获取分类参数失败
         */
        fun onParamsError()

        /**
         * 获取分类失败
         */
        fun onSortError(error: Throwable?)

        /**
         * 获取分类内容失败
         */
        fun onSortNovelError(error: Throwable?)

    }
}
