/*
 * Declares the contract for editing a user's header: IModel fetches the user page and the
 * UserFrame options and sends profile updates, each as a nullable Observable, and IView receives
 * the list, the page and the edit outcome as callbacks.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.UserFrame
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface HeaderFrameContracts {

    interface IView : IBaseV {

        fun onListResult(frames: ArrayList<UserFrame>?)

        /**
         * onListError and onUserError carry no cause, unlike onEditFailed, whose message may be
         * null.
         */
        fun onListError()

        fun onUserPage(page: UserPage?)

        fun onUserError()

        fun onEditSucc()

        fun onEditFailed(errMsg: String?)
    }

    interface IModel : IBaseM {

        /**
         * sex and frameId are non-null Ints, so the caller always has to supply them. The
         * String fields may be null.
         */
        fun updateUser(imgUrl: String?, sex: Int , nickName: String?, notes: String?, background: String?, frameId: Int): Observable<NullResult>?

        fun getUserPage(userId: String?): Observable<UserPage>?

        fun getFrames(): Observable<ListResult<UserFrame>>?
    }
}
