/*
 * Implements the reading-end screen's model contract with the same pattern as NovelModel: each
 * method wraps its arguments in a request, gets a ServiceApi or ReadApi handle from api, and
 * returns the Observable that create builds from a lambda calling one endpoint. Several methods
 * match NovelModel or PurchaseModel exactly, while a few send different fixed values.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.bean.result.NovelFansResult
import com.garrolin.appread.server.bean.result.NovelResult
import com.garrolin.appread.server.bean.result.RecBookResult
import com.garrolin.appread.server.requests.NovelAutoRequest
import com.garrolin.appread.server.requests.NovelFansRequest
import com.garrolin.appread.userinterfaces.contracts.ReadEndContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CircleBlogRequest
import com.garrolin.libservice.server.request.NovelRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable

class ReadEndModel : ReadEndContract.IModel {
    override fun setAuto(novelId: String?, price: String?, autoBuy: String?): Observable<NullResult>? {
        // The request and endpoint are identical to PurchaseModel.setAuto.
        var request = NovelAutoRequest(novelId, price, autoBuy)
        val api = api(ReadApi::class.java)
        return create(request) { api.setAutoSubscribe(it) }
    }

    override fun getBlog(
            circleId: String?,
            topicId: Int,
            page: Int,
            order: Int,
            source: Int
    ): Observable<ListResult<Blog>>? {
        val request = CircleBlogRequest(circleId, topicId, page, order, source)
        val api = api(ServiceApi::class.java)
        return create(request) { api.getCircleBlog(it) }
    }

    override fun getRec(novelId: String?): Observable<RecBookResult>? {
        // Only the id is sent here, unlike NovelModel.getRec, which adds a second value "1".
        val request = NovelRequest(novelId)
        val api = api(ReadApi::class.java)
        return create(request) { api.getRecBook(it) }
    }

    override fun getFans(novelId: String?): Observable<NovelFansResult>? {
        // The fixed 1, 1, 99999 differ from the 5, 1, 3 that NovelModel.getFans sends to this same
        // endpoint.
        val request = NovelFansRequest(novelId, 1, 1, 99999)
        val api = api(ReadApi::class.java)
        return create(request) { api.fansResult(it) }
    }

    override fun likeComment(id: Int, commentId: Int): Observable<NullResult>? {
        val request = ReplyRequest(id, commentId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.likeComment(it) }
    }

    override fun share(novelId: Int): Observable<NullResult>? {
        val request = ShareRequest(novelId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.share(it) }
    }

    override fun getDetail(novelId: String?): Observable<NovelResult>? {
        // Calling toString on a nullable String turns null into the text "null", so this request
        // never carries a null id, unlike NovelModel.getBookDetail, which passes novelId through
        // as is.
        val request = NovelRequest(novelId.toString())
        val api = api(ReadApi::class.java)
        return create(request) { api.getNovelDetail(it) }
    }
}
