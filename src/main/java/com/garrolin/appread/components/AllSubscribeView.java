/*
 * Builds the whole-book subscription panel. It shows an optional membership row, the user's level
 * name, the coin balance, and a subscribe button whose label comes from the price and the
 * account's discount. The constructor only stores its arguments. initView then feeds them to
 * updateData, and callers can call updateData again with a new price or account. Taps either reach
 * the listener with the stored chapter or open a web page through an ARouter route. The layout
 * resource comes from the current reading style.
 */
package com.garrolin.appread.components;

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
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.reading.Chapter;

import com.garrolin.libbase.utils.text.TextFormatter;

public class AllSubscribeView extends BaseWidget {
    @BindView(R2.id.tv_member)
    TextView tvMember;
    @BindView(R2.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R2.id.tv_subscribe_all)
    TextView tvSubscribe;
    @BindView(R2.id.tv_time)
    TextView tvBalance;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    /**
     * Receives the stored chapter when the subscribe button is tapped. It may be null, and then
     * taps on that button are ignored.
     */
    private OnSubscribeListener listener;
    /**
     * Allows the membership row to be shown. The row appears only if the current user is also not
     * a member.
     */
    private boolean isMember;
    private String price;
    private Double discount;
    private UserAccount account;

    private Chapter chapter;

    public AllSubscribeView(@NonNull Context context, boolean isMember, UserAccount account, String price, Double discount, Chapter chapter, OnSubscribeListener listener) {
        super(context);
        this.isMember = isMember;
        this.account = account;
        this.price = price;
        this.discount = discount;
        this.listener = listener;
        this.chapter = chapter;
    }

    /**
     * The row is only ever made visible here, never hidden again. The balance reads blank when
     * there is no account. The button has three cases: an empty price gives a label with no
     * amount; no account gives the raw price; an account gives the discounted price from
     * TextFormatter, with an "insufficient balance" label when the total is below that price.
     */
    public void updateData(String price, UserAccount account){
        this.account = account;
        this.price = price;
        if (isMember && !UserInfoManager.getInstance().isMember()){
            rlMember.setVisibility(VISIBLE);
        }
        if (this.account != null) {
            tvUser.setText(this.account.getVipLevelName());
        }
        tvBalance.setText("余额："+(this.account==null?" ":this.account.getTotal())+"币");

        if (TextUtils.isEmpty(price)){
            tvSubscribe.setText("整本订阅：" + "  书币");
        }else {
            if (this.account==null){
                tvSubscribe.setText("整本订阅：" + price + "书币");
            }else {
                // The account's discount must be a numeric string. Double.parseDouble throws on
                // null or non-numeric text, and it runs up to three times here.
                if (this.account.getTotal() < TextFormatter.getDiscountPrice(price, Double.parseDouble(this.account.getDiscount()))) {
                    tvSubscribe.setText("余额不足：" + TextFormatter.getDiscountPrice(price, Double.parseDouble(this.account.getDiscount())) + "书币");
                } else {
                    tvSubscribe.setText("整本订阅：" + TextFormatter.getDiscountPrice(price,Double.parseDouble(this.account.getDiscount())) + "书币");
                }
            }
        }
    }

    @OnClick({R2.id.tv_subscribe_all,R2.id.tv_user,R2.id.tv_member})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_subscribe_all) {
            // An empty price blocks the subscribe callback, which matches the empty-price label
            // above.
            if (listener!=null && !TextUtils.isEmpty(price)){
                listener.onSubscribe(chapter);
            }
        } else if (id == R.id.tv_user) {
            ARouter.getInstance().build("/service/web").withString("url", "/member?theme=1").navigation();
        }else if (id == R.id.tv_member){
            ARouter.getInstance().build("/service/web").withString("url", "/vip?theme=1").navigation();

        }
    }

    @Override
    protected void initView() {
        // Passes the constructor values through the same path as a later refresh.
        updateData(price, account);
    }

    @Override
    protected int getLayoutId() {
        return ReadSettings.getInstance().getReadBgStyle().getScrollSubscribeAll();
    }

    public interface OnSubscribeListener{
        void onSubscribe(Chapter chapter);
    }
}
