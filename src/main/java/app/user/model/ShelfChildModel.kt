/*
 * Lists shelf entries and groups, creates, renames, fills and deletes groups, pins, unpins and
 * deletes shelf entries, sets an auto option, and fetches or downloads chapters. Every method
 * except isFresh builds one request object, takes ShelfApi or ServiceApi from api, and returns
 * what create builds from that request and a lambda calling one endpoint. rankTop, cancelTop and
 * deleteRack share collectRackIds, so all three send a RankTopRequests of the rack ids taken from
 * the given Shelf items. The class holds no fields.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.appuser.server.requests.AddGroupRequests
import com.garrolin.appuser.server.requests.AutoRequests
import com.garrolin.appuser.server.requests.InsertGroupRequests
import com.garrolin.appuser.server.requests.RackRequests
import com.garrolin.appuser.server.requests.RankTopRequests
import com.garrolin.appuser.server.requests.ShelfRequests
import com.garrolin.appuser.server.requests.UpdateGroupRequests
import com.garrolin.appuser.userinterfaces.contracts.ShelfChildContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.FreshResult
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class ShelfChildModel : ShelfChildContracts.IModel {
    override fun getGroups(): Observable<ListResult<Group>> {
        // Groups are requested with the fixed arguments 1 and 100 rather than with caller-supplied
        // paging.
        val request = PageRequest(1, 100)
        val shelfApi = api(ShelfApi::class.java)
        return create(request) {
            shelfApi.getShelfGroup(it)
        }
    }

    override fun newGroup(name: String?): Observable<NullResult> {
        val requests = AddGroupRequests(name)
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.addGroup(it)
        }
    }

    override fun insertGroup(groupName: String?, rackIds: ArrayList<Int>?): Observable<NullResult> {
        // rackIds is passed through as given, not built by collectRackIds.
        val requests = InsertGroupRequests(groupName, rackIds)
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.insertGroup(it)
        }
    }

    override fun updateGroup(groupId: Int, name: String?): Observable<NullResult> {
        val requests = UpdateGroupRequests(groupId, name)
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.updateGroup(it)
        }
    }

    override fun rankTop(list: ArrayList<Shelf>?): Observable<NullResult> {
        val requests = RankTopRequests(collectRackIds(list))
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.setTop(it)
        }
    }

    override fun deleteRack(list: ArrayList<Shelf>?): Observable<NullResult> {
        // Deletion reuses RankTopRequests, the same payload type as pinning, so only the endpoint
        // called differs.
        val requests = RankTopRequests(collectRackIds(list))
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.deleteShelf(it)
        }
    }

    override fun deleteGroup(groupId: Int): Observable<NullResult> {
        // The group is identified by its id alone, wrapped in a RackRequests.
        val requests = RackRequests(groupId)
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.deleteGroup(it)
        }
    }

    override fun setAuto(id: String?, type: String?, value: String?): Observable<NullResult> {
        // id, type and value are strings passed through without conversion or checks.
        val requests = AutoRequests(id, type, value)
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.setAuto(it)
        }
    }

    override fun getChapters(
        sort: String?,
        page: String?,
        size: String?,
        bookId: String?
    ): Observable<ChapterResult> {
        // All four arguments are caller-supplied strings, unlike the single-argument overload
        // below.
        val request = ChapterListRequest(sort, page, size, bookId)
        val serviceApi = api(ServiceApi::class.java)
        return create(request) {
            serviceApi.getChapters(it)
        }
    }

    override fun download(bookId: String?, chapterId: String?): Observable<DownloadResult> {
        val request = DownloadRequest(bookId, chapterId)
        val serviceApi = api(ServiceApi::class.java)
        return create(request) {
            serviceApi.downloadChapters(it)
        }
    }

    override fun cancelTop(list: ArrayList<Shelf>?): Observable<NullResult> {
        // Unpinning sends the same rack-id payload as rankTop, but to cancelTop.
        val requests = RankTopRequests(collectRackIds(list))
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.cancelTop(it)
        }
    }

    /**
     * Copies the rackId of each Shelf, in list order, into a new list; duplicates are kept, and an
     * empty list gives an empty result. list must not be null: the !! throws NullPointerException
     * before any request is built, so rankTop(null) fails at this call.
     */
    fun collectRackIds(list: ArrayList<Shelf>?): ArrayList<Int> {
        val rackIds = ArrayList<Int>()
        for (i in list!!.indices) {
            rackIds.add(list[i].rackId)
        }
        return rackIds
    }


    override fun getShell(reverse: Boolean): Observable<ShellResult> {
        // The last argument is 2 when reverse is true and 1 otherwise, while 1 and 9999 are fixed
        // values.
        val requests = ShelfRequests(1, 9999, if (reverse) 2 else 1)
        val shelfApi = api(ShelfApi::class.java)
        return create(requests) {
            shelfApi.getShelf(it)
        }
    }

    /**
     * This overload fixes sort, page and size as "1", "1", "9999": the whole list of bookId.
     */
    override fun getChapters(bookId: String?): Observable<ChapterResult> {
        val request = ChapterListRequest("1", "1", "9999", bookId)
        val serviceApi = api(ServiceApi::class.java)
        return create(request) {
            serviceApi.getChapters(it)
        }
    }

    override fun isFresh(): Observable<FreshResult> {
        // This is the only method here that builds no request; create gets just the lambda.
        val serviceApi = api(ServiceApi::class.java)
        return create {
            serviceApi.isFresh(it)
        }
    }
}
