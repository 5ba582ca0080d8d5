/*
 * Contract for a ranking screen with three fetches: the tab list, filter parameters for a type and
 * key, and a page of ranked novels. Each fetch feeds its own view callback and has its own error
 * callback. All model calls may return null.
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
 * Besides the differences the IModel comment names, getSortParam here also takes a key that
 * SortContracts.IModel lacks. The IView below has the same methods as SortContracts.IView.
 */
interface RankContracts {
    /**
     * This matches SortContracts.IModel, except that getSortTab here takes a type and getSortNovel
     * also takes a book type.
     */
    interface IModel : IBaseM {
        /**
         * 拍扑分类列表
         */
        fun getSortTab(type: String?): Observable<SortResult>?

        /**
         * 拍扑分类参数
         */
        fun getSortParam(type: Int, key: String?): Observable<SortParamResult>?

        /**
         * 拍扑分类结果
         */
        fun getSortNovel(rankCode: String?, countType: String?, classifyId: String?, bookType: String?, pageNo: String?): Observable<SortNovelResult>?
    }

    /**
     * onParamsError carries no Throwable, unlike onSortError and onSortNovelError, so the cause of
     * a parameter failure is not passed on. Every data callback accepts a null list.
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
