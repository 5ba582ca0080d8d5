/*
 * Binds third-party accounts by open id through UserApi and reads third-party info through
 * ServiceApi. Each method returns what create builds from its lambda, plus a request object when
 * there is one.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.userinterfaces.contracts.InfoContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.QQRequest
import com.garrolin.libservice.server.request.WXRequest
import io.reactivex.rxjava3.core.Observable

class InfoModel : InfoContracts.IModel {
    override fun bindQQ(openId: String?): Observable<NullResult> {
        // openId is wrapped without any check, so a null id still yields a request.
        val request = QQRequest(openId)
        val userApi = api(UserApi::class.java)
        return create(request) {
            userApi.bindQQ(it)
        }
    }

    override fun bindWx(openId: String?): Observable<NullResult> {
        // This has the same shape as bindQQ, but uses WXRequest and the bindWx endpoint.
        val request = WXRequest(openId)
        val userApi = api(UserApi::class.java)
        return create(request) {
            userApi.bindWx(it)
        }
    }

    override fun getInfo(): Observable<ThirdResult> {
        // No request object is built here; create gets only the lambda, which forwards its
        // argument to getThirdInfo.
        val serviceApi = api(ServiceApi::class.java)
        return create {
            serviceApi.getThirdInfo(it)
        }
    }
}
