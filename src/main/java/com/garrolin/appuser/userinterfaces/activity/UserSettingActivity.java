/*
 * Settings screen opened by the router path /user/settings. At setup it shows or hides the logout
 * view, shows the combined size of two cache folders and mirrors two stored toggles, and onResume
 * refreshes the young-mode label each time the screen comes back. One click handler branches on
 * the view id to flip stored flags, open other routes, ask for confirmation in bottom dialogs, or
 * start cache deletion. Deletion runs on an RxJava io thread and reports on the main thread.
 * Logout is requested from the presenter, which answers through onLogout or onLogoutError.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.userinterfaces.contracts.SettingContracts;
import com.garrolin.appuser.userinterfaces.controller.SettingPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.components.common.CommonBottomDialog;
import com.garrolin.libservice.util.file.FileSizeUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import com.garrolin.libservice.util.file.StoragePaths;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libbase.utils.view.ActivityStackChecker;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/settings")
public class UserSettingActivity extends BasicPresenterActivity<SettingPresenter> implements SettingContracts.IView {

    @BindView(R2.id.tv_purchase)
    SuperTextView tvPurchase;
    @BindView(R2.id.tv_about)
    SuperTextView tvAbout;
    @BindView(R2.id.tv_clear)
    SuperTextView tvClear;
    @BindView(R2.id.tv_out)
    TextView tvOut;
    @BindView(R2.id.iv_push)
    ImageView ivPush;
    @BindView(R2.id.rl_push)
    RelativeLayout rl_push;
    @BindView(R2.id.tv_follow)
    SuperTextView tvFollow;
    @BindView(R2.id.tv_young)
    SuperTextView tvYoung;
    @BindView(R2.id.iv_follow)
    ImageView ivFollow;
    @BindView(R2.id.rl_follow)
    RelativeLayout rlFollow;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    protected void initView() {
        // Logout is offered only to a logged-in user; for a guest the view is GONE, so it also
        // takes no layout space.
        tvOut.setVisibility(AccountManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        // The shown size is the sum of both folders, e.g. 3 MB plus 1.5 MB gives one formatted
        // label for 4.5 MB; the folders are walked here during setup, not on a background thread.
        long cacheSize = FileSizeUtil.getFolderSize(new File(StoragePaths.CACHE_DIR)) +
                FileSizeUtil.getFolderSize(new File(StoragePaths.EXTRA_CACHE_DIR));
        tvClear.setRightString(FileSizeUtil.formatBytes(cacheSize));
        // The toggle images show on or off through their selected state, so each stored flag is
        // copied into that state once here.
        ivPush.setSelected(CacheManager.getInstance().isPushEnabled());
        ivFollow.setSelected(SettingsManager.getInstance().isFollowEnabled());
        // The follow image gets the selector drawable in code so that its selected state is drawn
        // as a switch.
        ivFollow.setImageResource(R.drawable.switch_selector);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is read in onResume rather than initView so the label reflects a change made on the
        // /service/young screen after the user returns.
        boolean isOpenYoungMode = SettingsManager.getInstance().isYoungMode();
        tvYoung.setRightString(isOpenYoungMode ? "已开启" : "未开启");
    }

    /**
     * One handler serves all eleven listed ids; both the push label and the push image lead to the
     * same toggle, while the follow toggle reacts only to its image.
     */
    @OnClick({R2.id.tv_purchase, R2.id.tv_about, R2.id.tv_clear, R2.id.tv_out, R2.id.tv_push, R2.id.iv_push, R2.id.tv_prefer, R2.id.iv_follow, R2.id.tv_clear_listen, R2.id.tv_young, R2.id.tv_clear_manga})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_push || id == R.id.iv_push) {
            // The flipped value is stored first and then read back, so the image matches what the
            // manager now reports.
            CacheManager.getInstance().setPushEnabled(!CacheManager.getInstance().isPushEnabled());
            ivPush.setSelected(CacheManager.getInstance().isPushEnabled());
        } else if (id == R.id.tv_purchase) {
            ARouter.getInstance().build("/read/purchase").navigation();
        } else if (id == R.id.tv_about) {
            ARouter.getInstance().build("/user/about").navigation();
        } else if (id == R.id.tv_clear) {
            // The cache is cleared only after the user confirms in the bottom dialog; cancel does
            // nothing.
            DialogHelper.show(this, new CommonBottomDialog(this, "清除缓存不会影响你的阅读记录和账户信息", "清理缓存", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    UserSettingActivity.this.clearCache();
                }

                @Override
                public void onCancel() {

                }
            }));
        } else if (id == R.id.tv_out) {
            // While the young-mode flag is on, logout is not offered and the user is sent to the
            // young-mode route instead.
            if( SettingsManager.getInstance().isYoungMode() ) {
                ARouter.getInstance().build("/service/young").navigation();
            } else {
                DialogHelper.show(this, new CommonBottomDialog(this,"退出登录不会清除历史数据，下次依然可以用本账号登录",
                        "退出登录", "取消", new BaseBottomDialog.OnCommonListener() {
                    @Override
                    public void onConfirm() {
                        // The result arrives later through onLogout or onLogoutError.
                        getPresenter().logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        } else if (id == R.id.tv_clear_listen) {
            // The listen and manga caches are deleted at once, with no dialog, and their sizes are
            // not part of the tvClear label, so no label refresh follows.
            clearListenCache();
        } else if (id == R.id.tv_clear_manga) {
            clearMangaCache();
        } else if (id == R.id.tv_prefer) {
            ARouter.getInstance().build("/user/prefer").navigation();
        } else if (id == R.id.iv_follow) {
            SettingsManager.getInstance().setFollowEnabled(!SettingsManager.getInstance().isFollowEnabled());
            ivFollow.setSelected(SettingsManager.getInstance().isFollowEnabled());
        } else if (id == R.id.tv_young) {
            ARouter.getInstance().build("/service/young").navigation();
        }
    }

    private void clearCache() {
        // Each of the two paths is emitted in turn and passed to deleteAllInDir, which empties the
        // folder but keeps it; the file work runs on an io thread and results come back on the
        // main thread so views can be touched, so onCacheCleared runs once per folder.
        Observable.just(StoragePaths.CACHE_DIR, StoragePaths.EXTRA_CACHE_DIR)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res->{
                    onCacheCleared(res);
                },e->{
                    // An exception from either deletion ends the stream, so any folder not yet
                    // reached is skipped and only the failure toast appears.
                    onCacheClearError(e);
                });
    }

    private static void onCacheClearError(Throwable throwable) throws Throwable {
        ToastUtils.showShort("清除缓存失败！");
    }

    /**
     * Both folders are measured again after deletion rather than set to zero, so anything left
     * behind is still counted; the success toast is shown whatever flag deleteAllInDir returned.
     */
    private void onCacheCleared(Boolean aBoolean) throws Throwable {
        long cacheSize = FileSizeUtil.getFolderSize(new File(StoragePaths.CACHE_DIR)) +
                FileSizeUtil.getFolderSize(new File(StoragePaths.EXTRA_CACHE_DIR));
        tvClear.setRightString(FileSizeUtil.formatBytes(cacheSize));
        ToastUtils.showShort("清除缓存成功！");
    }

    private void clearListenCache() {
        // Same pipeline as clearCache but with one folder, so each callback runs at most once.
        Observable.just(StoragePaths.LISTEN_CACHE_DIR)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r->{
                    onListenCacheCleared(r);
                },e->{
                    onListenCacheClearError(e);
                });
    }

    private static void onListenCacheClearError(Throwable throwable) throws Throwable {
        ToastUtils.showShort("清除缓存失败！");
    }

    private static void onListenCacheCleared(Boolean aBoolean) throws Throwable {
        ToastUtils.showShort("清除缓存成功！");
    }

    private void clearMangaCache() {
        Observable.just(StoragePaths.MANGA_CACHE_DIR)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r->{
                    onMangaCacheCleared(r);
                },e->{
                    onMangaCacheClearError(e);
                });
    }

    private static void onMangaCacheClearError(Throwable throwable) throws Throwable {
        ToastUtils.showShort("清除缓存失败！");
    }

    private static void onMangaCacheCleared(Boolean aBoolean) throws Throwable {
        ToastUtils.showShort("清除缓存成功！");
    }

    @Override
    public void onLogout() {
        // The local account is cleared before either navigation, so the next screen sees a
        // logged-out state.
        AccountManager.getInstance().clearAccount();
        // A null Android ID skips this branch. When the ID starts with eight zeros, the app goes
        // to the splash route; otherwise only this screen closes and two bus events are posted,
        // one to switch to the library and one to report the login change.
        if (CacheManager.getInstance().getAndroidId() != null && CacheManager.getInstance().getAndroidId().startsWith("00000000")) {
            ARouter.getInstance().build("/service/splash").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // finishAll runs in onArrival, so the stack is cleared only once the splash
                    // route has been reached.
                    ActivityStackChecker.getInstance().finishAll();
                }
            });
        } else {
            finish();
            EventBus.getDefault().post(new MyEvent<>(MyEventCode.LIBRARY_GO));
            EventBus.getDefault().post(new MyEvent<>(MyEventCode.LOGIN_CHANGE));
        }
    }

    @Override
    public void onLogoutError(Throwable e) {
        // The error message is always toasted. Only a ServerException with response code 512 also
        // clears the local account and closes the screen; any other error leaves the user logged
        // in.
        ToastUtils.showShort(e.getMessage());
        if (e instanceof ServerException) {
            if (((ServerException) e).getResponseCode() == 512) {
                AccountManager.getInstance().clearAccount();
                finish();
            }
        }
    }
}
