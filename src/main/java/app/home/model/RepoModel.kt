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
     * Every argument except channel is passed through unchanged. channel decides which of three
     * request fields gets a value.
     */
    override fun getRepo(
        freeVip: String?,
        finish: String?,
        man: String?,
        pub: String?,
        word: String?,
        tags: String?,
        channel: String?,
        ranges: String?,
        next: Int
    ): Observable<RepoResult>? {
        // "0" and "1" fill the seventh field, "2" and "3" each set their own flag instead
        var requests = when {
            // TextUtils.equals accepts null, so a null channel falls through to the else branch
            // without throwing.
            TextUtils.equals(channel, "0") -> {
                RepoRequests(freeVip, finish, man, pub, word, tags, "0", ranges, null, null, next, 15)
            }
            TextUtils.equals(channel, "1") -> {
                RepoRequests(freeVip, finish, man, pub, word, tags, "1", ranges, null, null, next, 15)
            }
            TextUtils.equals(channel, "2") -> {
                RepoRequests(freeVip, finish, man, pub, word, tags, null, ranges, "1", null, next, 15)
            }
            TextUtils.equals(channel, "3") -> {
                RepoRequests(freeVip, finish, man, pub, word, tags, null, ranges, null, "1", next, 15)
            }
            else -> {
                // Any other channel value, null included, leaves all three channel fields null.
                RepoRequests(freeVip, finish, man, pub, word, tags, null, ranges, null, null, next, 15)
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
