/*
 * Loads a page of message channels: only the page number comes from the caller, the second
 * PageRequest value is fixed at 15, and create's mapper sends the request to MsgApi.getMsgChannel.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.MsgChannel
import com.garrolin.appmsg.ui.contracts.MsgContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest

import io.reactivex.rxjava3.core.Observable

class MsgModel : MsgContract.IModel {
    override fun msgChannel(page: Int): Observable<ListResult<MsgChannel>>? {
        val request = PageRequest(page, 15)
        val api = api(MsgApi::class.java)
        return create(request, mapper = {
            api.getMsgChannel(it)
        })
    }
}
