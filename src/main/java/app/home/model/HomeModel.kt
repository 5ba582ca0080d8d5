/*
 * Builds the home screen's server calls as RxJava Observables, with one method for each ServiceApi
 * endpoint. Each method gets the ServiceApi through api() and passes create a lambda that forwards
 * its argument to the matching endpoint. The Observable that create returns is handed back as is.
 * The class holds no fields, so calls share no state and may come in any order.
 */
package app.home.model

import com.garrolin.apphome.ui.contracts.HomeContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.LoginActive
import com.garrolin.libservice.server.bean.common.GlobalResult
import com.garrolin.libservice.server.bean.common.result.PopAdResult
import com.garrolin.libservice.server.bean.common.result.UpdateResult
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.bean.reading.result.BiliResult
import com.garrolin.libservice.server.request.GlobalRequest
import com.garrolin.libservice.server.request.PopRequest

import io.reactivex.rxjava3.core.Observable

class HomeModel : HomeContracts.IModel {

    override fun getGlobal(): Observable<GlobalResult>? {
        // The request comes from a static factory on GlobalRequest rather than a constructor, so
        // that factory decides its contents, not this method.
        var request = GlobalRequest.getTabRequest()
        var api = api(ServiceApi::class.java)
        return create(request) { api.getParams(it) }
    }

    override fun getPop(): Observable<PopAdResult>? {
        // The value 2 is fixed here, and the caller cannot choose it.
        var request = PopRequest(2)
        var api = api(ServiceApi::class.java)
        return create(request) { api.getPop(it) }
    }

    override fun loginActive(): Observable<LoginActive>? {
        var api = api(ServiceApi::class.java)
        // Unlike getGlobal and getPop, no request object is built here. create is called with the
        // lambda alone, and the three methods below follow the same form.
        return create { api.loginActive(it) }
    }

    override fun biliLink(): Observable<BiliResult>? {
        var api = api(ServiceApi::class.java)
        return create { api.biliLink(it) }
    }

    override fun getUpdate(): Observable<UpdateResult>? {
        var api = api(ServiceApi::class.java)
        return create { api.getUpdate(it) }
    }

    override fun getThirdInfo(): Observable<ThirdResult>? {
        var api = api(ServiceApi::class.java)
        return create { api.getThirdInfo(it) }
    }


}
