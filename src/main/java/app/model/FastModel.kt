/*
 * Implements the fast-login model: each of the three methods wraps a single token in its own
 * request type and hands it to create, with a bound ServiceApi method reference, so every path
 * yields an Observable of LoginResult.
 */
package app.model

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.LoginResult
import com.garrolin.libservice.server.request.QQRequest
import com.garrolin.libservice.server.request.VerifyRequest
import com.garrolin.libservice.server.request.WXRequest
import com.garrolin.libservice.ui.contract.FastContract
import io.reactivex.rxjava3.core.Observable

class FastModel : FastContract.IModel {
    override fun loginQQ(token: String?): Observable<LoginResult>? {
        return create(QQRequest(token), api(ServiceApi::class.java)::loginQQ)
    }

    override fun loginWx(token: String?): Observable<LoginResult>? {
        return create(WXRequest(token), api(ServiceApi::class.java)::loginWx)
    }

    override fun verify(token: String?): Observable<LoginResult>? {
        // The token goes through VerifyRequest to the loginVerify endpoint.
        return create(VerifyRequest(token), api(ServiceApi::class.java)::loginVerify)
    }
}
