/*
 * Declares the view and model sides of a custom-purchase flow: creating an order, looking up
 * discounts, listing charge options, loading a chapter directory, buying and downloading. Model
 * methods return nullable RxJava Observables of result wrappers. Most success callbacks on the
 * view have a paired error callback that takes the Throwable. onDownloadSucc and onSubscribeSucc
 * have no error pair.
 */
package com.garrolin.appread.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.Payment
import com.garrolin.libservice.server.bean.mine.UserAccount
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.pay.ChargeItem
import com.garrolin.libservice.server.bean.pay.ChargeResult
import com.garrolin.libservice.server.bean.reading.Chapter
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DiscountResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import io.reactivex.rxjava3.core.Observable

interface CustomContract {

    interface IView:IBaseV{
        /**
         * The Payment may be null, and isFree arrives as a separate flag rather than being read
         * from it.
         */
        fun onCreate(payment: Payment?,isFree:Boolean)

        fun onCreateError(error: Throwable?)

        fun onChargeList(items:ArrayList<ChargeItem>?)

        fun onChargeListError(error: Throwable?)

        fun onDirectory(chapters:ArrayList<Chapter>?)

        fun onDirectoryError(error: Throwable?)


        fun onDownloadSucc(isLong:Boolean)

        fun onSubscribeSucc()

        /**
         * The account may be null, so the two Boolean flags are the only values that are always
         * present.
         */
        fun onDiscount(account: UserAccount?, isVip: Boolean, isGot: Boolean)

        fun onDiscountError(error: Throwable?)

        fun showMessage(message: String?)

        /**
         * Takes the same nullable bookId and customId pair, in the same order, as the model's
         * download method.
         */
        fun onDownload(bookId:String?,customId:String?)
    }

    interface IModel:IBaseM{
        /**
         * All four arguments are nullable Strings, so nothing here forces a caller to supply a
         * coupon or a pay type.
         */
        fun createOrder(customId:String?,couponId: String?,payType:String?,bookId:String?):Observable<PaymentResult>?

        fun getDiscount(bookId:String?):Observable<DiscountResult>?

        fun buyCustom(actId:String?,bookId:String?,customId:String?,subscribePrice:String?,autoSubscribe:String?):Observable<CodeResult>?

        fun getChargeList():Observable<ChargeResult>?

        fun getChapters(bookId:String?,firstChapterId: String?,lastChapterId: String?,order:String?):Observable<ChapterResult>?

        fun download(bookId:String?,customId:String?):Observable<DownloadResult>?
    }
}
