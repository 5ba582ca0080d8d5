/*
 * Gives the purchase screen two ReadApi calls: one lists auto-subscribe entries by page index, and
 * the other sets a novel's auto-buy state, with create running the endpoint lambda.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.bean.result.AutoPurchaseResult
import com.garrolin.appread.server.requests.NovelAutoRequest
import com.garrolin.appread.userinterfaces.contracts.PurchaseContract
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class PurchaseModel : PurchaseContract.IModel {

    override fun getAuto(pageIndex: Int): Observable<AutoPurchaseResult>? {
        var request = PageRequest(pageIndex)
        val api = api(ReadApi::class.java)
        return create(request) { api.autoList(it) }
    }

    override fun setAuto(novelId: String?, price: String?, autoBuy: String?): Observable<NullResult>? {
        // The three strings are passed on unchanged; ReadEndModel.setAuto builds the same request.
        var request = NovelAutoRequest(novelId, price, autoBuy)
        val api = api(ReadApi::class.java)
        return create(request) { api.setAutoSubscribe(it) }
    }
}
