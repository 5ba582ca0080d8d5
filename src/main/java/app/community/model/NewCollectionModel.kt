/*
 * Sends create, edit, load and delete calls for a user-built collection of books. addCollection
 * and editCollection first copy each NovelFrame into a RecomBook holding its bookId and
 * recomNotes, then wrap that list with the title and content in a request. Every method then gets
 * an API service through api() and returns create() with the request and a lambda naming the
 * endpoint. Creating a collection goes to CommunityApi, while editing goes to ServiceApi.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.AddCollectionRequests
import com.garrolin.apphub.server.requests.CollectionRequest
import com.garrolin.apphub.ui.contracts.NewCollectionContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.bean.hub.RecomBook
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.EditCollectionRequest
import io.reactivex.rxjava3.core.Observable

class NewCollectionModel : NewCollectionContract.IModel {
    override fun addCollection(
        title: String?,
        content: String?,
        bookIds: ArrayList<NovelFrame>?
    ): Observable<NullResult> {
        // A null or empty bookIds leaves this list empty rather than null, so the request always
        // gets a list. Three frames give three RecomBook entries in the same order.
        var object_list: ArrayList<RecomBook> = ArrayList<RecomBook>()
        if (bookIds != null && bookIds.size > 0) {
            val size: Int = bookIds.size
            for (i in 0 until size) {
                object_list.add(RecomBook(bookIds[i].bookId, bookIds[i].recomNotes))
            }
        }
        val requests = AddCollectionRequests(
            title,
            content,
            object_list
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            requests,
            { parameters ->
                communityApi.newCollection(parameters)
            }
        )
    }


    override fun editCollection(
        collectionId: Int,
        title: String?,
        content: String?,
        bookIds: java.util.ArrayList<NovelFrame>?
    ): Observable<NullResult> {
        // This is the same conversion as in addCollection. The only extra field in the edit
        // request is the collection id, which comes first.
        var object_list: ArrayList<RecomBook> = ArrayList<RecomBook>()
        if (bookIds != null && bookIds.size > 0) {
            val size: Int = bookIds.size
            for (i in 0 until size) {
                object_list.add(RecomBook(bookIds[i].bookId, bookIds[i].recomNotes))
            }
        }
        val request = EditCollectionRequest(collectionId, title, content, object_list)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { param ->
                serviceApi.editCollection(param)
            }
        )
    }


    /**
     * Loading and deleting send the same CollectionRequest(collectionId) to collectionDetail and
     * delCollection. These methods return a non-null Observable, unlike the nullable returns in
     * the other models.
     */
    override fun getCollectionDetail(collectionId: Int): Observable<CollectionList> {
        val request = CollectionRequest(
            collectionId
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.collectionDetail(parameters)
            }
        )
    }


    override fun deleteCollection(collectionId: Int): Observable<NullResult> {
        val request = CollectionRequest(
            collectionId
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.delCollection(parameters)
            }
        )
    }
}
