package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.userinterfaces.contracts.ChaptersContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.reading.result.ChapterResult
import com.garrolin.libservice.server.bean.reading.result.DownloadResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.DownloadRequest
import io.reactivex.rxjava3.core.Observable

/**
 * All values stay nullable strings and go into the request unchecked. startIndex and pageSize are
 * text, so callers must format numbers themselves, e.g. 0 and 50 become "0" and "50".
 */
class ChaptersModel: ChaptersContract.IModel {
    override fun getChapters(bookId: String?, sort: String?, startIndex: String?, pageSize: String?): Observable<ChapterResult>? {
        val readApi = api(ReadApi::class.java)
        return create(ChapterListRequest(bookId, sort, startIndex, pageSize)) { readApi.getChapters(it) }
    }

    override fun download(chapterIds: String?, bookId: String?): Observable<DownloadResult>? {
        val serviceApi = api(ServiceApi::class.java)
        return create(DownloadRequest(bookId, chapterIds)) { serviceApi.downloadChapters(it) }
    }
}
