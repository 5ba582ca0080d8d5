/*
 * Requests a user's medal list from CommunityApi by wrapping the author id in a UserPageRequest
 * and passing it through create to userMedal.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.bean.MedalInfos
import com.garrolin.apphub.ui.contracts.MedalContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable

class MedalModel : MedalContract.IModel {
    override fun getMedalInfo(authorId: String?): Observable<ListResult<MedalInfos>>? {
        val params = UserPageRequest(authorId)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                userMedal(param)
            }
        }
    }

}
