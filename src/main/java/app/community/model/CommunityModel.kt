/*
 * Fetches the community channel list from CommunityApi and third-party info from ServiceApi, both
 * through the form of create that takes no request object.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.bean.CommunityChannel
import com.garrolin.apphub.ui.contracts.CommunityContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class CommunityModel : CommunityContract.IModel {
    override fun getChannel(): Observable<ListResult<CommunityChannel>>? {
        return api(CommunityApi::class.java).run {
            // No request is built here; the lambda forwards the param that create supplies
            // straight to the service call.
            create { param ->
                getChannel(param)
            }
        }
    }

    override fun getThirdInfo(): Observable<ThirdResult>? {
        return api(ServiceApi::class.java).run {
            create { param ->
                getThirdInfo(param)
            }
        }
    }
}
