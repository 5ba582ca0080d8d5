/*
 * Shows the bookshelf screen: a tab strip and ViewPager holding child pages, a pull-to-refresh
 * wrapper, and a header with reading time, a sign-in entry, search and a more-options menu.
 * initView builds the pager adapter, fills it, then binds it to the ViewPager and the
 * MagicIndicator. currentPosition follows both tab taps and swipes, and it decides which refresh
 * event a pull sends. Posted events drive the rest: they reload reading time or user info through
 * ShelfPresenter, or end the pull refresh. The presenter answers through the IView callbacks such
 * as onReadTime, onAd and onMessage.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.userinterfaces.contracts.ShelfContracts;
import com.garrolin.appuser.userinterfaces.controller.ShelfPresenter;
import com.garrolin.appuser.userinterfaces.dialogs.ShelfOptionDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.text.MyTimeUtils;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.ScaleBoldPagerTitleView;
import com.garrolin.libservice.components.dialog.AdDialog;
import com.garrolin.libservice.server.bean.common.PopAd;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 书架Fragment
 */
@Route(path = "/user/fragment/shelf")
public class ShellFragment extends BasePresenterFragment<ShelfPresenter> implements ShelfContracts.IView {
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tab)
    MagicIndicator tab;
    @BindView(R2.id.tv_week)
    TextView tvWeek;
    @BindView(R2.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R2.id.tv_unit)
    TextView tvUnit;
    @BindView(R2.id.ll_read)
    LinearLayout llRead;
    @BindView(R2.id.tv_sign)
    TextView tvSign;
    @BindView(R2.id.view_dot)
    View viewDot;
    @BindView(R2.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;

    /**
     * Holds the child pages and their tab titles. It is created in initParams, so it is null until
     * initView runs, and both the ViewPager and the navigator read their page count from it.
     */
    private FragmentPagerTabAdapter<Fragment> pagerAdapter;
    /**
     * Index of the visible page, updated by tab taps and by swipes; onRefreshRequested uses it to
     * choose which child to refresh, and bindPager restores it as the starting page.
     */
    private int currentPosition = 0;

    private void setupChildFragments() {
        // Clearing first keeps repeated calls from adding the same child page twice.
        pagerAdapter.clear();

        // ARouter resolves the route to a fragment instance, which is cast and added with the
        // title 书架; it is the only page added here.
        pagerAdapter.addFragment((Fragment) ARouter.getInstance().build("/user/fragment/shelf_child").navigation(), "书架");
    }

    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.90f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.colors_trans));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null tab list so the navigator shows no titles instead of
                // failing.
                return pagerAdapter.getTabs() == null ? 0 : pagerAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleBoldPagerTitleView titleView = new ScaleBoldPagerTitleView(context);
                titleView.setText(pagerAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(22);
                titleView.setPadding(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                titleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_title));

                // Each title captures its own index, so a tap jumps the pager straight to that
                // page.
                titleView.setOnClickListener(view -> selectTab(index, view));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        return commonNavigator;
    }

    private void selectTab(int index, View view) {
        // Storing the index before moving the pager keeps currentPosition right even when the
        // page-change callback does not fire, such as when the tapped tab is already showing.
        currentPosition = index;
        viewPager.setCurrentItem(currentPosition);
    }

    private void bindPager() {
        // The limit equals the page count, so every child page stays created while off screen;
        // this relies on setupChildFragments having already filled the adapter.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // The navigator is built after the adapter is set, and ViewPagerHelper.bind forwards the
        // pager's scroll and selection to the indicator so the underline tracks swipes.
        tab.setNavigator(createNavigator());
        ViewPagerHelper.bind(tab, viewPager);
        // Restores the remembered page, which is 0 on first setup.
        viewPager.setCurrentItem(currentPosition);
        // Keeps currentPosition in step with swipes, which do not pass through selectTab.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // Page 0 posts REFRESH_SHELF_CHILD and any other index posts REFRESH_COLLECTION_CHILD. The
        // child page does the loading, and the spinner is closed when REFRESH_SHELF_CHILD_DONE
        // comes back to onEvent.
        if (currentPosition == 0) EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_SHELF_CHILD));
        else EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_COLLECTION_CHILD));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFreshView.setOnRefreshListener(this::onRefreshRequested);
    }

    @Override
    protected void initView() {
        // Order matters: the adapter must exist before it is filled, and it must be filled before
        // bindPager reads its count and tab list.
        initParams();
        setupChildFragments();
        bindPager();
    }

    private void initParams() {
        pagerAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    /**
     * Receives posted events because isEventBusEnabled returns true; codes not listed here are
     * ignored.
     */
    @Override
    protected void onEvent(MyEvent event) {
        switch (event.getCode()) {
            case MyEventCode.FROM_READ_TO_SHELF:
                // The reading time is reloaded 300 ms later, by posting to the tvReadTime view
                // rather than at once.
                tvReadTime.postDelayed(this::refreshReadTime, 300);
                break;
            case MyEventCode.REFRESH_HOME:
                try {
                    // A payload that is null or not an Integer makes the cast throw, which is
                    // swallowed so the event is dropped; only a status of 0 reloads the reading
                    // time.
                    int status = (int) event.getData();
                    if (status == 0) getPresenter().loadReadTime();
                } catch (Exception ignored) {
                }
                break;
            case MyEventCode.REFRESH_SHELF_CHILD_DONE:
                // Ends the pull-to-refresh animation once the shelf child reports its load has
                // finished.
                mFreshView.finishIfRefreshing();
                break;
            case MyEventCode.REFRESH_USER_INFO:
                getPresenter().loadUserResult();
                break;
        }
    }

    private void noOp() {
    }

    private void refreshReadTime() {
        getPresenter().loadReadTime();
    }

    /**
     * Shows the pop-up ad at once when canPop is true. Otherwise it is shown only when
     * MyTimeUtils.isSameData returns false for the current time against the last stored show time
     * and the ad's prompt frequency.
     */
    @Override
    public void onAd(PopAd content) {
        if (content.canPop()) DialogHelper.show(getActivity(), new AdDialog(getActivity(), content));
        else {
            // The last show time is kept in Hawk under actionShell and defaults to 0 when the ad
            // has never been shown this way.
            long record = Hawk.get("actionShell", 0L);
            if (!MyTimeUtils.isSameData(System.currentTimeMillis(), record, content.getPromptFrequency())) {
                DialogHelper.show(getActivity(), new AdDialog(getActivity(), content));
                // Recording the time right after showing makes the next check compare against this
                // show.
                Hawk.put("actionShell", System.currentTimeMillis());
            }
        }
    }

    @OnClick({R2.id.rl_sign, R2.id.iv_more, R2.id.iv_search, R2.id.ll_read})
    public void onClick(View view) {
        int id = view.getId();
        // The sign-in header and the reading-time row both open the same web page.
        if (id == R.id.rl_sign || id == R.id.ll_read) {
            ARouter.getInstance().build("/service/web").withString("url", "/sign").navigation();
        } else if (id == R.id.iv_more) {
            // Opens the options pop-up with no dimmed background and no animation. Each choice
            // either saves a setting and posts an event for the shelf pages to react to, or
            // navigates to another screen.
            new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new ShelfOptionDialog(getActivity(), new ShelfOptionDialog.OnOptionClickListener() {
                        @Override
                        public void onSort(boolean isUpdate) {
                            // The setting is saved before the event is posted, so listeners that
                            // read SettingsManager see the new sort order.
                            SettingsManager.getInstance().setSortUpdate(isUpdate);
                            EventPoster.post(new MyEvent<>(MyEventCode.SHELL_SORT));
                        }

                        @Override
                        public void onMangeClick() {
                            ARouter.getInstance().build("/user/shelf_remove").navigation();
                        }

                        @Override
                        public void onRecordClick() {
                            ARouter.getInstance().build("/user/history").navigation();
                        }

                        @Override
                        public void onLayoutClick(boolean isVertical) {
                            SettingsManager.getInstance().setLayoutVertical(isVertical);
                            // As with sorting, the layout choice is stored first, and
                            // SHELL_VERTICAL then tells listeners to read it again.
                            EventPoster.post(new MyEvent<Integer>(MyEventCode.SHELL_VERTICAL));
                        }
                    }))
                    .show();
        } else if (id == R.id.iv_search) {
            // The search screen receives 书架 as its from value.
            ARouter.getInstance().build("/home/search").withString("from", "书架").navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_shell;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so the transparent status bar with
        // dark icons is applied again here each time the shelf becomes visible.
        if (!hidden)
            ImmersionBar.with(this).statusBarColor(R.color.colors_trans).statusBarDarkFont(true).init();
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainShelf");
    }

    @Override
    public void onReadTime(ReadTime readTime) {
        // Shows the minute count and reveals the reading row; the dot is hidden when getIsReceive
        // is "0" and shown for any other value.
        tvReadTime.setText(String.valueOf(readTime.getMinute()));
        llRead.setVisibility(View.VISIBLE);
        viewDot.setVisibility(readTime.getIsReceive().equals("0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReadTimeError() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reading time is reloaded every time the fragment resumes, and the status bar is
        // styled only while SettingsManager reports tab 0 as current.
        getPresenter().loadReadTime();
        if (SettingsManager.getInstance().getCurrentTab() == 0) {
            ImmersionBar
                    .with(this)
                    .statusBarColor(R.color.colors_trans)
                    .statusBarDarkFont(true)
                    .init();
        }
    }
}
