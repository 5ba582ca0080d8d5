/*
 * Supplies the network calls behind a blog detail screen: loading the post and its comment and
 * reply pages, checking a ban state, posting a comment with an optional image, and liking,
 * deleting, sharing, reporting and setting or removing top. Every method follows one pattern. It
 * packs its arguments into a request object, gets a service from api(...), and inside run passes
 * the request through create to the matching call on that service. Calls go to CommunityApi or to
 * ServiceApi depending on the method. The only state is the pair of JSON fields that comment()
 * rebuilds, so the other methods can be called in any order.
 */
package app.community.model

import android.text.TextUtils
import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.bean.BlogDetails
import com.garrolin.apphub.server.requests.BookRequests
import com.garrolin.apphub.server.requests.CommentBlogRequest
import com.garrolin.apphub.server.requests.PostDetailRequests
import com.garrolin.apphub.server.requests.PostMsgDetailRequests
import com.garrolin.apphub.server.requests.PostReplyIdRequests
import com.garrolin.apphub.server.requests.PostReplyRequests
import com.garrolin.apphub.server.requests.SetTopRequest
import com.garrolin.apphub.server.results.BanResult
import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.apphub.ui.contracts.BlogDetailContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.common.UploadItem
import com.garrolin.libservice.server.bean.hub.Comment
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CommentsRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BlogDetailModel : BlogDetailContract.IModel {
    /**
     * Holds the single image entry. Because it is lateinit, it is only assigned inside comment()
     * when the image has a non-empty path and non-zero width and height.
     */
    private lateinit var jsonObject: JSONObject
    /**
     * Upload list built by comment(). It is set to a fresh array on every call that receives an
     * image, so entries from an earlier comment never carry over.
     */
    private lateinit var uploadArray: JSONArray
    override fun getComment(id: Int, page: Int, isHot: Int): Observable<ListResult<Comment>>? {
        // Every paged request in this class passes the same fixed trailing 15 after its page
        // arguments.
        val params = CommentsRequest(id, page, isHot, 15)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                getComment(param)
            }
        }
    }

    override fun getReply(id: Int, page: Int): Observable<ListResult<Comment>>? {
        // Takes the same id and page as getReplyByPage below but wraps them in
        // PostReplyIdRequests, so the two reach different service calls: getReply here and
        // getReplyByPage there.
        val params = PostReplyIdRequests(id, page, 15)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                getReply(param)
            }
        }
    }

    override fun getReplyByPage(id: Int, page: Int): Observable<ListResult<Comment>>? {
        val params = PostReplyRequests(id, page, 15)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                getReplyByPage(param)
            }
        }
    }

    override fun report(id: Int, reportType: Int, extra: Int, reason: Int): Observable<NullResult>? {
        // The ints are sent as decimal strings, so id 42, reportType 2 and reason 7 become "42",
        // "2" and "7". Unlike the blog loads, this call goes to ServiceApi.
        val param = ReportRequest(id.toString(), reportType.toString(), reason.toString())
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                report(param)
            }
        }
    }

    override fun blogDetail(id: Int, page: Int, isHot: Int): Observable<BlogDetails>? {
        val params = PostDetailRequests(id, page, isHot, 15)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                blogDetail(param)
            }
        }
    }

    /**
     * This overload is keyed by string blog and message ids instead of a numeric id. It calls
     * blogMsgDetail rather than blogDetail but keeps the same page, isHot and 15 arguments.
     */
    override fun blogDetail(blogId: String?, msgId: String?, page: Int, isHot: Int): Observable<BlogDetails>? {
        val params = PostMsgDetailRequests(blogId, msgId, page, isHot, 15)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                blogMsgDetail(param)
            }
        }
    }

    /**
     * BookRequests carries only the blog id here.
     */
    override fun isBan(blogId: String?): Observable<BanResult>? {
        val params = BookRequests(blogId)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                isBan(param)
            }
        }
    }

    override fun comment(
        blogId: String?,
        msgId: Int,
        content: String?,
        image: UploadItem?
    ): Observable<CommentResult>? {
        // Both stay null unless a usable image is attached, so a text-only comment sends null
        // uploads and a null type.
        var type: String? = null
        var uploads: String? = null
        if (image != null) {
            uploadArray = JSONArray()
            // Attach the image as a JSON upload list only when it has a path and a size
            if (!TextUtils.isEmpty(image.file_path) && image.width != 0 && image.height != 0) {
                jsonObject = JSONObject()
                // If a put throws, the exception is only printed and the object is never added.
                // The array stays empty, so the comment goes out without an image instead of
                // failing.
                try {
                    jsonObject.put("fileUrl", image.file_path)
                    // Width and height are stored as strings, not JSON numbers.
                    jsonObject.put("width", image.width.toString())
                    jsonObject.put("height", image.height.toString())
                    uploadArray.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // For example, file_path "a.jpg" with width 800 and height 600 gives a one-element
            // array holding fileUrl "a.jpg", width "800" and height "600", serialized into
            // uploads, and type "1". A zero width leaves the array empty and both values null.
            if (uploadArray != null && uploadArray.length() > 0) {
                uploads = uploadArray.toString()
                type = "1"
            }
        }
        // blogId, msgId and content go through unchanged; only uploads and type depend on the
        // image.
        val params = CommentBlogRequest(blogId, msgId, content, uploads, type)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                commentBlog(param)
            }
        }
    }

    /**
     * Liking and deleting build the same ReplyRequest from the comment and reply ids; only the
     * ServiceApi call differs.
     */
    override fun likeComment(commentId: Int, replyId: Int): Observable<NullResult>? {
        val param = ReplyRequest(commentId, replyId)
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                likeComment(param)
            }
        }
    }

    override fun deleteComment(commentId: Int, replyId: Int, extra: Int): Observable<NullResult>? {
        val param = ReplyRequest(commentId, replyId)
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                deleteComment(param)
            }
        }
    }

    /**
     * ShareRequest takes the numeric id as is, unlike setTop and report, which convert it to a
     * string.
     */
    override fun share(id: Int): Observable<NullResult>? {
        val param = ShareRequest(id)
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                share(param)
            }
        }
    }

    /**
     * setTop and removeTop send identical requests with the id as a decimal string, so only the
     * CommunityApi call chosen (setTop or removeTop) tells them apart.
     */
    override fun setTop(id: Int): Observable<NullResult>? {
        val param = SetTopRequest(id.toString())
        return api(CommunityApi::class.java).run {
            create(param) { param ->
                setTop(param)
            }
        }
    }

    override fun removeTop(id: Int): Observable<NullResult>? {
        val param = SetTopRequest(id.toString())
        return api(CommunityApi::class.java).run {
            create(param) { param ->
                removeTop(param)
            }
        }
    }

}
