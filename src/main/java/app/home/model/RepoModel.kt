package app.home.model

import android.text.TextUtils

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.bean.results.RepoParamResult
import com.garrolin.apphome.server.bean.results.RepoResult
import com.garrolin.apphome.server.requests.RepoParamRequest
import com.garrolin.apphome.server.requests.RepoRequests
import com.garrolin.apphome.ui.contracts.RepoContracts

import io.reactivex.rxjava3.core.Observable

class RepoModel: RepoContracts.IModel {

    /**
     * Every argument except payState is passed through unchanged. payState decides which of three
     * request fields gets a value.
     */
    override fun getRepo(
        bookType: String?,
        firstClassify: String?,
        secondClassify: String?,
        startWord: String?,
        endWord: String?,
        endState: String?,
        payState: String?,
        rankType: String?,
        page: Int
    ): Observable<RepoResult>? {
        // "0" and "1" fill the seventh field, "2" and "3" each set their own flag instead
        var requests = when {
            // TextUtils.equals accepts null, so a null payState falls through to the else branch
            // without throwing.
            TextUtils.equals(payState, "0") -> {
                RepoRequests(bookType, firstClassify, secondClassify, startWord, endWord, endState, "0", rankType, null, null, page, 15)
            }
            TextUtils.equals(payState, "1") -> {
                RepoRequests(bookType, firstClassify, secondClassify, startWord, endWord, endState, "1", rankType, null, null, page, 15)
            }
            TextUtils.equals(payState, "2") -> {
                RepoRequests(bookType, firstClassify, secondClassify, startWord, endWord, endState, null, rankType, "1", null, page, 15)
            }
            TextUtils.equals(payState, "3") -> {
                RepoRequests(bookType, firstClassify, secondClassify, startWord, endWord, endState, null, rankType, null, "1", page, 15)
            }
            else -> {
                // Any other payState value, null included, leaves all three pay fields null.
                RepoRequests(bookType, firstClassify, secondClassify, startWord, endWord, endState, null, rankType, null, null, page, 15)
            }
        }
        var api = api(HomeApi::class.java)
        return create(requests) { api.filterRepo(it) }
    }

    override fun getParams(key: String?): Observable<RepoParamResult>? {
        // The first field is always null. key comes from the caller, and 1 and 99 are fixed.
        var request = RepoParamRequest(null, key, 1, 99)
        var api = api(HomeApi::class.java)
        return create(request) { api.repoParams(it) }
    }
}
