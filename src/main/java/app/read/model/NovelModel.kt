/*
 * Implements the novel screen's model contract by turning each call's arguments into a request
 * object, getting an API handle from api, and passing the request to create together with a lambda
 * that calls one endpoint with it, then returning create's Observable. The class holds no fields,
 * so each method builds its own request and handle and the methods do not depend on one another's
 * call order.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.bean.result.NovelFansResult
import com.garrolin.appread.server.bean.result.NovelResult
import com.garrolin.appread.server.bean.result.RecBookResult
import com.garrolin.appread.server.requests.BuyFullRequest
import com.garrolin.appread.server.requests.BuyRequest
import com.garrolin.appread.server.requests.NovelFansRequest
import com.garrolin.appread.userinterfaces.contracts.NovelContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.pay.ChargeResult
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DiscountResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.CircleBlogRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.NovelRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import io.reactivex.rxjava3.core.Observable

class NovelModel : NovelContract.IModel {
    override fun createOrder(
            novelId: String?,
            chapterId: String?,
            price: String?,
            autoSubscribe: String?
    ): Observable<PaymentResult>? {
        // CreateOrderRequest takes chapterId before novelId and autoSubscribe before price, which
        // differs from this method's parameter order, so keep the arguments in exactly this order
        // when editing.
        val request = CreateOrderRequest(chapterId, novelId, autoSubscribe, price)
        // A fresh handle is fetched on every call; in this class ServiceApi serves the order,
        // blog, like, share, shelf, charge, download, discount and report calls, and ReadApi
        // serves the rest.
        val api = api(ServiceApi::class.java)
        return create(request) { api.createOrder(it) }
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



    override fun addShell(novelIds: String?): Observable<NullResult> {
        val ids = arrayListOf<String>()
        // The !! throws NullPointerException when novelIds is null, so callers must pass an id;
        // the single id is wrapped in a list because ShelfManageRequest takes a list, and the
        // second value is always "0".
        ids.add(novelIds!!)
        val request = ShelfManageRequest(ids, "0")
        val api = api(ServiceApi::class.java)
        return create(request) { api.manageShell(it) }
    }

    override fun getChapters(novelId: String?): Observable<ChapterResult>? {
        // The first three values are fixed strings, so every call sends the same parameters apart
        // from novelId.
        val request = ChapterListRequest("1", "1", "9999", novelId)
        val api = api(ReadApi::class.java)
        return create(request) { api.getChapters(it) }
    }

    override fun getFans(novelId: String?): Observable<NovelFansResult>? {
        // These three numbers are fixed; ReadEndModel.getFans sends 1, 1, 99999 to the same
        // endpoint instead.
        val request = NovelFansRequest(novelId, 5, 1, 3)
        val api = api(ReadApi::class.java)
        return create(request) { api.fansResult(it) }
    }

    override fun getBookDetail(novelId: String?): Observable<NovelResult>? {
        val request = NovelRequest(novelId)
        val api = api(ReadApi::class.java)
        return create(request) { api.getNovelDetail(it) }
    }

    override fun getChargeList(): Observable<ChargeResult>? {
        val api = api(ServiceApi::class.java)
        // No request object is built here; create is called without one, and the lambda's argument
        // is supplied by create itself.
        return create { api.chargeList(it) }
    }

    override fun getShortage(novelId: String?): Observable<ListResult<NovelFrame>>? {
        val request = NovelRequest(novelId)
        val api = api(ReadApi::class.java)
        return create(request) { api.getShortage(it) }
    }

    override fun download(chapterIds: String?, novelId: String?): Observable<DownloadResult>? {
        // DownloadRequest takes novelId first, the reverse of this method's parameter order.
        val request = DownloadRequest(novelId, chapterIds)
        val api = api(ServiceApi::class.java)
        return create(request) { api.downloadChapters(it) }
    }

    override fun buyChapters(
            novelId: String?,
            discount: String?,
            chapterIds: String?
    ): Observable<CodeResult>? {
        // Both this method and buySingle reach api.buyChapters with a BuyRequest; here the first
        // two slots hold the fixed "2" and "1", while buySingle fills all five from its own
        // parameters.
        val request = BuyRequest("2", "1", novelId, discount, chapterIds)
        val api = api(ReadApi::class.java)
        return create(request) { api.buyChapters(it) }
    }

    override fun getDiscount(novelId: String?): Observable<DiscountResult>? {
        val request = NovelRequest(novelId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.getDiscount(it) }
    }

    override fun buyFull(novelId: String?): Observable<CodeResult>? {
        // The values around novelId are fixed strings, and the call goes to the separate buyFull
        // endpoint rather than buyChapters.
        val request = BuyFullRequest("2", "1", novelId, "1")
        val api = api(ReadApi::class.java)
        return create(request) { api.buyFull(it) }
    }

    override fun reportNovel(reportId: Int, reason: Int): Observable<NullResult>? {
        // Both Ints become strings through templates, with the fixed "7" between them on every
        // report.
        val request = ReportRequest("$reportId", "7", "$reason")
        val api = api(ServiceApi::class.java)
        return create(request) { api.report(it) }
    }

    override fun getRec(novelId: String?, reload: Boolean): Observable<RecBookResult>? {
        // The extra "1" sets this request apart from ReadEndModel.getRec, which sends the id
        // alone.
        val request = NovelRequest(novelId,"1")
        val api = api(ReadApi::class.java)
        return create(request) { api.getRecBook(it) }
    }

    override fun buySingle(
            token: String?,
            discount: String?,
            extra: String?,
            novelId: String?,
            chapterId: String?
    ): Observable<CodeResult>? {
        // Here token and discount fill the two slots that buyChapters fills with "2" and "1".
        val request = BuyRequest(token, discount, extra, novelId, chapterId)
        val api = api(ReadApi::class.java)
        return create(request) { api.buyChapters(it) }
    }
}
