/*
 * Fetches update information by handing create a call to ServiceApi's getUpdate; the this@run
 * label keeps the call off the model's own parameterless getUpdate.
 */
package app.user.model

import com.garrolin.appuser.userinterfaces.contracts.AboutContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.common.result.UpdateResult
import io.reactivex.rxjava3.core.Observable

class AboutModel : AboutContracts.IModel {

    override fun getUpdate(): Observable<UpdateResult>? {
        return api(ServiceApi::class.java).run {
            create { this@run.getUpdate(it) }
        }
    }
}
