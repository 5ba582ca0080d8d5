package com.garrolin.apphub.ui.activity;

import com.garrolin.apphub.R;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;

/** Not built yet: its views (from its ViewBinding) and layout only. */
public class HubFansActivity extends BasicActivity {
    MyRecyclerView rvList;
    MyRefresh mFreshView;
    BarView barView;
    StateView viewState;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_fans;
    }

    @Override
    protected void initView() {
    }
}
