/*
 * Manages bookshelf groups and racks through ShelfApi, and reads chapter lists and chapter
 * downloads through ServiceApi. GroupModel keeps no state, and each method builds its request,
 * gets a new client from api and returns the Observable from create. Racks are identified by the
 * rackId of each Shelf. The rankTop, cancelTop and deleteRack methods all send a RankTopRequests
 * built by rackIdsOf from the selected shelves. The group operations (create, rename, delete,
 * detail, insert) take a group id or name instead.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.appuser.server.requests.AddGroupRequests
import com.garrolin.appuser.server.requests.AutoRequests
import com.garrolin.appuser.server.requests.GroupDetailRequests
import com.garrolin.appuser.server.requests.InsertGroupRequests
import com.garrolin.appuser.server.requests.RackRequests
import com.garrolin.appuser.server.requests.RankTopRequests
import com.garrolin.appuser.server.requests.UpdateGroupRequests
import com.garrolin.appuser.userinterfaces.contracts.GroupContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class GroupModel : GroupContracts.IModel {
    override fun getGroups(): Observable<ListResult<Group>> {
        // Always asks for page 1 with up to 100 groups, so any groups past that size are not
        // returned.
        val request = PageRequest(1, 100)
        val api = api(ShelfApi::class.java)
        return create(request) { api.getShelfGroup(it) }
    }

    /**
     * The strings are passed to ChapterListRequest unchanged and in this order: sort, page, size,
     * bookId.
     */
    override fun getChapters(sort: String?, page: String?, size: String?, bookId: String?): Observable<ChapterResult> {
        val request = ChapterListRequest(sort, page, size, bookId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.getChapters(it) }
    }

    override fun download(bookId: String?, chapterIds: String?): Observable<DownloadResult> {
        val request = DownloadRequest(bookId, chapterIds)
        val api = api(ServiceApi::class.java)
        return create(request) { api.downloadChapters(it) }
    }

    override fun rankTop(rack: ArrayList<Shelf>?): Observable<NullResult> {
        // The ids are collected from the Shelf list by rackIdsOf, which requires rack to be
        // non-null.
        val request = RankTopRequests(rackIdsOf(rack))
        val api = api(ShelfApi::class.java)
        return create(request) { api.setTop(it) }
    }

    /**
     * This uses the same RankTopRequests body as rankTop, so the two differ only in the ShelfApi
     * endpoint they call.
     */
    override fun cancelTop(rack: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequests(rackIdsOf(rack))
        val api = api(ShelfApi::class.java)
        return create(request) { api.cancelTop(it) }
    }

    override fun insertGroup(groupName: String?, ids: ArrayList<Int>?): Observable<NullResult> {
        val request = InsertGroupRequests(groupName, ids)
        val api = api(ShelfApi::class.java)
        return create(request) { api.insertGroup(it) }
    }

    override fun getGroupDetail(groupId: Int): Observable<ShellResult> {
        val request = GroupDetailRequests(groupId)
        val api = api(ShelfApi::class.java)
        return create(request) { api.groupDetail(it) }
    }

    override fun deleteRack(racks: ArrayList<Shelf>?): Observable<NullResult> {
        // Deleting racks reuses RankTopRequests with the same rack id list and sends it to
        // deleteShelf.
        val request = RankTopRequests(rackIdsOf(racks))
        val api = api(ShelfApi::class.java)
        return create(request) { api.deleteShelf(it) }
    }

    override fun deleteGroup(groupId: Int): Observable<NullResult> {
        // Deleting a group sends the group id wrapped in RackRequests, not in GroupDetailRequests.
        val request = RackRequests(groupId)
        val api = api(ShelfApi::class.java)
        return create(request) { api.deleteGroup(it) }
    }

    override fun newGroup(groupName: String?): Observable<NullResult> {
        val request = AddGroupRequests(groupName)
        val api = api(ShelfApi::class.java)
        return create(request) { api.addGroup(it) }
    }

    override fun updateGroup(groupId: Int, groupName: String?): Observable<NullResult> {
        val request = UpdateGroupRequests(groupId, groupName)
        val api = api(ShelfApi::class.java)
        return create(request) { api.updateGroup(it) }
    }

    override fun setAuto(shellIds: String?, isPush: String?, isUpdate: String?): Observable<NullResult> {
        val request = AutoRequests(shellIds, isPush, isUpdate)
        val api = api(ShelfApi::class.java)
        return create(request) { api.setAuto(it) }
    }

    /**
     * Maps shelves to their rackId values in list order. For example, shelves with rackIds 4 and 9
     * give [4, 9], and an empty list gives an empty list. The !! means a null list throws a
     * NullPointerException instead of returning an empty list.
     */
    fun rackIdsOf(list: ArrayList<Shelf>?): ArrayList<Int> {
        val rackIds = ArrayList<Int>()
        for (i in list!!.indices) {
            rackIds.add(list[i].rackId)
        }
        return rackIds
    }
}
