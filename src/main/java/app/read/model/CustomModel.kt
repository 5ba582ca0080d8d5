package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.requests.CustomBuyRequest
import com.garrolin.appread.userinterfaces.contracts.CustomContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.pay.ChargeResult
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DiscountResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.NovelRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The order, download and chapter calls build the same request types as ReadingModel and
 * ChaptersModel. Keep argument orders aligned across these models.
 */
class CustomModel: CustomContract.IModel {
    override fun getChargeList(): Observable<ChargeResult>? {
        val serviceApi = api(ServiceApi::class.java)
        // No request object is built here; the lambda gets only what create supplies.
        return create { serviceApi.chargeList(it) }
    }

    override fun getDiscount(bookId: String?): Observable<DiscountResult>? {
        val serviceApi = api(ServiceApi::class.java)
        return create(NovelRequest(bookId)) { serviceApi.getDiscount(it) }
    }

    /**
     * Same five fields as ReadingModel.buySingle, but built as CustomBuyRequest and sent to
     * buyCustomChapters instead.
     */
    override fun buyCustom(
        bookId: String?, chapterId: String?,
        sort: String?, startIndex: String?, endIndex: String?
    ): Observable<CodeResult>? {
        val readApi = api(ReadApi::class.java)
        return create(CustomBuyRequest(bookId, chapterId, sort, startIndex, endIndex)) {
            readApi.buyCustomChapters(it) }
    }

    override fun createOrder(
        bookId: String?,
        userId: String?,
        payType: String?,
        productId: String?
    ): Observable<PaymentResult>? {
        val serviceApi = api(ServiceApi::class.java)
        // CreateOrderRequest takes userId before bookId and productId before payType, unlike this
        // method's parameter order. Reordering either side silently swaps the values.
        return create(CreateOrderRequest(userId, bookId, productId, payType)) {
            serviceApi.createOrder(it) }
    }

    override fun download(chapterIds: String?, bookId: String?): Observable<DownloadResult>? {
        val serviceApi = api(ServiceApi::class.java)
        return create(DownloadRequest(bookId, chapterIds)) { serviceApi.downloadChapters(it) }
    }

    override fun getChapters(bookId: String?, sort: String?, startIndex: String?, pageSize: String?): Observable<ChapterResult>? {
        val readApi = api(ReadApi::class.java)
        return create(ChapterListRequest(bookId, sort, startIndex, pageSize)) { readApi.getChapters(it) }
    }
}
