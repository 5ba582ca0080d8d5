/*
 * Shows a user's medals in a three-column grid under a title that counts them. The caller's count
 * titles the page until onMedals delivers the presenter's list; the title then shows that list's
 * size. Pull-to-refresh asks again with the same user id.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.server.bean.MedalInfos;
import com.garrolin.apphub.ui.adapters.MedalAdapter;
import com.garrolin.apphub.ui.contracts.MedalContract;
import com.garrolin.apphub.ui.controller.MedalPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;

import java.util.ArrayList;

/** A user's medal wall (user_id); the title counts the medals. */
@Route(path = "/community/user/medal")
public class HubMedalActivity extends BasicPresenterActivity<MedalPresenter> implements MedalContract.IView {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @Autowired(name = "user_id")
    int userId;
    @Autowired(name = "count")
    int count;

    private MedalAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_medal;
    }

    @Override
    protected void initView() {
        // Shows the caller's count until loading ends; an absent extra shows 0.
        tvTitle.setText("勋章墙(" + count + ")");
        adapter = new MedalAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The presenter takes the user id as a String, so the int from the intent is converted.
        getPresenter().loadMedals(String.valueOf(userId));
    }

    @Override
    protected void initListener() {
        mFreshView.setOnRefreshListener(refreshLayout -> getPresenter().loadMedals(String.valueOf(userId)));
    }

    @OnClick(R2.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onMedals(ArrayList<MedalInfos> list) {
        mFreshView.finishRefresh();
        // The title follows the loaded list, so it can differ from the count passed in.
        tvTitle.setText("勋章墙(" + list.size() + ")");
        adapter.setList(list);
    }

    @Override
    public void onMedalError(Throwable error) {
        // On error, the grid and title keep their previous contents; only the refresh ends and the
        // message is shown.
        mFreshView.finishRefresh();
        ToastUtils.showShort(error.getMessage());
    }
}
