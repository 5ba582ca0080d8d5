/*
 * Implements the group-management model contract without holding state: each method packs its
 * arguments into a request object, obtains an API interface through api, and returns the
 * Observable that create builds around one of that interface's calls. The four actions on selected
 * shelves share toRackIds, which reduces the shelves to their rack ids inside a RankTopRequests,
 * and they differ only in the ShelfApi method they target. Collections go through UserApi for
 * listing and ServiceApi for editing, while every other call uses ShelfApi.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.appuser.server.requests.AddGroupRequests
import com.garrolin.appuser.server.requests.GroupDetailRequests
import com.garrolin.appuser.server.requests.InsertGroupRequests
import com.garrolin.appuser.server.requests.RankTopRequests
import com.garrolin.appuser.userinterfaces.contracts.GroupManageContracts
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

class GroupManageModel : GroupManageContracts.IModel {

    /**
     * Maps shelves to their rackId values in list order, for example shelves with rack ids 3 and 7
     * give [3, 7]; an empty list gives an empty list, and a null list or element throws
     * NullPointerException.
     */
    fun toRackIds(racks: ArrayList<Shelf>?): ArrayList<Int> {
        val rackIds = arrayListOf<Int>()
        racks!!.forEach {
            rackIds.add(it!!.rackId)
        }
        return rackIds
    }

    override fun getGroups(): Observable<ListResult<Group>>? {
        // The group list is always requested with the fixed arguments 1 and 100, whatever the
        // caller needs.
        val requests = PageRequest(1, 100)
        return api(ShelfApi::class.java).let {
            create(requests) { params -> it.getShelfGroup(params) }
        }
    }

    override fun rankTop(racks: ArrayList<Shelf>?): Observable<NullResult> {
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

    override fun deleteRack(racks: ArrayList<Shelf>?): Observable<NullResult>? {
        val request = RankTopRequests(toRackIds(racks))
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.deleteShelf(params) }
        }
    }

    /**
     * Takes rack ids directly, so no conversion happens and a null name or list is passed through
     * unchanged.
     */
    override fun insertGroup(name: String?, racks: ArrayList<Int>?): Observable<NullResult> {
        val request = InsertGroupRequests(name, racks)
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.insertGroup(params) }
        }
    }


    override fun getGroupDetail(guId: Int): Observable<ShellResult>? {
        val request = GroupDetailRequests(guId)
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.groupDetail(params) }
        }

    }

    override fun newGroup(name: String?): Observable<NullResult>? {
        val request = AddGroupRequests(name)
        return api(ShelfApi::class.java).let {
            create(request) { params -> it.addGroup(params) }
        }

    }

    override fun getCollections(page: Int): Observable<ListResult<CollectionList>>? {
        // Only the page varies; it is converted to text and sent with the fixed strings "0" and
        // "999".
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
    ): Observable<NullResult>? {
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
