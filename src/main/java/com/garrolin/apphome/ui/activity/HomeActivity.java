/*
 * Runs the four-tab home screen (shelf, library, sort, mine): taps and event-bus codes go through
 * selectTab, which animates the icon, moves the selected state and switches the
 * TabFragmentAdapter, or refreshes the tab already shown. initView builds the fragments with tab 1
 * selected; initListener follows any popup or notification jump passed in the route, sets the
 * message dot and starts HomePresenter loads. Presenter output arrives through the IView
 * callbacks: onPopup shows an ad dialog once its image loads, and onBiliSucc opens the chapter
 * reader. Back must be pressed twice within two seconds to exit.
 */
package com.garrolin.apphome.ui.activity;

import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.garrolin.libservice.ui.adapter.TabFragmentAdapter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.contracts.HomeContracts;
import com.garrolin.apphome.ui.controller.HomePresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.components.dialog.AdDialog;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.helpers.manager.RouteJumpHelper;
import com.garrolin.libservice.server.bean.LoginActive;
import com.garrolin.libservice.server.bean.common.PopAd;
import com.garrolin.libservice.server.bean.common.PopJump;
import com.garrolin.libservice.server.bean.reading.BiliLink;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import com.garrolin.apphome.server.constants.HomeTabTitles;

import com.garrolin.libservice.helpers.manager.AdReporter;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.view.ActivityStackChecker;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.ui.dialog.DialogHelper;

@Route(path = "/home/home")
public class HomeActivity extends BasicPresenterActivity<HomePresenter> implements HomeContracts.IView {
    /**
     * When present and canJump() is true, initListener follows this popup's link once, tagged with
     * pageFrom and titleFrom.
     */
    @Autowired(name = "pop") @JvmField
    PopAd popAd;
    /**
     * When present, initListener asks the presenter to load the active data and, if canJump()
     * holds, follows this link with fixed notification labels.
     */
    @Autowired(name = "jump") @JvmField
    PopJump popJump;
    @Autowired(name = "page_from") @JvmField
    String pageFrom;
    @Autowired(name = "title_from") @JvmField
    String titleFrom;
    @Autowired(name = "bookId") @JvmField
    String bookId;
    @Autowired(name = "chapterId") @JvmField
    String chapterId;

    /**
     * Index order is shelf, library, sort, mine; it must match the title order in initFragments
     * and the numbers passed to selectTab, or the wrong icon gets highlighted.
     */
    @BindViews({R2.id.iv_shelf, R2.id.iv_library, R2.id.iv_sort, R2.id.iv_mine})
    List<ImageView> mTabViews;
    @BindViews({R2.id.tv_shelf, R2.id.tv_library, R2.id.tv_sort, R2.id.tv_mine})
    List<TextView> mTabText;
    @BindView(R2.id.iv_wife)
    ImageView ivWife;
    @BindView(R2.id.view_wife)
    View viewWife;

    /**
     * Starts at zero, so the first back press is always more than 2000 ms later and only shows the
     * exit hint.
     */
    private long lastBackTime = 0L;
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Starts on index 1, the library tab, matching the selection made in initFragments.
     */
    private int currentTab = 1;
    @BindView(R2.id.line_tab)
    View viewLine;

    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R2.id.ll_tab)
    LinearLayout llTab;

    @BindView(R2.id.iv_dot)
    ImageView ivDot;

    @BindView(R2.id.iv_library)
    ImageView ivLibrary;

    @BindView(R2.id.iv_shelf)
    ImageView ivShelf;
    @BindView(R2.id.iv_mine)
    ImageView ivMine;

    /**
     * Creates the adapter that swaps fragments in fl_home, with titles in the same order as the
     * tab views, then marks tab 1 as selected and saves it as the current tab.
     */
    private void initFragments() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(HomeTabTitles.getShelfTitle());
        tabTitles.add(HomeTabTitles.getLibraryTitle());
        tabTitles.add(HomeTabTitles.getSortTitle());
        tabTitles.add(HomeTabTitles.getMineTitle());
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), R.id.fl_home, tabTitles);
        mTabText.get(1).setSelected(true);
        mTabViews.get(1).setSelected(true);
        SettingsManager.getInstance().saveCurrentTab(1);
    }

    /**
     * 弹簧动画
     */
    private void animateTab(ImageView view) {
        // Two separate animations with the same spring, started together, so the icon grows from
        // 65% back to full size evenly on both axes; low stiffness with medium bouncy damping
        // gives a slow overshoot.
        SpringAnimation springAnimationX = new SpringAnimation(view, SpringAnimation.SCALE_X, 1.0f);
        SpringAnimation springAnimationY = new SpringAnimation(view, SpringAnimation.SCALE_Y, 1.0f);

        springAnimationX.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
        springAnimationX.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        springAnimationX.setStartValue(0.65f);

        springAnimationY.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
        springAnimationY.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        springAnimationY.setStartValue(0.65f);

        springAnimationX.start();
        springAnimationY.start();
    }

    /**
     * Records the position first, so getCurrentTab reflects every selection, refreshes included;
     * then compares it with the adapter's shown position to choose between refreshing and
     * switching.
     */
    private void selectTab(int position) {
        currentTab = position;
        int currentPosition = fragmentAdapter.getCurrentPosition();
        animateTab(mTabViews.get(position));
        // Tapping the tab already shown reloads it and posts REFRESH_HOME with the index on the
        // event bus.
        if (position == currentPosition) {
            // 刷新页面
            fragmentAdapter.refreshCurrent();
            EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_HOME, position));
        } else {
            // The old highlight must be cleared before switchTo, because that call changes what
            // getCurrentPosition returns. Example: showing 1, tapping 3 clears index 1, highlights
            // 3, switches and saves 3.
            mTabText.get(fragmentAdapter.getCurrentPosition()).setSelected(false);
            mTabViews.get(fragmentAdapter.getCurrentPosition()).setSelected(false);
            mTabText.get(position).setSelected(true);
            mTabViews.get(position).setSelected(true);
            fragmentAdapter.switchTo(position);
            SettingsManager.getInstance().saveCurrentTab(position);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Jump data passed in through the route is acted on here, before the badge and presenter
        // loads below.
        if (popAd != null && popAd.canJump()) {
            RouteJumpHelper.getInstance()
                    .jump(popAd.getConnType(),
                            popAd.getJumpParam(),
                            popAd.getConnUrl(),
                            pageFrom,
                            titleFrom);
        }

        if (popJump != null) {
            getPresenter().loadActive();
            if (popJump.canJump()) {
                RouteJumpHelper.getInstance()
                        .jump(popJump.getConnType(),
                                popJump.getJumpParam(),
                                popJump.getConnUrl(),
                                "通知", "通知");
            }
        }

        // Shows the message dot from the stored badge count; MINE_MSG_NUM events update it
        // afterwards.
        if (SettingsManager.getInstance().getBadgeCount() > 0) {
            ivDot.setVisibility(View.VISIBLE);
        } else {
            ivDot.setVisibility(View.GONE);
        }

        // Paired with release() in onDestroy.
        ActivityStackChecker.getInstance().check();

        // Presenter requests; this activity receives presenter output through the
        // HomeContracts.IView methods implemented below.
        getPresenter().loadGlobal();
        getPresenter().loadThirdInfo();
        getPresenter().loadPop();
        AdReporter.reportPageView();
        getPresenter().loadBili();
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Dark status bar text on white, with the status bar hidden; init() comes last because it
        // applies the settings chained before it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    @Override
    protected void onMyEvent(MyEvent myEvent) {
        // Maps navigation events to tab indexes: MINE_GO to 3, SHELL_GO to 0, LIBRARY_GO to 1;
        // other codes are ignored.
        switch (myEvent.getCode()) {
            case MyEventCode.MINE_GO:
                // 跳转个人中心
                selectTab(3);
                break;
            case MyEventCode.SHELL_GO:
                selectTab(0);
                break;
            case MyEventCode.LIBRARY_GO:
                selectTab(1);
                break;
            case MyEventCode.MINE_MSG_NUM:
                // The event data must be a non-null Integer; a count of zero or less hides the
                // dot.
                Integer count = (Integer) myEvent.getData();
                ivDot.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Each of the four tab containers selects its index and then reports the click under the home
     * page label with that tab's label.
     */
    @OnClick({R2.id.ll_shelf, R2.id.ll_library, R2.id.ll_sort, R2.id.ll_mine, R2.id.iv_wife})
    void onClick(View v) {
        if (v.getId() == R.id.ll_shelf) {
            selectTab(0);
            AdReporter.reportClick("主页", "书架");
        } else if (v.getId() == R.id.ll_library) {
            selectTab(1);
            AdReporter.reportClick("主页", "书城");
        } else if (v.getId() == R.id.ll_sort) {
            selectTab(2);
            AdReporter.reportClick("主页", "分类");
        } else if (v.getId() == R.id.ll_mine) {
            selectTab(3);
            AdReporter.reportClick("主页", "我的");
        } else if (v.getId() == R.id.iv_wife) {
        }
    }

    @Override
    public void onPopup(PopAd ad) {
        // The image is fetched as a Bitmap first so the dialog is shown only after it has loaded;
        // on a failed load no dialog appears.
        GlideApp.with(this)
                .asBitmap()
                .load(ad.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Ads for which canPop() is true are shown every time, with no frequency
                        // check.
                        if (ad.canPop()) {
                            DialogHelper.show(HomeActivity.this, new AdDialog(HomeActivity.this, ad));
                        } else {
                            // 按提示频率控制弹窗
                            long promptTime = Hawk.get("actionPop", 0L);
                            if (!DateUtils.isInPromptWindow(System.currentTimeMillis(), promptTime, ad.getPromptFrequency())) {
                                DialogHelper.show(HomeActivity.this, new AdDialog(HomeActivity.this, ad));
                                Hawk.put("actionPop", System.currentTimeMillis());
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    @Override
    public void showWife() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exit needs two back presses within 2000 ms. Example: a press at 10000 with lastBackTime
        // 0 shows the hint and stores 10000; another at 11500 is 1500 apart, so the activity
        // finishes. Returning true keeps the base class from also handling the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(this, "再按一次退出谜聚小说", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume for analytics session timing.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The tab bar and root background are reset to white on every resume.
        llTab.setBackgroundColor(getResources().getColor(R.color.colors_white));
        rlRoot.setBackgroundColor(getResources().getColor(R.color.colors_white));
    }

    @Override
    protected void initView() {
        initFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_home;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the last index given to selectTab, or 1 before any selection.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void onBiliSucc(BiliLink appBook) {
        // Opens the reader for the linked book, converting its id to a string and passing an empty
        // chapter value; only a non-empty end message is shown as a toast.
        ChapterManager.getInstance().openChapterReader(false,
                String.valueOf(appBook.getBookId()),
                "",
                true,
                false,
                new ChapterManager.OnChaptersListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(message);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the check() call in initListener, run after the base teardown.
        ActivityStackChecker.getInstance().release();
    }

    @Override
    public void onLoginActive(LoginActive loginActive) {
    }
}
