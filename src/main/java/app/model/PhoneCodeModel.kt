/*
 * Covers phone-number login: getCode sends a PhoneCodeRequest and loginPhone sends a
 * LoginPhoneRequest, each handed to create with a bound ServiceApi method reference and returned
 * as an Observable.
 */
package app.model

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.LoginResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.LoginPhoneRequest
import com.garrolin.libservice.server.request.PhoneCodeRequest
import com.garrolin.libservice.ui.contract.PhoneCodeContract
import io.reactivex.rxjava3.core.Observable

class PhoneCodeModel : PhoneCodeContract.IModel {
    /**
     * type is passed through unchanged; this class never inspects it.
     */
    override fun getCode(phone: String?, type: String?): Observable<NullResult>? {
        return create(PhoneCodeRequest(phone, type), api(ServiceApi::class.java)::getCode)
    }

    override fun loginPhone(phone: String?, code: String?): Observable<LoginResult>? {
        return create(LoginPhoneRequest(phone, code), api(ServiceApi::class.java)::loginPhone)
    }
}
