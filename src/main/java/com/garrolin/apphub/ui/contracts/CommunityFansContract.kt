/*
 * Defines a paged fan list with follow and unfollow actions. The model takes page and pageSize for
 * getFans and a userId for the follow calls, and returns each as a nullable Observable.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface CommunityFansContract {
    interface IModel : IBaseM {

        fun getFans(
            page: Int,
            pageSize: Int
        ): Observable<ListResult<UserPage>>?

        fun follow(
            userId: Int
        ):Observable<NullResult>?

        fun removeFollow(
            userId: Int
        ):Observable<NullResult>?

    }

    interface IView : IBaseV {
        fun  onResult(list: ArrayList<UserPage>?)

        fun onError(error: Throwable?)

        /**
         * Success callbacks carry the userId so the view can update that user's entry, while
         * failure callbacks get only a message.
         */
        fun onFollowSucc(userId:Int)

        fun onFollowError(message:String?)

        fun onRemoveFollow(userId:Int)

        fun onRemoveFollowError(message:String?)
       }
}
