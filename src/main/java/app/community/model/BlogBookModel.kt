/*
 * Supplies data for a book list screen. Each method builds one request object, gets CommunityApi
 * through api(), and returns create() with that request and a lambda that passes the prepared
 * parameters to one endpoint. getShell pages through a listing and search pages through matches
 * for a key.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.results.SearchListResult
import com.garrolin.apphub.server.results.ShellListResult
import com.garrolin.apphub.ui.contracts.BlogBookContract
import com.garrolin.libservice.server.request.PageRequest
import com.garrolin.libservice.server.request.SearchRequest
import io.reactivex.rxjava3.core.Observable

class BlogBookModel : BlogBookContract.IModel {
    override fun getShell(page: Int): Observable<ShellListResult>? {
        val request = PageRequest(
            page,
            15
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.getShell(parameters)
            }
        )
    }


    /**
     * The key goes to SearchRequest as given, so a null key reaches the request unchanged. Unlike
     * PageRequest, the key comes before the page and the constant 15 here.
     */
    override fun search(page: Int, key: String?): Observable<SearchListResult>? {
        val request = SearchRequest(
            key,
            page,
            15
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.searchNovel(parameters)
            }
        )
    }
}
