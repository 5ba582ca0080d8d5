/*
 * Shows a user's profile page with a collapsing header, one content tab, and follow, report and
 * publish actions. The presenter's loadUserPage is called from initListener, from pull-to-refresh
 * and from the HOMEPAGE_REFRESH event. Each successful result lands in onUserPage, which fills the
 * header views, builds the tab pager on the first result and afterwards posts a refresh event for
 * the shown tab. Follow and unfollow taps from the header and the bar both go through
 * toggleFollow, guarded by followPending, which the four follow result callbacks clear.
 * AppBarLayout offset changes swap the transparent top bar for the info bar and show a pinned copy
 * of the tab strip near full collapse.
 */
package com.garrolin.apphub.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.HomePageView;
import com.garrolin.apphub.components.headers.HomePageHeader;
import com.garrolin.apphub.ui.contracts.HomePageContract;
import com.garrolin.apphub.ui.controller.HomePagePresenter;
import com.garrolin.apphub.ui.dialogs.HomePageOptionDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.components.common.CommonBottomDialog;
import com.garrolin.libservice.components.preview.ImagePreview;
import com.garrolin.libservice.components.preview.PreviewActivity;
import com.garrolin.libservice.components.preview.PreviewFragment;
import com.garrolin.libservice.helpers.manager.UserStatusChecker;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.UserPage;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import com.garrolin.libbase.utils.event.EventPoster;

import com.garrolin.libservice.helpers.manager.AdReporter;

import com.garrolin.libservice.ui.dialog.DialogHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@Route(path = "/community/user/page")
public class HomePageActivity extends BasicPresenterActivity<HomePagePresenter>
        implements HomePageContract.IView {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_option)
    ImageView ivOption;
    @BindView(R2.id.rl_bar_trans)
    RelativeLayout rlBarTrans;
    @BindView(R2.id.iv_back_dark)
    ImageView ivBackDark;
    @BindView(R2.id.viewBar)
    HomePageHeader viewBar;
    @BindView(R2.id.rl_bar_info)
    LinearLayout rlBarInfo;
    @BindView(R2.id.rl_tab)
    RelativeLayout llTab;
    @BindView(R2.id.rl_tab_bar)
    RelativeLayout rlTabBar;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.viewHomePage)
    HomePageView viewHomePage;
    @BindView(R2.id.tab)
    MagicIndicator tab;
    @BindView(R2.id.tab_bar)
    MagicIndicator tabBar;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;

    private FragmentPagerTabAdapter<Fragment> pagerAdapter;
    /**
     * May be null or empty. refreshData skips loading in that case, and the follow calls use the
     * loaded page's cm user id instead of this value.
     */
    @Autowired(name = "user_id")
    String userId;
    /**
     * Selects how the presenter loads the page, and where the self check runs. When false it runs
     * in initListener against userId; when true it runs in onUserPage, once the cm user id is
     * known.
     */
    @Autowired(name = "isAuthor")
    boolean isAuthor;
    /**
     * currentTabIndex follows the selected pager page and decides which refresh event onUserPage
     * posts. totalScrollRange is re-read on every offset change.
     */
    private int currentTabIndex, totalScrollRange;
    /**
     * Pixel thresholds set once in initView and compared against the AppBarLayout offset in
     * onOffsetChanged.
     */
    private int tabBarOffset, transBarOffset;
    /**
     * Rebuilt on each preview so that it always holds exactly one image.
     */
    private List<ImagePreview> previewList = new ArrayList<>();
    /*图片预览*/
    private ImagePreview imagePreview;
    private UserPage userPage;
    /*是否在关注中*/
    private boolean followPending;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        // Reloads the page. The result returns through onUserPage, which then tells the visible
        // tab to refresh as well.
        if (event.getCode() == MyEventCode.HOMEPAGE_REFRESH) {
            getPresenter().loadUserPage(userId, isAuthor);
        }
    }

    @OnClick({R2.id.iv_back, R2.id.iv_option, R2.id.iv_back_dark, R2.id.iv_add, R2.id.ll_bar})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back_dark || view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_option) {
            // The option popup's callback opens the report dialog.
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new HomePageOptionDialog(this, this::showReportDialog))
                    .show();
        } else if (view.getId() == R.id.iv_add) {
            // Publishing opens only when the user status check passes.
            if (UserStatusChecker.getInstance().checkUserStatus(this)) {
                ARouter.getInstance()
                        .build("/community/publish")
                        .navigation();
            }
        }
    }

    @Override
    public void onReportError(Throwable throwable) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onUserError(Throwable throwable) {
        // Stops the refresh spinner on failure too, so a failed pull does not leave it spinning.
        mFreshView.finishRefresh();
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onUserPage(UserPage userPage) {
        this.userPage = userPage;
        mFreshView.finishRefresh();
        viewHomePage.setUser(userPage);
        viewBar.setUserPage(userPage);
        // An empty adapter means this is the first result, so the tabs and pager are built. On
        // later results the fragments already exist and are asked to reload through events instead
        // of being recreated.
        if (pagerAdapter.getCount() == 0) {
            // The role id is what the works fragment receives as its authorId.
            addTabFragments(userPage.isAuthor(), userPage.getCmUserId(), userPage.getRoleId());
            initViewPager();
        } else {
            // ask the currently shown tab to reload its content
            if (currentTabIndex == 0) {
                if (userPage.isAuthor()) {
                    EventPoster.post(new MyEvent<>(MyEventCode.HOMEPAGE_WORK_REFRESH));
                } else {
                    EventPoster.post(new MyEvent<>(MyEventCode.HOMEPAGE_SHELL_REFRESH));
                }
            } else if (currentTabIndex == 1) {
                EventPoster.post(new MyEvent<>(MyEventCode.HOMEPAGE_BLOG_REFRESH));
            } else if (currentTabIndex == 2) {
                EventPoster.post(new MyEvent<>(MyEventCode.HOMEPAGE_COLLECTION_REFRESH));
            }
        }
        // In author mode the viewer's own id is only comparable after loading. For example,
        // cmUserId 42 becomes "42" and is matched against the logged-in id, which hides the option
        // menu on one's own page.
        if (isAuthor) {
            ivOption.setVisibility(String.valueOf(userPage.getCmUserId()).equals(UserInfoManager.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
            viewHomePage.setSelf(String.valueOf(userPage.getCmUserId()).equals(UserInfoManager.getInstance().getUserId()));
        }
    }

    @Override
    public void onFollowSucc() {
        followPending = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    @Override
    public void onFollowError(String msg) {
        // A failed follow puts both views back to not-followed. onRemoveFollowError below likewise
        // restores followed.
        followPending = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRemoveFollow() {
        followPending = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
    }

    @Override
    public void onRemoveFollowError(String msg) {
        followPending = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    /**
     * Both follow entry points ignore their arguments and share toggleFollow, so the header and
     * the bar are guarded by the same pending flag.
     */
    private void onHeaderFollow(boolean follow) {
        toggleFollow();
    }

    private void onFollowBarClick(String userId, int status) {
        toggleFollow();
    }

    private void toggleFollow() {
        if (followPending) {
            return;
        }
        // Taps that arrive before the first page has loaded do nothing.
        if (userPage == null) {
            return;
        }
        if (userPage.isFollow()) {
            // Unfollowing asks for confirmation first. The pending flag is set only in onConfirm,
            // so cancelling leaves the flag false and taps keep working.
            DialogHelper.show(this,
                    new CommonBottomDialog(this, "确定不再关注了吗",
                            "不再关注",
                            "取消",
                            new BaseBottomDialog.OnCommonListener() {
                                @Override
                                public void onConfirm() {
                                    followPending = true;
                                    getPresenter().unfollow(String.valueOf(userPage.getCmUserId()));
                                }

                                @Override
                                public void onCancel() {
                                }
                            }));
        } else {
            // A banned account cannot be followed, and no request is sent for it.
            if (userPage.isBan()) {
                ToastUtils.showShort("用户已注销，无法关注");
                return;
            }
            followPending = true;
            getPresenter().follow(String.valueOf(userPage.getCmUserId()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_homepage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (!isAuthor) {
            // TextUtils.equals treats two nulls as equal and a single null as unequal, so a
            // missing userId does not throw here.
            ivOption.setVisibility(TextUtils.equals(userId, UserInfoManager.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
            viewHomePage.setSelf(TextUtils.equals(userId, UserInfoManager.getInstance().getUserId()));
        }
        // Starts the first load. Its result needs pagerAdapter, so initCommon must already have
        // run by the time the result arrives.
        getPresenter().loadUserPage(userId, isAuthor);
    }

    @Override
    protected void initData() {
        super.initData();
        // Connects header taps, both follow controls, pull-to-refresh and AppBarLayout scrolling
        // to this activity's handlers.
        viewHomePage.setOnHeaderClickListener(this::showPreview);
        viewHomePage.setOnFollowListener(this::onHeaderFollow);
        viewBar.setOnFollowClickListener(this::onFollowBarClick);
        mFreshView.setOnRefreshListener(this::refreshData);
        appBarLayout.addOnOffsetChangedListener(this::onOffsetChanged);
    }

    @Override
    protected void initView() {
        // Integer maths in pixels. On a 1080-pixel-wide screen, 1080*160/375 = 460. At 3x density
        // 22dp is 66, and with a 72-pixel status bar the result is 460 - 66 - 72 = 322, so the
        // bars swap once the header has scrolled past 322 pixels.
        transBarOffset = ScreenUtils.getScreenWidth() * 160 / 375 - SizeUtils.dp2px(22) - ImmersionBar.getStatusBarHeight(this);
        // For example, 44dp at 3x density is 132, plus a 72-pixel status bar gives 204. The pinned
        // tab strip appears when less than 204 pixels of collapse remain.
        tabBarOffset = SizeUtils.dp2px(44) + ImmersionBar.getStatusBarHeight(this);
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // The page opens with a transparent status bar over the header image. onOffsetChanged
        // switches the bar colour as the header collapses.
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colors_trans)
                .init();
        // Must exist before onUserPage runs, because that method reads getCount on this adapter.
        pagerAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // Records whether the page is the viewer's own, judged by comparing userId with the
        // logged-in id.
        AdReporter.report("用户主页", TextUtils.equals(userId,UserInfoManager.getInstance().getUserId())?"个人主页":"他人主页");

    }

    private void addTabFragments(boolean isAuthor, int cmUserId, String authorId) {
        // Clearing first means a rebuild never leaves duplicate tabs.
        pagerAdapter.clear();
        // Authors get the works fragment, keyed by the authorId string. Everyone else gets the
        // shelf fragment, keyed by the int cm user id.
        if (isAuthor) {
            pagerAdapter.addFragment((Fragment) ARouter.getInstance()
                            .build("/community/user/novel")
                            .withString("authorId", authorId)
                            .navigation(),
                    "作品");
        } else {
            pagerAdapter.addFragment((Fragment) ARouter.getInstance()
                    .build("/community/user/shell")
                    .withInt("userId", cmUserId)
                    .navigation(), "书架");
        }
    }

    private void initViewPager() {
        // A limit equal to the page count keeps every tab fragment alive while the user switches
        // pages.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);

        // Two indicators bind to the same pager: one sits in the header and one in the pinned bar,
        // and both track the selected page.
        initIndicator(tab);
        initIndicator(tabBar);
        // Restores the last selected tab, which is 0 on the first build.
        viewPager.setCurrentItem(currentTabIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
            }
        });
    }

    private void initIndicator(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot near the right edge keeps the selected title scrolled close to that edge of the
        // strip.
        commonNavigator.setScrollPivotX(0.90f);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.colors_trans));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            private void onTabClick(final int index, View v) {
                currentTabIndex = index;
                viewPager.setCurrentItem(currentTabIndex);
            }

            @Override
            public int getCount() {
                // Returns 0 when the item list is null, so the navigator then draws no titles.
                return pagerAdapter.getItems() == null ? 0 : pagerAdapter.getItems().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the 22dp line width set below instead of stretching the line
                // to the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#0C87FB"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldTransitionPagerTitleView tabView = new BoldTransitionPagerTitleView(context);
                tabView.setText(pagerAdapter.getItems().get(index).getTabTitle());
                tabView.setTextSize(17);
                tabView.setPadding(SizeUtils.dp2px(34), 0, SizeUtils.dp2px(34), 0);
                tabView.setNormalColor(ContextCompat.getColor(HomePageActivity.this, R.color.text_title));
                tabView.setSelectedColor(ContextCompat.getColor(HomePageActivity.this, R.color.text_style));
                // A tab click updates currentTabIndex before moving the pager, so onUserPage
                // refreshes the right tab even before onPageSelected fires.
                tabView.setOnClickListener(v -> onTabClick(index, v));
                return tabView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void showPreview(Rect rect, String url) {
        imagePreview = new ImagePreview(url);
        // The source rect lets the preview animate out of the tapped avatar's on-screen position.
        imagePreview.setSourceRect(rect);
        previewList.clear();
        previewList.add(imagePreview);
        GPreviewBuilder.from(this)
                .setData(previewList)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }

    private void refreshData(RefreshLayout refreshLayout) {
        // With no userId there is nothing to load, so the spinner is stopped at once.
        if (!TextUtils.isEmpty(userId)) {
            getPresenter().loadUserPage(userId, isAuthor);
        } else {
            mFreshView.finishRefresh();
        }
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset i runs from 0 (fully expanded) down to minus the total scroll range. The
        // visibility checks make the status bar reinitialise only when the state flips, not on
        // every scroll callback.
        if (transBarOffset + i < 0) {
            if (rlBarTrans.getVisibility() == View.VISIBLE) {
                rlBarTrans.setVisibility(View.GONE);
                rlBarInfo.setVisibility(View.VISIBLE);
                // The white bar with dark icons matches the solid info bar that replaces the
                // transparent one.
                ImmersionBar.with(this).statusBarColor(R.color.colors_white).statusBarDarkFont(true).init();
            }
        } else {
            if (rlBarTrans.getVisibility() == View.GONE) {
                rlBarTrans.setVisibility(View.VISIBLE);
                rlBarInfo.setVisibility(View.GONE);
                ImmersionBar.with(this).statusBarColor(R.color.colors_trans).statusBarDarkFont(false).init();
            }
        }
        totalScrollRange = appBarLayout.getTotalScrollRange();
        // totalScrollRange + i is the collapse distance still left. For example, with a range of
        // 900 and a threshold of 204, the strip shows once i drops below -696.
        if (totalScrollRange + i < tabBarOffset) {
            if (rlTabBar.getVisibility() == View.GONE) {
                rlTabBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlTabBar.getVisibility() == View.VISIBLE) {
                rlTabBar.setVisibility(View.GONE);
            }
        }
    }

    private void reportUser(int type) {
        // The type comes from the option chosen in ReportDialog. The other two arguments are fixed
        // values, and the result returns through onReportSucc or onReportError.
        getPresenter().reportUser(userId, 5, 0, type);
    }

    private void showReportDialog() {
        DialogHelper.show(this, new ReportDialog(this, this::reportUser));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so visible time is recorded under the "UserHomePage"
        // name.
        MobclickAgent.onPageEnd("UserHomePage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserHomePage");
    }

}
