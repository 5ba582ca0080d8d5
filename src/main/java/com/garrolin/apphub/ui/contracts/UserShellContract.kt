/*
 * Declares the contracts for a user's bookshelf. getUserShell loads NovelFrame items for a userId
 * and returns a nullable Observable. The view receives the items in onNovelResult, or a failure
 * through onError or showMessage.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * 用户书架界面
 */
interface UserShellContract {

    interface IView: IBaseV {

        fun onNovelResult(list: ArrayList<NovelFrame>?)

        fun onError(e: Throwable?)

        fun showMessage(message: String?)

    }

    /**
     * Unlike the other list contracts, this load takes no page number. getType is passed through
     * as given.
     */
    interface IModel: IBaseM {

        /**
         * 获取用户书架
         * @param userId 用户ID
         * @param getType 获取类型
         */
        fun getUserShell(userId: Int, getType: Int): Observable<ListResult<NovelFrame>>?

    }

}
