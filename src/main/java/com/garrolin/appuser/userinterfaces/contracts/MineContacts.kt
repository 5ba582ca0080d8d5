/*
 * Declares the contract for the user's own page: IModel loads the user, message counts, account,
 * recommendations, third-party info and a freshness flag, each as a nullable Observable, and IView
 * receives most of these through callbacks. getThirdInfo has no IView counterpart.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.MsgNum
import com.garrolin.appuser.server.entity.UserRec
import com.garrolin.appuser.server.entity.UserRecList
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.FreshResult
import com.garrolin.libservice.server.bean.mine.UserAccount
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.bean.mine.result.UserResult
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface MineContacts {

    interface IView : IBaseV {

        fun onUserResult(result: UserResult?)

        fun onUserError(throwable: Throwable?)

        fun onMsg(msgNum: MsgNum?)

        fun onMsgError()

        fun onAccountResult(account: UserAccount?)

        fun onAccountError()

        /**
         * getRec yields UserRecList items, while onRec and onBanner each take ArrayList<UserRec?>,
         * so the data must be reshaped before either callback.
         */
        fun onRec(list: ArrayList<UserRec?>?)

        fun onBanner(list: ArrayList<UserRec?>?)

        /**
         * Carries a visitor flag alongside isFresh.
         */
        fun onFresh(isFresh: Boolean, isVisitor: Boolean)
    }

    interface IModel : IBaseM {

        fun getUserResult(): Observable<UserResult>?

        fun getMsg(): Observable<MsgNum>?

        fun getUserAccount(): Observable<AccountResult>?

        fun getRec(): Observable<ListResult<UserRecList>>?

        fun getThirdInfo(): Observable<ThirdResult>?

        fun isFresh(): Observable<FreshResult>?
    }
}
