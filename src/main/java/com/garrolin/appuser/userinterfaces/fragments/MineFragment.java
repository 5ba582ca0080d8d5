/*
 * Shows the user's profile, account balances, unread-message badge, recommendation grid and
 * banner, and routes taps to other screens through ARouter. refreshAll fires six presenter loads
 * in a row. Each result comes back through its own IView callback, which binds only its own group
 * of views. Only the user and account callbacks end the pull-to-refresh animation. The latest
 * UserResult is kept for click handlers that need its action URLs. Taps made without login or a
 * cached device identifier go to showPermissionDialog. That method either opens fast login or asks
 * for phone-state permission through PhonePermissionListener.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.appuser.userinterfaces.adapters.UserBannerAdapter;
import com.garrolin.appuser.userinterfaces.adapters.UserRecAdapter;
import com.garrolin.appuser.userinterfaces.contracts.MineContacts;
import com.garrolin.appuser.userinterfaces.controller.MinePresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.MyRelativeLayout;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.LevelView;
import com.garrolin.libservice.components.user.VipView;
import com.garrolin.libservice.components.user.YearView;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.helpers.manager.GameLauncher;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.Action;
import com.garrolin.libservice.server.bean.mine.User;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.mine.result.UserResult;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import org.greenrobot.eventbus.EventBus;

import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.helpers.manager.AdReporter;

/**
 * 我的
 */
@Route(path = "/user/fragment/mine")
public class MineFragment extends BasePresenterFragment<MinePresenter> implements MineContacts.IView {
    /**
     * ButterKnife injects these views by their R2 ids from the inflated user_fragment_mine layout,
     * so they can be used only after binding.
     */
    @BindView(R2.id.ll_mine)
    LinearLayout llMine;
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_edit)
    ImageView ivEdit;
    @BindView(R2.id.vipView)
    VipView vipView;
    @BindView(R2.id.levelView)
    LevelView levelView;
    @BindView(R2.id.yearView)
    YearView yearView;
    @BindView(R2.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R2.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R2.id.iv_message_more)
    ImageView ivMessageMore;
    @BindView(R2.id.tv_help)
    SuperTextView tvHelp;
    @BindView(R2.id.tv_suggest)
    SuperTextView tvSuggest;
    @BindView(R2.id.tv_fresh)
    SuperTextView tvFresh;
    @BindView(R2.id.tv_safe)
    SuperTextView tvSafe;
    @BindView(R2.id.tv_setting)
    SuperTextView tvSetting;
    @BindView(R2.id.tv_million)
    SuperTextView tvMillion;
    @BindView(R2.id.ll_account)
    LinearLayout llAccount;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.tv_invite)
    TextView tvInvite;
    @BindView(R2.id.tv_friends)
    TextView tvFriends;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.tv_coin_unit)
    TextView tvCoinUnit;
    @BindView(R2.id.tv_coupon_unit)
    TextView tvCouponUnit;
    @BindView(R2.id.ll_options)
    LinearLayout llOptions;
    @BindView(R2.id.ll_action)
    LinearLayout llAction;
    @BindView(R2.id.rv_rec)
    MyRecyclerView rvRec;
    @BindView(R2.id.bannerRec)
    Banner bannerRec;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.sc_content)
    NestedScrollView scContent;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.rl_banner)
    MyRelativeLayout rlBanner;
    @BindView(R2.id.line_action)
    View lineAction;
    @BindView(R2.id.rl_code)
    LinearLayout rlCode;
    @BindView(R2.id.rl_fresh)
    RelativeLayout rlFresh;
    @BindView(R2.id.iv_invite)
    ImageView ivInvite;
    @BindView(R2.id.iv_friend)
    ImageView ivFriend;
    @BindView(R2.id.iv_code)
    ImageView ivCode;
    @BindView(R2.id.iv_mode)
    ImageView ivMode;
    @BindView(R2.id.rl_message_num)
    RelativeLayout rlMessageNum;
    @BindView(R2.id.tv_available)
    TextView tvAvailable;

    /**
     * Created in initView and read in initListener, so initView has to run before initListener or
     * setOnItemClickListener will hit a null adapter.
     */
    private UserRecAdapter recAdapter;
    private UserBannerAdapter bannerAdapter;
    /**
     * Holds the last value given to onUserResult, which may be null. It stays null until the first
     * user load. The invite, friends, code and million click branches read it.
     */
    private UserResult userResult;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        // Fills the header from the user info and account already cached in UserInfoManager before
        // any network result arrives. Action and banner are passed as null, so the promotion rows
        // keep the visibility set in the layout.
        bindData(UserInfoManager.getInstance().getUserInfo(), UserInfoManager.getInstance().getUserAccount(), null, null);
        recAdapter = new UserRecAdapter(getActivity(), false);
        // Lays the recommendation entries out four per row.
        rvRec.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvRec.setAdapter(recAdapter);
        bannerAdapter = new UserBannerAdapter(getActivity());
        // Each page shows for 4000 ms. The 8 dp corner radius is converted to pixels for the
        // current density. The lifecycle observer ties playback to the activity's lifecycle, and
        // taps are forwarded to onBannerClick with the page's data object.
        bannerRec.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(getActivity())
                .setIndicator(new RectangleIndicator(getActivity()))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8f))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener((data, position) -> onBannerClick(data, position));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A pull-down reloads every section. The refresh animation stops when the user or account
        // callback (result or error) calls finishRefresh.
        mFreshView.setOnRefreshListener(this::onRefreshRequested);
        ivHead.setOnHeaderClickListener(this::openUserCenter);
        recAdapter.setOnItemClickListener(this::onRecItemClick);
    }

    /**
     * Uses a transparent status bar with light icons. onHiddenChanged and onResume set dark icons
     * instead when the page becomes visible.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colors_trans)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Each non-null argument refreshes its own section and a null argument leaves that section as
     * it is. For example, onAccountResult passes (null, account, null, null), so the name and
     * avatar stay unchanged while the balances update. The banner argument is not read here.
     */
    private void bindData(User user, UserAccount userAccount, Action action, String banner) {
        if (user != null) {
            // When logged out, the name line shows a fixed login prompt instead of the nickname,
            // and the edit icon is hidden.
            tvName.setText(AccountManager.getInstance().isLogin() ? user.getNickName() : "点击登录");
            ivEdit.setVisibility(AccountManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
            ivHead.setHeaderInfo(user.getImgUrl(), user.getFrame(), String.valueOf(user.getCmUserId()), false);
            vipView.setVip(user.getVipLevelCode());
            levelView.setLevel(user.getReaderLevelName());
        }
        if (userAccount != null) {
            // All four counters go through TextFormatter.formatCount before display.
            tvCoin.setText(TextFormatter.formatCount(userAccount.getCurrencyBalance()));
            tvCoupon.setText(TextFormatter.formatCount(userAccount.getCouponBalance()));
            tvMonth.setText(TextFormatter.formatCount(userAccount.getMonthCountInt()));
            tvRec.setText(TextFormatter.formatCount(userAccount.getDayCountInt()));
            // Besides updating views, this stores the account id in AccountManager for other code
            // to read.
            AccountManager.getInstance().setAccountId(userAccount.getAccountId());
            yearView.updateYear(userAccount.isVip(), userAccount.getComboType());
        }
        if (action != null) {
            // showAction controls only the tvMillion row, and showNewAction controls the whole
            // invite/friends/code block, so the two can be shown or hidden independently.
            if (action.showAction()) {
                tvMillion.setVisibility(View.VISIBLE);
                tvMillion.setLeftString(action.getLeft());
                tvMillion.setRightString(action.getRight());
            } else {
                tvMillion.setVisibility(View.GONE);
            }
            if (action.showNewAction()) {
                llAction.setVisibility(View.VISIBLE);
                tvInvite.setText(action.getInviteWords());
                tvFriends.setText(action.getFirendsWords());
                tvCode.setText(action.getWriteInviteCodeWords());
            } else {
                llAction.setVisibility(View.GONE);
            }
        }
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshAll();
        // Each pull-to-refresh also reports a click event with fixed page labels.
        AdReporter.reportClick("主页", "我的");
    }

    /**
     * Opens the community page only when logged in, not in young mode, and holding a non-empty
     * user id. Young mode and an empty id both do nothing silently. Logged-out users get
     * showPermissionDialog. The iv_edit/tv_name branch of onClick repeats this logic.
     */
    private void openUserCenter() {
        if (AccountManager.getInstance().isLogin()) {
            if (SettingsManager.getInstance().isYoungMode()) {
                return;
            }
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
                ARouter.getInstance().build("/community/user/page")
                        .withString("user_id", UserInfoManager.getInstance().getUserId())
                        .navigation();
            }
        } else {
            showPermissionDialog();
        }
    }

    private void onRecItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Routes on the tapped item's content id, not on its position. Ids outside 4 to 11 match
        // no case and the tap does nothing.
        switch (recAdapter.getItem(position).getContentId()) {
            case 4:    //签到
                ARouter.getInstance().build("/service/web")
                        .withString("url", "/sign")
                        .navigation();
                break;
            case 5:
                ARouter.getInstance().build("/msg/action")
                        .withInt("channelId", 3)
                        .navigation();
                break;
            case 6:
                ARouter.getInstance().build("/user/history")
                        .navigation();
                break;
            case 7:
                ARouter.getInstance().build("/user/edit/frame")
                        .navigation();
                break;
            case 8:    //卡包
                ARouter.getInstance().build("/user/edit/card")
                        .navigation();
                break;
            case 9:    //游戏

                // With no user id yet, the tap only triggers loadUser. onUserResult does not
                // resume the navigation afterward, so the user has to tap again once the id is
                // loaded.
                if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
                    getPresenter().loadUser();
                } else {
                    GameLauncher.getInstance().openGame("");
                }

                break;
            case 10:    //勋章
                if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
                    getPresenter().loadUser();
                } else {
                    ARouter.getInstance().build("/community/user/medal")
                            .withInt("user_id", Integer.parseInt(UserInfoManager.getInstance().getUserId()))
                            .navigation();
                }
                break;
            case 11:
                ARouter.getInstance().build("/service/web")
                        .withString("url", "/notice?pageView=2022_05_07_become_author")
                        .navigation();
                break;
        }
    }

    /**
     * Static because it needs no fragment state. The banner data must be UserRec objects for the
     * cast to work, and a null record or an empty connUrl makes the tap do nothing.
     */
    private static void onBannerClick(Object data, int position) {
        UserRec userRec = (UserRec) data;
        if (userRec != null && !TextUtils.isEmpty(userRec.getConnUrl())) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", userRec.getConnUrl())
                    .navigation();
        }
    }

    /**
     * The six loads are sent back-to-back without waiting, and their callbacks may return in any
     * order. The availability dot is hidden first so that onRec can show it again only if a fresh
     * record asks for it.
     */
    private void refreshAll() {
        getPresenter().loadUser();
        getPresenter().loadAccount();
        getPresenter().loadMsg();
        getPresenter().loadThirdInfo();
        getPresenter().loadRec();
        getPresenter().checkFresh();
        tvAvailable.setVisibility(View.GONE);
    }

    @OnClick({R2.id.tv_charge, R2.id.tv_suggest, R2.id.tv_fresh, R2.id.iv_mode, R2.id.yearView, R2.id.tv_safe, R2.id.tv_setting, R2.id.levelView, R2.id.vipView,
            R2.id.tv_more, R2.id.ll_rec, R2.id.ll_month, R2.id.ll_coin, R2.id.ll_coupon,
            R2.id.rl_msg, R2.id.iv_edit, R2.id.tv_name, R2.id.tv_help,
            R2.id.rl_invite, R2.id.rl_friends, R2.id.rl_code, R2.id.tv_million, R2.id.tv_record, R2.id.tv_prefer})
    public void onClick(View view) {
        int id = view.getId();
            // This check runs before any id is matched. While the cached Android id is empty,
            // every bound view (including settings and help) opens the permission or login flow
            // instead of its own target.
            if (TextUtils.isEmpty(CacheManager.getInstance().getAndroidId())){
                showPermissionDialog();
            } else if (id == R.id.tv_record) {
                ARouter.getInstance().build("/user/history")
                        .navigation();
            } else if (id == R.id.tv_charge) {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "我的")
                        .withString("viewType", "1")
                        .navigation();
            } else if (id == R.id.tv_suggest) {
                ARouter.getInstance().build("/user/suggest")
                        .navigation();
            } else if (id == R.id.levelView) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", "/experience")
                        .navigation();
            } else if (id == R.id.vipView) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", "/member?theme=1")
                        .navigation();
            } else if (id == R.id.tv_safe) {
                if (AccountManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/user/info")
                            .navigation();
                } else {
                    showPermissionDialog();
                }
            } else if (id == R.id.tv_setting) {
                ARouter.getInstance().build("/user/settings")
                        .navigation();
            } else if (id == R.id.ll_rec || id == R.id.ll_month) {
                ARouter.getInstance().build("/user/account")
                        .withBoolean("isTicket", true)
                        .navigation();
            } else if (id == R.id.ll_coin || id == R.id.ll_coupon || id == R.id.tv_more) {
                ARouter.getInstance().build("/user/account")
                        .navigation();
            } else if (id == R.id.rl_msg) {
                ARouter.getInstance().build("/msg/home")
                        .navigation();
            } else if (id == R.id.iv_edit || id == R.id.tv_name) {
                if (AccountManager.getInstance().isLogin()) {
                    if (SettingsManager.getInstance().isYoungMode()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
                        ARouter.getInstance().build("/community/user/page")
                                .withString("user_id", UserInfoManager.getInstance().getUserId())
                                .navigation();
                    }
                } else {
                    showPermissionDialog();
                }
            } else if (id == R.id.rl_invite) {
                // Invite, friends and code act only when the last user result carried an action
                // with showNewAction true and a non-empty jump URL for that row. Otherwise the tap
                // is silently ignored, including before the first user load.
                if (userResult != null && userResult.getAction() != null && userResult.getAction().showNewAction()) {
                    if (!TextUtils.isEmpty(userResult.getAction().getInviteJumpUrl())){
                        ARouter.getInstance().build("/service/web")
                                .withString("url", userResult.getAction().getInviteJumpUrl())
                                .navigation();
                    }
                }
            } else if (id == R.id.rl_friends) {
                if (userResult != null && userResult.getAction() != null &&userResult.getAction().showNewAction()) {
                    if (!TextUtils.isEmpty(userResult.getAction().getFirendsJumpUrl())){
                        ARouter.getInstance().build("/service/web")
                                .withString("url", userResult.getAction().getFirendsJumpUrl())
                                .navigation();
                    }
                }
            } else if (id == R.id.rl_code) {
                if (userResult != null && userResult.getAction() != null && userResult.getAction().showNewAction()) {
                    if (!TextUtils.isEmpty(userResult.getAction().getWriteInviteCodeJumpUrl())){
                        // The invite-code page also needs login and a bound phone. A logged-in
                        // user without a phone is sent to phone binding instead.
                        if (AccountManager.getInstance().isLogin()) {
                            if (UserInfoManager.getInstance().hasBoundPhone()) {
                                ARouter.getInstance().build("/service/web")
                                        .withString("url", userResult.getAction().getWriteInviteCodeJumpUrl())
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/service/bind_phone")
                                        .navigation();
                            }
                        } else {
                            showPermissionDialog();
                        }
                    }
                }
            } else if (id == R.id.tv_million) {
                // Unlike the invite rows, this checks only for a non-empty actionUrl and not
                // showAction, then applies the same login and bound-phone gates as the code row.
                if (userResult != null && userResult.getAction() != null && !TextUtils.isEmpty(userResult.getAction().getActionUrl())) {
                    if (AccountManager.getInstance().isLogin()) {
                        if (UserInfoManager.getInstance().hasBoundPhone()) {
                            ARouter.getInstance().build("/service/web")
                                    .withString("url", userResult.getAction().getActionUrl())
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/service/bind_phone")
                                    .navigation();
                        }
                    } else {
                        showPermissionDialog();
                    }
                }
            } else if (id == R.id.tv_help) {
                ARouter.getInstance().build("/service/web")
                        .withString("url", "/help")
                        .navigation();
            }else if (id == R.id.iv_mode){
            }else if (id == R.id.tv_fresh){
                ARouter.getInstance().build("/service/web")
                        .withString("url", "/sign")
                        .navigation();
            }else if (id == R.id.tv_prefer){
                ARouter.getInstance().build("/user/prefer")
                        .navigation();
            }else if (id == R.id.yearView){
                ARouter.getInstance().build("/service/web")
                        .withString("url", "/yearVip")
                .navigation();
            }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again (hidden false) switches to dark status-bar icons and reloads
        // every section.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.colors_trans)
                    .statusBarDarkFont(true)
                    .init();
            refreshAll();
        }
    }

    @Override
    public void onAccountResult(UserAccount userAccount) {
        // Stops the refresh animation before binding, so it stops even if the user load is still
        // pending.
        mFreshView.finishRefresh();
        bindData(null, userAccount, null, null);
    }

    @Override
    public void onAccountError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onUserResult(UserResult userResult) {
        // Stored before the null check, so a null result clears the previous action. The invite,
        // friends, code and million taps then do nothing until a non-null result arrives.
        this.userResult = userResult;
        mFreshView.finishRefresh();
        if (userResult != null) {
            bindData(userResult.getCmUser(), null, userResult.getAction(), userResult.getBanner());
            if (userResult.getCmUser() != null) {
                userResult.getCmUser().getCmUserId();
            }
        }
    }

    @Override
    public void onUserError(Throwable e) {
        // Shows the throwable's message as a short toast, so e must not be null.
        ToastUtils.showShort(e.getMessage());
        mFreshView.finishRefresh();
    }

    @Override
    public void onRec(ArrayList<UserRec> records) {
       // Replaces the grid contents with records, and the size check below assumes the list is
       // non-null. The loop only ever shows tvAvailable. Hiding it again relies on refreshAll, for
       // example when no record in a reload has showDot set.
       recAdapter.setList(records);
       if (records.size()>0){
           for (int i = 0; i < records.size(); i++) {
               if (records.get(i).showDot()){
                   tvAvailable.setVisibility(View.VISIBLE);
               }
           }
       }
    }

    @Override
    public void onBanner(ArrayList<UserRec> records) {
        // A null or empty list hides the banner container. A non-empty list replaces the data
        // and shows the container.
        if (records !=null && records.size()>0){
            rlBanner.setVisibility(View.VISIBLE);
            bannerRec.setDatas(records);
        }else {
            rlBanner.setVisibility(View.GONE);
        }

    }

    @Override
    public void onMsg(MsgNum msgNum) {
        // The unread count is posted on the EventBus under MINE_MSG_NUM and saved in
        // SettingsManager before the badge is drawn, so other components get the count even if the
        // views below change.
        EventBus.getDefault().post(new MyEvent<>(MyEventCode.MINE_MSG_NUM, msgNum.getUnreadNum()));
        int msgCount = msgNum.getUnreadNum();
        SettingsManager.getInstance().setUnreadCount(msgCount);
        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) rlMessageNum.getLayoutParams());
        // Badge rules by count: 0 hides the badge. 1 to 9 shows the number with a 14 dp right
        // margin. 10 to 99 shows it with 8 dp. Anything else, such as 150 or a negative value,
        // uses 8 dp and shows the "more" icon instead of the number.
        if (msgCount == 0) {
            rlMessageNum.setVisibility(View.GONE);
        } else {
            rlMessageNum.setVisibility(View.VISIBLE);
            tvMsgNum.setVisibility(View.VISIBLE);
            ivMessageMore.setVisibility(View.GONE);
            tvMsgNum.setText(String.valueOf(msgCount));
            if (msgCount > 0 && msgCount < 10) {
                // The margin is written into the existing params object without calling
                // setLayoutParams, so it shows up the next time the badge is laid out.
                params.rightMargin = SizeUtils.dp2px(14f);
            } else if (msgCount > 9 && msgCount < 100) {
                params.rightMargin = SizeUtils.dp2px(8f);
            } else {
                params.rightMargin = SizeUtils.dp2px(8f);
                ivMessageMore.setVisibility(View.VISIBLE);
                tvMsgNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMsgError() {
        // Hides the badge only. The count already saved in SettingsManager is left as it is.
        rlMessageNum.setVisibility(View.GONE);
    }

    @Override
    public void onFresh(boolean fresh,boolean show) {
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the saved current tab is 3, so resuming while another tab is selected
        // leaves this page's data and status bar unchanged.
        if (SettingsManager.getInstance().getCurrentTab() == 3) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.colors_trans)
                    .statusBarDarkFont(true)
                    .init();
            refreshAll();
        }
        // Starts the "MainMine" analytics page, which onPause ends, so every start is paired with
        // an end.
        MobclickAgent.onPageStart("MainMine");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainMine");
    }

    private void showPermissionDialog(){
        // Skips the dialog when an OAID is already cached or the user has earlier cancelled or
        // denied (the Hawk flag defaults to false). In both cases it goes straight to fast login.
        // Otherwise the dialog explains the phone permission and PhonePermissionListener handles
        // the answer.
        if (!TextUtils.isEmpty(CacheManager.getInstance().getOaid()) || Hawk.get("permissionDenied", false)) {
            FastLoginHelper.getInstance().navigateToFastLogin();
        } else {
            DialogHelper.showCommonDialog(getActivity(), "权限申请",
                    "应用将申请“电话权限”-用于获取用户唯一标识，保障用户在游客模式下的账户财产，处理违禁账号设备的安全问题",
                    new PhonePermissionListener(this));
        }
    }
}
