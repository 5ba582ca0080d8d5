/*
 * Logs out by wrapping the caller's token in LogoutRequests and handing it to create with a lambda
 * that calls UserApi.logout.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.requests.LogoutRequests
import com.garrolin.appuser.userinterfaces.contracts.SettingContracts
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class SettingModel : SettingContracts.IModel {
    override fun logout(token: String?): Observable<NullResult> {
        // The token is taken from the caller as given, null included.
        val requests = LogoutRequests(token)
        val userApi = api(UserApi::class.java)
        return create(requests) {
            userApi.logout(it)
        }
    }
}
