package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface EditContracts {
    /**
     * updateUser takes sex and frameId as non-null Ints while the text fields are nullable, and the
     * stream may emit a null result.
     */
    interface IModel : IBaseM {

        fun getUserPage(userId: String?): Observable<UserPage>?

        fun updateUser(
            head: String?, // 头像
            sex: Int, // 性别
            nickname: String?, // 昵称
            signature: String?, // 简介
            background: String?, // 背景
            frameId: Int // 头像框
        ): Observable<NullResult>?
    }

    interface IView : IBaseV {

        fun onUserPage(page: UserPage?)

        /**
         * Takes no argument, unlike onEditFailed, which gets a possibly null message.
         */
        fun onUserError()

        fun onEditSucc()

        fun onEditFailed(message: String?)
    }
}
