/*
 * Shows a bottom sheet that offers to buy every chapter of a book at once, or a download button in
 * its place when isFull is true, and reports the choice to an OnSubscribeListener. updatePrice
 * computes the price label from the list price and the account's discount, and the host can call
 * it again later to refresh the sheet. Tapping the level name or the member button opens web pages
 * through ARouter instead of calling the listener.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.UserAccount;

import com.garrolin.libbase.utils.text.TextFormatter;

/**
 * 卷轴底部对话框，一次性订阅全部
 *
 */
public class SubscribeAllDialog extends BaseBottomDialog {
    @BindView(5310)
    TextView tvBalance;
    @BindView(R2.id.tv_subscribe_all)
    TextView tvSubscribe;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    @BindView(R2.id.tv_member)
    TextView tvMember;
    @BindView(R2.id.rl_member)
    RelativeLayout rlMember;

    private OnSubscribeListener listener;
    private boolean isMember;// 是否开通了会员订阅服务
    private String price;
    private boolean isFull;
    private UserAccount account;
    private Double discount;
    @BindView(R2.id.tv_download)
    TextView tvDownload;
    private boolean fromDetail;// 是否从详情进入

    public SubscribeAllDialog(@NonNull Context context, boolean fromDetail, boolean isMember, boolean isFull, UserAccount account, String price, Double discount, OnSubscribeListener listener) {
        super(context);
        this.isMember = isMember;
        this.account = account;
        this.price = price;
        this.isFull = isFull;
        this.discount = discount;
        this.listener = listener;
        this.fromDetail = fromDetail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        updatePrice(price, account);
        // Exactly one of the subscribe and download buttons is visible, chosen by isFull.
        if (isFull) {
            tvSubscribe.setVisibility(View.GONE);
            tvDownload.setVisibility(View.VISIBLE);
        } else {
            tvSubscribe.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
        }
    }

    /**
     * 更新价格
     *
     */
    public void updatePrice(String price, UserAccount account) {
        this.account = account;
        this.price = price;
        // Shows the member row only when the book offers member subscription and the user is not a
        // member; a later call never hides it again.
        if (isMember && !UserInfoManager.getInstance().isMember()) {
            rlMember.setVisibility(View.VISIBLE);
        }
        if (this.account != null) {
            tvUser.setText(this.account.getVipLevelName());
        }
        // With no account the balance shows a blank.
        tvBalance.setText("余额：" + (this.account == null ? " " : this.account.getTotal()) + "币");
        // An empty price shows the label without a number, and onClick then does not subscribe.
        if (TextUtils.isEmpty(price)) {
            tvSubscribe.setText("整本订阅：" + "  书币");
        } else {
            if (this.account == null) {
                tvSubscribe.setText("整本订阅：" + price + "书币");
            } else {
                // With an account, the balance is compared with the discounted price from
                // TextFormatter, using the account's discount string parsed as a double. A lower
                // balance switches the label to 余额不足 (insufficient balance) but still shows the
                // price. A discount string that is not a number makes parseDouble throw
                // NumberFormatException.
                if (this.account.getTotal() < TextFormatter.getDiscountPrice(price, Double.parseDouble(this.account.getDiscount()))) {
                    tvSubscribe.setText("余额不足：" + TextFormatter.getDiscountPrice(price, Double.parseDouble(this.account.getDiscount())) + "书币");
                } else {
                    tvSubscribe.setText("整本订阅：" + TextFormatter.getDiscountPrice(price, Double.parseDouble(this.account.getDiscount())) + "书币");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Opened from the detail page it uses the white layout; otherwise the layout follows the
        // reading background style.
        if (fromDetail) {
            return R.layout.read_scroll_subscribe_all_white;
        }
        return ReadSettings.getInstance().getReadBgStyle().getScrollSubscribeAll();
    }

    @OnClick({R2.id.tv_subscribe_all, R2.id.tv_user, R2.id.tv_member, R2.id.tv_download})
    public void onClick(View view) {
        // Subscribe notifies the listener only when a price is known, but closes the dialog either
        // way. The level and member labels open the member and VIP web pages and leave the dialog
        // open.
        if (view.getId() == R.id.tv_subscribe_all) {
            if (listener != null && !TextUtils.isEmpty(price)) {
                listener.onSubscribe();
            }
            dismiss();
        } else if (view.getId() == R.id.tv_user) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1")
                    .navigation();
        } else if (view.getId() == R.id.tv_member) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/vip?theme=1")
                    .navigation();
        } else if (view.getId() == R.id.tv_download) {
            listener.onDownload();
            dismiss();
        }
    }

    public interface OnSubscribeListener {
        void onSubscribe();

        void onDownload();
    }
}
