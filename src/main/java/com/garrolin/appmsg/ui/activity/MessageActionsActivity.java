/*
 * Notice list for activity messages, shown under the title "活动" (activities) with its own row
 * adapter.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.adapters.MsgActionAdapter;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * @Desc 活动消息
 */
@Route(path = "/msg/action")
public class MessageActionsActivity extends MsgListActivity {

    @Override
    protected BaseAdapter<MsgItem, ?> createAdapter() {
        // This is the only notice list here that uses MsgActionAdapter; the jump logic and paging
        // come from MsgListActivity.
        return new MsgActionAdapter(this);
    }

    @Override
    protected String getTitleText() {
        return "活动";
    }
}
