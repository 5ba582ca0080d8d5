/*
 * Fetches message channels through msgChannel(1). handleChannels then drops channels with id 4 or
 * 5, keeps the server's order and passes the rest to the view, while errors go to onError.
 * filterChannels and compareByLastTime build a different ordering: the first two entries stay in
 * front, followed by the remaining channels sorted newest last-time first.
 */
package com.garrolin.appmsg.ui.controller;

import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.ui.contracts.MsgContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.msg.model.MsgModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgPresenter extends BasePresenter<MsgContract.IView, MsgContract.IModel> {

    public MsgPresenter(MsgContract.IView view) {
        this(view, new MsgModel());
    }

    public MsgPresenter(MsgContract.IView view, MsgContract.IModel model) {
        super(view, model);
    }

    public void loadChannels() {
        getM().msgChannel(1)
                .compose(bindToLifecycle())
                .subscribe(result -> handleChannels(result), this::onChannelError);
    }

    private void handleChannels(ListResult<MsgChannel> result) throws Throwable {
        // Nothing reaches the view when the result or its data is null. An empty data list still
        // calls onChannel, with an empty list.
        if (result != null && result.getData() != null ){
            ArrayList<MsgChannel> channelList = new ArrayList<>();
            for (int i = 0; i < result.getData().size(); i++) {
                MsgChannel channel = result.getData().get(i);
                if (channel.getChannelId() != 4 && channel.getChannelId() != 5) {
                    channelList.add(channel);
                }
            }
            getV().onChannel(channelList);
        }
    }

    private void onChannelError(Throwable error) throws Throwable {
        getV().onError(error);
    }

    /**
     * Entries at index 0 and 1 are taken before sorting, and ids 1 and 2 are skipped afterwards.
     * The sort works in place, so the caller's list order also changes. Example: [id1, id2, id3 at
     * time 10, id6 at time 20] gives [id1, id2, id6, id3].
     */
    private List<MsgChannel> filterChannels(List<MsgChannel> channelList) {
        List<MsgChannel> filteredChannels = new ArrayList<>();
        if (!channelList.isEmpty() && channelList.size() >= 2) {
            filteredChannels.add(channelList.get(0));
            filteredChannels.add(channelList.get(1));
        }
        Collections.sort(channelList, ((o1, o2) -> compareByLastTime(o1, o2)));
        for (int i = 0; i < channelList.size(); i++) {
            boolean isSpecialChannel = channelList.get(i).getChannelId() == 1 || channelList.get(i).getChannelId() == 2;
            if (!isSpecialChannel) {
                filteredChannels.add(channelList.get(i));
            }
        }
        return filteredChannels;
    }

    private static int compareByLastTime(MsgChannel o1, MsgChannel o2) {
        // Subtracting o1's last time from o2's puts larger last-time values first, so newer
        // channels come earlier.
        return o2.getLastTimeInt() - o1.getLastTimeInt();
    }
}
