/*
 * Loads a user's page and updates the profile; each method builds one request and passes it to
 * create with a lambda calling the matching UserApi endpoint.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.requests.UpdateUserRequests
import com.garrolin.appuser.userinterfaces.contracts.EditContracts
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable

class EditModel : EditContracts.IModel {
    override fun getUserPage(userId: String?): Observable<UserPage>? {
        // userId goes into UserPageRequest as given, null included.
        val request = UserPageRequest(userId)
        val userApi = api(UserApi::class.java)
        return create(request) {
            userApi.userPage(it)
        }
    }

    override fun updateUser(
        name: String?,
        sex: Int,
        img: String?,
        summary: String?,
        area: String?,
        age: Int
    ): Observable<NullResult>? {
        // This uses the same mapping as EditInfoModel: -1 for age or sex becomes null and anything
        // else its decimal string, so sex 0 gives "0".
        val requests = UpdateUserRequests(
            name, img, summary, area, if (age == -1) null else "$age", if (
                sex == -1) null else "$sex"
        )
        val userApi = api(UserApi::class.java)
        return create(requests) {
            userApi.updateUser(it)
        }
    }
}
