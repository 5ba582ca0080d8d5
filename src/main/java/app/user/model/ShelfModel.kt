/*
 * Supplies the shelf screen's data: user info and third-party info from ServiceApi, a pop-up ad
 * and reading time from ShelfApi, each returned as the Observable that create builds around the
 * matching API call. No state is kept between calls.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.entity.ReadTime
import com.garrolin.appuser.userinterfaces.contracts.ShelfContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.common.result.PopAdResult
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.bean.mine.result.UserResult
import com.garrolin.libservice.server.request.PopRequest
import io.reactivex.rxjava3.core.Observable

class ShelfModel : ShelfContracts.IModel {

    override fun getUserResult(): Observable<UserResult>? {
        return api(ServiceApi::class.java).run {
            create { getUserInfo(it) }
        }
    }

    override fun getAd(): Observable<PopAdResult>? {
        val requests = PopRequest(1)
        return api(ShelfApi::class.java).let {
            create(requests) { params -> it.getPop(params) }
        }
    }

    override fun getThirdInfo(): Observable<ThirdResult>? {
        return api(ServiceApi::class.java).run {
            // Inside run the API is the innermost implicit receiver, so getThirdInfo(it) reaches
            // the API method rather than this parameterless override.
            create { getThirdInfo(it) }
        }
    }

    override fun getReadTime(): Observable<ReadTime>? {
        return api(ShelfApi::class.java).run {
            create { getReadTime(it) }
        }
    }

}
