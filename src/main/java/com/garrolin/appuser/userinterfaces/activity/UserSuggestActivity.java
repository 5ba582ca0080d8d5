/*
 * Feedback form at route /user/suggest with a suggestion box, a contact field, a live character
 * counter and a submit button. Setup opens the keyboard on the suggestion box, the counter follows
 * every edit, and an Rx stream that combines both fields enables or dims submit. The presenter
 * does the submission; onSuggest thanks the user and closes the screen after a short delay, while
 * onSuggestError toasts the message and keeps the form.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.userinterfaces.contracts.SuggestContracts;
import com.garrolin.appuser.userinterfaces.controller.SuggestPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.LimitEditText;

import io.reactivex.rxjava3.core.Observable;

@Route(path = "/user/suggest")
public class UserSuggestActivity extends BasicPresenterActivity<SuggestPresenter> implements SuggestContracts.IView {

    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.et_suggest)
    EditText etSuggest;
    @BindView(R2.id.et_contact)
    LimitEditText etContact;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_suggest;
    }

    @Override
    protected void initView() {
        // Focus and keyboard go to the suggestion box as soon as the view is set up.
        KeyboardUtils.showSoftInput(etSuggest);
    }

    @Override
    protected void initData() {
        super.initData();
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The current length is shown over a fixed 500, e.g. 12 typed chars shows 12/500;
                // this only displays the count and does not itself limit input.
                tvCount.setText(s.toString().length() + "/500");
            }
        });
        // Submit is enabled only while both the suggestion and the contact are filled in
        Observable.combineLatest(RxTextView.textChanges(etSuggest), RxTextView.textChanges(etContact), (suggestion, contact) -> {
                    // combineLatest waits for a value from each field, and textChanges emits the
                    // current text on subscription, so the button state is set at once and starts
                    // disabled for an empty form.
                    return isInputValid(suggestion, contact);
                })
                .subscribe(valid->{
                    onInputValidChanged(valid);
                });
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // Emptiness is checked again on click, so nothing is sent while either field is empty even
        // if the tap gets through.
        if (TextUtils.isEmpty(etSuggest.getEditableText().toString()) || TextUtils.isEmpty(etContact.getEditableText().toString())) {
            return;
        }
        getPresenter().submitSuggest(etSuggest.getEditableText().toString(), etContact.getEditableText().toString());
    }

    @Override
    public void onSuggest() {
        ToastUtils.showShort("感谢您的反馈");
        // finish is delayed by 250 ms through the suggestion view's handler, so the thank-you
        // toast is posted before the screen closes.
        etSuggest.postDelayed(() -> {
            closeAfterDelay();
        }, 250);
    }

    @Override
    public void onSuggestError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }
    
    private static Boolean isInputValid(CharSequence suggestion, CharSequence contact) throws Throwable {
        // Whitespace counts as content, because TextUtils.isEmpty is true only for null or zero
        // length.
        return !TextUtils.isEmpty(suggestion) && !TextUtils.isEmpty(contact);
    }

    private void onInputValidChanged(Boolean valid) throws Throwable {
        setSubmitEnabled(valid);
    }

    private void setSubmitEnabled(boolean enabled) {
        tvSubmit.setEnabled(enabled);
        // The disabled state is also shown as 70% opacity.
        tvSubmit.setAlpha(enabled ? 1f : 0.7f);
    }

    private void closeAfterDelay() {
        finish();
    }
}
