/*
 * Only the code field gates the Next button, which needs at least 4 characters. The code button
 * asks BindPhonePresenter for a code to the stored number, and Next sends that number with the
 * typed code to verifyPhone2. The BindPhoneContract callbacks are reused: onBindSucc here means
 * the code was accepted, so it opens the bind screen with bindPhone true and closes this one.
 * onBindError clears the field instead.
 */
package com.garrolin.libservice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.ui.contract.BindPhoneContract;
import com.garrolin.libservice.ui.presenter.BindPhonePresenter;

/**
 * First step of changing the bound phone ("phone", the current number): a code sent to the
 * current number proves it is the user's; then BindPhoneActivity binds the new one.
 */
@Route(path = "/service/change_phone")
public class ChangePhoneActivity extends BasicPresenterActivity<BindPhonePresenter> implements BindPhoneContract.IView {
    /**
     * May be null when the caller passes no extra; the number line then shows blank and requests
     * send null as is.
     */
    @Autowired(name = "phone")
    String phone;

    private EditText etCode;
    private TextView tvNext;
    private CodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        BarView barView = findViewById(R.id.barView);
        barView.setTitle("更换手机号");
        ((TextView) findViewById(R.id.tv_phone)).setText("当前绑定手机号 " + (phone == null ? "" : TextFormatter.maskPhone(phone)));
        etCode = findViewById(R.id.et_code);
        tvNext = findViewById(R.id.tv_next);
        TextView tvCode = findViewById(R.id.tv_code);
        codeTimer = new CodeTimer(tvCode);
        // No length check, unlike BindPhoneActivity, since the number comes from the caller and
        // not from typing.
        tvCode.setOnClickListener(v -> getPresenter().requestCode(phone));
        tvNext.setOnClickListener(v -> {
            // Held disabled until the presenter answers; onBindError's clearing of the field keeps
            // it disabled through the watcher.
            setNextEnabled(false);
            getPresenter().verifyPhone2(phone, etCode.getText().toString());
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // "123" leaves Next disabled and "1234" enables it.
                setNextEnabled(s.length() >= 4);
            }
        });
        // The field starts empty, so Next starts disabled.
        setNextEnabled(false);
    }

    /** 138****8000 for an 11-digit number; anything else as it is. */
    private void setNextEnabled(boolean enabled) {
        tvNext.setEnabled(enabled);
        tvNext.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public void onCode() {
        ToastUtils.showShort("验证码已发送");
        codeTimer.start();
    }

    @Override
    public void onCodeError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    /** The current number is verified: the new one is bound next. */
    @Override
    public void onBindSucc() {
        // The extra makes BindPhoneActivity show its new-number title.
        ARouter.getInstance().build("/service/bind_phone")
                .withBoolean("bindPhone", true)
                .navigation();
        // Finished so Back from the bind screen does not return to this step.
        finish();
    }

    @Override
    public void onBindError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
        // Emptying the field fires the watcher (length 0), which disables Next until a new code is
        // typed.
        etCode.setText("");
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot update the button after the screen is destroyed.
        codeTimer.cancel();
        super.onDestroy();
    }
}
