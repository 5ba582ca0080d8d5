/*
 * Declares the view and model contracts for a user's blog post list. The model returns RxJava
 * Observables for paging, liking, sharing, deleting and reporting posts, and the view gets each
 * outcome through a matching success or error callback. Every model method's return type is
 * nullable, so a caller has to handle a null Observable as well as an emitted error.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * 帖子界面
 */
interface UserBlogContract {

    interface IView: IBaseV {

        fun onResult(list: ArrayList<Blog>?)

        fun onError(e: Throwable?)

        /**
         * A successful like is reported by list position, but a delete is reported by post id in
         * onDeleteBlogSucc, so the view has to find the row differently for each.
         */
        fun onLikeBlogSucc(position: Int, message: String?, follow: Boolean)

        fun onLikeError(e: Throwable?, message: String?)

        fun onDeleteBlogSucc(postId: Int)

        fun onDeleteError(e: Throwable?)

        fun onShareSucc(position: Int)

        fun showMessage(message: String?)

        fun onReportSucc()

        fun onReportError(e: Throwable?)

    }

    interface IModel: IBaseM {

        /**
         * Loads one page of the given user's posts. Page numbering is passed through unchanged.
         */
        fun getUserBlog(userId: Int, page: Int): Observable<ListResult<Blog>>?

        /**
         * 点赞
         * @param id 帖子ID
         */
        fun likeComment(id: Int, type: Int): Observable<NullResult>?

        /**
         * 分享
         */
        fun share(id: Int): Observable<NullResult>?

        /**
         * 删除帖子
         * @param id 帖子ID
         */
        fun deleteComment(id: Int, userId: Int, getType: Int): Observable<NullResult>?

        /**
         * 举报
         * @param commentId 评论id
         * @param id  帖子id
         * @param type  举报类型
         */
        fun report(commentId: Int, id: Int, taskId: Int, type: Int): Observable<NullResult>?

    }

}
