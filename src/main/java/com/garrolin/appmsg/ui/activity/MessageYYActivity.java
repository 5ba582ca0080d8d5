/*
 * Notice list for recommendation messages, shown under the title "推荐" (recommended).
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.adapters.MsgYYAdapter;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * @Desc 推荐消息
 */
@Route(path = "/msg/yy")
public class MessageYYActivity extends MsgListActivity {

    @Override
    protected BaseAdapter<MsgItem, ?> createAdapter() {
        // Uses its own MsgYYAdapter; paging and taps come from MsgListActivity.
        return new MsgYYAdapter(this);
    }

    @Override
    protected String getTitleText() {
        return "推荐";
    }
}
