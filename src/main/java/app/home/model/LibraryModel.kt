/*
 * Supplies the library screen's channel list and its fresh-state check as Observables from
 * ServiceApi, both built through api() and create.
 */
package app.home.model

import com.garrolin.apphome.ui.contracts.LibraryContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.main.ChannelResult
import com.garrolin.libservice.server.bean.main.request.ChannelRequest
import com.garrolin.libservice.server.bean.mine.FreshResult

import io.reactivex.rxjava3.core.Observable

import com.garrolin.libservice.helpers.manager.SettingsManager

class LibraryModel : LibraryContracts.IModel {

    /**
     * The follow setting is read from SettingsManager on each call, so a change to it shows up in
     * the next request without rebuilding the model.
     */
    override fun getChannel(channel: String?): Observable<ChannelResult>? {
        // The settings flag is sent as "1" or "0"
        var request = ChannelRequest(channel, if (SettingsManager.getInstance().isFollowEnabled()) "1" else "0")
        var api = api(ServiceApi::class.java)
        return create(request) { api.getChannel(it) }
    }

    override fun isFresh(): Observable<FreshResult>? {
        var api = api(ServiceApi::class.java)
        // No request object is built here, so create receives only the lambda.
        return create { api.isFresh(it) }
    }
}
