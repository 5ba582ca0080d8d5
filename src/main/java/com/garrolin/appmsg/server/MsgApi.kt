/*
 * Retrofit service for the messaging module. Each method maps to one HTTP endpoint, sends its
 * arguments as a String map and returns an RxJava Observable of the server's ServerResult wrapper.
 * GET calls put the map into query parameters, and POST calls send it as a request body encoded by
 * the Retrofit converter.
 */
package com.garrolin.appmsg.server

import com.garrolin.appmsg.server.entity.BagDetail
import com.garrolin.appmsg.server.entity.BonusUser
import com.garrolin.appmsg.server.entity.ClickResult
import com.garrolin.appmsg.server.entity.MsgBag
import com.garrolin.appmsg.server.entity.MsgChannel
import com.garrolin.appmsg.server.entity.MsgItem
import com.garrolin.appmsg.server.entity.MsgJump
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.bean.main.MessageBody
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MsgApi {

    /**
     * Every value is a String, so callers must convert numeric ids and page numbers before
     * calling.
     */
    @GET("channel/getNoticeChannelList")
    fun getMsgChannel(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MsgChannel>>>

    /**
     * getMsgLike and getMsgBag hit the same notice/listNotices endpoint but parse into different
     * item types. The params therefore decide which kind of notices come back, and they must match
     * the type parsed here.
     */
    @GET("notice/listNotices")
    fun getMsgLike(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MsgItem>>>

    @GET("notice/listNotices")
    fun getMsgBag(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MsgBag>>>

    @GET("luckyBag/getBagById")
    fun bagDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<BagDetail>>

    @GET("luckyBag/getRank")
    fun bagRank(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<BonusUser>>>

    /**
     * The map is sent as the request body, not as query parameters.
     */
    @POST("luckyBag/receive")
    fun openBag(@Body params: Map<String, String>): Observable<ServerResult<ClickResult>>

    @GET("luckyBag/getBagChatList")
    fun getBagChat(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MessageBody>>>

    /**
     * Success carries no payload, only the ServerResult status.
     */
    @POST("luckyBag/addChat")
    fun addBagChat(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("notice/isJump")
    fun msgJump(@QueryMap params: Map<String, String>): Observable<ServerResult<MsgJump>>
}
