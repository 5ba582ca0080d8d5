/*
 * Screen for changing the nickname. It opens with the name extra in the box, and iv_edit empties
 * it. On save it sends the trimmed text through EditInfoPresenter.updateUserInfo. The presenter
 * answers through onEditSucc, which closes the screen, or onEditFailed, which only shows the
 * message so the user can try again.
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

/** Edit the nickname (started with the current one); iv_edit clears it. */
@Route(path = "/user/edit/name")
public class EditNameActivity extends BasicPresenterActivity<EditInfoPresenter> implements EditInfoContracts.IView {
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.etName)
    LimitEditText etName;

    /**
     * Filled from the name extra before initView; stays null when the extra is missing, which
     * leaves the box empty.
     */
    @Autowired(name = "name")
    String name;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_name;
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            // Puts the cursor after the last character so typing appends.
            etName.setSelection(etName.getText().length());
        }
    }

    @OnClick({R2.id.tv_save, R2.id.iv_edit})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_edit) {
            etName.setText("");
        } else if (view.getId() == R.id.tv_save) {
            // Trimmed, so a name of only spaces counts as empty and is refused.
            String nickName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showShort("请输入昵称");
                return;
            }
            // Only the nickname slot carries a value; the other slots get null or -1.
            getPresenter().updateUserInfo(null, -1, nickName, null, null, -1);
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
