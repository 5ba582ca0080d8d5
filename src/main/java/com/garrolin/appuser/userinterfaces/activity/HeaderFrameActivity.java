/*
 * Lets the user pick an avatar frame from a three-column grid, preview it on the header and apply
 * it. initListener starts two loads through the presenter: the frame list and the user's page.
 * Their callbacks may arrive in either order, so onListResult and onUserPage each look for the
 * other's data and match the worn frame by image URL. frameList always begins with a placeholder
 * no-frame entry, so server item i sits at position i+1. Apply sends the chosen frame id, or 0 for
 * the placeholder; success shows a toast and finishes.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.appuser.userinterfaces.adapters.FrameAdapter;
import com.garrolin.appuser.userinterfaces.adapters.deco.FrameDecoration;
import com.garrolin.appuser.userinterfaces.contracts.HeaderFrameContracts;
import com.garrolin.appuser.userinterfaces.controller.HeaderFramePresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.UserPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 头像框设置
 */
@Route(path = "/user/edit/frame")
public class HeaderFrameActivity extends BasicPresenterActivity<HeaderFramePresenter> implements HeaderFrameContracts.IView {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_apply)
    TextView tvApply;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;

    /**
     * Adapter positions match frameList indexes, because adapter.setList is always given frameList.
     */
    private FrameAdapter adapter;
    /**
     * Empty until the first list callback; after that, index 0 is always noFrame.
     */
    private List<UserFrame> frameList;
    /**
     * Placeholder with frame id -1; onFrameSelected treats id -1 as always applicable, like an
     * owned frame.
     */
    private UserFrame noFrame;
    /**
     * Null until onUserPage runs; onListResult reads it to mark the worn frame again after a load
     * or refresh.
     */
    private UserPage userPage;
    /**
     * Last tapped position, or the frame worn once it is found in the list. 0 means the no-frame
     * entry.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_header_frame;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Transparent status bar with light (non-dark) icons over this screen's top area.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).transparentStatusBar().init();
    }

    @Override
    protected void initView() {
        adapter = new FrameAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new FrameDecoration());
        // Turns off the change animation, so moving the highlight rebinds cells without a
        // cross-fade.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both lists are created before the loads start, because the load callbacks add to
        // frameList.
        frameList = new ArrayList<>();
        noFrame = new UserFrame(-1);
        // selectedPosition still has its default of 0 here, so the no-frame entry is highlighted
        // until the worn frame is found.
        adapter.setSelectedPosition(selectedPosition);
        getPresenter().loadFrames();
        getPresenter().loadUserPage(UserInfoManager.getInstance().getUserId());
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(this::onFrameSelected);
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_apply})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_apply) {
            // Position 0 is the placeholder; 0 is sent as the frame argument rather than its -1
            // id.
            if (selectedPosition == 0) {
                getPresenter().updateUser(null, -1, null, null, null, 0);
            } else if (selectedPosition < frameList.size() && selectedPosition > 0) {
                getPresenter().updateUser(null, -1, null, null, null, adapter.getItem(selectedPosition).getFrameId());
            }
        }
    }

    @Override
    public void onEditSucc() {
        ToastUtils.showShort("更换头像框成功");
        finish();
    }

    @Override
    public void onEditFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onUserPage(UserPage user) {
        userPage = user;
        // Shows the user's own image with the frame currently worn, before any preview replaces
        // it.
        ivHead.setHeaderInfo(user.getImgUrl(), user.getFrame(), String.valueOf(user.getCmUserId()), false);
        // Matching is by image URL, not id, and the loop never breaks, so the last match wins: if
        // positions 2 and 5 share the worn URL, 5 is selected.
        if (!TextUtils.isEmpty(userPage.getFrame())&&!frameList.isEmpty()) {
            for (int i = 0; i < frameList.size(); i++) {
                if (TextUtils.equals(userPage.getFrame(),frameList.get(i).getImgUrl())){
                    selectedPosition = i;
                    adapter.setSelectedPosition(i);//初始化上次用过的
                }
            }
        }
    }

    @Override
    public void onUserError() {

    }

    @Override
    public void onListResult(ArrayList<UserFrame> list) {
        // Stops the refresh spinner even when list is null; a null list leaves the grid and title
        // as they were.
        mFreshView.finishRefresh();
        if (list!=null) {
            // Counts owned frames only; the placeholder is added later and never counted. Example:
            // 5 items with 2 owned gives the title count 2.
            int num=0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isGot()){
                    num++;
                }
            }
            tvTitle.setText("获得"+num+"个头像框");
            frameList.clear();
            // The placeholder is prepended before the server items, keeping it at position 0 after
            // every reload.
            frameList.add(noFrame);
            frameList.addAll(list);
            adapter.setList(frameList);
            // Runs only if the user page has already arrived; otherwise onUserPage performs this
            // match itself.
            if (userPage!=null&&!TextUtils.isEmpty(userPage.getFrame())&&!frameList.isEmpty()) {
                for (int i = 0; i < frameList.size(); i++) {
                    if (TextUtils.equals(userPage.getFrame(),frameList.get(i).getImgUrl())){
                        selectedPosition = i;
                        adapter.setSelectedPosition(i);//初始化上次用过的
                    }
                }
            }
        }
    }

    @Override
    public void onListError() {
        // On failure the grid shows only the placeholder, and the title count is 0.
        mFreshView.finishRefresh();
        frameList.clear();
        frameList.add(noFrame);
        adapter.setList(frameList);
        tvTitle.setText("获得0个头像框");
    }

    private void onFrameSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        this.adapter.setSelectedPosition(position);
        // Apply is enabled for owned frames and the placeholder; tapping any other frame still
        // previews it, but apply is greyed out.
        if (this.adapter.getItem(position).isGot() || this.adapter.getItem(position).getFrameId() == -1) {
            tvApply.setAlpha(1);
            tvApply.setEnabled(true);
        } else {
            tvApply.setAlpha(0.25f);
            tvApply.setEnabled(false);
        }
        // Preview passes only the tapped frame's image URL, with the other header arguments null.
        ivHead.setHeaderInfo(null, this.adapter.getItem(position).getImgUrl(), null, false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets the selection to the placeholder and re-enables apply; the user page is
        // not reloaded, so onListResult restores the worn frame from the existing userPage.
        selectedPosition=0;
        this.adapter.setSelectedPosition(0);
        tvApply.setEnabled(true);
        tvApply.setAlpha(1);
        getPresenter().loadFrames();
    }
}
