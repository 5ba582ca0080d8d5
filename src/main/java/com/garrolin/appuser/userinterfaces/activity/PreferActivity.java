/*
 * Preference screen where the user picks one of two tabs and toggles categories in a three-column
 * grid. Two category lists are requested with the tags "1" and "4"; only when both have arrived
 * are the saved preferences fetched. onPrefers marks the saved ids on both lists. Confirm submits
 * the current tab's selected ids with gender 1 or 2. On success, after a short delay, two caches
 * are emptied and the app navigates to the splash route, finishing the other activities once it
 * arrives.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.server.bean.main.SortParams;
import com.garrolin.libservice.ui.adapter.PreferAdapter;
import com.garrolin.libservice.ui.contract.PreferContract;
import com.garrolin.libservice.ui.presenter.PreferPresenter;

import com.garrolin.libbase.utils.text.ListJoiner;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libbase.utils.view.ActivityStackChecker;
import com.garrolin.libservice.helpers.manager.CacheManager;

import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Description: 偏好设置
 */
@Route(path = "/user/prefer")
public class PreferActivity extends BasicPresenterActivity<PreferPresenter> implements PreferContract.IView {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_boy)
    TextView tvBoy;
    @BindView(R2.id.tv_girl)
    TextView tvGirl;
    @BindView(R2.id.ll_boy)
    RelativeLayout rlBoy;
    @BindView(R2.id.ll_girl)
    RelativeLayout rlGirl;
    /**
     * Each stays null until onParams delivers its list; both being non-null is what triggers
     * fetchPrefer.
     */
    private List<SortParams> boyList, girlList;
    /**
     * 0 means no tab chosen, 1 the boy tab, 2 the girl tab; only selectGender changes it.
     */
    private int gender = 0;
    private PreferAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_prefer;
    }

    @Override
    protected void initView() {
        adapter = new PreferAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
        // Confirm starts dimmed and disabled until a tab is chosen.
        tvConfirm.setAlpha(0.4f);
        tvConfirm.setEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The two requests come back separately through onParams, tagged with the same string.
        getPresenter().loadSortParams("1");
        getPresenter().loadSortParams("4");

    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(this::onClassifySelected);
    }

    @OnClick({R2.id.tv_confirm, R2.id.ll_boy, R2.id.ll_girl})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Submissions are throttled; a confirm tap within the throttle window is ignored.
            if (!ClickThrottle.getInstance().isClickAllowed()) {
                return;
            }
            // Only the current tab's selections are sent; with gender 0 nothing is submitted.
            if (gender == 1) {
                getPresenter().submitPrefer(ListJoiner.join(adapter.getBoySelected()), String.valueOf(gender));
            } else if (gender == 2) {
                getPresenter().submitPrefer(ListJoiner.join(adapter.getGirlSelected()), String.valueOf(gender));
            }
        } else if (v.getId() == R.id.ll_boy) {
            selectGender(true);
            // Choosing a tab enables confirm at once, before any category is toggled.
            tvConfirm.setAlpha(1);
            tvConfirm.setEnabled(true);
            // If that tab's list has not loaded yet, the grid keeps whatever it showed before.
            if (boyList!=null) {
                adapter.setList(boyList);
            }
        } else if (v.getId() == R.id.ll_girl) {
            selectGender(false);
            tvConfirm.setAlpha(1);
            tvConfirm.setEnabled(true);
            if (girlList!=null) {
                adapter.setList(girlList);
            }
        }
    }

    @Override
    public void onParamError(Throwable e) {
        ToastUtils.showShort("加载失败，请稍后重试");
    }

    @Override
    public void onParams(ArrayList<SortParams> list, String sex) {
        // The list is copied into a new ArrayList; a repeated response for the same tag replaces
        // the earlier copy.
        if (TextUtils.equals("1", sex)) {
            boyList = new ArrayList<>();
            boyList.addAll(list);
        } else if (TextUtils.equals("4", sex)) {
            girlList = new ArrayList<>();
            girlList.addAll(list);
        }
        // If either load fails, onParamError only shows a toast, so the saved preferences are
        // never fetched.
        if (girlList != null && boyList != null) {
            getPresenter().fetchPrefer();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onPrefer() {
        ToastUtils.showShort("偏好设置成功");
        // Waits 250 ms after the success toast before clearing the caches and navigating.
        tvConfirm.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both preload caches are set to empty strings before the splash route is opened.
                CacheManager.getInstance().setPreloadChannelList("");
                CacheManager.getInstance().setPreloadResult("");
                ARouter.getInstance().build("/service/splash").navigation(PreferActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Other activities are finished only once navigation arrives; if it does
                        // not arrive, the current stack stays.
                        ActivityStackChecker.getInstance().finishAll();
                    }
                });
            }
        },250);
    }

    @Override
    public void onPrefers(ArrayList<String> boyIds, ArrayList<String> girlIds) {
        // Both lists are non-null here, because fetchPrefer is only called once both have loaded.
        // The girl list is applied first and the boy list second, so the boy tab ends up active
        // whenever boyList is non-empty.
        if (!girlList.isEmpty()) {
            adapter.setList(girlList);
            selectGender(false);
            if (girlIds!=null&&!girlIds.isEmpty()) {
                for (int i = 0; i < girlIds.size(); i++) {
                    // Each saved id is toggled while the girl list is shown; the adapter keeps
                    // girl and boy selections separately.
                    adapter.toggleGirlClassify(String.valueOf(girlIds.get(i)));
                }
            }

        }
        if (!boyList.isEmpty()) {
            adapter.setList(boyList);
            selectGender(true);
            if (boyIds!=null&&!boyIds.isEmpty()) {
                for (int i = 0; i < boyIds.size(); i++) {
                    adapter.toggleBoyClassify(String.valueOf(boyIds.get(i)));
                }
            }
        }
    }

    /**
     * position indexes whichever list the adapter currently shows, so it belongs to the active
     * tab.
     */
    private void onClassifySelected(BaseQuickAdapter adapter, View view, int position) {
        if (gender == 1) {
            this.adapter.toggleBoyClassify(this.adapter.getItem(position).getClassifyId());
            // Confirm follows the active tab: it is enabled only while that tab has at least one
            // selection.
            tvConfirm.setAlpha(this.adapter.hasBoySelected()?1:0.4f);
            tvConfirm.setEnabled(this.adapter.hasBoySelected());
        } else if (gender == 2) {
            this.adapter.toggleGirlClassify(this.adapter.getItem(position).getClassifyId());
            tvConfirm.setAlpha(this.adapter.hasGirlSelected()?1:0.4f);
            tvConfirm.setEnabled(this.adapter.hasGirlSelected());
        } else {
            tvConfirm.setAlpha(0.4f);
            tvConfirm.setEnabled(false);
        }
    }

    /**
     * The row and its label get the same selected state, and the other tab's pair is cleared.
     */
    private void selectGender(boolean isBoy) {
        if (isBoy) {
            rlBoy.setSelected(true);
            tvBoy.setSelected(true);
            rlGirl.setSelected(false);
            tvGirl.setSelected(false);
            gender = 1;
        } else {
            rlBoy.setSelected(false);
            tvBoy.setSelected(false);
            rlGirl.setSelected(true);
            tvGirl.setSelected(true);
            gender = 2;
        }
    }
}
