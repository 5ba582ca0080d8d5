package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.TextView;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libservice.components.common.BarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/** Not built yet: its views (from its ViewBinding) and layout only. */
public class NewCollectionsActivity extends BasicActivity {
    SwipeRecyclerView rvList;
    BarView barView;
    TextView tvPublish;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_new_collection;
    }

    @Override
    protected void initView() {
    }

    public void onClick(View view) {
    }
}
