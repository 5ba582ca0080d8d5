/*
 * Implements NovelFansContract.IModel with two ReadApi calls, a paged ranking for a book and a
 * lookup for one user id. Each builds a request object and passes it to create, returning the
 * Observable it yields.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.bean.result.NovelFansResult
import com.garrolin.appread.server.bean.result.RankMineResult
import com.garrolin.appread.server.requests.FansMineRequest
import com.garrolin.appread.server.requests.NovelFansRequest
import com.garrolin.appread.userinterfaces.contracts.NovelFansContract
import io.reactivex.rxjava3.core.Observable

class NovelFansModel : NovelFansContract.IModel {

    override fun getRank(bookId: String?, sort: Int, page: Int): Observable<NovelFansResult>? {
        val readApi = api(ReadApi::class.java)
        // The page size is fixed at 15 here, while sort and page are passed through unchanged.
        return create(NovelFansRequest(bookId, sort, page, 15)) {
            readApi.fansResult(it)
        }
    }

    override fun getRankMine(bookId: String?, userId: Int): Observable<RankMineResult>? {
        val readApi = api(ReadApi::class.java)
        return create(FansMineRequest(bookId, userId)) {
            readApi.fansMine(it)
        }
    }
}
