/*
 * Four-character password page, used both to set a young mode password and to switch the mode off.
 * initView reads the mode once into youngModeOn, which picks the titles and decides what Next
 * does. With the mode off, the entry is passed as code to the confirm route. With it on, the entry
 * is compared with the stored password, and a match turns the mode off and restarts from splash.
 * Next stays disabled until the code view reports a complete 4-character entry.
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tuo.customview.VerificationCodeView;
import com.garrolin.libbase.base.activity.BasicRxActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libbase.utils.view.ActivityStackChecker;

import com.alibaba.android.arouter.facade.callback.NavCallback;

@Route(path = "/service/young_code")
public class YoungCodeActivity extends BasicRxActivity {
    @BindView(R2.id.codeview)
    VerificationCodeView codeView;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_next)
    TextView tvNext;

    private boolean youngModeOn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_young_code;
    }

    @Override
    protected void initData() {
        super.initData();
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only a 4-character entry enables Next and hides the keyboard; any other length
                // disables it, and so does a deletion.
                if (codeView.getInputContent().length() == 4) {
                    KeyboardUtils.hideSoftInput(codeView.getEditText());
                    setNextEnabled(true);
                } else {
                    setNextEnabled(false);
                }
            }

            @Override
            public void deleteContent() {
                setNextEnabled(false);
            }
        });

    }

    @Override
    protected void initView() {
        KeyboardUtils.showSoftInput(codeView.getEditText());
        // youngModeOn is fixed here for the life of this screen, and onClick relies on it rather
        // than reading the setting again.
        youngModeOn = SettingsManager.getInstance().isYoungMode();
        if (!youngModeOn) {
            tvName.setText("设置密码");
            tvTip.setText("启动青少年模式，需先设置独立密码");
        } else {
            tvName.setText("输入密码");
            tvTip.setText("关闭青少年模式需要验证身份");
        }
        // Next starts disabled until inputComplete sees 4 characters.
        setNextEnabled(false);
    }

    private void setNextEnabled(boolean enabled) {
        if (enabled) {
            // Full opacity when enabled and 40% when disabled, so the state can be seen.
            tvNext.setAlpha(1);
            tvNext.setEnabled(true);
        } else {
            tvNext.setAlpha(0.4f);
            tvNext.setEnabled(false);
        }
    }

    @OnClick(R2.id.tv_next)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            if (youngModeOn) {
                // TextUtils.equals is null-safe. A mismatch only shows a toast and keeps the mode
                // on; a match turns it off and leaves the stored password in place.
                if (TextUtils.equals(codeView.getInputContent(), SettingsManager.getInstance().getYoungPassword())) {
                    SettingsManager.getInstance().setYoungMode(false);
                    ARouter.getInstance().build("/service/splash")
                            .navigation(this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    ActivityStackChecker.getInstance().finishAll();
                                }
                            });

                } else {
                    ToastUtils.showShort("密码有误");
                }
            } else {
                // The password is not saved here; it travels as the code extra to the confirm
                // route.
                ARouter.getInstance().build("/service/young_code_confirm")
                        .withString("code", codeView.getInputContent())
                        .navigation();
            }
        }
    }
}
