/*
 * Loads one page of tags of a given type from HomeApi.getTags as an Observable of ListResult.
 */
package app.home.model

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.ui.contracts.TagContracts
import com.garrolin.libservice.server.bean.reading.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageTypeRequest

import io.reactivex.rxjava3.core.Observable

class TagModel : TagContracts.IModel {

    override fun getTags(type: Int, page: Int): Observable<ListResult<TagItem>>? {
        // The arguments go in a different order from the method signature: type first, then the
        // fixed 20, then page.
        var request = PageTypeRequest(type, 20, page)
        var api = api(HomeApi::class.java)
        return create(request) { api.getTags(it) }
    }
}
