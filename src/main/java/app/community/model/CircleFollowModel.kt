/*
 * Pages through followed circles, filtered by tagType, and changes the follow state of one circle.
 * Both calls wrap their arguments in a request and pass it through create to CommunityApi.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.bean.TagCircles
import com.garrolin.apphub.server.requests.CircleFollowRequest
import com.garrolin.apphub.server.requests.UserPageListRequest
import com.garrolin.apphub.ui.contracts.CircleFollowContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class CircleFollowModel : CircleFollowContract.IModel {
    override fun getFollows(page: Int, tagType: Int): Observable<ListResult<TagCircles>>? {
        val params = UserPageListRequest(page, tagType, 15)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                getFollowTag(param)
            }
        }
    }

    override fun follow(circleId: String?, isFollow: Boolean): Observable<NullResult>? {
        // The Boolean becomes a string flag: true sends "1" and false sends "2".
        // CircleModel.follow sends only "1".
        val params = CircleFollowRequest(circleId, if (isFollow) "1" else "2")
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                followCircle(param)
            }
        }
    }

}
