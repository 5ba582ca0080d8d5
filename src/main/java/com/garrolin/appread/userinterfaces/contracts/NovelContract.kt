/*
 * Declares the view and model sides of a book detail screen. It loads the book's details,
 * chapters, fans, blog posts and recommendations, and handles comment likes, adding to the shelf,
 * sharing and reporting. It also offers several purchase paths: a chapter range, a single chapter,
 * the whole book or a paid order. Each model method returns a nullable RxJava Observable of a
 * result wrapper. The view receives values as nullable arguments, and failures arrive as a
 * Throwable, a message string or a call with no arguments.
 */
package com.garrolin.appread.userinterfaces.contracts

import com.garrolin.appread.server.bean.NovelDetail
import com.garrolin.appread.server.bean.result.NovelFansResult
import com.garrolin.appread.server.bean.result.NovelResult
import com.garrolin.appread.server.bean.result.RecBookResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.bean.hub.UserFans
import com.garrolin.libservice.server.bean.mine.Payment
import com.garrolin.libservice.server.bean.mine.UserAccount
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.pay.ChargeItem
import com.garrolin.libservice.server.bean.pay.ChargeResult
import com.garrolin.libservice.server.bean.reading.Chapter
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DiscountResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface NovelContract {

    interface IView : IBaseV {
        fun onChargeList(items: ArrayList<ChargeItem>?)

        fun onChargeListError(error: Throwable?)

        /**
         * The chapter list may be null and comes together with an isPurchase flag. A separate
         * onChaptersEmpty callback covers the empty case.
         */
        fun onChapters(chapters: ArrayList<Chapter>?, isPurchase: Boolean)

        fun onChaptersEmpty()

        fun onChaptersError(error: Throwable?)

        fun onDetailSucc(detail: NovelDetail?)

        fun onDetailError(error: Throwable?)

        /**
         * Receives the comment id as an Int, the same type likeComment takes, along with the like
         * count as a String and the liked state.
         */
        fun onLikeSucc(id: Int, likes: String?, isLike: Boolean)

        /**
         * Unlike most error callbacks here, this one takes a message string instead of a
         * Throwable.
         */
        fun onLikeError(message: String?)

        fun showMessage(message: String?)

        fun onReadChapter(chapter: Chapter?)

        fun onFansList(fans: ArrayList<UserFans>?)

        /**
         * Takes no argument, so the view learns only that the request failed, not why.
         */
        fun onFansError()

        fun onListResult(blogs: ArrayList<Blog>?)

        /**
         * Like onFansError, this callback carries no cause.
         */
        fun onListError()

        fun onShortage(books: ArrayList<NovelFrame>?)

        fun onRecBooks(books: ArrayList<NovelFrame>?)

        fun onRecBooksError()

        fun onDiscount(account: UserAccount?, isVip: Boolean)

        fun onCreate(payment: Payment?, isFree: Boolean)

        fun onCreateError(error: Throwable?)

        fun onShellSucc()

        fun onShellError(error: Throwable?)

        /**
         * The share type arrives as an Int, the same type the model's share method takes.
         */
        fun onShareSucc(type:Int)
    }

    /**
     * Most methods take bookId as a nullable String, but reportNovel takes it as an Int.
     */
    interface IModel : IBaseM {
        /**
         * Returns a NullResult, so success carries no payload back to the view.
         */
        fun addShell(bookId:String?):Observable<NullResult>?

        fun getBookDetail(bookId: String?): Observable<NovelResult>?

        fun getChargeList(): Observable<ChargeResult>?

        fun getChapters(bookId: String?): Observable<ChapterResult>?

        fun likeComment(commentId: Int, operation: Int): Observable<NullResult>?
        fun getFans(bookId: String?): Observable<NovelFansResult>?

        fun getBlog(
            bookId: String?,
            page: Int,
            size: Int,
            type: Int,
            operation: Int
        ): Observable<ListResult<Blog>>?

        fun getShortage(bookId: String?):Observable<ListResult<NovelFrame>>?

        fun getRec(bookId: String?,isFirst:Boolean):Observable<RecBookResult>?

        fun getDiscount(bookId:String?):Observable<DiscountResult>?

        fun buyChapters(startId:String?,endId:String?,bookId:String?):Observable<CodeResult>?

        fun buySingle(singleId:String?,actId:String?,bookId:String?,subscribePrice:String?,autoSubscribe:String?):Observable<CodeResult>?

        fun createOrder(bookId:String?,chapterId: String?,couponId: String?,payType:String?):Observable<PaymentResult>?

        fun buyFull(bookId:String?):Observable<CodeResult>?

        fun download(bookId:String?,chapterId:String?):Observable<DownloadResult>?

        fun share(type:Int):Observable<NullResult>?

        fun reportNovel(bookId:Int,type:Int):Observable<NullResult>?
    }
}
