/*
 * initView reuses the code-entry layout with confirmation texts, disables Next and opens the
 * keyboard on the code boxes. The input listener enables Next only when four characters are
 * complete, and disables it again when one is deleted. confirm() compares the input with the code
 * passed in. On a match it writes the young-mode settings, clears the token and user id, and opens
 * the splash, clearing the rest of the activity stack once the splash is reached.
 */
package com.garrolin.libservice.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasicRxActivity;
import com.garrolin.libbase.utils.view.ActivityStackChecker;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.tuo.customview.VerificationCodeView;

/**
 * Second step of turning young mode on: the four-digit password chosen on YoungCodeActivity
 * ("code") is typed again. A match stores it, turns young mode on and signs the user out, then the
 * app starts again from the splash, as YoungActivity does; a mismatch is refused and the boxes are
 * cleared.
 */
@Route(path = "/service/young_code_confirm")
public class ConfirmCodeActivity extends BasicRxActivity {
    /**
     * When absent it stays null, and then every input counts as a mismatch, because
     * TextUtils.equals("1234", null) is false.
     */
    @Autowired(name = "code")
    String code;

    private VerificationCodeView codeView;
    private TextView tvNext;

    @Override
    protected int getLayoutId() {
        // The same layout as the password-setting step; initView replaces its texts for
        // confirmation.
        return R.layout.activity_young_code;
    }

    @Override
    protected void initView() {
        codeView = findViewById(R.id.codeview);
        tvNext = findViewById(R.id.tv_next);
        ((TextView) findViewById(R.id.tv_name)).setText("确认密码");
        ((TextView) findViewById(R.id.tv_tip)).setText("请再次输入刚才设置的密码");
        tvNext.setText("开启青少年模式");
        // Kept disabled until four digits are complete.
        setNextEnabled(false);
        KeyboardUtils.showSoftInput(codeView.getEditText());
    }

    @Override
    protected void initListener() {
        super.initListener();
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The length is checked again here rather than assumed from the completion event.
                setNextEnabled(codeView.getInputContent().length() == 4);
                KeyboardUtils.hideSoftInput(codeView.getEditText());
            }

            @Override
            public void deleteContent() {
                // Removing any digit disables Next until the boxes are full again.
                setNextEnabled(false);
            }
        });
        tvNext.setOnClickListener(v -> confirm());
    }

    private void setNextEnabled(boolean enabled) {
        tvNext.setEnabled(enabled);
        tvNext.setAlpha(enabled ? 1f : 0.4f);
    }

    private void confirm() {
        String input = codeView.getInputContent();
        // Input "1234" against code "1234" passes; "1243" or a 3-digit input shows the mismatch
        // toast.
        if (input.length() != 4 || !TextUtils.equals(input, code)) {
            ToastUtils.showShort("两次输入的密码不一致");
            // Empties the boxes for a retry.
            codeView.getEditText().setText("");
            return;
        }
        // The password is stored before the mode is switched on.
        SettingsManager.getInstance().setYoungPassword(input);
        SettingsManager.getInstance().setYoungMode(true);
        AccountManager.getInstance().setToken("");
        UserInfoManager.getInstance().setUserId("");
        ToastUtils.showShort("开启青少年模式成功");
        // The old activities are finished only in onArrival, after the splash has been reached, so
        // no screen is closed before the splash opens.
        ARouter.getInstance().build("/service/splash")
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        ActivityStackChecker.getInstance().finishAll();
                    }
                });
    }
}
