/*
 * Declares the view and model sides of a screen showing a book's detail, fans, blog posts and
 * recommendations. It also supports comment likes, sharing and sending an autoSubscribe setting
 * for a book and chapter. Model methods return nullable RxJava Observables. The view receives
 * nullable data, and errors arrive as a Throwable, a message string or a call with no arguments.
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
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface ReadEndContract {

    interface IView : IBaseV {
        fun onNovelDetail(detail: NovelDetail?)

        fun onNovelError(error: Throwable?)

        fun showMessage(message: String?)

        /**
         * The like count is passed as a String, not a number.
         */
        fun onLikeSucc(id: Int, likes: String?, isLike: Boolean)

        fun onLikeError(message: String?)

        fun onFansList(fans: ArrayList<UserFans>?)

        /**
         * Carries no cause, so the view can only tell that the fans request failed.
         */
        fun onFansError()

        fun onListResult(blogs: ArrayList<Blog>?)

        fun onListError()

        fun onRecBooks(books: ArrayList<NovelFrame>?)

        /**
         * Receives a Boolean, while setAuto sends autoSubscribe as a nullable String, so the view
         * and model sides use different types for this value.
         */
        fun onAutoSubscribeReset(autoSubscribe:Boolean)

        fun onShareSucc(type:Int)
    }

    /**
     * Every bookId here is a nullable String, and getRec takes only the bookId.
     */
    interface IModel : IBaseM {
        fun getDetail(bookId: String?): Observable<NovelResult>?

        fun likeComment(commentId: Int, operation: Int): Observable<NullResult>?

        fun getFans(bookId: String?): Observable<NovelFansResult>?

        fun getBlog(
            bookId: String?,
            page: Int,
            size: Int,
            type: Int,
            operation: Int
        ): Observable<ListResult<Blog>>?

        fun getRec(bookId: String?):Observable<RecBookResult>?

        fun setAuto(bookId:String?, chapterId:String?, autoSubscribe:String?):Observable<NullResult>?

        fun share(type:Int):Observable<NullResult>?
    }
}
