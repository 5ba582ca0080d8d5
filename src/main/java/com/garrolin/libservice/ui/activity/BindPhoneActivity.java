/*
 * initView wires the screen: one watcher on both fields keeps the bind button enabled only while
 * the phone has 11 characters and the code at least 4. Clicks hand the work to BindPhonePresenter,
 * which answers through the IView callbacks below: onCode starts the CodeTimer on the code button,
 * onBindSucc closes the screen, and onBindError re-enables the button from the current fields. The
 * timer is cancelled in onDestroy, so no countdown outlives the screen.
 */
package com.garrolin.libservice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.ui.contract.BindPhoneContract;
import com.garrolin.libservice.ui.presenter.BindPhonePresenter;

/**
 * Binds a phone number to the signed-in account: a code is sent to the number (11 digits), the
 * code (4 to 6 digits) binds it, and the cached account info then holds the number. Opened from
 * the profile and Mine screens, or by ChangePhoneActivity (bindPhone = true) once the old number
 * is verified.
 */
@Route(path = "/service/bind_phone")
public class BindPhoneActivity extends BasicPresenterActivity<BindPhonePresenter> implements BindPhoneContract.IView {
    /**
     * Only the title depends on it; ChangePhoneActivity opens this screen with it set to true.
     */
    @Autowired(name = "bindPhone")
    boolean bindPhone;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvBind;
    private CodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        BarView barView = findViewById(R.id.barView);
        barView.setTitle(bindPhone ? "绑定新手机号" : "绑定手机号");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvBind = findViewById(R.id.tv_bind);
        TextView tvCode = findViewById(R.id.tv_code);
        codeTimer = new CodeTimer(tvCode);
        tvCode.setOnClickListener(v -> {
            // Only the length is checked here: "1380000" (7 characters) gets the toast and no
            // request.
            if (phone().length() != 11) {
                ToastUtils.showShort("请输入11位手机号");
                return;
            }
            // The timer is not started here but in onCode, so a failed request leaves the button
            // usable.
            getPresenter().requestCode(phone());
        });
        tvBind.setOnClickListener(v -> {
            // Disabled before the request so a second tap cannot send a second bind; onBindError
            // turns it back on, and success closes the screen.
            setBindEnabled(false);
            getPresenter().bindPhone2(phone(), etCode.getText().toString());
        });
        // Shared by both fields, because the button depends on both of them.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBindButton();
            }
        };
        etPhone.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
        // Both fields start empty, so the button starts disabled.
        updateBindButton();
    }

    private String phone() {
        return etPhone.getText().toString();
    }

    private void updateBindButton() {
        // With an 11-character phone, code "123" gives false and "1234" gives true; no upper limit
        // on the code is checked here.
        setBindEnabled(phone().length() == 11 && etCode.getText().length() >= 4);
    }

    private void setBindEnabled(boolean enabled) {
        tvBind.setEnabled(enabled);
        tvBind.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public void onCode() {
        ToastUtils.showShort("验证码已发送");
        // CodeTimer.start cancels any countdown still running, so a second sent code restarts the
        // 60 s wait.
        codeTimer.start();
    }

    @Override
    public void onCodeError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onBindSucc() {
        ToastUtils.showShort("绑定成功");
        finish();
    }

    @Override
    public void onBindError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
        // Recomputed from the fields instead of simply enabled, so the button state still matches
        // what is typed.
        updateBindButton();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so no tick touches the button after the screen is gone.
        codeTimer.cancel();
        super.onDestroy();
    }
}
