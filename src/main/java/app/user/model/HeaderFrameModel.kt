/*
 * Reads the available avatar frames, updates the user's profile and fetches a user's page, all
 * through UserApi. Each method builds a new client with api and returns the Observable from
 * create.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.UserFrame
import com.garrolin.appuser.server.requests.UpdateUserRequests
import com.garrolin.appuser.userinterfaces.contracts.HeaderFrameContracts
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable

class HeaderFrameModel : HeaderFrameContracts.IModel {
    override fun getFrames(): Observable<ListResult<UserFrame>>? {
        val api = api(UserApi::class.java)
        return create { api.getFrames(it) }
    }

    override fun updateUser(user: String?, sex: Int, avatar: String?, signature: String?, address: String?, age: Int): Observable<NullResult>? {
        // The value -1 for age or sex becomes null, and any other value is sent as its decimal
        // string, so age 25 becomes "25". The constructor order is user, avatar, signature,
        // address, age, sex, which differs from the order of this method's parameters.
        val request = UpdateUserRequests(user, avatar, signature, address, if (age == -1) null else age.toString(), if (sex == -1) null else sex.toString())
        val api = api(UserApi::class.java)
        return create(request) { api.updateUser(it) }
    }

    override fun getUserPage(userId: String?): Observable<UserPage>? {
        val request = UserPageRequest(userId)
        val api = api(UserApi::class.java)
        return create(request) { api.userPage(it) }
    }
}
