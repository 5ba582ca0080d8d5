/*
 * Runs the splash screen. It resolves the install channel and holds analytics and ad SDK start-up
 * behind a privacy dialog until the user agrees, then chains presenter requests: channel list and
 * preload, device identity, login activation and finally an opening ad. The presenter answers
 * through the WelcomeContract.IView callbacks below, and activation or ad errors go straight to
 * goHome. When an ad image loads it is shown with a five-second countdown. The first of three
 * events leaves for the home route: skipTask firing, a skip tap, or an ad tap. Each tap path
 * removes skipTask before leaving. Shared state lives in the CacheManager and SettingsManager
 * singletons.
 */
package com.minoto.mjxs.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.InitConfig;
import com.bytedance.ads.convert.BDConvert;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.server.bean.LoginActive;
import com.garrolin.libservice.server.bean.common.PopAd;
import com.garrolin.libservice.server.bean.main.Channel;
import com.garrolin.libservice.server.bean.main.ChannelResult;
import com.garrolin.libservice.server.bean.reading.BiliLink;
import com.garrolin.libservice.ui.contract.WelcomeContract;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.WelcomeDialog;
import com.garrolin.libservice.ui.presenter.WelcomePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.helpers.manager.AccountManager;

import com.garrolin.libservice.helpers.manager.AdReporter;
import com.garrolin.libservice.ui.dialog.DialogHelper;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import com.garrolin.libservice.helpers.manager.InstallChannelUtil;
import com.bytedance.applog.AppLog;

/**
 * Registered with ARouter at the splash path; the presenter type parameter is what getPresenter()
 * returns throughout.
 */
@Route(path = "/service/splash")
public class WelcomeActivity extends BasicPresenterActivity<WelcomePresenter> implements WelcomeContract.IView {

    @BindView(R2.id.tv_logo)
    ImageView tvLogo;
    @BindView(R2.id.iv_ad)
    ImageView ivAd;
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.rl_ad)
    RelativeLayout rlAd;
    @BindView(R2.id.rl_logo)
    RelativeLayout rlLogo;

    /**
     * Starts as the Walle value (default "100") and is replaced by InstallChannelUtil's value when
     * that one is non-empty; read when Umeng and AppLog are initialised.
     */
    private String channelCode;
    /**
     * Built once in initCommon; its confirm and the PRIVACY_YES event run the same start-up
     * sequence.
     */
    private WelcomeDialog welcomeDialog;
    /**
     * Set only just before goHome from an ad tap, so goHome forwards pendingPopAd to the home
     * screen only in that case.
     */
    private boolean adClicked;
    /**
     * Last ad delivered by onPop; ad-area taps do nothing while it is null.
     */
    private PopAd pendingPopAd;
    /**
     * Copies of the preload payloads, also mirrored into CacheManager.
     */
    private String preloadResult;
    private String preloadChannelList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * Needed so onMyEvent receives the privacy accept and decline events.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Confirm runs analytics init, which reloads the install channel, then the channel
        // request and device identity. Cancel asks once more before exiting.
        welcomeDialog = new WelcomeDialog(this, new BaseCenterDialog.OnCommonListener() {
            @Override
            public void onConfirm() {
                initAnalyticsSdks();
                getPresenter().requestChannel();
                initDeviceIdentity();

            }

            @Override
            public void onCancel() {
                showExitConfirm();
            }
        });
        // The larger of cutout and status bar height becomes the top inset, stored in dp: notch
        // 80px and status bar 72px give 80px, about 27dp at density 3.
        int notchHeight = ImmersionBar.getNotchHeight(this);
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        CacheManager.getInstance().setTopInsetDp(SizeUtils.px2dp(Math.max(notchHeight, statusHeight)));
        // Clears preload data from an earlier launch so stale values are not read before
        // onPreloadData stores this launch's results.
        CacheManager.getInstance().setPreloadChannelList("");
        CacheManager.getInstance().setPreloadResult("");
        // Channel embedded in the APK, with "100" when none is found; loadChannelFromInstall may
        // override it later.
        channelCode = WalleChannelReader.getChannel(this, "100");
        SettingsManager.getInstance().setChannel(channelCode);
        SettingsManager.getInstance().setLaunchState(false);
        // Until agreement, only the Umeng pre-init runs; the full SDK start, channel request and
        // device identity wait for the dialog's confirm or the PRIVACY_YES event.
        if (SettingsManager.getInstance().needsAgreement()) {
            UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", channelCode);
            showPopupDialog();
            return;
        }
        // Agreement already given: the final channel is resolved before the channel request and
        // before initDeviceIdentity starts AppLog with channelCode.
        loadChannelFromInstall();
        //请求渠道
        getPresenter().requestChannel();
        initDeviceIdentity();
    }

    @Override
    protected void initView() {
        // Re-reads the bar heights whenever insets reach the logo and stores the larger one in
        // pixels, unlike the dp value kept in CacheManager; the insets are returned unchanged so
        // other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(tvLogo, (view, insets) -> {
            insets.getDisplayCutout();
            int notchHeight = ImmersionBar.getNotchHeight(this);
            int statusHeight = ImmersionBar.getStatusBarHeight(this);
            SettingsManager.getInstance().setTopInset(Math.max(notchHeight, statusHeight));
            return insets;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A second launcher tap onto an existing task would otherwise stack another splash on top
        // of the running app.
        if (!isTaskRoot()) {
            // 从桌面再次启动且已有任务栈时直接结束
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // 状态栏设置
        ImmersionBar.with(this).reset().statusBarDarkFont(false).hideBar(BarHide.FLAG_SHOW_BAR).statusBarColor(R.color.colors_trans).init();
        // 跟随系统深色模式
        if (SettingsManager.getInstance().isFollowSystemTheme()) {
            Resources resources = super.getResources();
            if (resources != null) {
                // Masking uiMode isolates the night bits; UI_MODE_NIGHT_UNDEFINED matches neither
                // case and leaves the stored night mode as it is.
                int uiNightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (uiNightMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        SettingsManager.getInstance().setNightMode(false);
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        SettingsManager.getInstance().setNightMode(true);
                        break;
                }
            }
        }
    }

    /**
     * Starts AppLog, then checks the Android ID. An ID beginning with eight zeros while logged out
     * stops start-up with a dialog that offers login or the app settings page, and nothing more is
     * requested. Otherwise either outcome of the OAID lookup calls requestLoginActive, and only
     * success stores the OAID; the answer then arrives in onActiveSucc or onActiveError.
     */
    private void initDeviceIdentity() {
        initAdSdk();
        CacheManager.getInstance().setAndroidId(Settings.System.getString(BaseApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        if (CacheManager.getInstance().getAndroidId() != null && CacheManager.getInstance().getAndroidId().startsWith("00000000")
                && !AccountManager.getInstance().isLogin()) {
            DialogHelper.showCommonDialog(this, "温馨提示", "小米空白通行证已被占用，请允许获取手机信息或登录",
                    "手动设置", "前往登录", false, false, new CommonDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            // finish() waits for onArrival so the splash stays until the login
                            // screen is shown.
                            ARouter.getInstance().build("/service/login").navigation(WelcomeActivity.this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            // Any exception from starting the settings screen is caught and
                            // ignored.
                            try {
                                openAppSettings(WelcomeActivity.this, 100);
                            } catch (Exception e) {
                            }
                        }
                    });
            return;
        }
        DeviceID.getOAID(this, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                CacheManager.getInstance().setOaid(result);
                getPresenter().requestLoginActive();
            }

            @Override
            public void onOAIDGetError(Exception e) {
                getPresenter().requestLoginActive();
            }
        });
    }

    @Override
    public void goHome() {
        // The pop ad travels to home only after an ad tap; a skip tap passes null. Both source
        // extras carry the splash label, and finish() runs on arrival.
        ARouter.getInstance().build("/home/home")
                .withParcelable("pop", adClicked ? pendingPopAd : null)
                .withString("page_from", "开屏")
                .withString("title_from", "开屏")
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }

    @Override
    protected void onStart() {

        super.onStart();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onMyEvent(MyEvent myEvent) {
        super.onMyEvent(myEvent);
        // Accept repeats the dialog-confirm start-up sequence and also clears the show-welcome
        // setting; decline asks for exit confirmation.
        switch (myEvent.getCode()) {
            case MyEventCode.PRIVACY_YES:
                if (welcomeDialog != null) {
                    welcomeDialog.dismiss();
                }
                SettingsManager.getInstance().setShowWelcome(false);
                initAnalyticsSdks();
                getPresenter().requestChannel();
                initDeviceIdentity();
                break;
            case MyEventCode.PRIVACY_NO:
                if (welcomeDialog != null) {
                    welcomeDialog.dismiss();
                }
                showExitConfirm();
                break;
        }
    }

    /**
     * Only a non-empty install channel replaces channelCode, so otherwise the Walle value (or
     * "100") is kept.
     */
    private void loadChannelFromInstall() {
        String channel = InstallChannelUtil.getChannel(this);
        if (!TextUtils.isEmpty(channel)) {
            channelCode = channel;
            SettingsManager.getInstance().setChannel(channelCode);
        }
    }

    @Override
    public void showMessage(String msg) {

        ToastUtils.showShort(msg);

    }


    @Override
    public void onActiveSucc(LoginActive loginActive) {

        // Activation succeeded; the ad request answers through onPop or onPopError.
        getPresenter().requestAd();

    }

    /**
     * Skip tap: report and leave without the ad. Ad tap: does nothing until an ad is loaded,
     * otherwise it is reported and, in channel "25", confirmed by a dialog first. Every leaving
     * path removes skipTask so the timer cannot start a second navigation.
     */
    @OnClick({R2.id.tv_skip, R2.id.rl_ad})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.tv_skip) {
            if (id == R.id.rl_ad) {
                if (pendingPopAd != null) {
                    AdReporter.report("点击");
                    // Cancelling this dialog leaves skipTask queued, so the timer still moves on
                    // later.
                    if (TextUtils.equals(SettingsManager.getInstance().getChannel(), "25")) {
                        DialogHelper.showCommonDialog(this, "是否跳转？", "", "取消", "跳转", new CommonDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                tvLogo.removeCallbacks(skipTask);
                                adClicked = true;
                                goHome();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    }
                    tvLogo.removeCallbacks(skipTask);
                    adClicked = true;
                    goHome();
                }
            }
        } else {
            AdReporter.report("跳过");
            tvLogo.removeCallbacks(skipTask);
            goHome();
        }
    }

    /**
     * channelCode must be resolved before this call because InitConfig takes it at construction;
     * BDConvert is attached to the AppLog instance before AppLog.init starts it.
     */
    private void initAdSdk() {
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", channelCode);
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(false);
        config.setLogEnable(false);
        config.setEnablePlay(true);
        BDConvert.getInstance().init(this, AppLog.getInstance());
        AppLog.init(this, config, this);
    }

    /**
     * Opens the reader for the returned book id; the splash itself is not finished here.
     */
    @Override
    public void onBiliSucc(BiliLink appBook) {
        ChapterManager.getInstance().openChapterReader(false, String.valueOf(appBook.getBookId()), "", true, false, new ChapterManager.OnChaptersListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }

            }
        });
    }

    @Override
    public void onPopError() {
        // Ad request failed: go home with no ad.
        goHome();
    }

    @Override
    public void onActiveError() {

        // Activation failed: the ad step is skipped entirely.
        goHome();
    }

    /**
     * A failed book link still falls through to the ad request.
     */
    @Override
    public void onBiliError() {
        getPresenter().requestAd();

    }

    /**
     * The image is fetched as a bitmap first, so the ad panels and timers start only once it is
     * ready.
     */
    @Override
    public void onPop(PopAd popAd) {
        if (popAd != null) {
            pendingPopAd = popAd;
            ivAd.setVisibility(View.VISIBLE);
            GlideApp.with(WelcomeActivity.this).asBitmap()
                    .load(popAd.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            rlLogo.setVisibility(View.VISIBLE);
                            rlAd.setVisibility(View.VISIBLE);
                            GlideApp.with(WelcomeActivity.this).load(resource).into(ivAd);
                            // 5000 ms matches the countdown below, which shows 5 down to 0 over
                            // the same five seconds.
                            tvLogo.postDelayed(skipTask, 5000);
                            startSkipCountdown();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                            super.onLoadFailed(errorDrawable);
                            // On a failed image the splash waits only 600 ms before moving on, and
                            // rl_logo and rl_ad are not made visible.
                            tvLogo.postDelayed(skipTask, 600);
                        }

                    });
        }

    }

    /**
     * Queued by both the loaded-image and failed-image paths; removed on taps and in onDestroy.
     */
    Runnable skipTask = () -> {
        onAdTimeout();
    };

    /**
     * interval(0, 1s) with take(6) emits ticks 0 to 5, and 5 - tick turns them into labels 5, 4,
     * 3, 2, 1, 0 at seconds 0 to 5. The lifecycle bindings end the stream when the activity goes
     * away.
     */
    private void startSkipCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindUntilDestroy())
                .take(6)
                .map(tick -> 5 - tick)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(secondsLeft -> tvSkip.setText("跳过 " + secondsLeft + "s"));
    }

    private void onAdTimeout() {
        navigateToHome();
    }

    private void navigateToHome() {
        // In this package the timeout is reported and finish waits for arrival. Any other package
        // navigates without a context and finishes at once. Neither branch passes the pop ad.
        if (TextUtils.equals(BaseApplication.getInstance().getPackageName(), "com.minoto.mjxs")) {
            AdReporter.report("5秒等待");
            ARouter.getInstance().build("/home/home")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        } else {
            ARouter.getInstance().build("/home/home").navigation();
            finish();
        }
    }

    /**
     * Confirm reopens the privacy dialog; cancel finishes the splash.
     */
    private void showExitConfirm() {
        DialogHelper.showCommonDialog(this, "亲，要不要再想想？", "", "退出应用", "再次查看", new CommonDialog.OnCommonListener() {
            @Override
            public void onConfirm() {
                showPopupDialog();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * 显示欢迎弹窗
     */
    private void showPopupDialog() {
        DialogHelper.show(this, false, false, true, welcomeDialog);
    }

    /**
     * 打开应用设置界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openAppSettings(Activity context, int requestCode) {
        // Opens this app's details page in system settings; the result comes back to
        // onActivityResult with the caller's requestCode (100 here).
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivityForResult(intent, requestCode); // 此为设置完成后的回调
    }

    /**
     * Receives the payloads fetched for the first channel; both go to CacheManager, which
     * initCommon emptied at start.
     */
    @Override
    public void onPreloadData(String resultJson, String channelListJson) {
        preloadResult = resultJson;
        preloadChannelList = channelListJson;
        CacheManager.getInstance().setPreloadChannelList(preloadChannelList);
        CacheManager.getInstance().setPreloadResult(preloadResult);
    }

    /**
     * Only the first channel is preloaded, together with the whole ChannelResult serialised by
     * Gson; a null or empty list requests no preload.
     */
    @Override
    public void onChannelList(String tab, ArrayList<Channel> channelList, ChannelResult channelResult) {
        if (channelList != null && channelList.size() > 0) {
            getPresenter().requestPreload(channelList.get(0).getChannelId(), GsonUtils.toJson(channelResult));
        }
    }

    /**
     * Reloads the install channel first so Umeng starts with the final value. DeviceIdentifier is
     * registered here, ahead of the OAID lookup in initDeviceIdentity, and the Tencent SDK is told
     * that permission was granted.
     */
    private void initAnalyticsSdks() {
        loadChannelFromInstall();
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", channelCode, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        DeviceIdentifier.register(BaseApplication.getInstance());
        Tencent.setIsPermissionGranted(true);
    }


    @Override
    public void onDestroy() {
        // A queued skipTask would otherwise fire after destruction and start navigation from a
        // destroyed activity.
        tvLogo.removeCallbacks(skipTask);
        super.onDestroy();

    }

}
