/*
 * Retrofit service for user-account endpoints: vote and read records, cards and frames,
 * consumption and recharge history, coupons, account binding, profile updates, unread counts,
 * logout and feedback. GET methods pass their map as query parameters via @QueryMap, and POST
 * methods send it as the body via @Body. Each call returns an Observable of ServerResult that
 * issues the request only on subscription. List endpoints wrap items in ListResult, and actions
 * with no payload return NullResult, so a caller checks the ServerResult wrapper for success.
 */
package com.garrolin.appuser.server.api

import com.garrolin.appuser.server.entity.ConsumeDetail
import com.garrolin.appuser.server.entity.Coupon
import com.garrolin.appuser.server.entity.MsgNum
import com.garrolin.appuser.server.entity.Order
import com.garrolin.appuser.server.entity.TicketFolder
import com.garrolin.appuser.server.entity.UserFrame
import com.garrolin.appuser.server.entity.UserRecList
import com.garrolin.appuser.server.entity.VoteRecord
import com.garrolin.appuser.server.entity.result.Consume
import com.garrolin.appuser.server.entity.result.ReadHistoryResult
import com.garrolin.appuser.server.entity.result.UpGradeResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.bean.mine.UserCard
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UserApi {

    /**
     * Paging or filter values, if any, must go in the map, because no method here declares
     * separate parameters.
     */
    @GET("ticket/getUserSendRecord")
    fun voteRecord(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<VoteRecord>>>

    @GET("ticket/getTicketFolder")
    fun ticketFolder(@QueryMap map: Map<String, String>): Observable<ServerResult<TicketFolder>>

    @GET("readrecord/getUserReadRecordList")
    fun readHistory(@QueryMap map: Map<String, String>): Observable<ServerResult<ReadHistoryResult>>

    /**
     * The method name says delete, but it posts to an add-or-delete path, so which action happens
     * depends on the map contents, not on the method chosen.
     */
    @POST("readrecord/addOrDeleteUserReadRecord")
    fun deleteReading(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("post/card/getCardList")
    fun getCards(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<UserCard>>>

    @GET("frame/getFrameList")
    fun getFrames(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<UserFrame>>>

    /**
     * consumes lists Consume records, and consumeDetails below hits a separate path returning
     * ConsumeDetail items.
     */
    @GET("order/consume/list")
    fun consumes(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<Consume>>>

    @GET("order/consume/details/list")
    fun consumeDetails(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<ConsumeDetail>>>

    @GET("order/recharge/list")
    fun orders(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<Order>>>

    /**
     * Binding each login provider uses its own endpoint; both return only NullResult, so success
     * is visible only through the ServerResult wrapper.
     */
    @POST("user/bindWechat")
    fun bindWx(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("user/bindQq")
    fun bindQQ(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("coupon/findList")
    fun coupons(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<Coupon>>>

    @GET("booklist/getMyBooklist")
    fun getCollection(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<CollectionList>>>

    @GET("recom/config/listRecomRegion")
    fun mineRec(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<UserRecList>>>

    /**
     * A POST that updates the user's card.
     */
    @POST("post/card/updateUserCard")
    fun setCard(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("user/updateUserInfo")
    fun updateUser(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Returns a single UserPage object, not a ListResult, unlike the list endpoints above.
     */
    @GET("user/home")
    fun userPage(@QueryMap map: Map<String, String>): Observable<ServerResult<UserPage>>

    @GET("notice/getUnreadNum")
    fun getMsg(@QueryMap map: Map<String, String>): Observable<ServerResult<MsgNum>>

    /**
     * Logout is a POST with a body, so a caller with no parameters still has to pass a map, which
     * may be empty.
     */
    @POST("login/logout")
    fun logout(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("user/getVipUserInfo")
    fun upgradeInfo(@QueryMap map: Map<String, String>): Observable<ServerResult<UpGradeResult>>

    /**
     * Feedback content goes in the POST body map, and the response carries no data beyond
     * NullResult.
     */
    @POST("feedback/addFeedbackInfo")
    fun suggest(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>
}
