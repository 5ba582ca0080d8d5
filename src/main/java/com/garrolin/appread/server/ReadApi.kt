/*
 * Declares the Retrofit endpoints for reading: book detail, recommendations and chapter lists,
 * chapter content, and read and chapter start/end reports. It also covers paragraph comments and
 * thumbs, gifts, fan rankings, votes, voice lists, auto-subscription switches and chapter
 * purchases. Retrofit builds the implementation from the annotations and resolves each relative
 * path against the base URL of the Retrofit instance. GET calls put their map entries in the query
 * string, URL-encoded by Retrofit, while POST calls serialize the map as the request body through
 * the configured converter. Every payload comes wrapped in ServerResult.
 */
package com.garrolin.appread.server

import com.garrolin.appread.server.bean.ChapterStart
import com.garrolin.appread.server.bean.ReadStart
import com.garrolin.appread.server.bean.reading.ParaComment
import com.garrolin.appread.server.bean.reading.Voice
import com.garrolin.appread.server.bean.result.AutoPurchaseResult
import com.garrolin.appread.server.bean.result.GiftResult
import com.garrolin.appread.server.bean.result.NovelFansResult
import com.garrolin.appread.server.bean.result.NovelResult
import com.garrolin.appread.server.bean.result.RankMineResult
import com.garrolin.appread.server.bean.result.ReadResult
import com.garrolin.appread.server.bean.result.RecBookResult
import com.garrolin.appread.server.bean.result.SegmentNumResult
import com.garrolin.appread.server.bean.result.SegmentsResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.bean.reading.result.AutoResult
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Each method returns an Observable that makes its HTTP request on subscription, and subscribing
 * again repeats the request. A POST such as vote or a purchase must therefore be subscribed once
 * per intended send. buyCustomChapters, buyChapters and buyFull all post to the same order/consume
 * path, so what gets bought depends only on the body map the caller builds. Paragraph comment
 * counts come from two different paths with different result types: getNewSegments returns
 * SegmentsResult and getSegments returns a ListResult of SegmentNumResult.
 */
interface ReadApi {

    /**
     * 书籍详情
     */
    @GET("book/getBookDetail")
    fun getNovelDetail(@QueryMap pars:Map<String,String>): Observable<ServerResult<NovelResult>>

    /**
     * 推荐书籍
     */
    @GET("recommend/getRecommendBookListByBookId")
    fun getRecBook(@QueryMap pars:Map<String,String>): Observable<ServerResult<RecBookResult>>

    /**
     * 章节目录
     */
    @GET("chapter/getChapterListByBookId")
    fun getChapters(@QueryMap pars:Map<String,String>): Observable<ServerResult<ChapterResult>>


    /**
     * 阅读开始
     */
    @POST("read/start")
    fun readStart(@Body body: Map<String, String>): Observable<ServerResult<ReadStart>>

    /**
     * 阅读结束
     */
    @POST("read/end")
    fun readEnd(@Body body: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 章节开始
     */
    @POST("read/startChapter")
    fun chapterStart(@Body body: Map<String, String>): Observable<ServerResult<ChapterStart>>

    /**
     * 章节阅读结束
     */
    @POST("read/endChapter")
    fun chapterEnd(@Body body: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 获取章节内容
     */
    @GET("chapter/getChapterContent")
    fun getContent(@QueryMap pars:Map<String,String>): Observable<ServerResult<ReadResult>>

    /**
     * 段落评论数量
     */
    @GET("reply/getParagraphCommentNumList")
    fun getNewSegments(@QueryMap pars:Map<String,String>): Observable<ServerResult<SegmentsResult>>

    /**
     * 根据段落获取评论数
     */
    @GET("comment/getParagraphCommNumList")
    fun getSegments(@QueryMap pars:Map<String,String>): Observable<ServerResult<ListResult<SegmentNumResult>>>

    /**
     * 段落评论列表
     */
    @GET("comment/getParagraphCommList")
    fun getSegmentList(@QueryMap pars:Map<String,String>): Observable<ServerResult<ListResult<ParaComment>>>

    /**
     * 评论举报
     */
    @POST("comment/addCommengReport")
    fun reportComment(@Body body: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 段落评论删除
     */
    @POST("comment/deleteParagraphComment")
    fun deleteParagraphComment(@Body body: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 礼物列表
     */
    @GET("gift/findGiftList")
    fun getGift(@QueryMap map: Map<String, String>): Observable<ServerResult<GiftResult>>

    /**
     * 书荒推荐列表
     */
    @GET("recommend/getBookShortageRecomList")
    fun getShortage(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<NovelFrame>>>

    /**
     * 粉丝榜
     */
    @GET("rank/getFansRankList")
    fun fansResult(@QueryMap pars:Map<String,String>): Observable<ServerResult<NovelFansResult>>

    /**
     * 我的贡献榜
     */
    @GET("rank/getFansRankByUser")
    fun fansMine(@QueryMap pars:Map<String,String>): Observable<ServerResult<RankMineResult>>

    /**
     * 投票
     */
    @POST("ticket/send")
    fun vote(@Body body: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 段落评论新增
     */
    @POST("reply/replyComment")
    fun addSegment(@Body body: Map<String, String>): Observable<ServerResult<CommentResult>>

    /**
     * 点赞/取消点赞
     */
    @POST("thumb/addOrDeleteThumb")
    fun addOrDeleteThumb(@Body body: Map<String, String>):Observable<ServerResult<NullResult>>

    /**
     * 语音列表
     */
    @GET("voice/getVPList")
    fun getVoice(@QueryMap pars: Map<String, String>): Observable<ServerResult<ListResult<Voice>>>

    /**
     * 判断自动订阅内容
     */
    @GET("switch/isOpenSwitch")
    fun judgeAuto(@QueryMap pars: Map<String, String>): Observable<ServerResult<AutoResult>>

    /**
     * 自动订阅列表
     */
    @GET("switch/getSwitchList")
    fun autoList(@QueryMap pars: Map<String, String>): Observable<ServerResult<AutoPurchaseResult>>

    /**
     * 开启/关闭自动订阅
     */
    @POST("switch/addOrCancelSwitch")
    fun setAutoSubscribe(@Body body:Map<String,String>): Observable<ServerResult<NullResult>>

    /**
     * 自定义购买自定义价格
     */
    @POST("order/consume")
    fun buyCustomChapters(@Body body: Map<String, String>): Observable<ServerResult<CodeResult>>

    /**
     * 自定义购买章节数
     */
    @POST("order/consume")
    fun buyChapters(@Body body: Map<String, String>): Observable<ServerResult<CodeResult>>

    /**
     * 自定义全本购买
     */
    @POST("order/consume")
    fun buyFull(@Body body: Map<String, String>): Observable<ServerResult<CodeResult>>

    /**
     * Posts the body map to report/capture and reads the reply as ServerResult<NullResult>, the
     * same type that readEnd and chapterEnd use. Nothing is sent until the Observable is
     * subscribed, and each new subscription sends the report again.
     */
    @POST("report/capture")
    fun capture(@Body body:Map<String,String>): Observable<ServerResult<NullResult>>
}
