/*
 * Screen for changing the signature. It opens with the sign extra in the box, and on save it sends
 * the trimmed text through EditInfoPresenter.updateUserInfo. onEditSucc closes the screen;
 * onEditFailed only shows the message and leaves the text in place for another try.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.userinterfaces.contracts.EditInfoContracts;
import com.garrolin.appuser.userinterfaces.controller.EditInfoPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.LimitEditText;

/** Edit the signature (started with the current one). */
@Route(path = "/user/edit/sign")
public class EditSignActivity extends BasicPresenterActivity<EditInfoPresenter> implements EditInfoContracts.IView {
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.etSign)
    LimitEditText etSign;

    /**
     * Filled from the sign extra before initView; null when absent, which leaves the box empty.
     */
    @Autowired(name = "sign")
    String sign;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_sign;
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(sign)) {
            etSign.setText(sign);
            // Puts the cursor after the last character so typing appends.
            etSign.setSelection(etSign.getText().length());
        }
    }

    @OnClick({R2.id.tv_save})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            // Trimmed, so whitespace alone is refused with a toast and nothing is sent.
            String notes = etSign.getText().toString().trim();
            if (TextUtils.isEmpty(notes)) {
                ToastUtils.showShort("请输入简介");
                return;
            }
            // The signature goes in the fourth slot; the other slots get null or -1, as in
            // EditNameActivity.
            getPresenter().updateUserInfo(null, -1, null, notes, null, -1);
        }
    }

    @Override
    public void onEditSucc() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void onEditFailed(String message) {
        ToastUtils.showShort(message);
    }
}
