package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.BarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/** Not built yet: its views (from its ViewBinding) and layout only. */
public class HubPublishActivity extends BasicActivity {
    SwipeRecyclerView rvList;
    ImageView ivAddBook;
    ImageView ivAddTag;
    MyRecyclerView rvTag;
    TextView tvPublish;
    BarView barView;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_publish;
    }

    @Override
    protected void initView() {
    }

    public void onClick(View view) {
    }
}
