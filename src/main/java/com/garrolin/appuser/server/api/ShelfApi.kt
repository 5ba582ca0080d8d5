/*
 * Retrofit service for bookshelf data: shelf listing, shelf groups, pinning, the auto switch, read
 * time and pop-up lookup. GET methods send their map as query parameters via @QueryMap, and POST
 * methods send it as the request body via @Body, serialized by the Retrofit converter in use. Each
 * method returns an Observable of ServerResult, so with Retrofit's RxJava adapter no request is
 * made until something subscribes. Paths are relative and resolve against the Retrofit base URL.
 */
package com.garrolin.appuser.server.api

import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.ReadTime
import com.garrolin.appuser.server.entity.result.AutoNewResult
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.bean.common.result.PopAdResult
import com.garrolin.libservice.server.bean.reading.result.AutoResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ShelfApi {
    /**
     * The same path and result type as groupDetail; the two differ only in what the caller puts in
     * the map.
     */
    @GET("bookrack/getUserBookRackList")
    fun getShelf(@QueryMap map: Map<String, String>): Observable<ServerResult<ShellResult>>

    @GET("bookrack/getUserBookRackList")
    fun groupDetail(@QueryMap map: Map<String, String>): Observable<ServerResult<ShellResult>>

    @GET("bookrack/getRackGroupListByUser")
    fun getShelfGroup(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<Group>>>

    /**
     * Removing books from a group and deleting the group itself are separate endpoints, so
     * removeFromGroup never deletes the group.
     */
    @POST("bookrack/batchDelBookToGroup")
    fun removeFromGroup(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/delRackGroup")
    fun deleteGroup(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/delBookRack")
    fun deleteShelf(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/editRackGroup")
    fun updateGroup(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/addRackGroup")
    fun addGroup(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/top")
    fun setTop(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/cancelTop")
    fun cancelTop(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/batchAddBookToGroup")
    fun insertGroup(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Reads the switch state as an AutoResult; setAuto below changes it and returns no payload.
     */
    @GET("switch/isOpenSwitch")
    fun getAuto(@QueryMap map: Map<String, String>): Observable<ServerResult<AutoResult>>

    @POST("switch/addOrCancelSwitch")
    fun setAuto(@Body map: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Despite its name, this queries the book detail path, with the response parsed as
     * AutoNewResult.
     */
    @GET("book/getBookDetail")
    fun getAutoNew(@QueryMap map: Map<String, String>): Observable<ServerResult<AutoNewResult>>

    @GET("read/getUserReaderTime")
    fun getReadTime(@QueryMap map: Map<String, String>): Observable<ServerResult<ReadTime>>

    @GET("recommend/getPopByPageType")
    fun getPop(@QueryMap map: Map<String, String>): Observable<ServerResult<PopAdResult>>
}
