/*
 * Declares Retrofit endpoints for the community features, each returning an RxJava Observable of a
 * ServerResult wrapper around the typed payload. Every GET method here passes its map as URL query
 * parameters through @QueryMap, and every POST method sends its map as the request body through
 * @Body, serialized by whatever converter the Retrofit instance is built with. Paths have no
 * leading slash, so they resolve relative to the base URL's path. Through the RxJava call adapter,
 * no request is made until the Observable is subscribed, and each subscription issues a fresh
 * call. Several methods share a path and signature, so they reach the same endpoint under
 * different names.
 */
package com.garrolin.apphub.server

import com.garrolin.apphub.server.bean.BlogDetails
import com.garrolin.apphub.server.bean.CircleDetails
import com.garrolin.apphub.server.bean.CommunityChannel
import com.garrolin.apphub.server.bean.MedalInfos
import com.garrolin.apphub.server.bean.TagCircles
import com.garrolin.apphub.server.bean.TagDetails
import com.garrolin.apphub.server.results.BanResult
import com.garrolin.apphub.server.results.BlogResult
import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.apphub.server.results.PostResult
import com.garrolin.apphub.server.results.SearchListResult
import com.garrolin.apphub.server.results.ShellListResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.bean.hub.Comment
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.bean.reading.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CommunityApi {

    /**
     * The map is serialized as the body, so its keys must match the field names the server reads;
     * Retrofit adds nothing beyond what the map holds.
     */
    @POST("att/attUser")
    fun followUser(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("att/cancel")
    fun removeFollow(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Each map entry is appended as one query parameter, URL-encoded by Retrofit; an empty map
     * sends the request with no query string.
     */
    @GET("tag/search")
    fun searchTag(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<TagItem>>>
    /**
     * Shares the user/home path and types with authorPage, so the two differ only by the map the
     * caller builds.
     */
    @GET("user/home")
    fun userPage(@QueryMap pair: Map<String, String>): Observable<ServerResult<UserPage>>
    @GET("user/home")
    fun authorPage(@QueryMap pair: Map<String, String>): Observable<ServerResult<UserPage>>
    /**
     * Both list endpoints return ListResult<UserPage>, the same payload type userPage yields for a
     * single profile.
     */
    @GET("att/getAttList")
    fun getFollow(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<UserPage>>>

    @GET("att/getFansList")
    fun getFans(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<UserPage>>>

    @GET("book/getBookListByTagId")
    fun getTagNovel(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<NovelFrame>>>

    @GET("book/getBookListByAuthorId")
    fun authorNovel(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<NovelFrame>>>

    @GET("postchannel/getChannelList")
    fun getChannel(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<CommunityChannel>>>

    @GET("apppost/getPostListByChannelId")
    fun getChannelBlog(@QueryMap pair: Map<String, String>): Observable<ServerResult<BlogResult>>

    /**
     * getCollectionParams and getCollections map to the same endpoint and types; which filters
     * apply depends solely on the query map.
     */
    @GET("booklist/getBooklistListByParams")
    fun getCollectionParams(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<CollectionList>>>

    @GET("booklist/getBooklistListByParams")
    fun getCollections(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<CollectionList>>>

    @POST("booklist/collect")
    fun collect(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/cancelCollect")
    fun cancelCollect(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/addBooklist")
    fun newCollection(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("booklist/getMyBooklist")
    fun getCollection(@QueryMap pair: Map<String, String>): Observable<ServerResult<ListResult<CollectionList>>>

    @POST("booklist/delBooklist")
    fun delCollection(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * likeCollection and likeCollectionNovel both post to booklist/like with identical types, so
     * only the body map can tell the server which target is meant.
     */
    @POST("booklist/like")
    fun likeCollection(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/like")
    fun likeCollectionNovel(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/cancelLike")
    fun unlikeCollectionNovel(@Body pair: Map<String, String>): Observable<ServerResult<NullResult>>
    /**
     * collectionDetail and collectionNoticeDetail are the same GET under two names, each yielding
     * a single CollectionList rather than a ListResult.
     */
    @GET("booklist/getBooklistDetail")
    fun collectionDetail(@QueryMap pair: Map<String, String>): Observable<ServerResult<CollectionList>>
    @GET("booklist/getBooklistDetail")
    fun collectionNoticeDetail(@QueryMap pair: Map<String, String>): Observable<ServerResult<CollectionList>>
    @POST("apppost/reportPostReply")
    fun report(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("reply/top")
    fun setTop(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("reply/cancelTop")
    fun removeTop(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Only commentBlog and publish among the POST calls return a payload type other than
     * NullResult.
     */
    @POST("reply/replyComment")
    fun commentBlog(@Body params: Map<String, String>): Observable<ServerResult<CommentResult>>

    @POST("apppost/publish")
    fun publish(@Body params: Map<String, String>): Observable<ServerResult<PostResult>>

    @GET("apppost/isMute")
    fun isBan(@QueryMap params: Map<String, String>): Observable<ServerResult<BanResult>>

    @GET("apppost/getPostListByUserId")
    fun getUserBlog(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Blog>>>

    /**
     * getReplyByPage and getReply below call the same reply/getReplyList GET with the same Comment
     * list type.
     */
    @GET("reply/getReplyList")
    fun getReplyByPage(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    @GET("reply/getReplyListByPostId")
    fun getComment(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    @GET("medal/getMedalList")
    fun userMedal(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MedalInfos>>>

    /**
     * blogDetail and blogMsgDetail are one endpoint under two names; both parse into BlogDetails.
     */
    @GET("apppost/getApppostDetail")
    fun blogDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<BlogDetails>>

    @GET("apppost/getApppostDetail")
    fun blogMsgDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<BlogDetails>>

    @GET("circle/getTagDetail")
    fun getTagDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<TagDetails>>

    @GET("circle/getBookCircleDetail")
    fun getCircleDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<CircleDetails>>

    @GET("attention/getUserAttentionList")
    fun getFollowTag(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<TagCircles>>>

    /**
     * Circles go through one path, attention/addOrCancel, where users use the separate att/attUser
     * and att/cancel paths.
     */
    @POST("attention/addOrCancel")
    fun followCircle(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("tag/addTag")
    fun createTag(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("reply/getReplyList")
    fun getReply(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    /**
     * getShell wraps its list in ShellListResult, while getUserShell below returns
     * ListResult<NovelFrame> from a different path.
     */
    @GET("bookrack/getUserBookRackList")
    fun getShell(@QueryMap params: Map<String, String>): Observable<ServerResult<ShellListResult>>

    @GET("bookrack/getRackListByUser")
    fun getUserShell(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<NovelFrame>>>
    /**
     * Parsed into SearchListResult rather than ListResult, unlike searchTag, which uses the
     * generic ListResult<TagItem>.
     */
    @GET("book/searchBookList")
    fun searchNovel(@QueryMap params: Map<String, String>): Observable<ServerResult<SearchListResult>>
}
