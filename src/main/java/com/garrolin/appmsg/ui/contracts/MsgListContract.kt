/*
 * Couples two model requests with their view callbacks. getLike pages MsgItem lists into onList or
 * onListError, and msgJump resolves a jump target into onMsgJump or onMsgJumpError.
 */
package com.garrolin.appmsg.ui.contracts

import com.garrolin.appmsg.server.entity.MsgItem
import com.garrolin.appmsg.server.entity.MsgJump
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

interface MsgListContract {

    interface IView : IBaseV {

        /**
         * chapterId, index and msgId are not msgJump arguments, so the caller keeps them itself
         * and passes them along with the result.
         */
        fun onMsgJump(msgJump: MsgJump?, bookId: String?, chapterId: String?, index: Int, msgId: String?)

        fun onMsgJumpError(error: Throwable?)

        fun onList(list: ArrayList<MsgItem>?)

        fun onListError(error: Throwable?)

    }

    interface IModel : IBaseM {

        fun getLike(page: Int, pageSize: Int) : Observable<ListResult<MsgItem>>?

        fun msgJump(source: Int, paraId: String?, sentenceId: String?, bookId: String?) : Observable<MsgJump>?

    }

}
