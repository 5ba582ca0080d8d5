/*
 * Reads and writes preference settings through ServiceApi: each method builds its request, or none
 * for getPrefer, and returns what create gives for it with a bound ServiceApi method reference.
 */
package app.model

import android.text.TextUtils
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.main.PreferResult
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.PreferRequest
import com.garrolin.libservice.server.request.SexPreferRequest
import com.garrolin.libservice.server.request.SortParamsRequest
import com.garrolin.libservice.ui.contract.PreferContract
import io.reactivex.rxjava3.core.Observable

class PreferModel : PreferContract.IModel {
    override fun getPrefer(): Observable<PreferResult>? {
        return create(api(ServiceApi::class.java)::getPrefer)
    }

    override fun getSortParam(name: String?): Observable<SortParamResult>? {
        return create(SortParamsRequest(0, 1, 99, name), api(ServiceApi::class.java)::getSortParams)
    }

    override fun setPrefer(id: String?, type: String?): Observable<NullResult>? {
        // TextUtils.equals tolerates null, so only type "1" gives PreferRequest(id, null, "1"),
        // while "2", null or any other value gives PreferRequest(null, id, "2").
        return create(if (TextUtils.equals(type, "1")) PreferRequest(id, null, "1") else PreferRequest(null, id, "2"), api(ServiceApi::class.java)::setPrefer)
    }

    override fun setNovelPrefer(id: String?, insert: Boolean): Observable<NullResult>? {
        // Uses the same two request shapes as setPrefer, chosen by the flag rather than a string.
        return create(if (insert) PreferRequest(id, null, "1") else PreferRequest(null, id, "2"), api(ServiceApi::class.java)::setPrefer)
    }

    override fun setSexPrefer(sex: String?): Observable<NullResult>? {
        return create(SexPreferRequest(sex), api(ServiceApi::class.java)::setSexPrefer)
    }
}
