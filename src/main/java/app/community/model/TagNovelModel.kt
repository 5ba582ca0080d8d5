/*
 * Fetches one page of novels for a tag. The tag name, the page, the constant 15 and the caller's
 * sort key go into a TagNovelRequest, which create() pairs with a lambda calling
 * CommunityApi.getTagNovel.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.TagNovelRequest
import com.garrolin.apphub.ui.contracts.TagNovelContract
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class TagNovelModel : TagNovelContract.IModel {
    override fun getTagNovel(
        tagName: String?,
        page: Int,
        orderBy: String?
    ): Observable<ListResult<NovelFrame>>? {
        // orderBy and tagName are passed through as given and may be null.
        val request = TagNovelRequest(
            tagName,
            page,
            15,
            orderBy
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { param ->
                communityApi.getTagNovel(param)
            }
        )
    }
}
