/*
 * Implements the web screen's model contract as a set of independent request builders, each
 * returning an RxJava Observable of a typed server result. Every method obtains a ServiceApi
 * through api(...) and hands create a lambda that calls one ServiceApi endpoint with the argument
 * create supplies. Some methods also build a request object first and pass it to create. No state
 * is kept between calls, so the methods can be called in any order.
 */
package app.model

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.mine.result.UserResult
import com.garrolin.libservice.server.bean.pay.MemberResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.AddRewardRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.MemberRequest
import com.garrolin.libservice.ui.contract.WebContract
import io.reactivex.rxjava3.core.Observable

class WebModel : WebContract.IModel {
    /**
     * 获取用户信息
     */
    override fun getUserResult(): Observable<UserResult>? {
        // The ServiceApi is fetched anew on every call rather than held in a field.
        val api = api(ServiceApi::class.java)
        return create {
            api.getUserInfo(it)
        }
    }

    /**
     * 获取用户账户信息
     */
    override fun getUserAccount(): Observable<AccountResult>? {
        val api = api(ServiceApi::class.java)
        return create {
            api.getAccount(it)
        }
    }

    /**
     * 创建会员订单
     */
    override fun createOrder(type: Int, remark: String?): Observable<MemberResult>? {
        // The Int type is turned into text for MemberRequest, so type 3 is sent as "3"; remark is
        // passed through even when null.
        val mRequest =  MemberRequest(type.toString(), remark)
        val api = api(ServiceApi::class.java)
        return create(mRequest) {
            api.chargeMember(it)
        }
    }

    /**
     * 创建充值订单
     */
    override fun createChargeOrder(payWay: String?, productId: String?,remark : String?, code: String?): Observable<PaymentResult>? {
        // The constructor takes productId, payWay, code and remark in that order, which differs
        // from the parameter order, so swapping arguments here would silently misplace fields.
        val mRequest = CreateOrderRequest(productId, payWay, code, remark)
        val api = api(ServiceApi::class.java)
        return create<PaymentResult>(mRequest) { api.createOrder(it) }
    }

    /**
     * 添加奖励
     */
    override fun addReward(): Observable<NullResult>? {
        // The reward request always carries the fixed value "2"; callers cannot choose another.
        val mRequest = AddRewardRequest("2")
        val api = api(ServiceApi::class.java)
        return create(mRequest) {
            api.addReward(it)
        }
    }
}
