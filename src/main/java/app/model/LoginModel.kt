/*
 * Backs the login screen with three calls built the same way: the arguments go into a request
 * object, which create receives together with a bound ServiceApi method reference.
 */
package app.model

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.LoginResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.PhoneCodeRequest
import com.garrolin.libservice.server.request.QQRequest
import com.garrolin.libservice.server.request.WXRequest
import com.garrolin.libservice.ui.contract.LoginContract
import io.reactivex.rxjava3.core.Observable

class LoginModel : LoginContract.IModel {
    /**
     * Only this method yields a NullResult; the two token logins yield a LoginResult.
     */
    override fun getCode(phone: String?, type: String?): Observable<NullResult>? {
        return create(PhoneCodeRequest(phone, type), api(ServiceApi::class.java)::getCode)
    }

    override fun loginQQ(token: String?): Observable<LoginResult>? {
        return create(QQRequest(token), api(ServiceApi::class.java)::loginQQ)
    }

    override fun loginWx(token: String?): Observable<LoginResult>? {
        return create(WXRequest(token), api(ServiceApi::class.java)::loginWx)
    }
}
