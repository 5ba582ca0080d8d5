/*
 * Contract for a filterable novel library. The model loads filter options for a type and a page of
 * novels matching eight string filters. The view receives results, options or an error for each.
 */
package com.garrolin.apphome.ui.contracts

import com.garrolin.apphome.server.bean.RepoParamItem
import com.garrolin.apphome.server.bean.results.RepoParamResult
import com.garrolin.apphome.server.bean.results.RepoResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.NovelFrame
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface RepoContracts {
    /**
     * Every getRepo filter is a nullable String; only page is typed Int. Both methods may return
     * null instead of an Observable.
     */
    interface IModel : IBaseM {
        /**
         * 拍扑分类参数
         */
        fun getParams(type: String?): Observable<RepoParamResult>?

        /**
         * 拍扑List
         */
        fun getRepo(bookType: String?, firstClassify: String?, secondClassify: String?, startWord: String?, endWord: String?, endState: String?, payState: String?, rankType: String?, page: Int): Observable<RepoResult>?
    }

    interface IView : IBaseV {
        fun onRepo(items: ArrayList<NovelFrame>?)
        fun onRepoError(error: Throwable?)
        /**
         * Pairs the options with a type string, the same kind of value getParams takes, so a reply
         * can be tied to its request.
         */
        fun onParams(params: ArrayList<RepoParamItem>?, type:String?)
        fun onParamsError(error: Throwable?)
    }
}
