package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.bean.ChapterStart
import com.garrolin.appread.server.bean.ReadStart
import com.garrolin.appread.server.bean.reading.Voice
import com.garrolin.appread.server.bean.result.NovelResult
import com.garrolin.appread.server.bean.result.ReadResult
import com.garrolin.appread.server.bean.result.SegmentsResult
import com.garrolin.appread.server.requests.AddSegmentRequest
import com.garrolin.appread.server.requests.BuyFullRequest
import com.garrolin.appread.server.requests.BuyRequest
import com.garrolin.appread.server.requests.CaptureRequest
import com.garrolin.appread.server.requests.ChapterEndRequest
import com.garrolin.appread.server.requests.ChapterStartRequest
import com.garrolin.appread.server.requests.NovelAutoRequest
import com.garrolin.appread.server.requests.ReadEndRequest
import com.garrolin.appread.server.requests.ReadRequest
import com.garrolin.appread.server.requests.ReadStartRequest
import com.garrolin.appread.server.requests.SegmentNumRequest
import com.garrolin.appread.userinterfaces.contracts.ReadingContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.common.AdConfig
import com.garrolin.libservice.server.bean.common.result.AdShowResult
import com.garrolin.libservice.server.bean.hub.Comment
import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.pay.ChargeResult
import com.garrolin.libservice.server.bean.reading.result.AutoResult
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DiscountResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.AdRequest
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.CommentRequest
import com.garrolin.libservice.server.request.CommentsRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.NovelRequest
import com.garrolin.libservice.server.request.ReplyListRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import io.reactivex.rxjava3.core.Observable
import com.garrolin.libservice.helpers.manager.SettingsManager
import java.util.ArrayList

/**
 * Each call builds its request here and hands the service call to create. Arguments stay nullable
 * and are passed through unchecked unless noted.
 */
class ReadingModel: ReadingContract.IModel {
    override fun getVoice(): Observable<ListResult<Voice>>? {
        val readApi = api(ReadApi::class.java)
        return create { readApi.getVoice(it) }
    }

    override fun getBookDetail(bookId: String?): Observable<NovelResult>? {
        val readApi = api(ReadApi::class.java)
        return create(NovelRequest(bookId)) { readApi.getNovelDetail(it) }
    }

    override fun addShelf(bookId: String?): Observable<NullResult> {
        val books = ArrayList<String>()
        // A null bookId throws NullPointerException here, before any request exists. The list
        // always holds exactly this one id.
        books.add(bookId!!)
        val serviceApi = api(ServiceApi::class.java)
        return create(ShelfManageRequest(books, "0")) { serviceApi.manageShell(it) }
    }

    override fun judgeAuto(bookId: String?): Observable<AutoResult> {
        val readApi = api(ReadApi::class.java)
        return create(NovelRequest(bookId)) { readApi.judgeAuto(it) }
    }

    override fun setAuto(
        bookId: String?,
        chapterId: String?,
        userId: String?
    ): Observable<NullResult>? {
        val readApi = api(ReadApi::class.java)
        return create(NovelAutoRequest(bookId, chapterId, userId)) { readApi.setAutoSubscribe(it) }
    }

    override fun getChargeList(): Observable<ChargeResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create { serviceApi.chargeList(it) }
    }

    override fun createOrder(
        bookId: String?,
        userId: String?,
        payType: String?,
        productId: String?
    ): Observable<PaymentResult>? {
        val serviceApi = api(ServiceApi::class.java)
        // CreateOrderRequest takes userId before bookId and productId before payType, unlike this
        // method's parameter order.
        return create(CreateOrderRequest(userId, bookId, productId, payType)) {
            serviceApi.createOrder(it) }
    }

    override fun buyFull(bookId: String?): Observable<CodeResult>? {
        val readApi = api(ReadApi::class.java)
        // Only bookId comes from the caller; the other three values are fixed.
        return create(BuyFullRequest("2", "1", bookId, "1")) {
            readApi.buyFull(it) }
    }

    override fun buySingle(
        bookId: String?, chapterId: String?,
        sort: String?, startIndex: String?, endIndex: String?
    ): Observable<CodeResult>? {
        val readApi = api(ReadApi::class.java)
        return create(BuyRequest(bookId, chapterId, sort, startIndex, endIndex)) {
            readApi.buyChapters(it) }
    }

    override fun getDiscount(bookId: String?): Observable<DiscountResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create(NovelRequest(bookId)) { serviceApi.getDiscount(it) }
    }

    override fun download(chapterIds: String?, bookId: String?): Observable<DownloadResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create(DownloadRequest(bookId, chapterIds)) { serviceApi.downloadChapters(it) }
    }

    override fun getChapters(
        bookId: String?,
        sort: String?,
        startIndex: String?,
        pageSize: String?
    ): Observable<ChapterResult>? {
        val readApi = api(ReadApi::class.java)
        return create(ChapterListRequest(bookId, sort, startIndex, pageSize)) { readApi.getChapters(it) }
    }

    override fun readContent(bookId: String?, chapterId: String?): Observable<ReadResult>? {
        val readApi = api(ReadApi::class.java)
        return create(ReadRequest(bookId, chapterId)) { readApi.getContent(it) }
    }

    override fun readStart(
        bookId: String?,
        chapterId: String?,
        userId: String?,
        sort: String?
    ): Observable<ReadStart>? {
        val readApi = api(ReadApi::class.java)
        return create(ReadStartRequest(bookId, chapterId, userId, sort)) { readApi.readStart(it) }
    }

    override fun readEnd(
        bookId: String?, chapterId: String?,
        userId: String?, sort: String?, extra: String?
    ): Observable<NullResult>? {
        val readApi = api(ReadApi::class.java)
        return create(ReadEndRequest(bookId, chapterId, userId, sort, extra)) {
            readApi.readEnd(it) }
    }

    override fun chapterStart(
        bookId: String?, chapterId: String?, userId: String?,
        sort: String?, startIndex: String?, endIndex: String?, extra: String?
    ): Observable<ChapterStart>? {
        val readApi = api(ReadApi::class.java)
        return create(ChapterStartRequest(bookId, chapterId, userId, sort, startIndex, endIndex, extra)) {
            readApi.chapterStart(it) }
    }

    override fun chapterEnd(
        bookId: String?, chapterId: String?, userId: String?,
        flagA: Boolean, flagB: Boolean
    ): Observable<NullResult>? {
        val readApi = api(ReadApi::class.java)
        // Flags are sent as text: flagA=true, flagB=false gives "1" and "0".
        return create(ChapterEndRequest(bookId, chapterId, userId, if (flagA) "1" else "0",
            if (flagB) "1" else "0")) { readApi.chapterEnd(it) }
    }

    override fun capture(
        bookId: String?, chapterId: String?, userId: String?,
        sort: String?, startIndex: String?, endIndex: String?, extraA: String?, extraB: String?
    ): Observable<NullResult>? {
        val readApi = api(ReadApi::class.java)
        // CaptureRequest receives extraB before extraA, the reverse of this method's parameter
        // order. Keep that mapping when changing either signature.
        return create(CaptureRequest(bookId, chapterId, userId, sort, startIndex, endIndex, extraB, extraA)) {
            readApi.capture(it) }
    }

    override fun getSegmentComment(bookId: Int, page: Int): Observable<ListResult<Comment>>? {
        val serviceApi = api(ServiceApi::class.java)
        // The mode is read from SettingsManager on every call, so a setting change takes effect on
        // the next request. The other arguments besides bookId and page are fixed.
        return create(CommentsRequest(
            bookId, if (SettingsManager.getInstance().isSortHot()) 3 else 2, page, 15, 2)) { serviceApi.getComment(it) }
    }

    override fun getSegments(bookId: String?, index: Int): Observable<SegmentsResult>? {
        val readApi = api(ReadApi::class.java)
        // The Int index is sent as text, e.g. 3 becomes "3".
        return create(SegmentNumRequest(bookId, index.toString())) { readApi.getNewSegments(it) }
    }

    override fun addSegment(
        bookId: String?,
        chapterId: String?,
        content: String?,
        sort: String?,
        userId: String?
    ): Observable<CommentResult>? {
        val readApi = api(ReadApi::class.java)
        return create(AddSegmentRequest(bookId, chapterId, content, sort, userId)) {
            readApi.addSegment(it) }
    }

    override fun getAdResult(adId: String?): Observable<AdShowResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create(AdRequest(adId)) {
            serviceApi.showAd(it)
        }
    }

    override fun getAdConfig(): Observable<ListResult<AdConfig>> {
        val serviceApi = api(ServiceApi::class.java)
        return create { serviceApi.getAdConfig(it) }
    }

    override fun comment(bookId: String?, userId: Int, content: String?): Observable<CommentResult>? {
        val serviceApi = api(ServiceApi::class.java)
        // Only bookId, userId and content come from the caller; the two nulls and 2 are fixed.
        return create(CommentRequest(bookId, userId, content, null, null, 2)) { serviceApi.comment(it) }
    }

    override fun reportComment(commentId: Int, reason: Int): Observable<NullResult>? {
        val serviceApi = api(ServiceApi::class.java)
        // Shares ReportRequest with reportChapter. Only the fixed second value differs, "2" here
        // and "8" there. Ids and reason go out as decimal text, e.g. 42 becomes "42".
        return create(ReportRequest(commentId.toString(), "2", reason.toString())) { serviceApi.report(it) }
    }

    override fun reportChapter(chapterId: Int, reason: Int): Observable<NullResult>? {
        val serviceApi = api(ServiceApi::class.java)
        // Same request shape as reportComment, but with "8" as the second value and the chapter id
        // as the first.
        return create(ReportRequest(chapterId.toString(), "8", reason.toString())) { serviceApi.report(it) }
    }

    override fun likeComment(commentId: Int, userId: Int): Observable<NullResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create(ReplyRequest(commentId, userId, 2)) {
            serviceApi.likeComment(it) }
    }

    override fun getReplyByPage(commentId: Int, page: Int): Observable<ListResult<Comment>> {
        val serviceApi = api(ServiceApi::class.java)
        // This uses ReplyListRequest's four-argument form with 0 second and page third. getReply
        // passes page second instead, so the two are not interchangeable.
        return create(ReplyListRequest(commentId, 0, page, 15)) {
            serviceApi.getReplyByPage(it) }
    }

    override fun getReply(commentId: Int, page: Int): Observable<ListResult<Comment>> {
        val serviceApi = api(ServiceApi::class.java)
        // page carries the reply to continue after (lastId); the first page of 15 after it.
        return create(ReplyListRequest(commentId, page, 1, 15)) {
            serviceApi.replyList(it) }
    }

    override fun deleteComment(commentId: Int, userId: Int, channel: Int): Observable<NullResult> {
        val serviceApi = api(ServiceApi::class.java)
        // Uses the two-argument ReplyRequest, unlike likeComment, which adds a third value.
        return create(ReplyRequest(commentId, userId)) {
            serviceApi.deleteComment(it) }
    }
}
