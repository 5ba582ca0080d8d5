/*
 * Declares a Retrofit interface of HTTP GET endpoints using the RxJava3 call adapter. Each method
 * sends a GET to a path relative to the client's base URL. Every entry of its map becomes a query
 * parameter, URL-encoded by Retrofit by default. Each returns an Observable of ServerResult
 * wrapped around a typed body, and the request is sent only when that Observable is subscribed.
 * Two pairs of methods share a path and read the same response into different result types.
 */
package com.garrolin.apphome.server

import com.garrolin.apphome.server.bean.results.MoreResult
import com.garrolin.apphome.server.bean.results.RepoParamResult
import com.garrolin.apphome.server.bean.results.RepoResult
import com.garrolin.apphome.server.bean.results.SearchRegionResult
import com.garrolin.apphome.server.bean.results.SearchResult
import com.garrolin.apphome.server.bean.results.SearchTypeResult
import com.garrolin.apphome.server.bean.results.SortNovelResult
import com.garrolin.apphome.server.bean.results.SortResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.bean.reading.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HomeApi {

    /**
     * 拍扑筛选结果
     *
     * @param params 参数
     * @return Observable
     */
    @GET("book/getBookListByParams")
    fun filterRepo(@QueryMap params: Map<String, String>): Observable<ServerResult<RepoResult>>

    /**
     * 筛选参数
     *
     * @param params 参数
     * @return Observable
     */
    @GET("classify/getBookClassifyListByParams")
    fun repoParams(@QueryMap params: Map<String, String>): Observable<ServerResult<RepoParamResult>>

    /**
     * 搜索获取推荐
     *
     * @return Observable
     */
    @GET("recommend/getSearchPageRecommendRegionList")
    fun searchRec(@QueryMap params: Map<String, String>): Observable<ServerResult<SearchTypeResult>>

    /**
     * 按区域获取搜索推荐内容
     *
     * @return Observable
     */
    @GET("recommend/getRecommendContentListByRegionId")
    fun searchRegion(@QueryMap params: Map<String, String>): Observable<ServerResult<SearchRegionResult>>

    /**
     * 搜索结果
     *
     * @param params 参数
     * @return Observable
     */
    @GET("book/searchBookList")
    fun search(@QueryMap params: Map<String, String>): Observable<ServerResult<SearchResult>>

    /**
     * Uses the same path as searchRegion but reads the body as MoreResult rather than
     * SearchRegionResult. Which type is parsed depends only on which of the two methods is called.
     * Region and page keys travel in params.
     */
    @GET("recommend/getRecommendContentListByRegionId")
    fun getMore(@QueryMap params: Map<String, String>): Observable<ServerResult<MoreResult>>

    /**
     * Shares its path with repoParams. Here the response is read as SortParamResult, from the
     * shared service library, instead of RepoParamResult.
     */
    @GET("classify/getBookClassifyListByParams")
    fun getSortParams(@QueryMap params: Map<String, String>): Observable<ServerResult<SortParamResult>>

    /**
     * Returns SortResult, the same type that getSortTab in SortContracts and RankContracts hands
     * back.
     */
    @GET("rank/config/list")
    fun getSortTab(@QueryMap params: Map<String, String>): Observable<ServerResult<SortResult>>

    /**
     * Returns SortNovelResult, the type behind getSortNovel in both contracts. Paging values
     * travel in params like every other filter.
     */
    @GET("rank/getRankList")
    fun getSortBook(@QueryMap params: Map<String, String>): Observable<ServerResult<SortNovelResult>>

    /**
     * Wraps the tags in the shared ListResult container rather than a module-specific result type.
     */
    @GET("tag/getAppTagList")
    fun getTags(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<TagItem>>>
}
