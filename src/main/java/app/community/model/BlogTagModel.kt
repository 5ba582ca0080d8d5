/*
 * Backs a tag picker. One call searches tags by keyword a page at a time, and the other creates a
 * tag. Each wraps its arguments in a request and passes it through create to the matching
 * CommunityApi call.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.CreateTagRequest
import com.garrolin.apphub.ui.contracts.BlogTagContract
import com.garrolin.libservice.server.bean.reading.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.SearchRequest
import io.reactivex.rxjava3.core.Observable

class BlogTagModel : BlogTagContract.IModel {
    override fun getTags(page: Int, keyword: String?): Observable<ListResult<TagItem>>? {
        val params = SearchRequest(keyword, page, 15)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                searchTag(param)
            }
        }
    }

    override fun createTag(name: String?, content: String?): Observable<NullResult>? {
        // The request takes content first and name second, the reverse of this method's parameter
        // order.
        val param = CreateTagRequest(content, name)
        return api(CommunityApi::class.java).run {
            create(param) { param ->
                createTag(param)
            }
        }
    }

}
