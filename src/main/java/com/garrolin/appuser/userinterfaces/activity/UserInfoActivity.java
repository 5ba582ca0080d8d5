/*
 * Shows the account id and whether a phone, WeChat or QQ account is bound, and starts the matching
 * bind or change flows. Info is fetched through InfoPresenter on every onResume, on
 * pull-to-refresh and after a successful bind; onInfo caches the result for the phone row and
 * renders all rows. Tapping the WeChat row sends an OpenSDK auth request, whose code comes back as
 * a LOGIN_WECHAT bus event and is handed to bindWxAccount. A LOGIN_QQ event's token goes to
 * bindQqAccount the same way.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.userinterfaces.contracts.InfoContracts;
import com.garrolin.appuser.userinterfaces.controller.InfoPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.bean.mine.ThirdInfo;

import com.garrolin.libbase.utils.text.TextFormatter;

/**
 * @Description 第三方绑定信息
 */
@Route(path = "/user/info")
public class UserInfoActivity extends BasicPresenterActivity<InfoPresenter> implements InfoContracts.IView {

    @BindView(R2.id.tv_id)
    SuperTextView tvId;
    @BindView(R2.id.tv_wx)
    SuperTextView tvWx;
    @BindView(R2.id.tv_phone)
    SuperTextView tvPhone;
    @BindView(R2.id.tv_qq)
    SuperTextView tvQq;
    @BindView(R2.id.tv_unregister)
    SuperTextView tvUnregister;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    /**
     * Last info received. It is null until the first onInfo, so a phone-row tap before then is
     * ignored.
     */
    private ThirdInfo thirdInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_info;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onMyEvent(MyEvent event) {
        switch (event.getCode()) {
            case MyEventCode.LOGIN_WECHAT:
                // The event data is cast to String and passed on as the WeChat auth code; LOGIN_QQ
                // below does the same with an access token.
                String code = (String) event.getData();
                getPresenter().bindWxAccount(code);
                break;
            case MyEventCode.LOGIN_QQ:
                String accessToken = (String) event.getData();
                getPresenter().bindQqAccount(accessToken);
                break;
        }
    }

    @OnClick({R2.id.tv_id, R2.id.tv_wx, R2.id.tv_phone, R2.id.tv_qq, R2.id.tv_unregister})
    public void onClick(View view) {
        int id = view.getId();
        // The id and QQ rows are bound to this handler but do nothing when tapped.
        if (id == R.id.tv_id) {
        } else if (id == R.id.tv_wx) {
            // The auth request is only sent when the WeChat app is installed; otherwise a message
            // is shown.
            if (ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
                SendAuth.Req wxLoginReq = new SendAuth.Req();
                wxLoginReq.scope = "snsapi_userinfo";
                wxLoginReq.state = "wechat_sdk_微信登录";
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(wxLoginReq);
            } else {
                showMessage("请安装微信");
            }
        } else if (id == R.id.tv_phone) {
            if (thirdInfo == null) return;
            // With no phone yet, the bind screen opens; otherwise the change screen opens. The
            // current phone, possibly empty, is passed either way.
            ARouter.getInstance().build(TextUtils.isEmpty(thirdInfo.getPhone()) ? "/service/bind_phone" : "/service/change_phone")
                    .withString("phone", thirdInfo.getPhone())
                    .navigation();
        } else if (id == R.id.tv_qq) {
        } else if (id == R.id.tv_unregister) {
            ARouter.getInstance().build("/service/web").withString("url", "/logout")
                    .navigation();
        }
    }

    @Override
    public void onInfo(ThirdInfo info) {
        // finishIfRefreshing is used because onInfo also answers loads from onResume and from
        // binding that no pull started.
        mFreshView.finishIfRefreshing();
        thirdInfo = info;
        showInfo(info);
    }

    @Override
    public void onInfoError(Throwable throwable) {
        mFreshView.finishIfRefreshing();
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onBindSucc() {
        // Reloading shows the new bind state.
        getPresenter().loadInfo();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up changes made on the bind or change phone screens opened from
        // this one.
        getPresenter().loadInfo();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadInfo();
    }

    private void showInfo(ThirdInfo info) {
        tvId.setRightString(info.getOid());
        // Each row shows a masked phone or a bound label when a value is set and an unbound label
        // otherwise. It is coloured text_title when unbound and text_888 when bound.
        tvPhone.setRightString(TextUtils.isEmpty(info.getPhone()) ? "未绑定" : TextFormatter.maskPhone(info.getPhone()));
        tvPhone.setRightTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(info.getPhone()) ? R.color.text_title : R.color.text_888));
        tvWx.setRightString(TextUtils.isEmpty(info.getWechat()) ? "未绑定" : "已绑定");
        tvWx.setRightTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(info.getWechat()) ? R.color.text_title : R.color.text_888));
        tvQq.setRightString(!TextUtils.isEmpty(info.getQq()) ? "已绑定" : "未绑定");
        tvQq.setRightTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(info.getQq()) ? R.color.text_title : R.color.text_888));
    }
}
