/*
 * Drives phone-number login by asking the model to send a verification code and then to log in
 * with the phone and the received code. Each request is composed with the base presenter's
 * bindToLifecycle() and reports back to the view through onCode, onLogin or their error callbacks.
 * A successful login must carry a non-empty token. When it does, the account is signed in, a
 * LOGIN_CHANGE event is posted on the default EventBus, and only then is the view told.
 */
package com.garrolin.libservice.ui.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.server.bean.mine.result.LoginResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;

import io.reactivex.rxjava3.functions.Consumer;

import com.garrolin.libservice.helpers.manager.AccountManager;

import org.greenrobot.eventbus.EventBus;

import app.model.PhoneCodeModel;

public class PhoneCodePresenter extends BasePresenter<PhoneCodeContract.IView, PhoneCodeContract.IModel> {

    public PhoneCodePresenter(PhoneCodeContract.IView iView) {
        this(iView, new PhoneCodeModel());
    }

    public PhoneCodePresenter(PhoneCodeContract.IView iView, PhoneCodeContract.IModel iModel) {
        super(iView, iModel);
    }

    public void requestCode(String phone) {
        // The fixed second argument goes to the model unchanged. A completed request calls
        // handleCode and a failed one calls handleCodeError.
        getM().getCode(phone, "1").compose(bindToLifecycle()).subscribe(this::handleCode, this::handleCodeError);
    }

    public void loginByPhone(String phone, String code) {
        getM().loginPhone(phone, code).compose(bindToLifecycle()).subscribe(new Consumer<LoginResult>() {
            @Override
            public void accept(LoginResult loginResult) throws Throwable {
                // A response without user info or with an empty token calls no view method at all,
                // neither onLogin nor onLoginError.
                if(loginResult!=null&&loginResult.getUserInfo()!=null&&!TextUtils.isEmpty(loginResult.getUserInfo().getToken())){
                    // Signing in comes before the event post and the view callback, so both run
                    // after the account manager has received the token and the user id.
                    AccountManager.getInstance().signIn(loginResult.getUserInfo().getToken(), loginResult.getUserInfo().getCmUserId());
                    EventBus.getDefault().post(new MyEvent<>(MyEventCode.LOGIN_CHANGE));
                    getV().onLogin();
                }
            }
        }, this::handleLoginError);
    }

    private void handleCode(NullResult result) throws Throwable {
        getV().onCode();
    }

    private void handleCodeError(Throwable throwable) throws Throwable {
        getV().onCodeError(throwable);
    }

    private void handleLoginError(Throwable throwable) throws Throwable {
        getV().onLoginError(throwable);
    }
}
