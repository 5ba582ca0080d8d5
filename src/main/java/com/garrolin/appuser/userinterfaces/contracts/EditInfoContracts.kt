/*
 * Pairs one model call that updates profile fields with view callbacks for success or a failure
 * message; the returned Observable is nullable.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface EditInfoContracts {
    interface IModel : IBaseM {

        /**
         * sex and frameId are non-null Ints while the text fields are nullable, so those two must
         * always be given a value.
         */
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

        fun onEditSucc()

        fun onEditFailed(message: String?)
    }
}
