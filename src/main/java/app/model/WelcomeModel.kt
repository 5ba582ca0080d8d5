/*
 * Implements the welcome screen's model contract by turning each call into an RxJava Observable
 * for one ServiceApi endpoint. Each method gets a ServiceApi through api(...) and passes create a
 * lambda that forwards create's argument to the endpoint. Where an endpoint needs input, a request
 * object is built first and given to create. Nothing is stored between calls.
 */
package app.model

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.LoginActive
import com.garrolin.libservice.server.bean.common.result.PopAdResult
import com.garrolin.libservice.server.bean.main.ChannelResult
import com.garrolin.libservice.server.bean.main.LibraryResult
import com.garrolin.libservice.server.bean.main.request.ChannelRequest
import com.garrolin.libservice.server.bean.main.request.LibraryRequest
import com.garrolin.libservice.server.bean.reading.result.BiliResult
import com.garrolin.libservice.server.request.PopRequest
import com.garrolin.libservice.ui.contract.WelcomeContract
import io.reactivex.rxjava3.core.Observable
import com.garrolin.libservice.helpers.manager.SettingsManager

class WelcomeModel : WelcomeContract.IModel {
    override fun getAd(): Observable<PopAdResult>? {
        // The pop request is always built with the fixed value 4.
        val mRequest = PopRequest(4)
        val api = api(ServiceApi::class.java)
        return create(mRequest) {
            api.getPop(it)
        }
    }

    override fun getChannelResult(channel: Int): Observable<LibraryResult>? {
        // Only channel varies here; the other two LibraryRequest values are fixed at 1 and 199.
        val mRequest = LibraryRequest(channel, 1, 199)
        val api = api(ServiceApi::class.java)
        return create(mRequest) {
            api.getChannelData(it)
        }
    }

    override fun getChannel(channel: String?): Observable<ChannelResult>? {
        // The second field is "1" when SettingsManager reports follow as enabled and "0"
        // otherwise. The setting is read on each call, so a change applies to the next request.
        val mRequest = ChannelRequest(channel, if (SettingsManager.getInstance().isFollowEnabled()) "1" else "0")
        val api = api(ServiceApi::class.java)
        return create(mRequest) {
            api.getChannel(it)
        }
    }

    override fun biliLink(): Observable<BiliResult>? {
        val api = api(ServiceApi::class.java)
        // These endpoints take no request object, so create is called with only the lambda.
        return create {
            api.biliLink(it)
        }
    }

    override fun loginActive(): Observable<LoginActive>? {
        val api = api(ServiceApi::class.java)
        return create {
            api.loginActive(it)
        }
    }
}
