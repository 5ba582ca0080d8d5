/*
 * Shows the message channels in a vertical list with pull-to-refresh, and opens a channel's own
 * screen when it is tapped. initView creates the adapter and attaches it to the list, and initData
 * then hooks item clicks to that adapter, so initData relies on initView having run first. The
 * presenter loads channels on every resume and on each pull. The results come back through
 * onChannel and the failures through onError, and both of these stop the refresh indicator first.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.ui.adapters.MsgChannelAdapter;
import com.garrolin.appmsg.ui.contracts.MsgContract;
import com.garrolin.appmsg.ui.controller.MsgPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;

import java.util.ArrayList;

/**
 * @Desc 消息入口
 */
@Route(path = "/msg/home")
public class MessageActivity extends BasicPresenterActivity<MsgPresenter> implements MsgContract.IView {
    /**
     * Both fields are package-visible because the binding class assigns them directly on the
     * activity.
     */
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    private MsgChannelAdapter channelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_home;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        channelAdapter.setOnItemClickListener(this::onChannelItemClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initView() {
        channelAdapter = new MsgChannelAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(channelAdapter);
    }

    @Override
    public void onChannel(ArrayList<MsgChannel> channels) {
        // The indicator is finished on both success and error, so it stops whether the load came
        // from a pull or from onResume.
        mFreshView.finishIfRefreshing();
        channelAdapter.setList(channels);
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishIfRefreshing();
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here refetches the list each time the screen returns to the foreground, for
        // example after coming back from a channel screen.
        getPresenter().loadChannels();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The refresh layout argument is unused, and completion is signalled through onChannel or
        // onError, not here.
        getPresenter().loadChannels();
    }

    private void onChannelItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The clicked position indexes the adapter's current list, which is the list last set by
        // onChannel.
        MsgChannel channel = channelAdapter.getItem(position);
        // Each handled notice type opens a different route and passes the channel id as the int
        // extra "channelId". For example, type "3" opens /msg/comment. Any value without a case,
        // such as "1", matches no branch, and the tap does nothing.
        switch (channel.getNoticeType()) {
            case "2":
                ARouter.getInstance().build("/msg/like")
                        .withInt("channelId", channel.getChannelId())
                        .navigation();
                break;

            case "3":
                ARouter.getInstance().build("/msg/comment")
                        .withInt("channelId", channel.getChannelId())
                        .navigation();
                break;

            case "4":
                ARouter.getInstance().build("/msg/action")
                        .withInt("channelId", channel.getChannelId())
                        .navigation();
                break;

            case "5":
                ARouter.getInstance().build("/msg/yy")
                        .withInt("channelId", channel.getChannelId())
                        .navigation();
                break;

            case "6":
                ARouter.getInstance().build("/msg/cc")
                        .withInt("channelId", channel.getChannelId())
                        .navigation();
                break;

            case "9":
                ARouter.getInstance().build("/msg/bag")
                        .withInt("channelId", channel.getChannelId())
                        .navigation();
                break;

        }
    }

}
