/*
 * Shows the signed-in user's profile and lets the user change name, sign, sex, avatar, frame and
 * background. The profile is reloaded through the presenter on resume, on pull-to-refresh and
 * after each successful edit, and onUserPage caches it in userPage, which the click handlers read.
 * An image change runs in stages tied together by request codes: a one-time explanation dialog and
 * the runtime permission request, then the Matisse picker, the UCrop cropper, Luban compression
 * and UploadManager upload, and finally presenter.updateUserInfo with the full image URL. Name,
 * sign, sex and avatar edits stop with a toast when userPage.isAuthor() is true.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.userinterfaces.contracts.EditContracts;
import com.garrolin.appuser.userinterfaces.controller.EditPresenter;
import com.garrolin.appuser.userinterfaces.dialogs.GenderDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.helpers.manager.OssConfigManager;
import com.garrolin.libservice.helpers.manager.UploadManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.UserPage;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.CommonSelectDialog;
import com.garrolin.libservice.util.file.CacheDirs;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import com.garrolin.libservice.components.preview.GlideImageEngine;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.yalantis.ucrop.UCrop;

import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.util.file.ImageValidator;

/**
 * <p>
 * Description 用户编辑界面
 */
@Route(path = "/user/edit")
public class UserEditActivity extends BasicPresenterActivity<EditPresenter>
        implements EditContracts.IView {
    @BindView(R2.id.iv_bg)
    MyImageView ivBg;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.tv_name)
    SuperTextView tvName;
    @BindView(R2.id.tv_sex)
    SuperTextView tvSex;
    @BindView(R2.id.tv_id)
    SuperTextView tvId;
    @BindView(R2.id.tv_sign)
    SuperTextView tvSign;
    @BindView(R2.id.rl_tools)
    RelativeLayout rlTools;
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    /**
     * This is the last profile passed to onUserPage and stays null until the first load returns.
     * The handlers treat null as not an author, except the sex handler, which needs the current
     * value and returns.
     */
    private UserPage userPage;

    /**
     * Pick codes lead onActivityResult into cropping, and crop codes lead it into compression and
     * upload. Avatar and background run in separate branches.
     */
    private static final int REQUEST_PICK_AVATAR = 1001;
    private static final int REQUEST_CROP_AVATAR = 1002;
    private static final int REQUEST_PICK_BACKGROUND = 1003;
    private static final int REQUEST_CROP_BACKGROUND = 1004;
    /**
     * These are the paths from the latest picker result; the picker allows one item and only the
     * first entry is cropped.
     */
    private List<String> selectedPaths;
    /**
     * This is the crop output folder under the app's external files directory. It is evaluated
     * once per activity instance, and onActivityResult creates it before each successful result is
     * handled.
     */
    String cropDir = BaseApplication.getInstance().getExternalFilesDir("") + "/crop";

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit;
    }

    @Override
    protected void initView() {

    }

    /**
     * The storage config is fetched early because both upload success handlers prepend
     * OssConfigManager's image base URL to the returned url.
     */
    @Override
    protected void initListener() {
        super.initListener();
        OssConfigManager.getInstance().fetchOssConfig();
    }

    /**
     * A tap on the header opens the avatar menu, and a pull-to-refresh reloads the profile the
     * same way onResume does.
     */
    @Override
    protected void initData() {
        super.initData();
        ivHead.setOnHeaderClickListener(this::showAvatarDialog);
        mFreshView.setOnRefreshListener(this::onRefreshUser);
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // statusBarDarkFont(false) keeps the status bar icons light over the transparent bar.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.colors_trans).init();
    }

    /**
     * This one handler serves all seven clickable views wired by the view binding, and dispatch is
     * by view id.
     */
    @OnClick({R2.id.tv_name, R2.id.tv_sex, R2.id.tv_sign, R2.id.iv_bg, R2.id.iv_back, R2.id.ll_content, R2.id.tv_id})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_name) {
            if (userPage != null && userPage.isAuthor()) {
                ToastUtils.showShort("请前往作者端修改个人信息");
                return;
            }
            // The current nickname is passed to the edit screen, or an empty string when no
            // profile has loaded yet.
            ARouter.getInstance().build("/user/edit/name")
                    .withString("name", userPage != null && !TextUtils.isEmpty(userPage.getNickName()) ? userPage.getNickName() : "").navigation();
        } else if (id == R.id.tv_sex) {
            if (userPage != null && userPage.isAuthor()) {
                ToastUtils.showShort("请前往作者端修改个人信息");
                return;
            }
            // The gender dialog is given the current sex to start from, so it cannot open before a
            // profile has loaded.
            if (userPage == null) {
                return;
            }
            DialogHelper.show(this, new GenderDialog(this
                    , userPage.getSex()
                    , this::updateSex));
        } else if (id == R.id.tv_sign) {
            if (userPage != null && userPage.isAuthor()) {
                ToastUtils.showShort("请前往作者端修改个人信息");
                return;
            }
            // When the notes are empty or not yet loaded, the same placeholder text that
            // onUserPage displays is passed as the starting value.
            ARouter.getInstance().build("/user/edit/sign")
                    .withString("sign", userPage != null && !TextUtils.isEmpty(userPage.getNotes()) ? userPage.getNotes() : "这个人很懒，什么都没留下")
                    .navigation();
        } else if (id == R.id.iv_bg) {
            checkPermissionThenPick(REQUEST_PICK_BACKGROUND);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_content) {

        } else if (id == R.id.tv_id) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the ID shown on the right of tvId. If it is empty, nothing is
            // copied and no toast appears.
            String txt = tvId.getRightString();
            if (!TextUtils.isEmpty(txt)) {
                cm.setPrimaryClip(ClipData.newPlainText("simple text", txt));
                ToastUtils.showShort("复制成功");
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This event is posted on every destroy, whether or not anything was edited.
        EventPoster.post(new MyEvent<>(MyEventCode.HOMEPAGE_REFRESH));
    }

    @Override
    public void onEditSucc() {
        // After a successful update the profile is reloaded so the views show the stored values.
        // The reload is skipped when no user id is stored.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
            getPresenter().loadUserPage(UserInfoManager.getInstance().getUserId());
        }

    }

    @Override
    public void onEditFailed(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The reload also runs when returning from the name, sign and frame screens and from the
        // picker and cropper activities, so edits made there show up here.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
            getPresenter().loadUserPage(UserInfoManager.getInstance().getUserId());
        }

    }

    @Override
    public void onUserPage(UserPage userPage) {
        // finishRefresh is called only here, so the pull-to-refresh indicator stops when a page
        // arrives.
        mFreshView.finishRefresh();
        this.userPage = userPage;
        tvName.setRightString(userPage.getNickName());
        tvSex.setRightString(userPage.getSexString());
        tvId.setRightString(userPage.getOid());
        // Notes over 10 characters are cut to their first 10 followed by "...". For example, a
        // 12-character note shows 10 characters plus "...", while a note of exactly 10 characters
        // is shown whole. The length counts UTF-16 units.
        tvSign.setRightString(TextUtils.isEmpty(userPage.getNotes()) ? "这个人很懒，什么都没留下"
                : userPage.getNotes().substring(0, userPage.getNotes().length() > 10 ? 10 : userPage.getNotes().length()) + (userPage.getNotes().length() > 10 ? "..." : ""));
        ivHead.setHeaderInfo(userPage.getImgUrl(), userPage.getFrame(), String.valueOf(userPage.getCmUserId()), false);
        // The background image is loaded only when a URL is present. Using the current drawable as
        // the placeholder keeps the old image visible until the new one fades in over 300 ms.
        if (!TextUtils.isEmpty(userPage.getBackground())) {
            GlideApp.with(this)
                    .load(userPage.getBackground())
                    .placeholder(ivBg.getDrawable())
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(ivBg);
        }
    }

    @Override
    public void onUserError() {

    }

    /**
     * The dialog's first option (tv_option) changes the avatar and its second (tv_other) opens the
     * frame screen, as routed in onAvatarMenuSelected.
     */
    private void showAvatarDialog() {
        DialogHelper.show(this, new CommonSelectDialog(this, "更换头像", "更换头像框", false
                , this::onAvatarMenuSelected));
    }

    private void onAvatarMenuSelected(int optionId) {
        // The author check guards only the avatar change; the frame screen opens in either case.
        if (optionId == R.id.tv_option) {
            if (userPage != null && userPage.isAuthor()) {
                ToastUtils.showShort("请前往作者端修改个人信息");
                return;
            }

            checkPermissionThenPick(REQUEST_PICK_AVATAR);
        } else if (optionId == R.id.tv_other) {
            ARouter.getInstance().build("/user/edit/frame").navigation();

        }
    }

    /**
     * This opens a single-selection JPEG/PNG picker whose result returns to onActivityResult under
     * requestCode. The throws clause matches the RxJava consumer it is called from.
     */
    private void openImagePicker(int requestCode, Boolean aBoolean) throws Throwable {
        Matisse.from(UserEditActivity.this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG)).countable(true).maxSelectable(1)
                .theme(R.style.Matisse_Custom).imageEngine(new GlideImageEngine()).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).showSingleMediaType(true).restrictOrientation(-1).thumbnailScale(0.85f)
                .forResult(requestCode);
    }

    private void checkPermissionThenPick(int requestCode) {
        // The explanation dialog appears while the Hawk flag "permission_edit" is false.
        // Confirming persists the flag and calls this method again, which then goes straight to
        // the system request. Cancelling ends the flow.
        if (!Hawk.get("permission_edit", false)) {
            DialogHelper.showCommonDialog(this, "开启照片与视频权限", "软件出于上传头像的需求，需要向您申请相关权限", "不同意", "同意", new CommonDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    Hawk.put("permission_edit", true);
                    checkPermissionThenPick(requestCode);
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }

        // RxPermissions requests all three permissions at once and emits one combined result.
        // Errors in the stream are passed to ignoreError.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.READ_MEDIA_IMAGES)
                .subscribe(aBoolean -> openImagePicker(requestCode, aBoolean), UserEditActivity::ignoreError);
    }

    /**
     * This is the error consumer for the permission stream, and it discards the throwable.
     */
    private static void ignoreError(Throwable e) throws Throwable {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or crop ends the flow without a
        // message.
        if (resultCode == RESULT_OK) {
            new File(cropDir).mkdirs(); // the cropper writes its output there
            if (requestCode == REQUEST_PICK_AVATAR) {
                selectedPaths = Matisse.obtainPathResult(data);
                // An empty or missing selection ends the flow before validation.
                if (selectedPaths == null || selectedPaths.isEmpty()) return;
                // A true result from ImageValidator stops the flow before cropping.
                if (ImageValidator.isInvalid(selectedPaths, false)) return;
                File file = new File(selectedPaths.get(0));
                String name = file.getName();
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(true);
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.color_bar_night));
                options.setToolbarColor(ContextCompat.getColor(this, R.color.color_bar_night));
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.colors_white));
                // The crop file keeps the picked file's name inside cropDir. The avatar is cropped
                // to a square and capped at 750×750 pixels.
                UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(cropDir, name)))
                        .withAspectRatio(375.0F, 375.0F)
                        .withOptions(options)
                        .withMaxResultSize(750, 750)
                        .start(UserEditActivity.this, REQUEST_CROP_AVATAR);

            } else if (requestCode == REQUEST_PICK_BACKGROUND) {
                selectedPaths = Matisse.obtainPathResult(data);
                if (selectedPaths == null || selectedPaths.isEmpty()) return;
                if (ImageValidator.isInvalid(selectedPaths, false)) return;
                File file = new File(selectedPaths.get(0));
                String name = file.getName();
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(true);
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.color_bar_night));
                options.setToolbarColor(ContextCompat.getColor(this, R.color.color_bar_night));
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.colors_white));
                // The background uses a 375:160 ratio, and 1500×640 is that same ratio scaled by
                // 4.
                UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(cropDir, name)))
                        .withAspectRatio(375.0F, 160.0F)
                        .withOptions(options)
                        .withMaxResultSize(1500, 640)
                        .start(UserEditActivity.this, REQUEST_CROP_BACKGROUND);
            } else if (requestCode == REQUEST_CROP_BACKGROUND) {
                // The cropped output URI is turned back into a file for compression. Background
                // images go to the image cache directory.
                File file = UriUtils.uri2File(UCrop.getOutput(data));

                Luban.with(this)
                        .load(file.getAbsolutePath())
                        .ignoreBy(100)
                        .setTargetDir(CacheDirs.getImageDir())

                        .filter(path -> {
                            return !TextUtils.isEmpty(path);
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The file is uploaded as a single item with index 0, and progress
                                // is not shown.
                                UploadManager.getInstance().upload(BaseApplication.getInstance(), 0, file, new UploadManager.OnUploadListener() {

                                    @Override
                                    public void onProgress(int index, long currentSize, long totalSize) {

                                    }


                                    @Override
                                    public void onSuccess(int index, String path, String url) {
                                        // The full URL is the image base URL plus the returned
                                        // url, passed in the fifth argument position. updateSex
                                        // fills the second position and the avatar branch the
                                        // first, with null and -1 in the other positions.
                                        getPresenter().updateUserInfo(null, -1, null, null, OssConfigManager.getInstance().getImageBaseUrl() + url, -1);
                                    }

                                    @Override
                                    public void onFailure( int index) {
                                        ToastUtils.showShort("上传失败，请重新上传");
                                    }
                                });

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("压缩失败，请重新上传");
                            }
                        }).launch();

            } else if (requestCode == REQUEST_CROP_AVATAR) {
                // The avatar follows the same compress-and-upload path as the background but
                // writes to the forum cache directory.
                File file = UriUtils.uri2File(UCrop.getOutput(data));

                Luban.with(this)
                        .load(file.getAbsolutePath())
                        .ignoreBy(100)
                        .setTargetDir(CacheDirs.getForumDir())
                        .filter(path -> {
                            return !TextUtils.isEmpty(path);
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                UploadManager.getInstance().upload(BaseApplication.getInstance(), 0, file, new UploadManager.OnUploadListener() {

                                    @Override
                                    public void onProgress(int index, long currentSize, long totalSize) {

                                    }


                                    @Override
                                    public void onSuccess(int index, String path, String url) {
                                        // The avatar URL, built as the image base URL plus the
                                        // returned url, goes in the first argument position; the
                                        // other positions get null or -1 as in the background
                                        // branch.
                                        getPresenter().updateUserInfo(OssConfigManager.getInstance().getImageBaseUrl() + url, -1, null, null, null, -1);
                                    }

                                    @Override
                                    public void onFailure( int index) {
                                        ToastUtils.showShort("上传失败，请重新上传");
                                    }
                                });

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("压缩失败，请重新上传");
                            }
                        }).launch();


            }
        }
    }

    /**
     * The dialog ids map to values as follows: tv_option sends 1, tv_other sends 2 and
     * tv_option_third sends 0, each in the second argument position. Any other id sends nothing.
     */
    private void updateSex(int optionId) {
        if (optionId == R.id.tv_option) {
            getPresenter().updateUserInfo(null, 1, null, null, null, -1);
        } else if (optionId == R.id.tv_other) {
            getPresenter().updateUserInfo(null, 2, null, null, null, -1);
        } else if (optionId == R.id.tv_option_third) {
            getPresenter().updateUserInfo(null, 0, null, null, null, -1);
        }
    }

    private void onRefreshUser(RefreshLayout refreshLayout) {
        // With no stored user id no load starts, and the refresh indicator is stopped only by
        // onUserPage.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
            getPresenter().loadUserPage(UserInfoManager.getInstance().getUserId());
        }
    }

}
