/*
 * Fetches one page of message bags: page and size go into a MsgRequest whose third value is fixed
 * at 15, and create's mapper sends it to MsgApi.getMsgBag, returning the list as an Observable.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.MsgBag
import com.garrolin.appmsg.server.request.MsgRequest
import com.garrolin.appmsg.ui.contracts.MsgBagContract
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

class MsgBagModel : MsgBagContract.IModel {
    override fun getMsgBag(page: Int, size: Int): Observable<ListResult<MsgBag>>? {
        val request = MsgRequest(page, size, 15)
        val api = api(MsgApi::class.java)
        return create(request, mapper = {
            api.getMsgBag(it)
        })
    }
}
