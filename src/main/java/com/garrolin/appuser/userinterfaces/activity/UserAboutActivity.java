/*
 * Shows the app's about screen and drives the in-app update flow. During listener setup it asks
 * the presenter to check for an update. onUpdate stores the result in updateInfo and shows a dot
 * and status text when compareVersion of the installed and offered versions gives -1. A tap on the
 * update row then shows an UpdateDialog. Its confirm button leads through checkInstallPermission
 * to downloadAndInstall, either directly or after the permission screen returns to
 * onActivityResult. updateInfo and updateDialog are shared by all these steps, and the dialog also
 * receives download progress.
 */
package com.garrolin.appuser.userinterfaces.activity;

import com.garrolin.libbase.utils.view.AppUtils;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.userinterfaces.contracts.AboutContracts;
import com.garrolin.appuser.userinterfaces.controller.AboutPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.components.dialog.UpdateDialog;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.garrolin.libservice.server.bean.common.UpdateInfo;

import java.io.File;

import com.garrolin.libservice.ui.dialog.DialogHelper;

@Route(path = "/user/about")
public class UserAboutActivity extends BasicPresenterActivity<AboutPresenter>
  implements AboutContracts.IView {

  /**
   * Request code passed to AppUtils.requestInstallPermission and matched again in onActivityResult
   * to resume the update.
   */
  public static final int REQUEST_INSTALL_CODE = 1001;

  @BindView(R2.id.tv_name)
  TextView tvName;
  @BindView(R2.id.tv_version)
  TextView tvVersion;
  @BindView(R2.id.tv_privacy)
  SuperTextView tvPrivacy;
  @BindView(R2.id.tv_private)
  SuperTextView tvPrivate;
  @BindView(R2.id.tv_community)
  SuperTextView tvCommunity;
  @BindView(R2.id.tv_update)
  SuperTextView tvUpdate;
  @BindView(R2.id.tv_state)
  TextView tvState;
  @BindView(R2.id.iv_dot)
  ImageView ivDot;
  /**
   * Null until onUpdate runs; until then a tap on the update row does nothing.
   */
  private UpdateInfo updateInfo;
  /**
   * Built on the first qualifying tap and reused afterwards; set back to null only after a failed
   * download.
   */
  private UpdateDialog updateDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_about;
  }

  @Override
  protected void initListener() {
    super.initListener();
    // Starts the update check at setup, so the status line can be filled in without a tap.
    getPresenter().checkUpdate();
  }

  @Override
  protected void initView() {
    // The version text view shows the channel name from the application instance.
    tvVersion.setText(BaseApplication.getInstance().getChannelName());
  }

  @OnClick({R2.id.tv_privacy, R2.id.tv_private, R2.id.tv_community, R2.id.tv_update})
  public void onClick(View view) {
    // The annotation lists R2 ids while these branches compare R ids, matching on the runtime id
    // of the tapped view.
    int id = view.getId();
    if (id == R.id.tv_privacy) {
      ARouter.getInstance()
        .build("/service/web")
        .withString("url", "https://api.app.example/app-fiction/notice?pageView=miju_mjxs_yinsi")
        .navigation();
    } else if (id == R.id.tv_private) {
      ARouter.getInstance()
        .build("/service/web")
        .withString("url", "https://api.app.example/app-fiction/notice?pageView=mjxs_user20250102")
        .navigation();
    } else if (id == R.id.tv_community) {
      // Unlike the two entries above, this passes a relative path as the url extra.
      ARouter.getInstance()
        .build("/service/web")
        .withString("url", "/specification/posts")
        .navigation();
    } else if (id == R.id.tv_update) {
      // Needs a stored result with a non-empty version; otherwise the tap is ignored.
      if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getVersion())) {
        // Only a compareVersion result of exactly -1 opens the dialog; onUpdate applies the same
        // test for the dot, so the dot and the dialog agree.
        if (AppUtils.compareVersion(AppUtils.getVersionName(this), updateInfo.getVersion()) == -1) {
          // The dialog is created once with the updateInfo of that moment; a later onUpdate does
          // not reach an existing dialog.
          if(updateDialog==null)
            updateDialog =new UpdateDialog(this, updateInfo, new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                  // Confirm reads the current updateInfo field, not the object the dialog was
                  // built with.
                  checkInstallPermission(updateInfo);
                }
              });

          // The dismiss callback is empty, so closing the dialog keeps updateDialog and the next
          // tap shows the same instance.
          DialogHelper.show(this, false, updateDialog, new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {

            }
          });

        }
      }
    }

    }


  @Override
  public void onUpdate(UpdateInfo data) {
    this.updateInfo = data;
    // An empty version counts as up to date and hides the dot.
    if (!TextUtils.isEmpty(updateInfo.getVersion())
      && AppUtils.compareVersion(AppUtils.getVersionName(this), updateInfo.getVersion()) == -1) {
      ivDot.setVisibility(View.VISIBLE);
      tvState.setText("有新版本可用");
    } else {
      ivDot.setVisibility(View.GONE);
      tvState.setText("已是最新版本");
    }
  }

  /**
   * Installs the cached APK of this version, downloading it first if it is missing.
   */
  private void downloadAndInstall(UpdateInfo data) {
    // A null argument, for example from onActivityResult before onUpdate has run, means there is
    // nothing to install.
    if (data == null) {
      return;
    }
    // The APK path is the external files dir plus /apk, with a fixed prefix, "_v_", the version
    // and ".apk"; for version 2.1.0 the name ends in "_v_2.1.0.apk", so each version has its own
    // file.
    final File apkFile = new File(BaseApplication.getAppContext().getExternalFilesDir("") + "/apk",
      "谜聚小说" + "_v_" + data.getVersion() + ".apk");
    // A file already at that path is installed at once, with no download.
    if (apkFile.exists()) {
      AppUtils.installApk(this, apkFile.getPath());
    } else {
      // Download the new version
      DownloadManager.getInstance().download(data.getPath(), data.getVersion(),
        new DownloadManager.OnDownLoadListener() {
          @Override
          public void onProgress(int progress) {
            // Progress is posted to the UI thread before it touches the dialog.
            runOnUiThread(() -> showProgress(progress));
          }

          @Override
          public void onFinish() {
            // Download finished, open the installer
            AppUtils.installApk(UserAboutActivity.this, apkFile.getPath());
          }

          @Override
          public void onError(Throwable throwable) {
            runOnUiThread(() -> {
              // Guarded because the dialog may already have been cleared.
              if (updateDialog != null) {
                updateDialog.dismiss();
                // A new dialog on the next tap, with its buttons again instead of the stalled progress.
                updateDialog = null;
              }
              Toast.makeText(UserAboutActivity.this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            });
          }

          private void showProgress(int progress) {
            // Progress posted after an error finds updateDialog null and is dropped.
            if (updateDialog != null) {
              updateDialog.updateProgress(progress);
            }
          }
        });
    }
  }

  /**
   * Back from the screen that allows installing unknown apps: once allowed, the update goes on.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Checks the permission again because the user may return without granting it; only then is
    // the stored updateInfo downloaded or installed.
    if (requestCode == REQUEST_INSTALL_CODE && getPackageManager().canRequestPackageInstalls()) {
      downloadAndInstall(updateInfo);
    }
  }

  /**
   * Checks the permission to install unknown apps before installing.
   */
  private void checkInstallPermission(UpdateInfo data) {
    // canRequestPackageInstalls exists only from API 26, so older devices go straight to the
    // download.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // No permission is needed below Android 8.0
      downloadAndInstall(data);
      return;
    }

    // Android 8.0 and above need the permission to install unknown apps
    boolean canInstall = getPackageManager().canRequestPackageInstalls();

    // When the permission is not granted, the update can resume only through onActivityResult with
    // REQUEST_INSTALL_CODE.
    if (canInstall) {
      // Permission granted, download and install
      downloadAndInstall(data);
    } else {
      // No permission, ask the user to grant it
      AppUtils.requestInstallPermission(this, REQUEST_INSTALL_CODE);
    }
  }

}
