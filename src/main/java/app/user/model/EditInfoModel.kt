/*
 * Sends a profile update by packing the fields into UpdateUserRequests and passing it to create
 * with a lambda that calls UserApi.updateUser.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.requests.UpdateUserRequests
import com.garrolin.appuser.userinterfaces.contracts.EditInfoContracts
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class EditInfoModel : EditInfoContracts.IModel {

    override fun updateUser(
        name: String?,
        sex: Int,
        img: String?,
        summary: String?,
        area: String?,
        age: Int
    ): Observable<NullResult>? {
        // -1 for age or sex becomes null and any other value becomes its decimal string, so age 25
        // gives "25"; the constructor takes age before sex, unlike the parameter list.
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
