/*
 * Backs a collection detail screen with one method per server action on a collection, its books
 * and its comments. Every method follows the same path: it builds a request object from its
 * arguments, gets either CommunityApi or ServiceApi through api(), and returns create() with that
 * request and a lambda that hands the prepared parameters to one endpoint. Only comment() does
 * extra work first, turning an UploadItem into a JSON string through the two lateinit fields at
 * the end of the class. It writes those fields before it reads them, so no call has to come first.
 */
package app.community.model

import android.text.TextUtils
import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.CollectionBookRequest
import com.garrolin.apphub.server.requests.CollectionRequest
import com.garrolin.apphub.server.requests.CommentBlogRequest
import com.garrolin.apphub.server.requests.PostMsgDetailRequests
import com.garrolin.apphub.server.requests.PostReplyIdRequests
import com.garrolin.apphub.server.requests.PostReplyRequests
import com.garrolin.apphub.server.requests.SetTopRequest
import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.apphub.ui.contracts.CollectionDetailContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.common.UploadItem
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.bean.hub.Comment
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CommentsRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CollectionDetailModel : CollectionDetailContract.IModel {
    override fun getCollectionDetail(collectionId: Int): Observable<CollectionList>? {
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


    /**
     * Builds a comment on a blog. The image fields sent with it stay null unless uploadItem has a
     * non-empty file path and a non-zero width and height. For example, path "a.jpg" with width
     * 100 and height 200 gives a one-element JSON array holding fileUrl "a.jpg", width "100" and
     * height "200" as strings, with img_type "1". With width 0, both fields stay null and the
     * comment is sent as text only.
     */
    override fun comment(
        bookName: String?,
        circleId: Int,
        blogId: String?,
        uploadItem: UploadItem?
    ): Observable<CommentResult>? {
        var img_type: String? = null
        var image: String? = null
        if (uploadItem != null) {
            // A new array on every call keeps an image from an earlier comment out of this
            // request.
            uploadArray = JSONArray()
            // All three checks must pass. A null or empty path (TextUtils.isEmpty covers both), or
            // a zero width or height, leaves the array empty.
            if (!TextUtils.isEmpty(uploadItem.file_path) && uploadItem.width != 0 && uploadItem.height != 0) {
                jsonObject = JSONObject()
                try {
                    jsonObject.put("fileUrl", uploadItem.file_path)
                    jsonObject.put("width", uploadItem.width.toString())
                    jsonObject.put("height", uploadItem.height.toString())
                    uploadArray.put(jsonObject)
                } catch (e: JSONException) {
                    // If any put on the object fails, uploadArray.put is skipped. The length check
                    // below then sends no image rather than a partial one.
                    e.printStackTrace()
                }
            }
            // img_type is set only together with image, so both are null or both are set.
            if (uploadArray.length() > 0) {
                image = uploadArray.toString()
                img_type = "1"
            }
        }
        val request = CommentBlogRequest(
            bookName,
            circleId,
            blogId,
            image,
            img_type,
            3
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request, { parameters ->
                communityApi.commentBlog(parameters)
            }
        )
    }


    override fun deleteCollection(collectionId: Int): Observable<NullResult>? {
        val request = CollectionRequest(collectionId)
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.delCollection(parameters)
            }
        )
    }


    override fun collect(collectionId: Int): Observable<NullResult>? {
        val request = CollectionRequest(
            collectionId
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.collect(parameters)
            }
        )
    }


    override fun cancelCollect(collectionId: Int): Observable<NullResult>? {
        val request = CollectionRequest(
            collectionId
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.cancelCollect(parameters)
            }
        )
    }


    override fun share(collectionId: Int): Observable<NullResult>? {
        // Sharing goes to ServiceApi rather than CommunityApi, with the collection id and the
        // constant 3.
        val request = ShareRequest(collectionId, 3)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.share(parameters)
            }
        )
    }


    override fun like(collectionId: Int, bookId: Int, type: Int): Observable<NullResult>? {
        // like and cancelLike build the same CollectionBookRequest from collectionId and bookId.
        // They differ only in the endpoint: likeCollectionNovel or unlikeCollectionNovel.
        val request = CollectionBookRequest(collectionId, bookId)
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.likeCollectionNovel(parameters)
            }
        )
    }


    override fun cancelLike(
        collectionId: Int,
        bookId: Int,
        type: Int
    ): Observable<NullResult>? {
        val request = CollectionBookRequest(
            collectionId,
            bookId
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.unlikeCollectionNovel(parameters)
            }
        )
    }


    override fun addShelf(bookId: Int, type: Int): Observable<NullResult>? {
        // The shelf request takes a list of id strings, so the single book id is wrapped in a
        // one-element list. For bookId 42 the list is ["42"], sent together with the flag "0".
        val ids: ArrayList<String> = ArrayList()
        ids.add(bookId.toString())
        val request = ShelfManageRequest(ids, "0")
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.manageShell(parameters)
            }
        )
    }


    override fun report(
        circleId: Int,
        uid: Int,
        blogId: Int,
        type: Int
    ): Observable<NullResult>? {
        // The ReportRequest fields here are strings, so the int ids are converted first. report
        // sends circleId, uid and type plus the trailing 3. reportCollection below sends circleId,
        // the fixed "9" and type, with no trailing argument.
        val request = ReportRequest(circleId.toString(), uid.toString(), type.toString(), 3)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.report(parameters)
            }
        )
    }


    override fun reportCollection(
        circleId: Int,
        uid: Int,
        blogId: Int,
        type: Int
    ): Observable<NullResult>? {
        val request = ReportRequest(circleId.toString(), "9", type.toString())
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.report(parameters)
            }
        )
    }


    override fun deleteComment(
        circleId: Int,
        blogId: Int,
        commentId: Int
    ): Observable<NullResult>? {
        // deleteComment and likeComment build the same ReplyRequest(circleId, blogId, 3) and
        // differ only in the ServiceApi endpoint they call.
        val request = ReplyRequest(circleId, blogId, 3)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.deleteComment(parameters)
            }
        )
    }


    override fun likeComment(circleId: Int, blogId: Int): Observable<NullResult>? {
        val request = ReplyRequest(circleId, blogId, 3)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.likeComment(parameters)
            }
        )
    }


    override fun setTop(blogId: Int): Observable<NullResult>? {
        // setTop and removeTop send the same SetTopRequest, with blogId converted to a string, to
        // two different CommunityApi endpoints.
        val request = SetTopRequest(blogId.toString(), 3)
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.setTop(parameters)
            }
        )
    }


    override fun removeTop(blogId: Int): Observable<NullResult>? {
        val request = SetTopRequest(blogId.toString(), 3)
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.removeTop(parameters)
            }
        )
    }


    /**
     * This overload takes a circle id and a blog id instead of a collection id. It sends a
     * PostMsgDetailRequests with the constants 2, 1 and 15 to collectionNoticeDetail, and returns
     * the same CollectionList type as the id-only version above.
     */
    override fun getCollectionDetail(
        circleId: Int,
        blogId: String?
    ): Observable<CollectionList>? {
        val requests = PostMsgDetailRequests(
            circleId.toString(),
            blogId, 2, 1, 15
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            requests,
            { parameters ->
                communityApi.collectionNoticeDetail(parameters)
            }
        )
    }


    override fun getComment(
        circleId: Int,
        blogId: Int,
        page: Int
    ): Observable<ListResult<Comment>>? {
        // getComment pages with the caller's page number. getReply below sends no page, and
        // getReplyByPage takes a page but no blogId. All three pass 15 and 3 and return
        // ListResult<Comment>.
        val request = CommentsRequest(
            circleId,
            blogId,
            page,
            15,
            3
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.getComment(parameters)
            }
        )
    }


    override fun getReply(
        circleId: Int,
        blogId: Int
    ): Observable<ListResult<Comment>>? {
        val requests = PostReplyIdRequests(circleId, blogId, 15, 3)
        val communityApi = api(CommunityApi::class.java)
        return create(
            requests,
            { parameters ->
                communityApi.getReply(parameters)
            }
        )
    }


    override fun getReplyByPage(
        circleId: Int,
        page: Int
    ): Observable<ListResult<Comment>>? {
        val requests = PostReplyRequests(
            circleId,
            page,
            15,
            3
        )
        val communityApi = api(CommunityApi::class.java)
        return create(
            requests,
            { parameters ->
                communityApi.getReplyByPage(parameters)
            }
        )
    }

    // Image payload of a comment; kept between calls to comment()
    private lateinit var jsonObject: JSONObject
    /**
     * As a lateinit field, reading it before comment() has assigned it would throw
     * UninitializedPropertyAccessException. Only comment() assigns or reads it.
     */
    private lateinit var uploadArray: JSONArray
}
