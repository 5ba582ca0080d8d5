/*
 * Handles reading history: loading a page of records, deleting a record, fetching a book's
 * chapters and adding a book to the shelf. The history calls go to UserApi, and the chapter and
 * shelf calls go to ServiceApi. Each method returns the Observable that create builds around its
 * endpoint call.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.result.ReadHistoryResult
import com.garrolin.appuser.server.requests.DeleteReadingRequests
import com.garrolin.appuser.userinterfaces.contracts.HistoryContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.PageRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import io.reactivex.rxjava3.core.Observable

class HistoryModel : HistoryContracts.IModel {
    /**
     * The caller supplies the PageRequest, which is passed to create as it is, even when null.
     */
    override fun readHistory(request: PageRequest?): Observable<ReadHistoryResult>? {
        val api = api(UserApi::class.java)
        return create(request) { api.readHistory(it) }
    }

    override fun getChapter(bookId: Int): Observable<ChapterResult>? {
        // The arguments follow ChapterListRequest's order of sort, page, size, bookId, so this
        // asks for page "1" with size "9999" in a single request.
        val request = ChapterListRequest("1", "1", "9999", bookId.toString())
        val api = api(ServiceApi::class.java)
        return create(request) { api.getChapters(it) }
    }

    override fun deleteHistory(recordId: Int, bookId: Int, page: Int): Observable<NullResult>? {
        // The request carries only recordId and bookId; page is not sent.
        val request = DeleteReadingRequests(recordId, bookId)
        val api = api(UserApi::class.java)
        return create(request) { api.deleteReading(it) }
    }

    override fun addShell(shelId: Int): Observable<NullResult> {
        // The single shelf id is sent as a one-element string list. The "0" goes into the second
        // argument of ShelfManageRequest.
        val params = ArrayList<String>()
        params.add(shelId.toString())
        val request = ShelfManageRequest(params, "0")
        val api = api(ServiceApi::class.java)
        return create(request) { api.manageShell(it) }
    }
}
