package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;

/** Not built yet: its views (from its ViewBinding) and layout only. */
public class HubMedalActivity extends BasicActivity {
    TextView tvTitle;
    MyRecyclerView rvList;
    MyRefresh mFreshView;
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_medal;
    }

    @Override
    protected void initView() {
    }

    public void onClick(View view) {
    }
}
