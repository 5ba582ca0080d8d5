/*
 * Shows the signed-in user's account balances and lets the user open related screens from this
 * page. Each onResume asks the presenter to load the account. The presenter answers through
 * onAccountResult or onAccountError. The loaded account is kept in a field so that a later tap on
 * the coin view can pass its id along. Taps are routed through ARouter, except the user row, which
 * copies the user's oid to the clipboard.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.userinterfaces.contracts.AccountContracts;
import com.garrolin.appuser.userinterfaces.controller.AccountPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.UserAccount;

import java.text.DecimalFormat;

import com.garrolin.libservice.helpers.manager.AccountManager;

@Route(path = "/user/account_fragment")
public class AccountFragment extends BasePresenterFragment<AccountPresenter> implements AccountContracts.IView {
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.tv_order)
    SuperTextView tvOrder;
    @BindView(R2.id.tv_consume)
    SuperTextView tvConsume;
    @BindView(R2.id.tv_user)
    SuperTextView tvUser;
    @BindView(R2.id.tv_vip)
    TextView tvVip;

    private DecimalFormat moneyFormat;
    private UserAccount account;

    @Override
    protected void initView() {
        // The ",##0" pattern groups thousands and shows no fraction digits, so 1234567.8 formats
        // as "1,234,568" under the default half-even rounding; the separator symbols follow the
        // default locale.
        moneyFormat = new DecimalFormat();
        moneyFormat.applyPattern(",##0");
    }

    @Override
    public void onAccountResult(UserAccount account) {
        // This field stays null until the first result arrives; the coin click relies on that null
        // check.
        this.account = account;
        tvBalance.setText(moneyFormat.format(account.getCurrencyBalance()));
        tvCoin.setText(moneyFormat.format(account.getCouponBalance()));
        // With no user info cached, the right-hand text of tvUser keeps whatever it showed before.
        if (UserInfoManager.getInstance().getUserInfo() != null)
            tvUser.setRightString(UserInfoManager.getInstance().getUserInfo().getOid());
        // Publishes the account id to the shared AccountManager singleton for other code to read.
        AccountManager.getInstance().setAccountId(account.getAccountId());
        // The VIP line needs both the VIP flag and a non-empty expiry date, and it is hidden
        // otherwise, so a reload clears text left from an earlier VIP result.
        if (account.isVip() && !TextUtils.isEmpty(account.getExpireDate())) {
            tvVip.setText("包年会员截止期限：" + account.getExpireDate());
            tvVip.setVisibility(View.VISIBLE);
        } else {
            tvVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAccountError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @OnClick({R2.id.tv_charge, R2.id.tv_order, R2.id.tv_consume, R2.id.tv_user, R2.id.tv_coin})
    public void onClick(View v) {
        // Ids are compared against R, not R2; the binding class also attaches its listeners to
        // views found by R ids.
        if (v.getId() == R.id.tv_charge) {
            ARouter.getInstance().build("/user/charge")
                    .withString("from", "账户")
                    .withString("viewType", "3")
                    .navigation();
        } else if (v.getId() == R.id.tv_order) {
            ARouter.getInstance().build("/user/order").navigation();
        } else if (v.getId() == R.id.tv_consume) {
            ARouter.getInstance().build("/user/consume").navigation();
        } else if (v.getId() == R.id.tv_user) {
            // If user info or its oid is missing, the tap does nothing and no toast appears.
            if (UserInfoManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getOid())) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", UserInfoManager.getInstance().getUserInfo().getOid());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功");
            }
        } else if (v.getId() == R.id.tv_coin) {
            // Taps made before any account has loaded are ignored, so no null id is sent.
            if (account==null) return;
            ARouter.getInstance().build("/user/coupon")
                    .withInt("accountId", account.getAccountId())
                    .navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balances after the user comes back from another
        // screen.
        getPresenter().loadAccount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_account;
    }
}
