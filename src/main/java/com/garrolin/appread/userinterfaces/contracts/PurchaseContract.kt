/*
 * Declares the view and model sides of a paged purchase list. getAuto fetches one page by number.
 * setAuto sends an autoSubscribe String for a book and chapter and yields an empty NullResult.
 * onRemove hands the view an Int position.
 */
package com.garrolin.appread.userinterfaces.contracts

import com.garrolin.appread.server.bean.Purchase
import com.garrolin.appread.server.bean.result.AutoPurchaseResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface PurchaseContract {

    interface IView:IBaseV{
        fun onList(purchases:ArrayList<Purchase>?)

        fun onListError(error: Throwable?)

        fun onRemove(position:Int)
    }

    interface IModel:IBaseM{
        fun getAuto(page:Int):Observable<AutoPurchaseResult>?

        fun setAuto(bookId:String?,chapterId: String?,autoSubscribe:String?):Observable<NullResult>?
    }
}
