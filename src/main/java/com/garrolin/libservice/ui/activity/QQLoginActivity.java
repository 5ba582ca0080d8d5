/*
 * Hand-off screen that runs the QQ SDK login and reports the access token to LoginActivity by
 * posting a LOGIN_QQ event on EventBus. initView either reuses a valid session's token at once or
 * starts Tencent.login with this activity as the listener. The SDK's result then arrives through
 * onActivityResult, which forwards it to onComplete, onError or onCancel. The valid-session path,
 * onComplete once it has posted the token, onError and onCancel each finish the activity.
 */
package com.garrolin.libservice.ui.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.garrolin.libbase.base.activity.BasicActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/service/login_qq")
public class QQLoginActivity extends BasicActivity implements IUiListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_qq;
    }

    @Override
    protected void initView() {
        if (!ThirdPartySdkManager.getInstance().getTencent().isSessionValid()) {
            // The "all" scope asks for every permission, and passing this as the IUiListener
            // routes the result to the callbacks below.
            ThirdPartySdkManager.getInstance().getTencent().login(this, "all", this);
        } else {
            // A valid session already holds a token, which is forwarded as on a completed login.
            EventBus.getDefault().post(new MyEvent<>(MyEventCode.LOGIN_QQ,
                    ThirdPartySdkManager.getInstance().getTencent().getAccessToken()));
            finish();
        }
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        ImmersionBar.with(this)
                        .reset()
                        .statusBarColor(R.color.colors_trans)
                        .statusBarDarkFont(true)
                        .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ登录的请求码
        if (requestCode == 11101) {
            // Hands the result back to this IUiListener, which is how onComplete, onError and
            // onCancel get called.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        // Called for every request code, so other results still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * QQ登录成功回调，从返回的 JSONObject 中取出 access_token 发给登录页
     */
    @Override
    public void onComplete(Object response) {
        JSONObject jsonObj = (JSONObject) response;
        try {
            // getString throws if access_token is missing; the catch then drops the result, so
            // nothing is posted and this screen stays open.
            String accessToken = jsonObj.getString("access_token");
            EventBus.getDefault().post(new MyEvent<>(MyEventCode.LOGIN_QQ, accessToken));
            finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(UiError uiError) {
        // Shows the SDK's message and closes, so LoginActivity receives no event.
        ToastUtils.showShort(uiError.errorMessage);
        finish();
    }

    /**
     * 用户取消QQ登录时回调
     */
    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onWarning(int code) {
    }
}
