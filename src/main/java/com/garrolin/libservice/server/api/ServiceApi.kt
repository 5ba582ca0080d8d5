/*
 * Declares the Retrofit endpoints for login, user, library, reading, posts and replies, settings,
 * ads and payment. Every method takes a Map<String, String> and returns
 * Observable<ServerResult<...>>, which fits the mapper parameter of RxUtilsKtx.create. A method
 * reference can therefore be passed there and receives the signed param, sign, requestId and
 * timestamp map. POST methods send that map as the body through the Retrofit converter, while GET
 * methods spread it into query parameters. Paths have no leading slash, so they resolve against
 * the Retrofit base URL.
 */
package com.garrolin.libservice.server.api

import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.bean.LoginActive
import com.garrolin.libservice.server.bean.common.AdConfig
import com.garrolin.libservice.server.bean.common.GlobalResult
import com.garrolin.libservice.server.bean.common.result.AdShowResult
import com.garrolin.libservice.server.bean.common.result.PopAdResult
import com.garrolin.libservice.server.bean.common.result.UpdateResult
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.bean.hub.Comment
import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.libservice.server.bean.main.ChannelResult
import com.garrolin.libservice.server.bean.main.LibraryResult
import com.garrolin.libservice.server.bean.main.PreferResult
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.bean.mine.FreshResult
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import com.garrolin.libservice.server.bean.mine.result.LoginResult
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.bean.mine.result.UserResult
import com.garrolin.libservice.server.bean.pay.ChargeResult
import com.garrolin.libservice.server.bean.pay.MemberResult
import com.garrolin.libservice.server.bean.reading.result.BiliResult
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DiscountResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The type argument inside each ServerResult decides how the data field is decoded, and the
 * RxUtilsKtx pipeline hands that decoded data to the subscriber.
 */
interface ServiceApi {
    /**
     * 登录模块
     */
    @POST("login/active")
    fun loginActive(@Body params: Map<String, String>): Observable<ServerResult<LoginActive>>

    /**
     * loginWx, loginPhone, loginQQ and loginVerify all decode into LoginResult, so one handler can
     * process the result of any of these login routes.
     */
    @POST("login/wechat")
    fun loginWx(@Body params: Map<String, String>): Observable<ServerResult<LoginResult>>

    @POST("login/phone")
    fun loginPhone(@Body params: Map<String, String>): Observable<ServerResult<LoginResult>>


    @POST("login/qq")
    fun loginQQ(@Body params: Map<String, String>): Observable<ServerResult<LoginResult>>


    @POST("login/verify")
    fun loginVerify(@Body params: Map<String, String>): Observable<ServerResult<LoginResult>>

    @POST("login/getPhoneCode")
    fun getCode(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * The path string is sent exactly as written, so editing its spelling points the call at a
     * different route.
     */
    @POST("login/vertifyPhone")
    fun verifyPhone(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 用户模块
     */
    @GET("account/getAccountByUser")
    fun getAccount(@QueryMap params: Map<String, String>): Observable<ServerResult<AccountResult>>

    /**
     * As a GET, the signed fields travel in the URL query string rather than in a body.
     */
    @GET("account/getVipDiscount")
    fun getDiscount(@QueryMap params: Map<String, String>): Observable<ServerResult<DiscountResult>>

    /**
     * Decodes PaymentResult from order/recharge. Member purchases go through chargeMember instead,
     * which uses order/memberRecharge and MemberResult.
     */
    @POST("order/recharge")
    fun createOrder(@Body params: Map<String, String>): Observable<ServerResult<PaymentResult>>

    /**
     * chargeList decodes ChargeResult, the same type that addVideoReward returns.
     */
    @GET("gear/getGearListByUser")
    fun chargeList(@QueryMap params: Map<String, String>): Observable<ServerResult<ChargeResult>>

    @POST("user/bindPhone")
    fun bindPhone(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("newbie/isNewbieReceive")
    fun isFresh(@QueryMap params: Map<String, String>): Observable<ServerResult<FreshResult>>

    @GET("user/getUserInfo")
    fun getUserInfo(@QueryMap params: Map<String, String>): Observable<ServerResult<UserResult>>

    @GET("user/getUserOtherAccount")
    fun getThirdInfo(@QueryMap params: Map<String, String>): Observable<ServerResult<ThirdResult>>

    /**
     * Adding and deleting share one route. When the map comes from create, it holds only the four
     * signed fields, so whatever selects the action must be inside the encrypted param.
     */
    @POST("bookrack/addOrDeleteBookRack")
    fun manageShell(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 书库
     */
    @GET("channel/getChannelListByLevelId")
    fun getChannel(@QueryMap params: Map<String, String>): Observable<ServerResult<ChannelResult>>

    /**
     * Decodes LibraryResult, while getChannel above decodes ChannelResult from a separate channel
     * route.
     */
    @GET("recommend/getRecommendRegionListByChannelId")
    fun getChannelData(@QueryMap params: Map<String, String>): Observable<ServerResult<LibraryResult>>

    @GET("classify/getBookClassifyListByParams")
    fun getSortParams(@QueryMap params: Map<String, String>): Observable<ServerResult<SortParamResult>>

    /**
     * 阅读
     */
    @GET("chapter/getChapterListByBookId")
    fun getChapters(@QueryMap params: Map<String, String>): Observable<ServerResult<ChapterResult>>

    @GET("chapter/batchDownload")
    fun downloadChapters(@QueryMap params: Map<String, String>): Observable<ServerResult<DownloadResult>>

    /**
     * 书籍中心
     */
    @GET("apppost/getAppPostListByCircleId")
    fun getCircleBlog(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Blog>>>

    @POST("apppost/share")
    fun share(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    //评论转发
    @GET("reply/getReplyListByPostId")
    fun getComment(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    /**
     * getReplyByPage and replyList hit the same reply/getReplyList route with identical parameter
     * and return types. getComment uses a different route but decodes the same
     * ListResult<Comment>.
     */
    @GET("reply/getReplyList")
    fun getReplyByPage(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    @GET("reply/getReplyList")
    fun replyList(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    /**
     * Posting a reply decodes CommentResult, unlike the other write routes here, which decode
     * NullResult.
     */
    @POST("reply/replyComment")
    fun comment(@Body params: Map<String, String>): Observable<ServerResult<CommentResult>>

    /**
     * The path string is sent as written; changing its spelling targets another route.
     */
    @POST("comment/addCommengReport")
    fun report(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Liking and cancelling share thumb/thumbOrCancel, so the choice is carried by the caller's
     * fields inside the encrypted param.
     */
    @POST("thumb/thumbOrCancel")
    fun likeComment(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 系统设置
     */
    @GET("global/getValueByKey")
    fun getParams(@QueryMap params: Map<String, String>): Observable<ServerResult<GlobalResult>>

    @GET("prefer/getPreferByUser")
    fun getPrefer(@QueryMap params: Map<String, String>): Observable<ServerResult<PreferResult>>

    /**
     * setPrefer, setSexPrefer and setNovelPrefer all post to prefer/updatePrefer with the same
     * types. Only the fields the caller encrypts into param tell these updates apart.
     */
    @POST("prefer/updatePrefer")
    fun setPrefer(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("prefer/updatePrefer")
    fun setSexPrefer(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("prefer/updatePrefer")
    fun setNovelPrefer(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Update checks use a GET, so the signed fields are sent in the query string.
     */
    @GET("update/autoUpdate")
    fun getUpdate(@QueryMap params: Map<String, String>): Observable<ServerResult<UpdateResult>>

    /**
     * 广告
     */
    @GET("adconfig/getAdConfigList")
    fun getAdConfig(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<AdConfig>>>

    /**
     * getPop and showAd return single result objects, while getAdConfig above returns a
     * ListResult<AdConfig>.
     */
    @GET("recommend/getPopByPageType")
    fun getPop(@QueryMap params: Map<String, String>): Observable<ServerResult<PopAdResult>>

    @GET("adconfig/getAdShowStatus")
    fun showAd(@QueryMap params: Map<String, String>): Observable<ServerResult<AdShowResult>>

    /**
     * 支付
     */
    @POST("order/memberRecharge")
    fun chargeMember(@Body params: Map<String, String>): Observable<ServerResult<MemberResult>>

    /**
     * addVideoReward and addReward post to the same task/addVideoReward route but decode the
     * response differently: ChargeResult here and NullResult in addReward. Choose the method whose
     * type matches the data the caller reads.
     */
    @POST("task/addVideoReward")
    fun addVideoReward(@Body params: Map<String, String>): Observable<ServerResult<ChargeResult>>

    @GET("creative/getSpreadBook")
    fun biliLink(@QueryMap params: Map<String, String>): Observable<ServerResult<BiliResult>>

    @POST("task/addVideoReward")
    fun addReward(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Decodes NullResult, so only the status of the edit is read.
     */
    @POST("booklist/editBooklist")
    fun editCollection(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Replies are deleted under the apppost prefix rather than the reply prefix used by the other
     * reply routes.
     */
    @POST("apppost/deletePostReply")
    fun deleteComment(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

}
