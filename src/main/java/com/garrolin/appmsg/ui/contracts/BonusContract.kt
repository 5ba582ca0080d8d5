/*
 * Declares the view callbacks and model requests for a bonus-bag screen. Each model call returns
 * an RxJava Observable whose element type matches one view callback: BagDetail goes to
 * onBagDetail, ClickResult to onClickResult, and the BonusUser and MessageBody lists to onRankList
 * and onChatList. addChat's NullResult has no view counterpart.
 */
package com.garrolin.appmsg.ui.contracts

import com.garrolin.appmsg.server.entity.BagDetail
import com.garrolin.appmsg.server.entity.BonusUser
import com.garrolin.appmsg.server.entity.ClickResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.main.MessageBody
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

interface BonusContract {

    interface IView : IBaseV {

        fun onRankList(list: ArrayList<BonusUser>?)

        fun onBagDetail(bagDetail: BagDetail?)

        fun onClickResult(result: ClickResult?)

        fun onChatList(list: ArrayList<MessageBody>?)

        fun toastMsg(msg: String?)

    }

    /**
     * Every model method may return null instead of an Observable, so callers check before
     * subscribing. Lists arrive wrapped in ListResult, while the view takes a plain ArrayList, so
     * whoever connects the two must unwrap them.
     */
    interface IModel : IBaseM {

        fun bagDetail(id: String?): Observable<BagDetail>?

        fun clickBag(bagId: String?) : Observable<ClickResult>?

        fun getRank(bagId: String?) : Observable<ListResult<BonusUser>>?

        fun addChat(bagId: String?, content: String?) : Observable<NullResult>?

        fun getChat(bagId: String?) : Observable<ListResult<MessageBody>>?
    }

}
