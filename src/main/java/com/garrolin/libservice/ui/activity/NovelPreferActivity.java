/*
 * Categories and saved picks load in a fixed order: initListener asks the presenter for the side's
 * categories, onParams fills the grid and only then fetches the saved preferences, and onPrefers
 * marks them. The selection lives in PreferAdapter, with one list per side; taps toggle an id and
 * every change recomputes the confirm button. Confirm joins the current side's ids and saves them,
 * and success closes the screen.
 */
package com.garrolin.libservice.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.text.ListJoiner;
import com.garrolin.libservice.R;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.server.bean.main.SortParams;
import com.garrolin.libservice.ui.adapter.PreferAdapter;
import com.garrolin.libservice.ui.contract.PreferContract;
import com.garrolin.libservice.ui.presenter.PreferPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading preference of one side ("sex": 2 the girls' categories, else the boys'): the
 * categories of that side, the ones saved before already picked; at least one pick saves them
 * (PreferPresenter.savePrefer, as the boys' or the girls' preference).
 */
@Route(path = "/service/novel_prefer")
public class NovelPreferActivity extends BasicPresenterActivity<PreferPresenter> implements PreferContract.IView {
    /**
     * Any value but 2, including the default 0, selects the boys' side.
     */
    @Autowired(name = "sex")
    int sex;

    private PreferAdapter adapter;
    private TextView tvConfirm;

    private boolean isBoy() {
        return sex != 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novel_prefer;
    }

    @Override
    protected void initView() {
        ((BarView) findViewById(R.id.barView)).setTitle(isBoy() ? "男生阅读偏好" : "女生阅读偏好");
        RecyclerView rvList = findViewById(R.id.rv_list);
        tvConfirm = findViewById(R.id.tv_confirm);
        adapter = new PreferAdapter(this);
        // Three categories per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
        // Nothing is selected yet, so confirm starts disabled.
        updateConfirm();
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The tapped category's id is added to or removed from the adapter's selection for
            // this side.
            toggle(adapter.getItem(position).getClassifyId());
            updateConfirm();
        });
        tvConfirm.setOnClickListener(v -> {
            // Drops repeated taps so the same save is not sent twice.
            if (ClickThrottle.getInstance().isClickAllowed()) {
                // The selected ids go as one joined string, together with which side they belong
                // to.
                getPresenter().savePrefer(ListJoiner.join(selected()), isBoy());
            }
        });
        // "1" the boys' categories, "4" the girls'.
        getPresenter().loadSortParams(isBoy() ? "1" : "4");
    }

    /**
     * Flips the id in the adapter's boy or girl selection, whichever side this screen shows.
     */
    private void toggle(String classifyId) {
        if (isBoy()) {
            adapter.toggleBoyClassify(classifyId);
        } else {
            adapter.toggleGirlClassify(classifyId);
        }
    }

    private List<String> selected() {
        // Only the current side's list is ever read here.
        return isBoy() ? adapter.getBoySelected() : adapter.getGirlSelected();
    }

    private void updateConfirm() {
        // One selected category is enough to enable confirm.
        boolean any = !selected().isEmpty();
        tvConfirm.setEnabled(any);
        tvConfirm.setAlpha(any ? 1f : 0.4f);
    }

    @Override
    public void onParams(ArrayList<SortParams> params, String type) {
        adapter.setList(params);
        // The saved picks are marked once the categories are shown.
        getPresenter().fetchPrefer();
    }

    @Override
    public void onPrefers(ArrayList<String> boyIds, ArrayList<String> girlIds) {
        // Only the current side's saved list is used; the other side's list is ignored.
        List<String> saved = isBoy() ? boyIds : girlIds;
        // A null list leaves the selection as it is.
        if (saved != null) {
            for (String id : saved) {
                // Checked first because toggling an id already selected would unselect it: with
                // saved ["3","5"] and "3" already tapped, only "5" is toggled, and a repeated id
                // is skipped too.
                if (!selected().contains(id)) {
                    toggle(id);
                }
            }
        }
        // Recomputed once all saved picks are marked.
        updateConfirm();
    }

    @Override
    public void onParamError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onPrefer() {
        ToastUtils.showShort("偏好设置成功");
        // Closes after a successful save.
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as short toasts.
        ToastUtils.showShort(message);
    }
}
