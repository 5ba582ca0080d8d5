/*
 * Hosts a tabbed community screen whose tabs are built from a channel list fetched through the
 * presenter. Channel results arrive in onChannelResult, which fills the shared channels list and,
 * the first time only, builds one child page per channel and wires the pager, tab strip and
 * indicator together. currentIndex tracks the selected page and is read by pull-to-refresh, event
 * broadcasts and channel reporting; jumpIndex marks the page to switch to when PUBLISH_END_LOCATE
 * arrives. Once tabs exist, refreshes are not refetched here but broadcast as COMMUNITY_REFRESH
 * events carrying currentIndex, and night-mode events rebuild the tab strip so it picks up new
 * colours.
 */
package com.garrolin.apphub.ui.fragments;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.server.bean.CommunityChannel;
import com.garrolin.apphub.ui.contracts.CommunityContract;
import com.garrolin.apphub.ui.controller.CommunityPresenter;
import com.garrolin.apphub.ui.dialogs.PublishDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.helpers.manager.UserStatusChecker;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libservice.helpers.manager.AdReporter;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@Route(path = "/community/fragment/community")
public class CommunityFragment extends BasePresenterFragment<CommunityPresenter> implements CommunityContract.IView {
    @BindView(R2.id.tab_community)
    MagicIndicator tabCommunity;
    @BindView(R2.id.vp_community)
    ViewPager vpCommunity;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.stateView)
    StateView stateView;
    /**
     * Holds one child fragment per channel, in channel order; an adapter count of 0 is how this
     * class tells that tabs have not been built yet.
     */
    private FragmentPagerTabAdapter<Fragment> pagerAdapter;
    /**
     * Index of the last channel flagged isJump, or -1 when none has been seen, in which case
     * PUBLISH_END_LOCATE does nothing.
     */
    private int jumpIndex = -1;
    /**
     * Latest channel list from the presenter; it is created in initData, so onChannelFailed relies
     * on initData having run first.
     */
    private List<CommunityChannel> channels;
    /**
     * Selected page index; it starts at 0 and is set from the default channel, tab clicks and page
     * swipes.
     */
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment_community;
    }

    @Override
    protected void initView() {
        pagerAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
        initTheme();
    }

    @Override
    protected void initData() {
        super.initData();
        channels = new ArrayList<>();
        getPresenter().loadChannels();
        getPresenter().loadThirdInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(this::retryLoad);
    }

    private void initTheme() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_bg)
                .statusBarDarkFont(true)
                .init();
        llContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_bg));
        ivAdd.setImageResource(R.drawable.community_blog_add);
    }

    @Override
    protected void onEvent(MyEvent event) {
        switch (event.getCode()) {
            case MyEventCode.PUBLISH_END_LOCATE:
                // switch to the channel flagged as jump target, if any
                if (jumpIndex != -1) {
                    currentIndex = jumpIndex;
                    vpCommunity.setCurrentItem(jumpIndex);
                    // Broadcasts COMMUNITY_REFRESH with the new index so the page at that index
                    // can reload.
                    EventPoster.post(new MyEvent<>(MyEventCode.COMMUNITY_REFRESH, currentIndex));
                }
                break;
            case MyEventCode.REFRESH_HOME:
                try {
                    // The cast throws if the payload is null or not an Integer, and the catch
                    // below then drops the event with no broadcast.
                    int type = (int) event.getData();
                    // Only type 2 is forwarded, re-broadcast as REFRESH_HOME_COMMUNITY carrying
                    // currentIndex.
                    if (type == 2) {
                        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_HOME_COMMUNITY, currentIndex));
                    }
                } catch (Exception e) {
                }
                break;
            case MyEventCode.NIGHT_MODE_EVENT:
                refreshTheme();
                break;
        }
    }

    @OnClick({R2.id.iv_add})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_add) {
            // The publish dialog opens only when the user status check passes.
            if (UserStatusChecker.getInstance().checkUserStatus(getActivity())) {
                // Centered popup with no shadow backdrop, as wide as the screen and dismissed by a
                // tap outside.
                new XPopup.Builder(getActivity())
                        .popupType(PopupType.Center)
                        .dismissOnTouchOutside(true)
                        .hasNavigationBar(true)
                        .hasShadowBg(false)
                        .maxWidth(ScreenUtils.getScreenWidth())
                        .asCustom(new PublishDialog(getActivity()))
                        .show();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the same status bar colour and dark icons as initTheme each time the fragment
        // is shown again after being hidden.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_bg)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onChannelResult(ArrayList<CommunityChannel> channels) {
        stateView.hide();
        mFreshView.finishRefresh();
        // The parameter shadows the field: this.channels is the kept copy, while the bare name
        // below tests the incoming list.
        this.channels.clear();
        this.channels.addAll(channels);

        // Tabs are built only on the first non-empty result; later results update the kept list
        // but leave existing pages alone. An empty result leaves the adapter at count 0, so the
        // next pull-to-refresh fetches channels again.
        if (!channels.isEmpty() && pagerAdapter.getCount() == 0) {
            addChannelTabs(channels);
            setupViewPager();
        }
    }

    @Override
    public void onChannelFailed(Throwable e) {
        mFreshView.finishRefresh();
        // When the kept list is empty the error view and a toast are shown; otherwise the current
        // page is asked to reload through COMMUNITY_REFRESH.
        if (channels.isEmpty()) {
            stateView.showError(e);
            ToastUtils.showShort(e.getMessage());
        } else {
            EventPoster.post(new MyEvent<>(MyEventCode.COMMUNITY_REFRESH, currentIndex));
        }
    }

    /**
     * Clears the adapter and rebuilds its pages, deriving currentIndex and jumpIndex in the same
     * pass, where the last flagged channel wins: for [A, B default, C jump, D default],
     * currentIndex ends at 3 and jumpIndex at 2. With no default flag, currentIndex keeps its
     * prior value, which is 0 on the first load.
     */
    private void addChannelTabs(List<CommunityChannel> channels) {
        if (channels != null && channels.size() > 0) {
            pagerAdapter.clear();

            for (int i = 0; i < channels.size(); i++) {
                Fragment fragment = createChannelFragment(channels.get(i).getChannelId(), i, channels.get(i).getChannelName());
                pagerAdapter.addFragment(fragment, channels.get(i).getChannelName());

                if (channels.get(i).isDefault()) {
                    currentIndex = i;
                }
                if (channels.get(i).isJump()) {
                    jumpIndex = i;
                }
            }
        }
    }

    private void setupViewPager() {
        // The limit equals the page count, so every channel page stays alive once created instead
        // of being destroyed when swiped away.
        vpCommunity.setOffscreenPageLimit(pagerAdapter.getCount());
        // The adapter is set before the navigator is built because the navigator reads its count
        // and titles from pagerAdapter's tabs.
        vpCommunity.setAdapter(pagerAdapter);
        CommonNavigator navigator = createNavigator();
        tabCommunity.setNavigator(navigator);
        // Binding forwards pager scrolls and selections to the indicator so the tab strip follows
        // swipes.
        ViewPagerHelper.bind(tabCommunity, vpCommunity);
        // The first page is selected and reported before the listener is attached, so the explicit
        // report below covers this first selection; currentIndex must lie within the tab list
        // here.
        vpCommunity.setCurrentItem(currentIndex);
        AdReporter.report("社区频道", pagerAdapter.getTabs().get(currentIndex).getTabTitle());
        vpCommunity.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping currentIndex in step with swipes is what lets refresh and the broadcasts
                // target the page on screen.
                currentIndex = position;
                AdReporter.report("社区频道", pagerAdapter.getTabs().get(currentIndex).getTabTitle());
            }
        });

    }

    /**
     * Picks the page type by channel name. A channel whose name equals the fixed literal gets the
     * collection page, which receives only its index; every other channel gets the child page with
     * its channel id, index and title. Each route resolves to a new fragment, which is cast to
     * Fragment.
     */
    private Fragment createChannelFragment(int channelId, int index, String channelName) {
        if (TextUtils.equals(channelName, "书单")) {
            return (Fragment) ARouter.getInstance().build("/community/fragment/community_collection")
                    .withInt("index", index)
                    .navigation();
        }
        return (Fragment) ARouter.getInstance().build("/community/fragment/community_child")
                .withInt("channel", channelId)
                .withInt("index", index)
                .withString("title", channelName)
                .navigation();
    }

    private CommonNavigator createNavigator() {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // A pivot of 0.9 of the strip's width sets where the selected tab is placed when the strip
        // scrolls.
        navigator.setScrollPivotX(0.9f);
        navigator.setBackgroundColor(getResources().getColor(R.color.colors_trans));
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count falls back to 0 when the adapter has no tab list, so the strip always
                // mirrors the pager's pages.
                return pagerAdapter.getTabs() == null ? 0 : pagerAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setText(pagerAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(19);
                // The first tab gets a 16dp left inset instead of 12dp; all tabs get 12dp on the
                // right.
                if (index == 0) {
                    titleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    titleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                // Colours are read from resources when each title view is built, which is why
                // refreshTheme builds a new navigator to pick up changed colours.
                titleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                titleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_style));
                titleView.setOnClickListener(view -> onTabClick(index, view));
                return titleView;
            }

            private void onTabClick(int index, View view) {
                currentIndex = index;
                vpCommunity.setCurrentItem(currentIndex);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 22dp line whatever the title width, 2dp tall with 2dp
                // rounded ends; its start and end edges move with different interpolators between
                // tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0C87FB"));
                return indicator;
            }
        };
        navigator.setAdapter(adapter);
        return navigator;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // With no tabs yet, the channels are fetched again, and onChannelResult or onChannelFailed
        // closes the refresh spinner; otherwise the current page is asked to reload and the
        // spinner closes at once.
        if (pagerAdapter.getCount() == 0) {
            getPresenter().loadChannels();
        } else {
            EventPoster.post(new MyEvent<>(MyEventCode.COMMUNITY_REFRESH, currentIndex));
            mFreshView.finishRefresh();
        }
        // The bounds check skips the report when the kept list is shorter than currentIndex, e.g.
        // after an empty later result.
        if (channels != null && currentIndex < channels.size()) {
            AdReporter.report("社区频道", channels.get(currentIndex).getChannelName());
        }
    }

    private void retryLoad() {
        // The state view's retry action goes through the same channel load as initData.
        getPresenter().loadChannels();
    }

    private void refreshTheme() {
        // llContent is null while the views are not bound, e.g. after unbind has cleared them, so
        // a theme event is then ignored.
        if (llContent == null) {
            return;
        }
        llContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_bg));
        // A new navigator rebuilds every title view with the current colours, and onPageSelected
        // then marks currentIndex as selected in the new strip.
        CommonNavigator navigator = createNavigator();
        tabCommunity.setNavigator(navigator);
        tabCommunity.onPageSelected(currentIndex);
        ivAdd.setImageResource(R.drawable.community_blog_add);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is re-styled only when the settings manager reports tab 2 as the current
        // tab.
        if (SettingsManager.getInstance().getCurrentTab() == 2) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_bg)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Page analytics start here and end in onPause under the same page name, bracketing each
        // visible period.
        MobclickAgent.onPageStart("MainCommunity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainCommunity");
    }
}
