/*
 * Builds the network calls for bonus bags: posting and reading bag chat, bag detail, opening a bag
 * and its ranking. Each method wraps its arguments in a request, gets MsgApi through api, and
 * hands the request to create, whose mapper calls one endpoint with its argument. Nothing is
 * stored between calls, so they need no set order.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.BagDetail
import com.garrolin.appmsg.server.entity.BonusUser
import com.garrolin.appmsg.server.entity.ClickResult
import com.garrolin.appmsg.server.request.BagDetailRequest
import com.garrolin.appmsg.server.request.BagTalkRequest
import com.garrolin.appmsg.ui.contracts.BonusContract
import com.garrolin.libservice.server.bean.main.MessageBody
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

class BonusModel : BonusContract.IModel {
    override fun addChat(bagId: String?, content: String?): Observable<NullResult>? {
        // Only addChat sends content; the other four methods reuse BagDetailRequest, which carries
        // just the bag id.
        val request = BagTalkRequest(bagId, content)
        val api = api(MsgApi::class.java)
        return create(request, mapper = { api.addBagChat(it) })
    }

    override fun bagDetail(bagId: String?): Observable<BagDetail>? {
        val request = BagDetailRequest(bagId)
        val api = api(MsgApi::class.java)
        return create(request, mapper = {
            api.bagDetail(it)
        })
    }

    override fun clickBag(bagId: String?): Observable<ClickResult>? {
        // Opening a bag uses the same request shape as reading its detail; only the endpoint
        // differs, openBag instead of bagDetail.
        val request = BagDetailRequest(bagId)
        val api = api(MsgApi::class.java)
        return create(request, mapper = {
            api.openBag(it)
        })
    }

    override fun getChat(bagId: String?): Observable<ListResult<MessageBody>>? {
        val request = BagDetailRequest(bagId)
        val api = api(MsgApi::class.java)
        return create(request, mapper = {
            api.getBagChat(it)
        })
    }

    override fun getRank(bagId: String?): Observable<ListResult<BonusUser>>? {
        val request = BagDetailRequest(bagId)
        val api = api(MsgApi::class.java)
        return create(request, mapper = {
            api.bagRank(it)
        })
    }


}
