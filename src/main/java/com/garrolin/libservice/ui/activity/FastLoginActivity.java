package com.garrolin.libservice.ui.activity;

import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.ui.contract.FastContract;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.ui.dialog.PrivacyDialog;
import com.garrolin.libservice.ui.presenter.FastLoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The quick login a guest is sent to when something needs an account (FastLoginHelper: H5 tasks,
 * orders refused with "用户未登录", the reader): WeChat or QQ at once, or the phone login. As on
 * LoginActivity, the privacy box must be ticked (or agreed in PrivacyDialog) first. WeChat's code
 * (event 37, from WXEntryActivity) and QQ's token (event 38, from QQLoginActivity) sign in through
 * FastLoginPresenter; once signed in the screen closes and the caller goes on.
 */
@Route(path = "/service/login_fast")
public class FastLoginActivity extends BasicPresenterActivity<FastLoginPresenter> implements FastContract.IView {
    private ImageView ivPrivacy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_fast;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        ivPrivacy = findViewById(R.id.iv_privacy);
        ivPrivacy.setOnClickListener(v -> ivPrivacy.setSelected(!ivPrivacy.isSelected()));
        findViewById(R.id.tv_wx).setOnClickListener(v -> afterPrivacy(this::loginWeChat));
        findViewById(R.id.tv_qq).setOnClickListener(v -> afterPrivacy(() ->
                ARouter.getInstance().build("/service/login_qq").navigation(this)));
        findViewById(R.id.tv_phone).setOnClickListener(v -> {
            ARouter.getInstance().build("/service/login").navigation(this);
            finish();
        });
    }

    /** Runs the login at once when the box is ticked, else after the user agrees in PrivacyDialog. */
    private void afterPrivacy(Runnable login) {
        if (ivPrivacy.isSelected()) {
            login.run();
            return;
        }
        DialogHelper.show(this, new PrivacyDialog(this, () -> {
            ivPrivacy.setSelected(true);
            login.run();
        }));
    }

    private void loginWeChat() {
        if (ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
        } else {
            ToastUtils.showShort("请安装微信");
        }
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        if (event.getCode() == MyEventCode.LOGIN_WECHAT) {
            getPresenter().loginWithWx((String) event.getData());
        } else if (event.getCode() == MyEventCode.LOGIN_QQ) {
            getPresenter().loginWithQq((String) event.getData());
        }
    }

    @Override
    public void onLogin() {
        finish();
    }

    @Override
    public void onLoginError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }
}
