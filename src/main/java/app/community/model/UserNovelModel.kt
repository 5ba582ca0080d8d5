/*
 * Fetches an author's works with a single request to CommunityApi.authorNovel, following the
 * build-request, api and create pattern of the other models.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.AuthorListRequests
import com.garrolin.apphub.ui.contracts.UserNovelContract
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：默认实现
 */
class UserNovelModel : UserNovelContract.IModel {
    /**
     * authorId is a nullable String passed straight into the request. No paging parameter is
     * exposed, so every call uses the fixed 1 and 99.
     */
    override fun getAuthorWorks(authorId: String?): Observable<ListResult<NovelFrame>>? {
        val requests = AuthorListRequests(authorId, 1, 99)
        val communityApi = api(CommunityApi::class.java)
        return create(requests, Function { communityApi.authorNovel(it) })
    }
}
