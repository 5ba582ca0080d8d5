/*
 * Declares the reading screen's contract as two nested interfaces. IModel exposes each server
 * operation of the reader as an RxJava Observable that is declared nullable. IView receives the
 * outcomes as callbacks. Several operations have a success callback paired with an error callback
 * that takes a Throwable: detail, directory, discount, order creation and charge list. Nearly
 * every reference parameter on both sides is nullable, so implementations must cope with null
 * beans, lists and ids, while Int and Boolean arguments are always present.
 */
package com.garrolin.appread.userinterfaces.contracts

import com.garrolin.appread.server.bean.ChapterStart
import com.garrolin.appread.server.bean.ListenUnit
import com.garrolin.appread.server.bean.NovelDetail
import com.garrolin.appread.server.bean.ReadStart
import com.garrolin.appread.server.bean.reading.SegmentNum
import com.garrolin.appread.server.bean.reading.TtsRes
import com.garrolin.appread.server.bean.reading.TxtPage
import com.garrolin.appread.server.bean.reading.Voice
import com.garrolin.appread.server.bean.result.NovelResult
import com.garrolin.appread.server.bean.result.ReadResult
import com.garrolin.appread.server.bean.result.SegmentsResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.common.AdConfig
import com.garrolin.libservice.server.bean.common.result.AdShowResult
import com.garrolin.libservice.server.bean.hub.Comment
import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.libservice.server.bean.mine.Payment
import com.garrolin.libservice.server.bean.mine.UserAccount
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.pay.ChargeItem
import com.garrolin.libservice.server.bean.pay.ChargeResult
import com.garrolin.libservice.server.bean.reading.Chapter
import com.garrolin.libservice.server.bean.reading.result.AutoResult
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DiscountResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

/**
 * Has no members of its own; it only groups the view and model interfaces so both sides import a
 * single type.
 */
interface ReadingContract {
    /**
     * Extends IBaseV, so an implementation must satisfy that base contract as well as every
     * callback below; Kotlin interfaces give these callbacks no default bodies, so each one has to
     * be implemented.
     */
    interface IView: IBaseV {
        fun showMessage(msg: String?)
        fun onBuySucc(bookId: String?, isSubscribe: Boolean)
        fun onBuyFullSucc(bookId: String?)
        fun onDetailSucc(detail: NovelDetail?)
        fun onDetailError(e: Throwable?)
        /**
         * The comment list may be null even when currentPage and size are supplied, so paging
         * state should not be derived from the list alone.
         */
        fun onExpand(bean: ArrayList<Comment>?, currentPage: Int, size: Int)
        /**
         * Success and visibility are separate flags, so a call can report a loaded chapter that
         * should not be shown, or a failure with a non-null chapter.
         */
        fun loadContent(isSuccess: Boolean, chapter: Chapter?, isShow: Boolean)
        fun onLoadContentError(chapter: Chapter?)
        fun onScrollPrevLocked(chapter: Chapter?, isRead: Boolean)
        fun onScrollNextLocked(chapter: Chapter?, isRead: Boolean)
        /**
         * type is an untyped Int code whose values are not defined in this contract; isDownload
         * separates a subscription made for downloading from one made for reading.
         */
        fun onSubscribe(chapter: Chapter?, type: Int, isSuccess: Boolean, isDownload: Boolean)
        fun onVoiceTts(res: ArrayList<TtsRes>?)
        fun preloadNext(size: Int, next: Chapter?)
        fun preloadPrev(size: Int, pre: Chapter?)
        fun onChapterStart(result: ChapterStart?)
        fun onChapterDownload(chapterId: String?, msg: String?)
        /**
         * chapterIds arrives as one String, matching IModel.download and buySingle, which also
         * take chapter ids as a single String; totalPrice is a Long, not a String as in
         * buySingle's totalFee.
         */
        fun onDownloadDelay(bookId: String?, chapterIds: String?, valid: String?, start: Int, discount: Boolean, isFull: Boolean, totalPrice: Long)
        fun onReadingBack(ad: AdConfig?)
        fun showAd(ad: AdConfig?, result: AdShowResult?)
        fun onCreate(payment: Payment?, isPay: Boolean)
        fun onCreateError(e: Throwable?)
        fun onLastFreeAd(config: AdConfig?)
        fun onLastFree(result: AdShowResult?)
        fun onBackAdResult(result: AdShowResult?)
        fun onReadStart(result: ReadStart?)
        fun onBannerAd(ad: AdConfig?)
        fun onBannerAdResult(result: AdShowResult?)
        /**
         * Overloaded with the three-argument onAutoSubscribeReset further down; both are abstract,
         * so an implementer must provide each, and callers choose by argument count.
         */
        fun onAutoSubscribeReset(isAuto: Boolean)
        /**
         * hasPre and index travel with the page list, so the view can learn there is no earlier
         * chapter even when the list is null or empty.
         */
        fun scrollPre(list: ArrayList<TxtPage>?, hasPre: Boolean, index: Int)
        fun scrollNext(list: ArrayList<TxtPage>?, hasNext: Boolean, index: Int)
        fun updatePrePage(page: Int)
        fun updateNextPage(page: Int)
        /**
         * isChange is reported apart from isAuto, so the view can tell a confirmed toggle from a
         * plain status read.
         */
        fun onAutoSubscribe(isAuto: Boolean, isChange: Boolean)
        /**
         * The three-argument form of onAutoSubscribeReset adds isFirst and the affected chapter,
         * which may be null.
         */
        fun onAutoSubscribeReset(isAuto: Boolean, isFirst: Boolean, chapter: Chapter?)
        /**
         * Delivers the whole directory state in one call: chapter list, purchase and VIP flags,
         * current chapter, credit and like state, so the view updates them together rather than
         * through separate callbacks.
         */
        fun onDirectory(list: ArrayList<Chapter>?, total: Boolean, isPay: Boolean, vipLevel: String?, letter: String?, current: Chapter?, isFull: Boolean, credit: Int, isLike: Boolean)
        fun onDirectoryError(e: Throwable?)
        /**
         * maxId is passed beside total so the view has it even when values is null.
         */
        fun onSegments(values: ArrayList<SegmentNum>?, total: Int, maxId: Int)
        /**
         * segmentId and content come back with the comment list, so a response can be matched to
         * the segment it was requested for.
         */
        fun onSegmentComments(values: ArrayList<Comment>?, total: Int, segmentId: Int, maxId: Int, content: String?)
        fun onDiscount(account: UserAccount?, isLogin: Int, isSubscribe: Boolean, current: Chapter?, discount: Boolean)
        fun onDiscountError(e: Throwable?)
        fun addShelf(isAdd: Boolean)
        fun onLikeSegment(position: Int)
        fun onAdConfig(config: AdConfig?)
        /**
         * type and position are plain Ints with no range declared here, and parent may be null.
         */
        fun onDeleteSucc(type: Int, position: Int, parent: Comment?)
        fun onDownload()
        fun onAddComment(result: Comment?, position: Int, type: Int)
        /**
         * parentId is an Int here, while IModel.addSegment takes parentId as a String, so a
         * conversion sits between request and callback.
         */
        fun onAddSegment(result: Comment?, position: Int, parentId: Int, content: String?, parentPosition: Int)
        fun onChargeList(list: ArrayList<ChargeItem>?)
        /**
         * The listen units and the text pages come in the same call with their own total;
         * isReversion is a flag whose effect is left to the implementation.
         */
        fun onListenUnits(list: ArrayList<ListenUnit>?, total: Int, segment: ArrayList<TxtPage>?, isReversion: Boolean)
        /**
         * onSubAd, onSubAdResult and onSubAdReward carry the ad config, the show result and the
         * reward result as three separate callbacks.
         */
        fun onSubAd(config: AdConfig?)
        fun onSubAdResult(result: AdShowResult?)
        fun onSubAdReward(result: AdShowResult?)
        fun onChargeListError(e: Throwable?)
    }

    /**
     * Every method returns a nullable Observable, so callers must null-check before subscribing;
     * operations with no payload return NullResult and purchase calls return CodeResult.
     */
    interface IModel: IBaseM {
        /**
         * Ids for books and chapters are Strings throughout the model, while segment, comment and
         * page arguments elsewhere in it are Ints.
         */
        fun readStart(userId: String?, bookId: String?, sexType: String?, readModel: String?): Observable<ReadStart>?
        fun chapterStart(bookId: String?, chapterCode: String?, readType: String?, readModel: String?, forwardChapterCode: String?, nextChapterCode: String?, book_frame: String?): Observable<ChapterStart>?
        fun capture(category: String?, type: String?, novelId: String?, novelName: String?, chapterId: String?, chapterTitle: String?, imageUrl: String?, wallPaperId1: String?): Observable<NullResult>?
        fun chapterEnd(bookId: String?, chapterCode: String?, readModel: String?, isEndOfBook: Boolean, isFinished: Boolean): Observable<NullResult>?
        fun readEnd(bookId: String?, sexType: String?, readModel: String?, status: String?, frameID: String?): Observable<NullResult>?
        fun getBookDetail(bookId: String?): Observable<NovelResult>?
        fun getSegments(bookId: String?, chapterId: Int): Observable<SegmentsResult>?
        fun getSegmentComment(segmentId: Int, page: Int): Observable<ListResult<Comment>>?
        fun getDiscount(bookId: String?): Observable<DiscountResult>?
        fun addShelf(bookId: String?): Observable<NullResult>?
        fun likeComment(commentId: Int, isLike: Int): Observable<NullResult>?
        fun deleteComment(commentId: Int, postType: Int, parentId: Int): Observable<NullResult>?
        fun reportComment(commentId: Int, postType: Int): Observable<NullResult>?
        fun reportChapter(chapterId: Int, postType: Int): Observable<NullResult>?
        fun getReply(commentId: Int, page: Int): Observable<ListResult<Comment>>?
        fun getReplyByPage(commentId: Int, page: Int): Observable<ListResult<Comment>>?
        fun getAdConfig(): Observable<ListResult<AdConfig>>?
        fun getAdResult(adId: String?): Observable<AdShowResult>?
        fun comment(bookId: String?, type: Int, content: String?): Observable<CommentResult>?
        fun addSegment(bookId: String?, chapterCode: String?, segmentId: String?, content: String?, parentId: String?): Observable<CommentResult>?
        fun getChapters(readRecordId: String?, sort: String?, isVip: String?, rows: String?): Observable<ChapterResult>?
        fun getChargeList(): Observable<ChargeResult>?
        fun getVoice(): Observable<ListResult<Voice>>?
        fun buyFull(bookId: String?): Observable<CodeResult>?
        fun createOrder(payType: String?, chargePackagesID:String?, bookId: String?, chapterIds: String?): Observable<PaymentResult>?
        fun buySingle(bookId: String?, chapterIds: String?, totalFee: String?, totalNumber: String?, coinAccount: String?): Observable<CodeResult>?
        fun readContent(chapterCode: String?, readModel: String?): Observable<ReadResult>?
        fun judgeAuto(bookId: String?): Observable<AutoResult>?
        fun setAuto(bookId: String?, isAuto: String?, type: String?): Observable<NullResult>?
        fun download(bookId: String?, chapterIds: String?): Observable<DownloadResult>?
    }
}
