/*
 * Declares the contracts for a list of followed users. The model pages through UserPage items and
 * follows or unfollows users by relationId, returning nullable Observables. Follow and unfollow
 * report success by list position, and their error callbacks take two strings rather than a
 * Throwable. Load failures go to onError instead.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * 关注界面
 */
interface UserFollowContract {

    interface IView: IBaseV {

        fun onResult(list: ArrayList<UserPage>?)

        fun showMessage(message: String?)

        fun onFollowSucc(position: Int, message: String?)

        fun onFollowError(message: String?, error: String?)

        fun onRemoveFollow(position: Int, message: String?)

        fun onRemoveFollowError(message: String?, error: String?)

        fun onError(e: Throwable?)

    }

    interface IModel: IBaseM {

        /**
         * Loads one page of the given user's follows.
         */
        fun getFollows(userId: Int, page: Int): Observable<ListResult<UserPage>>?

        /**
         * 关注用户
         */
        fun follow(relationId: Int): Observable<NullResult>?

        /**
         * 取消关注用户
         */
        fun removeFollow(relationId: Int): Observable<NullResult>?

    }

}
