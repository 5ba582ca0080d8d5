/*
 * Hosts the library screen: a ViewPager of channel pages with two tab strips, a search bar and a
 * sliding gift panel. Channel data comes from a cached JSON string or from the presenter. The
 * first non-empty list builds one child fragment per channel plus the tab strips; later loads only
 * broadcast a refresh for the visible page. Both tab strips follow the same pager, and
 * updateTopBar shows one or the other, restyling the top bar and status bar on LIBRARY_TRANSPARENT
 * and LIBRARY_WHITE events. Other EventBus events slide the gift panel and forward home refreshes
 * to the child pages.
 */
package com.garrolin.apphome.ui.fragments;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.contracts.LibraryContracts;
import com.garrolin.apphome.ui.controller.LibraryPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.components.magic.ScaleTransitionPagerTitleView;
import com.garrolin.libservice.server.bean.main.Channel;
import com.garrolin.libservice.server.bean.main.ChannelResult;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libservice.helpers.manager.AdReporter;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 书城频道容器
 */
@Route(path = "/home/fragment/library")
public class LibraryFragment extends BasePresenterFragment<LibraryPresenter> implements LibraryContracts.IView {
    /**
     * The view fields below are filled by the generated binding class when the layout is inflated,
     * and set back to null when it unbinds.
     */
    @BindView(R2.id.vp_shop)
    ViewPager vpShop;
    @BindView(R2.id.tab_shop)
    MagicIndicator tabShop;
    @BindView(R2.id.tab_shop_white)
    MagicIndicator tabShopWhite;
    @BindView(R2.id.tv_search_option)
    TextView tvSearchOption;
    @BindView(R2.id.iv_search_option)
    ImageView ivSearchOption;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.iv_gift)
    ImageView ivGift;
    @BindView(R2.id.iv_dot)
    ImageView ivDot;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rl_gift)
    RelativeLayout rlGift;

    /**
     * Copy of the channels last bound into the pager; onRefresh reads it by currentIndex to report
     * the visible channel.
     */
    private List<Channel> channels = new ArrayList<>();
    /**
     * Page key received with the channel list and passed to child fragments and AdReporter;
     * onRefresh skips reporting while it is empty.
     */
    private String pageName;
    /**
     * Holds one child fragment and title per channel; a count of zero is how onChannelList and
     * onChannelsFailed tell a first load from a later one.
     */
    private FragmentPagerTabAdapter<Fragment> pagerAdapter;
    // 是否是默认样式
    private boolean isTransparent = true;
    // 当前激活的频道索引
    private int currentIndex;
    // 透明样式导航的 Adapter
    private CommonNavigatorAdapter shopAdapter;
    // 透明样式的 Navigator
    private CommonNavigator shopNavigator;
    // 白色样式导航的 Adapter
    private CommonNavigatorAdapter shopWhiteAdapter;
    // 白色样式的 Navigator
    private CommonNavigator shopWhiteNavigator;
    /**
     * Built in initView: the out animator moves the gift panel from translationDistance back to 1
     * px, the in animator from 1 px to translationDistance, each over 200 ms.
     */
    private ObjectAnimator giftSlideOutAnimator;
    private ObjectAnimator giftSlideInAnimator;

    /**
     * dp2px returns an int, so the 4/5 is integer math: if 64dp maps to 192 px, 192*4/5 gives 153
     * px, not 153.6.
     */
    private float translationDistance = SizeUtils.dp2px(64) * 4 / 5;
    /**
     * Starts at SHOW_FRESH, so a first SHOW_FRESH event plays nothing; only a change of state
     * starts an animation.
     */
    private int currentState = MyEventCode.SHOW_FRESH; // 当前属性动画设计状态

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_library;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        String channel = CacheManager.getInstance().getChannelCache();
        if (TextUtils.isEmpty(channel)) {
            getPresenter().loadChannels();
        } else {
            try {
                ChannelResult channelResult = GsonUtil.fromJson(channel, ChannelResult.class);
                if (channelResult != null && channelResult.getChannelList() != null && !channelResult.getChannelList().isEmpty()) {
                    onChannelList(channelResult.getPage(), channelResult.getChannelList());
                } else {
                    getPresenter().loadChannels();
                }
            } catch (Exception e) {
                getPresenter().loadChannels();
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh and the error view's retry both end in presenter.loadChannels.
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(this::onStateRetry);
    }

    @Override
    protected void initView() {
        // initConfig must run first: it creates pagerAdapter, which both navigator adapters built
        // below read in getCount and getTitleView.
        initConfig();
        giftSlideOutAnimator = ObjectAnimator.ofFloat(rlGift, "translationX", translationDistance, 1);
        giftSlideInAnimator = ObjectAnimator.ofFloat(rlGift, "translationX", 1, translationDistance);
        giftSlideOutAnimator.setRepeatCount(0);
        giftSlideInAnimator.setRepeatCount(0);
        giftSlideInAnimator.setDuration(200);
        giftSlideOutAnimator.setDuration(200);
        // shopAdapter, later used by tabShop on the transparent bar, gets white titles;
        // shopWhiteAdapter, used by tabShopWhite on the white bar, gets the text_title/text_style
        // colors.
        shopAdapter = createWhiteNavigatorAdapter();
        shopWhiteAdapter = createBlueNavigatorAdapter();
        tvSearchOption.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.text_search_selector));
        ivSearchOption.setAlpha(1.f);
        // In young mode the search bar is made INVISIBLE rather than GONE, so it still keeps its
        // space in the top bar layout.
        if (SettingsManager.getInstance().isYoungMode()) {
            llSearch.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the adapter for tabShopWhite, which is shown on the white top bar, and also stores it
     * in shopWhiteAdapter as a side effect.
     */
    private CommonNavigatorAdapter createBlueNavigatorAdapter() {
        shopWhiteAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows the pager adapter's tab list and reads 0 while that list
                // is null.
                return pagerAdapter.getTabs() == null ? 0 : pagerAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getTabs().get(index).getTabTitle());
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setMinScale(0.77f);
                // The first tab gets 16dp of left padding against 12dp for the rest, giving the
                // strip a wider leading margin.
                if (index == 0) {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_style));
                // A title click records the index and moves the pager; the pager's page listener
                // then sets currentIndex again and posts LIBRARY_CHANGE.
                simplePagerTitleView.setOnClickListener(v -> selectTab(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 22dp line under the selected title, whatever the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 22));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#0C87FB"));
                return linePagerIndicator;
            }

            private void selectTab(int index, View v) {
                currentIndex = index;
                vpShop.setCurrentItem(currentIndex);
            }
        };
        return shopWhiteAdapter;
    }

    /**
     * Same layout as the other factory, but with text_white for both normal and selected titles
     * and a white indicator, for the transparent bar; the result is also stored in shopAdapter.
     */
    private CommonNavigatorAdapter createWhiteNavigatorAdapter() {
        shopAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return pagerAdapter.getTabs() == null ? 0 : pagerAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerAdapter.getTabs().get(index).getTabTitle());
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setMinScale(0.77f);
                if (index == 0) {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_white));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_white));
                simplePagerTitleView.setOnClickListener(v -> selectTab(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 22));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                return linePagerIndicator;
            }

            private void selectTab(int index, View v) {
                currentIndex = index;
                vpShop.setCurrentItem(currentIndex);
            }
        };
        return shopAdapter;
    }

    private void initConfig() {
        // 透明状态栏
        ImmersionBar.with(this).statusBarColor(R.color.colors_trans)
                .statusBarDarkFont(false).init();
        // Uses the child fragment manager, so the channel pages belong to this fragment.
        pagerAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected void onEvent(MyEvent event) {
        // LIBRARY_TRANSPARENT and LIBRARY_WHITE switch the top bar style; HIDE_FRESH and
        // SHOW_FRESH slide the gift panel.
        switch (event.getCode()) {
            case MyEventCode.REFRESH_HOME:
                // The event data is cast to int; null or non-Integer data throws and is ignored.
                // Only the value 1 forwards a REFRESH_HOME_LIBRARY event carrying the visible
                // channel index.
                try {
                    if ((int) event.getData() == 1) {
                        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_HOME_LIBRARY, currentIndex));
                    }
                } catch (Exception ignore) {

                }
                break;
            case MyEventCode.LIBRARY_TRANSPARENT:
                updateTopBar(true, true);
                break;
            case MyEventCode.LIBRARY_WHITE:
                updateTopBar(false, true);
                break;
            case MyEventCode.HIDE_FRESH:
                // The currentState guard makes repeated HIDE_FRESH events start the slide only
                // once, until a SHOW_FRESH flips the state back; SHOW_FRESH is guarded the same
                // way.
                if (currentState != MyEventCode.HIDE_FRESH) {
                    currentState = MyEventCode.HIDE_FRESH;
                    playGiftAnimation(true);
                }
                break;
            case MyEventCode.SHOW_FRESH:
                if (currentState != MyEventCode.SHOW_FRESH) {
                    currentState = MyEventCode.SHOW_FRESH;
                    playGiftAnimation(false);
                }
                break;
        }
    }

    /**
     * isIn true plays the slide from 1 px to translationDistance, and false plays the reverse.
     */
    private void playGiftAnimation(boolean isIn) {
        if (isIn) {
            giftSlideInAnimator.start();
        } else {
            giftSlideOutAnimator.start();
        }
    }

    private void initTabs(String page) {
        // Expects bindChannels to have filled pagerAdapter. The offscreen limit equals the channel
        // count, so every channel page stays alive once created.
        vpShop.setOffscreenPageLimit(pagerAdapter.getCount());
        vpShop.setAdapter(pagerAdapter);

        // Each tab strip gets its own navigator over the same pager; updateTopBar keeps only one
        // strip visible at a time.
        shopNavigator = new CommonNavigator(getActivity());
        shopNavigator.setScrollPivotX(0.77f);
        shopNavigator.setBackgroundColor(getResources().getColor(R.color.colors_trans));
        shopNavigator.setAdapter(shopAdapter);

        shopWhiteNavigator = new CommonNavigator(getActivity());
        shopWhiteNavigator.setScrollPivotX(0.77f);
        shopWhiteNavigator.setBackgroundColor(getResources().getColor(R.color.colors_trans));
        shopWhiteNavigator.setAdapter(shopWhiteAdapter);

        tabShop.setNavigator(shopNavigator);
        tabShopWhite.setNavigator(shopWhiteNavigator);

        // Binding both indicators to vpShop keeps their selection and scroll position in step,
        // whichever strip is visible.
        ViewPagerHelper.bind(tabShop, vpShop);
        ViewPagerHelper.bind(tabShopWhite, vpShop);
        vpShop.setCurrentItem(currentIndex);
        // The page listener is added after setCurrentItem, so the initially selected channel is
        // reported here by hand.
        AdReporter.report(page, pagerAdapter.getPageTitle(currentIndex).toString());
        vpShop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Every page switch updates currentIndex, broadcasts LIBRARY_CHANGE with the new
                // index and reports the new channel title.
                EventBus.getDefault().post(new MyEvent<>(MyEventCode.LIBRARY_CHANGE, currentIndex));
                AdReporter.report(page, pagerAdapter.getPageTitle(currentIndex).toString());
            }
        });
    }

    /**
     * Creates a child page through the router; queue is the channel's position in the list and is
     * passed as the index argument.
     */
    private Fragment createChannelFragment(int channelId, int queue, String name, String page) {
        return (Fragment) ARouter.getInstance().build("/home/fragment/libraryChild")
                .withInt("channel", channelId)
                .withInt("index", queue)
                .withString("channelName", name)
                .withString("page", page)
                .navigation();
    }

    @OnClick({R2.id.ll_search, R2.id.iv_close, R2.id.iv_gift})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_search) {
            ARouter.getInstance().build("/home/search").withString("from", "书城").navigation();
        } else if (view.getId() == R.id.iv_close) {
            // Closing the panel records the choice in AccountManager, so onFresh keeps the panel
            // hidden afterwards.
            rlGift.setVisibility(View.GONE);
            AccountManager.getInstance().markGiftClosed();
        } else if (view.getId() == R.id.iv_gift) {
            ARouter.getInstance().build("/service/web").withString("url", "/activity_2022/new_user_gift").navigation();
        }
    }

    /**
     * Reloads channels, then reports the visible channel. The report is skipped before the first
     * bind or when currentIndex is past the end of channels, for example index 3 with only 3
     * channels.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadChannels();
        if (pagerAdapter == null || currentIndex >= channels.size() || TextUtils.isEmpty(pageName))
            return;
        AdReporter.report(pageName, channels.get(currentIndex).getChannelName());
    }

    private void onStateRetry() {
        getPresenter().loadChannels();
    }

    @Override
    public void onChannelList(String page, ArrayList<Channel> channels) {
        // The content state and the refresh spinner are both reset before the list is handled.
        stateView.showContent();
        mFreshView.finishRefresh();
        // Only the first load into an empty pager builds pages and tabs. Later loads keep the
        // existing pages, ignore the new list and tell the current child page to reload through
        // LIBRARY_REFRESH.
        if (pagerAdapter.getCount() == 0) {
            bindChannels(channels, page);
            initTabs(page);
        } else {
            EventBus.getDefault().post(new MyEvent<>(MyEventCode.LIBRARY_REFRESH, currentIndex));
        }
    }

    @Override
    public void onChannelsFailed(Throwable throwable) {
        // With no pages yet, the error view replaces the content; otherwise the existing pages
        // stay and the current child page is told to refresh.
        if (pagerAdapter.getCount() == 0) {
            stateView.showError(throwable);
        } else {
            EventBus.getDefault().post(new MyEvent<>(MyEventCode.LIBRARY_REFRESH, currentIndex));
        }
        mFreshView.finishRefresh();
    }

    private void refreshNavigators() {
        // tvSearchOption is null once the view has been unbound, so the method returns early at
        // that point.
        if (tvSearchOption == null) return;// 视图解绑后不再刷新
        updateTopBar(false, true);
        // Fresh adapters make both strips rebuild their titles from the current pagerAdapter tabs,
        // after updateTopBar(false, true) has forced the white style.
        shopNavigator.setAdapter(createWhiteNavigatorAdapter());
        shopWhiteNavigator.setAdapter(createBlueNavigatorAdapter());
    }

    /**
     * isOpen true selects the transparent style: tabShop shown, transparent background, light
     * status bar. false selects the white style with tabShopWhite and dark status bar icons.
     * isTransparent is saved even before the tabs exist, but the views change only once initTabs
     * has created shopNavigator. refresh decides whether the status bar is reapplied.
     */
    private void updateTopBar(boolean isOpen, boolean refresh) {
        ivSearchOption.clearColorFilter();
        isTransparent = isOpen;
        if (shopNavigator != null) {
            tvSearchOption.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.text_search_selector));
            ivSearchOption.setAlpha(1.f);
            if (isOpen) {
                llTop.setBackgroundColor(getResources().getColor(R.color.colors_trans));
                llSearch.setBackgroundResource(R.drawable.home_bg_shop_search);
                // The selected state picks the selector colors for the search text and icon on
                // each background.
                tvSearchOption.setSelected(false);
                ivSearchOption.setSelected(false);
                tabShop.setVisibility(View.VISIBLE);
                tabShopWhite.setVisibility(View.GONE);
                if (refresh) {
                    ImmersionBar.with(this).statusBarColor(R.color.colors_trans).statusBarDarkFont(false).init();
                }
            } else {
                llTop.setBackgroundColor(getResources().getColor(R.color.colors_white));
                llSearch.setBackgroundResource(R.drawable.home_shop_search_dark);
                tvSearchOption.setSelected(true);
                ivSearchOption.setSelected(true);
                tabShop.setVisibility(View.GONE);
                tabShopWhite.setVisibility(View.VISIBLE);
                if (refresh) {
                    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                }
            }
        }
    }

    private void bindChannels(List<Channel> channels, String page) {
        // A null or empty list leaves the current pages, channels and pageName untouched.
        if (channels == null || channels.size() <= 0) return;
        // Existing fragments are cleared before adding, so the pages and channels end up in the
        // same order and count.
        pagerAdapter.clearFragments();
        this.pageName = page;
        this.channels.clear();
        this.channels.addAll(channels);
        for (int i = 0; i < channels.size(); i++) {
            Fragment channelFragment = createChannelFragment(channels.get(i).getChannelId(), i, channels.get(i).getChannelName(), page);
            pagerAdapter.addFragment(channelFragment, channels.get(i).getChannelName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the status bar is reapplied to match
        // isTransparent and the presenter's loadFresh is called.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(isTransparent ? R.color.colors_trans : R.color.white)
                    .statusBarDarkFont(!isTransparent).init();
            getPresenter().loadFresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume use the same "MainLibrary" page name, so
        // analytics pairs them.
        MobclickAgent.onPageEnd("MainLibrary");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when HomeActivity reports tab 1 as current, so a resume while another home tab
        // is showing leaves the status bar alone; the cast requires the host to be HomeActivity.
        if (getActivity() != null && ((HomeActivity) getActivity()).getCurrentTab() == 1) {
            ImmersionBar.with(this).statusBarColor(isTransparent ? R.color.colors_trans : R.color.white)
                    .statusBarDarkFont(!isTransparent).init();
            getPresenter().loadFresh();
        }
        MobclickAgent.onPageStart("MainLibrary");
    }

    @Override
    public void onFresh(boolean isGift, boolean dot) {
        // The gift panel shows only when a gift is offered and the user has not closed it; the
        // dot's visibility follows dot directly.
        if (isGift && !AccountManager.getInstance().isGiftClosed()) {
            rlGift.setVisibility(View.VISIBLE);
        } else {
            rlGift.setVisibility(View.GONE);
        }
        ivDot.setVisibility(!dot ? View.GONE : View.VISIBLE);
    }
}
