/*
 * Provides six argument-free reads: message counts and recommendations from UserApi, and fresh
 * status, account, user info and third-party info from ServiceApi. None of the methods builds a
 * request object; each calls create with only a lambda that forwards its argument to one endpoint,
 * and no state is kept between calls.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.MsgNum
import com.garrolin.appuser.server.entity.UserRecList
import com.garrolin.appuser.userinterfaces.contracts.MineContacts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.FreshResult
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.bean.mine.result.UserResult
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class MineModel : MineContacts.IModel {
    override fun getMsg(): Observable<MsgNum> {
        // getMsg and getRec are the only methods here that use UserApi; the other four use
        // ServiceApi.
        val userApi = api(UserApi::class.java)
        return create {
            userApi.getMsg(it)
        }
    }

    override fun getRec(): Observable<ListResult<UserRecList>> {
        val userApi = api(UserApi::class.java)
        return create {
            userApi.mineRec(it)
        }
    }

    /**
     * This makes the same ServiceApi.isFresh call as ShelfChildModel.isFresh.
     */
    override fun isFresh(): Observable<FreshResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create {
            serviceApi.isFresh(it)
        }
    }

    /**
     * getUserAccount maps to the endpoint named getAccount, and getUserResult maps to getUserInfo.
     */
    override fun getUserAccount(): Observable<AccountResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create {
            serviceApi.getAccount(it)
        }
    }

    override fun getUserResult(): Observable<UserResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create {
            serviceApi.getUserInfo(it)
        }
    }

    /**
     * This makes the same ServiceApi call as InfoModel.getInfo.
     */
    override fun getThirdInfo(): Observable<ThirdResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create {
            serviceApi.getThirdInfo(it)
        }
    }
}
