/*
 * Supplies the phone-binding model calls: each method wraps its two arguments in a request object
 * and passes it to create, together with a bound reference to the matching ServiceApi method,
 * returning the Observable that create gives back.
 */
package app.model

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.BindPhoneRequest
import com.garrolin.libservice.server.request.PhoneCodeRequest
import com.garrolin.libservice.ui.contract.BindPhoneContract
import io.reactivex.rxjava3.core.Observable

class BindPhoneModel : BindPhoneContract.IModel {
    override fun bindPhone(phone: String?, code: String?): Observable<NullResult>? {
        return create(BindPhoneRequest(phone, code), api(ServiceApi::class.java)::bindPhone)
    }

    override fun getCode(phone: String?, type: String?): Observable<NullResult>? {
        return create(PhoneCodeRequest(phone, type), api(ServiceApi::class.java)::getCode)
    }

    override fun verifyPhone(phone: String?, code: String?): Observable<NullResult>? {
        // Sends the same BindPhoneRequest shape as bindPhone, only to the verifyPhone endpoint.
        return create(BindPhoneRequest(phone, code), api(ServiceApi::class.java)::verifyPhone)
    }
}
