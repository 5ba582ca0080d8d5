/*
 * Declares the view callbacks and model requests for a start screen: a pop-up ad, channel lists, a
 * login activation and a link fetch. The ad, activation and link have paired success and error
 * callbacks, while channel lists have only a success callback, and the view can also show a
 * message, take preloaded data and go home.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.LoginActive
import com.garrolin.libservice.server.bean.common.PopAd
import com.garrolin.libservice.server.bean.common.result.PopAdResult
import com.garrolin.libservice.server.bean.main.Channel
import com.garrolin.libservice.server.bean.main.ChannelResult
import com.garrolin.libservice.server.bean.main.LibraryResult
import com.garrolin.libservice.server.bean.reading.BiliLink
import com.garrolin.libservice.server.bean.reading.result.BiliResult
import io.reactivex.rxjava3.core.Observable

interface WelcomeContract {
    interface IView : IBaseV {

        fun onPop(ad: PopAd?)

        fun onPopError()

        fun showMessage(message: String?)

        /**
         * Receives both the extracted channel list and the whole ChannelResult, along with a type
         * string.
         */
        fun onChannelList(type: String?, channels: ArrayList<Channel>?, result: ChannelResult?)

        /**
         * novels and library arrive as strings rather than typed results.
         */
        fun onPreloadData(novels: String?, library: String?)

        fun goHome()

        fun onActiveSucc(active: LoginActive?)

        fun onActiveError()

        fun onBiliSucc(link: BiliLink?)

        fun onBiliError()
    }

    interface IModel : IBaseM {

        /**
         * loginActive yields LoginActive itself rather than a result type; getChannel takes a
         * configs string, while getChannelResult takes an Int channel id and yields a
         * LibraryResult.
         */
        fun getAd(): Observable<PopAdResult>?

        fun getChannel(configs: String?): Observable<ChannelResult>?

        fun getChannelResult(channelId: Int): Observable<LibraryResult>?

        fun loginActive(): Observable<LoginActive>?

        fun biliLink(): Observable<BiliResult>?
    }
}
