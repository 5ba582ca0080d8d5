/*
 * Notice list for mentions, shown under the title "@我的" (mentioning me).
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.ui.adapters.MsgLikeAdapter;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * @Desc 抄送消息
 */
@Route(path = "/msg/cc")
public class MessageCCActivity extends MsgListActivity {

    @Override
    protected BaseAdapter<MsgItem, ?> createAdapter() {
        // Shares MsgLikeAdapter with the like and comment lists, so its rows look the same as
        // theirs.
        return new MsgLikeAdapter(this);
    }

    @Override
    protected String getTitleText() {
        return "@我的";
    }
}
