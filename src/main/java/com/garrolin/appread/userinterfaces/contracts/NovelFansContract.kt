/*
 * Declares the view and model sides of a book's fan ranking. There is a paged rank list, fetched
 * by book, page and size, and a RankMine entry looked up by book and an Int type. Both come back
 * as nullable RxJava Observables, and the view receives nullable data.
 */
package com.garrolin.appread.userinterfaces.contracts

import com.garrolin.appread.server.bean.RankMine
import com.garrolin.appread.server.bean.result.NovelFansResult
import com.garrolin.appread.server.bean.result.RankMineResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.UserFans
import io.reactivex.rxjava3.core.Observable

interface NovelFansContract {

    interface IView:IBaseV{
        fun onRank(fans:ArrayList<UserFans>?)

        fun onRankError(error: Throwable?)

        /**
         * Receives the same Int type that getRankMine takes, alongside the result.
         */
        fun onRankMine(type:Int,rankMine:RankMine?)
    }

    interface IModel:IBaseM{
        fun getRank(bookId:String?,page:Int,size:Int):Observable<NovelFansResult>?

        fun getRankMine(bookId:String?,type:Int):Observable<RankMineResult>?
    }
}
