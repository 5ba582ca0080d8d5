/*
 * Defines a user's home page. The model loads a page by cid, follows or unfollows by userId and
 * reports content, all as nullable Observables. The view receives the loaded UserPage plus one
 * success and one failure callback for each action.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface HomePageContract {
    interface IModel : IBaseM {

        fun getUserPage(
            cid: String?
        ): Observable<UserPage>?

        fun getAuthorPage(
            cid: String?
        ): Observable<UserPage>?

        fun follow(
            userId: String?
        ):Observable<NullResult>?

        fun removeFollow(
            userId: String?
        ):Observable<NullResult>?

        fun report(
            reportType: String?,
            content: Int,
            target: Int,
            reason: Int
        ):Observable<NullResult>?

    }

    interface IView : IBaseV {
        fun onUserPage(
            list: UserPage?
        )

        fun onUserError(error: Throwable?)

        /**
         * Follow callbacks carry no id, so the view must keep track of which user it asked about.
         */
        fun onFollowSucc()

        fun onFollowError(message:String?)

        fun onRemoveFollow()

        fun onRemoveFollowError(message:String?)

        fun onReportSucc()

        fun onReportError(error: Throwable?)
       }
}
