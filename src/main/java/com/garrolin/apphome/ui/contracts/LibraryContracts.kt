/*
 * Contract for a channel screen. The model looks up sub-channels by a channel string and checks
 * for newer data. The view receives the sub-channel list tagged with a channel name, a failure, or
 * two freshness flags.
 */
package com.garrolin.apphome.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.main.Channel
import com.garrolin.libservice.server.bean.main.ChannelResult
import com.garrolin.libservice.server.bean.mine.FreshResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface LibraryContracts {

    interface IModel : IBaseM {

        /**
         * 获取子频道列表
         *
         * @param channel 频道
         */
        fun getChannel(channel: String?): Observable<ChannelResult>?

        /**
         * 是否存在更新的节点列
         */
        fun isFresh(): Observable<FreshResult>?
    }

    /**
     * onChannelList hands back the channel name with its list, so an answer can be matched to the
     * getChannel call behind it. onFresh carries two booleans, while the model's isFresh yields
     * one FreshResult.
     */
    interface IView : IBaseV {
        /**
         * 获取子频道列表
         *
         * @param channelName 频道名
         * @param channels    子频道列表
         */
        fun onChannelList(channelName: String?, channels: ArrayList<Channel>?)

        /**
         * 获取子频道列表失败
         */
        fun onChannelsFailed(error: Throwable?)

        /**
         * 是否有更新的节点列
         */
        fun onFresh(isNew: Boolean, isFresh: Boolean)
    }
}
