/*
 * Backs the message list with two stateless calls to MsgApi: a paged like list, built like the bag
 * list with a fixed 15 in MsgRequest, and a jump request built from type, id, link and source that
 * returns a MsgJump.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.MsgItem
import com.garrolin.appmsg.server.entity.MsgJump
import com.garrolin.appmsg.server.request.MsgJumpRequest
import com.garrolin.appmsg.server.request.MsgRequest
import com.garrolin.appmsg.ui.contracts.MsgListContract
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

class MsgListModel : MsgListContract.IModel {
    override fun getLike(page: Int, size: Int): Observable<ListResult<MsgItem>>? {
        val request = MsgRequest(page, size, 15)
        val api = api(MsgApi::class.java)
        return create(request, mapper = {
            api.getMsgLike(it)
        })
    }

    override fun msgJump(
        type: Int,
        id: String?,
        link: String?,
        source: String?
    ): Observable<MsgJump>? {
        // All four values, nullable ones included, go into MsgJumpRequest unchanged; nothing here
        // checks the type or empty strings.
        val request = MsgJumpRequest(type, id, link, source)
        val api = api(MsgApi::class.java)
        return create(request, mapper = {
            api.msgJump(it)
        })
    }
}
