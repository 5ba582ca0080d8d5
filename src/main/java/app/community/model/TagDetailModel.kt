/*
 * Loads a tag's detail and follows the tag. Each call builds a request from the tag name, gets
 * CommunityApi through api(), and returns create() with a lambda that calls the endpoint.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.bean.TagDetails
import com.garrolin.apphub.server.requests.CircleFollowRequest
import com.garrolin.apphub.server.requests.TagRequest
import com.garrolin.apphub.ui.contracts.TagDetailContract
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class TagDetailModel : TagDetailContract.IModel {
    override fun getTagDetail(name: String?): Observable<TagDetails>? {
        val request = TagRequest(name)
        val communityApi = api(CommunityApi::class.java)
        return create(
            request, { parameters ->
                communityApi.getTagDetail(parameters)
            }
        )
    }


    override fun follow(name: String?): Observable<NullResult>? {
        // The tag name goes to followCircle together with the fixed "2". A null name is passed
        // through unchanged.
        val request = CircleFollowRequest(name, "2")
        val communityApi = api(CommunityApi::class.java)
        return create(
            request, { parameters ->
                communityApi.followCircle(parameters)
            }
        )
    }
}
