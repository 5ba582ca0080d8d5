package com.garrolin.libservice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.view.ActivityStackChecker;
import com.garrolin.libservice.R;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;
import com.garrolin.libservice.ui.presenter.PhoneCodePresenter;

/**
 * Second step of the phone login: LoginActivity has had a code sent to "phone"; the code (4 to 6
 * digits) signs in (token and user kept by PhoneCodePresenter), then the app goes on as after
 * LoginActivity's logins. A code can be asked again once the 60 s wait is over.
 */
@Route(path = "/service/phone_code")
public class PhoneCodeActivity extends BasicPresenterActivity<PhoneCodePresenter> implements PhoneCodeContract.IView {
    @Autowired(name = "phone")
    String phone;

    private EditText etCode;
    private TextView tvLogin;
    private CodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void initView() {
        etCode = findViewById(R.id.et_code);
        tvLogin = findViewById(R.id.tv_login);
        TextView tvResend = findViewById(R.id.tv_resend);
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 +86 " + phone);
        codeTimer = new CodeTimer(tvResend);
        // LoginActivity has just sent a code.
        codeTimer.start();
        setLoginEnabled(false);
        tvResend.setOnClickListener(v -> getPresenter().requestCode(phone));
        tvLogin.setOnClickListener(v -> {
            setLoginEnabled(false);
            getPresenter().loginByPhone(phone, etCode.getText().toString());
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
                setLoginEnabled(s.length() >= 4);
            }
        });
    }

    private void setLoginEnabled(boolean enabled) {
        tvLogin.setEnabled(enabled);
        tvLogin.setAlpha(enabled ? 1f : 0.4f);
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

    /**
     * As LoginActivity.onLogin: back to the running app (event 49), or through the splash when
     * the app has no main screen yet.
     */
    @Override
    public void onLogin() {
        if (ActivityStackChecker.getInstance().hasMainActivity()) {
            finish();
            EventPoster.post(new MyEvent<>(49));
        } else {
            ARouter.getInstance().build("/service/splash").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onLoginError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
        etCode.setText("");
    }

    @Override
    public void onDestroy() {
        codeTimer.cancel();
        super.onDestroy();
    }
}
