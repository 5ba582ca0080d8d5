/*
 * Publishes a post: the caller's PublishBuilder produces the request, and create() pairs it with a
 * lambda that calls CommunityApi.publish.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.bean.PublishBuilder
import com.garrolin.apphub.server.results.PostResult
import com.garrolin.apphub.ui.contracts.PublishContract
import io.reactivex.rxjava3.core.Observable

class PublishModel : PublishContract.IModel {
    override fun publish(builder: PublishBuilder?): Observable<PostResult>? {
        // The !! operator makes a null builder throw NullPointerException here, before any API
        // service is fetched.
        val request = builder!!.build()
        val communityApi = api(CommunityApi::class.java)
        return create(
            request,
            { parameters ->
                communityApi.publish(parameters)
            }
        )
    }
}
