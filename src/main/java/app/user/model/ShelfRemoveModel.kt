/*
 * Implements the shelf-removal model contract without holding state: each method wraps its
 * arguments in a request, gets an API interface from api, and returns the Observable that create
 * builds around one call. Shelf listing, grouping, pinning and deletion go to ShelfApi, collection
 * listing to UserApi and collection editing to ServiceApi. Actions on selected shelves all pass
 * through toRackIds, so callers hand over Shelf objects and the server receives only their rack
 * ids.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.appuser.server.requests.AddGroupRequests
import com.garrolin.appuser.server.requests.InsertGroupRequests
import com.garrolin.appuser.server.requests.RankTopRequests
import com.garrolin.appuser.server.requests.ShelfRequests
import com.garrolin.appuser.userinterfaces.contracts.ShelfRemoveContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.bean.hub.RecomBook
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CollectPageRequest
import com.garrolin.libservice.server.request.EditCollectionRequest
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class ShelfRemoveModel : ShelfRemoveContracts.IModel {

    /**
     * Collects each shelf's rackId in order, e.g. shelves with rack ids 4, 9 and 4 give [4, 9, 4]
     * since duplicates are kept; a null list throws NullPointerException and an empty one yields
     * an empty list.
     */
    fun toRackIds(racks: ArrayList<Shelf>?): ArrayList<Int> {
        val rackIds = arrayListOf<Int>()
        racks!!.forEach {
            rackIds.add(it.rackId)
        }
        return rackIds
    }

    override fun getShell(): Observable<ShellResult> {
        // The whole shelf is requested with the fixed arguments 1, 9999 and 0; the caller passes
        // nothing.
        val requests = ShelfRequests(1, 9999, 0)
        return api(ShelfApi::class.java).let {
            create(requests) { params -> it.getShelf(params) }
        }
    }

    override fun getGroups(): Observable<ListResult<Group>> {
        val requests = PageRequest(1, 100)
        return api(ShelfApi::class.java).let {
            create(requests) { params -> it.getShelfGroup(params) }
        }
    }

    override fun rankTop(racks: ArrayList<Shelf>?): Observable<NullResult> {
        // Pinning, unpinning, removing from a group and deleting all send the same RankTopRequests
        // of rack ids and differ only in the ShelfApi method called.
        val request = RankTopRequests(toRackIds(racks))
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.setTop(params) }
        }
    }

    override fun cancelTop(racks: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequests(toRackIds(racks))
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.cancelTop(params) }
        }
    }

    override fun removeFromGroup(racks: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequests(toRackIds(racks))
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.removeFromGroup(params) }
        }
    }

    override fun deleteRack(racks: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequests(toRackIds(racks))
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.deleteShelf(params) }
        }
    }

    override fun insertGroup(name: String?, racks: ArrayList<Int>?): Observable<NullResult> {
        // Rack ids come in ready-made here, so toRackIds is skipped and null arguments go through
        // unchanged.
        val request = InsertGroupRequests(name, racks)
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.insertGroup(params) }
        }
    }

    override fun newGroup(name: String?): Observable<NullResult> {
        val request = AddGroupRequests(name)
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.addGroup(params) }
        }
    }

    override fun getCollections(page: Int): Observable<ListResult<CollectionList>> {
        // Only the page varies, sent as text alongside the fixed strings "0" and "999".
        val request = CollectPageRequest("0", page.toString(), "999")
        return api(UserApi::class.java).let {
            create(request) { params -> it.getCollection(params) }
        }
    }

    override fun editCollection(
        id: Int,
        name: String?,
        desc: String?,
        books: ArrayList<NovelFrame>?
    ): Observable<NullResult> {
        val request = EditCollectionRequest(
            id,
            name,
            desc,
            arrayListOf<RecomBook>().apply {
                if (!books.isNullOrEmpty()) {
                    books.forEach {
                        this.add(RecomBook(it.bookId, it.recomNotes))
                    }
                }
            })
        return api(ServiceApi::class.java).let {
            create(request) { params -> it.editCollection(params) }
        }
    }

}
