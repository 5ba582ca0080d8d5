/*
 * Builds the search screen's Observables: keyword search and recommendations come from HomeApi,
 * and sort parameters and adding to the shelf go through ServiceApi. search turns marker values in
 * its arguments into null fields before sending, while the other methods pass their arguments
 * through alongside fixed values.
 */
package app.home.model

import android.text.TextUtils

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.bean.results.SearchResult
import com.garrolin.apphome.server.bean.results.SearchTypeResult
import com.garrolin.apphome.server.requests.SearchRecRequests
import com.garrolin.apphome.ui.contracts.SearchContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.SearchRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import com.garrolin.libservice.server.request.SortParamsRequest

import io.reactivex.rxjava3.core.Observable

class SearchModel : SearchContracts.IModel {

    override fun search(keyword: String?, page: Int, type: Int, sort: Int, order: Int, tag: String?, channel: String?, size: Int): Observable<SearchResult>? {
        // For example, search("x", 3, -1, 0, 1, null, "7", 20) sends page "3" and a null type,
        // because -1 becomes null. Sort is also null, because 0 becomes null, and channel is null,
        // since only "2" and "5" are forwarded. order, tag and size go through unchanged, and 15
        // is fixed.
        var request = SearchRequest(
            keyword,
            page.toString(),
            if (type == -1) null else type.toString(),
            if (sort == 0) null else sort.toString(),
            when {
                // TextUtils.equals accepts null, so a null channel reaches the else branch without
                // throwing.
                TextUtils.equals(channel, "2") -> "2"
                TextUtils.equals(channel, "5") -> "5"
                else -> null
            },
            order,
            tag,
            size,
            15
        )

        var api = api(HomeApi::class.java)
        return create(request) { api.search(it) }
    }

    override fun getRec(): Observable<SearchTypeResult>? {
        // The value "3" is fixed, since getRec takes no arguments.
        var requests = SearchRecRequests("3")
        var api = api(HomeApi::class.java)
        return create(requests) { api.searchRec(it) }
    }

    override fun getSortParam(type: Int, key: String?): Observable<SortParamResult>? {
        var request = SortParamsRequest(type, 1, 99, key)
        var api = api(ServiceApi::class.java)
        return create(request) { api.getSortParams(it) }
    }

    override fun addShell(shell: String?): Observable<NullResult>?{
        val list = arrayListOf<String>()
        // A null shell throws a NullPointerException here, before any request or Observable is
        // made.
        list.add(shell!!)
        // The list always holds exactly one entry, which is sent with "0" as the second field.
        val request = ShelfManageRequest(list, "0")
        val api = api(ServiceApi::class.java)
        return create(request) { api.manageShell(it) }
    }
}
