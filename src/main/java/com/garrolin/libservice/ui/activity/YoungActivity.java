/*
 * Entry page for young mode: it labels its single action by the current state, and a tap either
 * flips the mode at once or routes to the password page. Both the mode flag and the password live
 * in SettingsManager. A stored password means the tap verifies when the mode is on and applies
 * directly when it is off; a missing password reverses this. Each direct change sends the app to
 * the splash route and closes the tracked activities once that route arrives.
 */
package com.garrolin.libservice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasicRxActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libbase.utils.view.ActivityStackChecker;

import com.alibaba.android.arouter.facade.callback.NavCallback;

@Route(path = "/service/young")
public class YoungActivity extends BasicRxActivity {
    @BindView(R2.id.tv_open)
    TextView tvOpen;
    @BindView(R2.id.tv_name)
    TextView tvName;

    private boolean youngModeOn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_young;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both labels end up with the same text, for example the close wording twice when the mode
        // is on. The field only drives these labels, since onClick reads SettingsManager again.
        youngModeOn = SettingsManager.getInstance().isYoungMode();
        tvName.setText((youngModeOn ? "关闭" : "开启") + "青少年模式");
        tvOpen.setText((!youngModeOn ? "开启" : "关闭") + "青少年模式");
    }

    @OnClick(R2.id.tv_open)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_open) {
            String password = SettingsManager.getInstance().getYoungPassword();
            // Four cases: on without a password turns the mode off directly; on with a password
            // goes to the code page to verify; off without a password goes there to set one; off
            // with a password turns the mode on at once.
            if (SettingsManager.getInstance().isYoungMode()) {
                if (TextUtils.isEmpty(password)) {
                    SettingsManager.getInstance().setYoungMode(false);
                    ToastUtils.showShort("关闭青少年模式成功");
                    ARouter.getInstance().build("/service/splash")
                            .navigation(this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    // Runs only after the splash navigation arrives, so the new
                                    // screen has started before the stack is cleared.
                                    ActivityStackChecker.getInstance().finishAll();
                                }
                            });
                } else {
                    ARouter.getInstance().build("/service/young_code")
                            .navigation();
                }
            } else {
                if (TextUtils.isEmpty(password)) {
                    ARouter.getInstance().build("/service/young_code")
                            .navigation();
                } else {
                    SettingsManager.getInstance().setYoungMode(true);
                    // Turning the mode on also clears the token and the user id, which signs the
                    // account out before the splash route.
                    AccountManager.getInstance().setToken("");
                    UserInfoManager.getInstance().setUserId("");
                    ToastUtils.showShort("开启青少年模式成功");
                    ARouter.getInstance().build("/service/splash")
                            .navigation(this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    ActivityStackChecker.getInstance().finishAll();
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
