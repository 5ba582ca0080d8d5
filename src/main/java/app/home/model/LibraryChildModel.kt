/*
 * Fetches channel data for one type by wrapping ServiceApi.getChannelData in an Observable through
 * create.
 */
package app.home.model

import com.garrolin.apphome.ui.contracts.LibraryChildContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.main.LibraryResult
import com.garrolin.libservice.server.bean.main.request.LibraryRequest

import io.reactivex.rxjava3.core.Observable

class LibraryChildModel : LibraryChildContracts.IModel {

    override fun getChannelResult(type: Int): Observable<LibraryResult>? {
        // Only type changes from call to call, while 1 and 100 are fixed for every request.
        var request = LibraryRequest(type, 1, 100)
        var api = api(ServiceApi::class.java)
        return create(request) { api.getChannelData(it) }
    }
}
