/*
 * Fetches the user's account by passing create a lambda that calls getAccount on the ServiceApi
 * instance returned by api, which is the run receiver.
 */
package app.user.model

import com.garrolin.appuser.userinterfaces.contracts.AccountContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import io.reactivex.rxjava3.core.Observable

class AccountModel: AccountContracts.IModel {

    override fun getUserAccount(): Observable<AccountResult>? {
        return api(ServiceApi::class.java).run {
            create { getAccount(it) }
        }
    }
}
