/*
 * Login screen that offers phone-code, WeChat and QQ sign-in, and puts each one behind the privacy
 * checkbox ivPrivacy, whose selected state is the only record of consent. Before any sign-in
 * starts, requestDeviceId fills in missing device identifiers in CacheManager, possibly through an
 * asynchronous READ_PHONE_STATE request and an OaidCallback lookup. The phone path asks
 * LoginPresenter for a code and moves to the code page in onCode. WeChat and QQ hand off to their
 * SDKs, and the credentials come back as LOGIN_WECHAT or LOGIN_QQ events that onMyEvent passes to
 * the presenter, whose outcome lands in onLogin or onLoginError.
 */
package com.garrolin.libservice.ui.activity;

import android.Manifest;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.ui.contract.LoginContract;
import com.garrolin.libservice.ui.dialog.PrivacyDialog;
import com.garrolin.libservice.ui.presenter.LoginPresenter;

import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libbase.utils.view.ActivityStackChecker;

import com.garrolin.libservice.ui.dialog.DialogHelper;

import com.garrolin.libbase.utils.event.EventPoster;

@Route(path = "/service/login")
public class LoginActivity extends BasicPresenterActivity<LoginPresenter> implements LoginContract.IView {
    /**
     * Its selected state doubles as the privacy-consent flag: every sign-in branch in onClick
     * checks it, and agreeing in PrivacyDialog sets it.
     */
    @BindView(R2.id.iv_privacy)
    ImageView ivPrivacy;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Builds the consent line with two clickable, coloured titles, each opening the web route with
     * its own page URL.
     */
    private void setupPrivacyText() {
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the titles
        // would show but not respond.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》及《隐私政策》");

        // The offsets index the 20-character text: 7 to 13 covers the first bracketed title
        // (characters 7 through 12), and 14 to 20 covers the second (14 through 19). Changing the
        // text means recounting them, and setSpan throws for an end past the length.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", "https://api.novel-app.example/app-fiction/notice?pageView=app_user20250102")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the link look to colour alone, because ClickableSpan underlines by
                // default.
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", "https://api.novel-app.example/app-fiction/notice?pageView=app_yinsi")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpanProtocol = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_title));
        ForegroundColorSpan colorSpanPrivacy  = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_title));
        spannableString.setSpan(colorSpanProtocol, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanPrivacy, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the background that LinkMovementMethod paints behind a
        // tapped span.
        tvPrivacy.setHighlightColor(ContextCompat.getColor(this, R.color.colors_trans));
        tvPrivacy.setText(spannableString);
    }


    /**
     * A denial is remembered in Hawk so requestDeviceId stops asking; a grant starts the
     * asynchronous OAID lookup, whose result OaidCallback caches.
     */
    private void onPermissionResult(Boolean getPhoneState) throws Throwable {
        if (!getPhoneState) {
            Hawk.put("permissionDenied", true);
        } else {
            DeviceID.getOAID(LoginActivity.this, new OaidCallback(LoginActivity.this));
        }
    }


    private static void onPermissionError(Throwable throwable) throws Throwable {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Refreshes device identifiers, then sends a WeChat auth request with user-info scope if
     * WeChat is installed; otherwise it only shows a toast.
     */
    private void loginWeChat() {
        requestDeviceId();
        // 拉起微信授权登录
        if (ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
        } else {
            ToastUtils.showShort("请安装微信");
        }
    }

    /**
     * The disabled state is also shown by dimming the button to 70% opacity.
     */
    private void setCodeButtonEnabled(boolean enable) {
        tvCode.setEnabled(enable);
        tvCode.setAlpha(enable ? 1.0f : 0.7f);
    }

    // 设备标识为全零时提示需先登录
    private boolean isOaidOccupied() {
        // A null id never blocks. An id that starts with eight zeros returns true and shows a
        // toast, which stops both back paths.
        if (CacheManager.getInstance().getAndroidId() != null) {
            if (CacheManager.getInstance().getAndroidId().startsWith("00000000")) {
                ToastUtils.showShort("小米空白通行证已被占用，请先登录");
                return true;
            }
        }
        return false;
    }

    // 缺少 OAID 时申请读取手机状态权限；缺少设备标识时用 android_id 补上
    private void requestDeviceId() {
        // The permission request and the OAID lookup both finish asynchronously, so this method
        // returns before any OAID is stored, and the login call that follows does not wait for it.
        // Once permission is denied, the Hawk flag keeps this branch from running again.
        if (TextUtils.isEmpty(CacheManager.getInstance().getOaid()) && !Hawk.get("permissionDenied", false)) {
            new RxPermissions(this)
                            .request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(getPhoneState->onPermissionResult(getPhoneState), throwable->onPermissionError(throwable));

        }
        // Falls back to the system ANDROID_ID only when none is cached, and clears the device-id
        // reported flag so the new value counts as unreported.
        if (TextUtils.isEmpty(CacheManager.getInstance().getAndroidId())) {
            SettingsManager.getInstance().setDeviceIdReported(false);
            CacheManager.getInstance().setAndroidId(Settings.System.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        // Runs on every call, so each sign-in attempt marks the device info as not yet reported.
        SettingsManager.getInstance().setDeviceInfoReported(false);
    }

    @Override
    protected void initView() {
        // Starts disabled; the watcher below enables it once the field holds exactly 11
        // characters.
        setCodeButtonEnabled(false);
        setupPrivacyText();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length is checked: a 10-character entry disables the button, and typing
                // one more character enables it.
                if (editable.toString().length() == 11) {
                    setCodeButtonEnabled(true);
                } else {
                    setCodeButtonEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // reset() discards earlier ImmersionBar settings for this activity before it applies a
        // transparent status bar with dark icons.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colors_trans)
                .init();
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        // Data is cast to String, so a non-String payload on either code throws
        // ClassCastException; other codes are ignored.
        switch (event.getCode()) {
            case MyEventCode.LOGIN_WECHAT:
            getPresenter().loginWithWx((String) event.getData());
            break;
            case MyEventCode.LOGIN_QQ:
            getPresenter().loginWithQq((String) event.getData());
            break;
            default:
            break;
        }
    }

    @OnClick({R2.id.iv_privacy, R2.id.tv_wx, R2.id.tv_qq, R2.id.tv_code, R2.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        // Any length other than 11 makes this tap do nothing, which matches the disabled state the
        // watcher keeps.
        if (id == R.id.tv_code) {
                if (etPhone.getEditableText().toString().length() == 11) {
                    if (!ivPrivacy.isSelected()) {
                        // Without consent, the dialog's onAgree records consent and then runs the
                        // same steps as the else branch; nothing else here reacts to the dialog.
                        DialogHelper.show(
                                this, new PrivacyDialog(this, new PrivacyDialog.OnPrivacyListener() {
                                    @Override
                                    public void onAgree() {
                                        ivPrivacy.setSelected(true);
                                        requestDeviceId();
                                        getPresenter().requestLoginCode(etPhone.getEditableText().toString());
                                    }
                                })
                        );
                    } else {
                        requestDeviceId();
                        getPresenter().requestLoginCode(etPhone.getEditableText().toString());
                    }
                }
        } else if (id == R.id.tv_wx) {
            if (!ivPrivacy.isSelected()) {
                DialogHelper.show(
                        this, new PrivacyDialog(this, new PrivacyDialog.OnPrivacyListener() {
                            @Override
                            public void onAgree() {
                                ivPrivacy.setSelected(true);
                                loginWeChat();
                            }
                        })
                );
            } else {
                loginWeChat();
            }
        } else if (id == R.id.tv_qq) {
            if (!ivPrivacy.isSelected()) {
                DialogHelper.show(
                        this, new PrivacyDialog(this, new PrivacyDialog.OnPrivacyListener() {
                            @Override
                            public void onAgree() {
                                ivPrivacy.setSelected(true);
                                loginQQ();
                            }
                        })
                );
            } else {
                loginQQ();
            }
        } else if (id == R.id.iv_privacy) {
            ivPrivacy.setSelected(!ivPrivacy.isSelected());
        } else if (id == R.id.iv_back) {
            // The same guard as onKeyDown, so neither the back icon nor the back key leaves while
            // the id starts with zeros.
            if (isOaidOccupied()) {
                return;
            }
            finish();
        }
    }

    @Override
    public void onCode() {
        // Passes the typed number as phone to the code page and closes this screen, so going back
        // from there does not return here.
        ARouter.getInstance().build("/service/phone_code")
                .withString("phone", etPhone.getEditableText().toString())
                .navigation();
        finish();
    }

    @Override
    public void onCodeError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, which keeps the user on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isOaidOccupied()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLogin() {
        // When the main screen is already on the stack, this screen closes and posts event 49;
        // otherwise the app goes through the splash route.
        if (ActivityStackChecker.getInstance().hasMainActivity()) {
            finish();
            EventPoster.post(new MyEvent<>(49));
        } else {
            ARouter.getInstance().build("/service/splash").navigation();
        }
    }

    @Override
    public void onLoginError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    /**
     * Device ids are refreshed, then QQLoginActivity runs the QQ login; its access token comes
     * back as event 38 (onMyEvent).
     */
    private void loginQQ() {
        requestDeviceId();
        ARouter.getInstance().build("/service/login_qq").navigation(this);
    }
}
