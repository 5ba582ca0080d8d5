/*
 * Defines the model and view sides of a contract. The model offers six parameterless fetches, each
 * returning an Observable of its result type or null. The view gets item-level callbacks, and
 * unlike the other contracts here it has no error callback.
 */
package com.garrolin.apphome.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.LoginActive
import com.garrolin.libservice.server.bean.common.GlobalResult
import com.garrolin.libservice.server.bean.common.PopAd
import com.garrolin.libservice.server.bean.common.result.PopAdResult
import com.garrolin.libservice.server.bean.common.result.UpdateResult
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.bean.reading.BiliLink
import com.garrolin.libservice.server.bean.reading.result.BiliResult
import io.reactivex.rxjava3.core.Observable

interface HomeContracts {

    /**
     * Every method may return null instead of an Observable, so callers must check before
     * subscribing. getThirdInfo, getGlobal and getUpdate have no matching callback in IView.
     */
    interface IModel : IBaseM {
        /**
         * 弹窗模块获取广告信息
         */
        fun getPop(): Observable<PopAdResult>?

        /**
         * 获取二次元头像
         */
        fun biliLink(): Observable<BiliResult>?

        /**
         * 活跃用户
         */
        fun loginActive(): Observable<LoginActive>?

        /**
         * 获取第三方信息
         */
        fun getThirdInfo(): Observable<ThirdResult>?

        /**
         * 获取全局配置
         */
        fun getGlobal(): Observable<GlobalResult>?

        /**
         * 更新接口
         */
        fun getUpdate(): Observable<UpdateResult>?
    }

    /**
     * Callbacks take item types such as PopAd and BiliLink rather than the model's result
     * wrappers. Each argument may be null, and showWife takes no data.
     */
    interface IView : IBaseV {
        /**
         * 展示二次元形象
         */
        fun showWife()

        /**
         * 获取二次元头像链接
         */
        fun onBiliSucc(bili: BiliLink?)

        /**
         * 弹窗信息
         */
        fun onPopup(pop: PopAd?)

        /**
         * 活跃用户
         */
        fun onLoginActive(login: LoginActive?)
    }
}
