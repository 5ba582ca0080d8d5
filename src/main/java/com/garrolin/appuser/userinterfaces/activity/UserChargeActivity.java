/*
 * Runs the recharge screen: a three-column grid of charge tiers, the user's balances, a choice
 * between WeChat and Alipay, and upgrade or promotion text, all filled by presenter callbacks.
 * Tapping the charge button asks the presenter to create an order, and onCreate hands the returned
 * order info to the chosen payment SDK. Alipay results come back through payHandler and BaseResp
 * events through an EventBus subscription; on success both refresh account and upgrade data,
 * report the charge and set paid, which makes onDestroy post a MyEvent. The last chosen payment
 * method is stored in CacheManager and restored on open.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.UpGrade;
import com.garrolin.appuser.userinterfaces.adapters.ChargeAdapter;
import com.garrolin.appuser.userinterfaces.adapters.deco.ChargeDecoration;
import com.garrolin.appuser.userinterfaces.contracts.ChargeContracts;
import com.garrolin.appuser.userinterfaces.controller.ChargePresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.bean.mine.Payment;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.pay.PayResult;

import com.garrolin.libbase.utils.event.EventPoster;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.JvmField;

import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.garrolin.libservice.helpers.manager.AdReporter;

@Route(path = "/user/charge")
public class UserChargeActivity extends BasicPresenterActivity<ChargePresenter> implements ChargeContracts.IView {
	@BindView(R2.id.barView)
	BarView barView;
	@BindView(R2.id.tv_balance)
	TextView tvBalance;
	@BindView(R2.id.tv_coin)
	TextView tvCoin;
	@BindView(R2.id.rv_list)
	MyRecyclerView rvList;
	@BindView(R2.id.mFreshView)
	MyRefresh mFreshView;
	@BindView(R2.id.rl_wx)
	RelativeLayout rlWx;
	@BindView(R2.id.rl_ali)
	RelativeLayout rlAli;
	@BindView(R2.id.tv_charge)
	TextView tvCharge;
	@BindView(R2.id.tv_special)
	TextView tvSpecial;
	@BindView(R2.id.tv_special_detail)
	TextView tvSpecialDetail;
	@BindView(R2.id.rl_special)
	LinearLayout rlSpecial;
	@BindView(R2.id.tv_action)
	TextView tvAction;
	/**
	 * bookId, chapterId and viewType are filled from the intent extras and passed unchanged to
	 * createOrder; from is only used for the page report in initCommon.
	 */
	@Autowired(name = "bookId")
	@JvmField
	String bookId;
	@Autowired(name = "chapterId")
	@JvmField
	String chapterId;
	@Autowired(name = "viewType")
	@JvmField
	String viewType;
	@Autowired(name = "from")
	@JvmField
	String from;
	private ChargeAdapter chargeAdapter;
	/**
	 * The tier sent with createOrder; null until a list arrives or the user taps a tier, and
	 * charging does nothing while it is null. Charge reports use the adapter's own selected item
	 * instead.
	 */
	private ChargeItem selectedItem;

	@Override
	protected int getLayoutId() {
		return R.layout.user_activity_charge;
	}

	@Override
	protected void initView() {
		chargeAdapter = new ChargeAdapter(this);
		rvList.setLayoutManager(new GridLayoutManager(this, 3));
		rvList.setAdapter(chargeAdapter);
		rvList.addItemDecoration(new ChargeDecoration());
		rvList.setNestedScrollingEnabled(false);

		// Restores the last payment method so exactly one of the two rows starts selected; the
		// charge button later reads rlWx.isSelected() to pick the SDK.
		boolean isWx = CacheManager.getInstance().isWxPay();
		if (isWx) {
			rlAli.setSelected(false);
			rlWx.setSelected(true);
		} else {
			rlAli.setSelected(true);
			rlWx.setSelected(false);
		}

		decimalFormat = new DecimalFormat();
		// Groups thousands with commas and shows no decimals, e.g. 12345 becomes "12,345";
		// onAccountResult needs this set before any account result arrives.
		decimalFormat.applyPattern(",##0");
	}

	private DecimalFormat decimalFormat;

	@Override
	protected void initListener() {
		super.initListener();
		getPresenter().loadChargeList();
		getPresenter().loadUserAccount();
		getPresenter().loadUpGradeInfo();
	}

	@Override
	protected void initCommon() {
		super.initCommon();
		EventBus.getDefault().register(this);
		AdReporter.reportPage("充值", from);
	}

	@Override
	protected void initData() {
		super.initData();
		mFreshView.setOnRefreshListener((refreshLayout -> {
			getPresenter().loadChargeList();
			getPresenter().loadUpGradeInfo();
			getPresenter().loadUserAccount();
		}));
		chargeAdapter.setOnItemClickListener((adapter, view, position) -> {
			chargeAdapter.setSelectedPosition(position);
			selectedItem = chargeAdapter.getItem(position);
		});
	}

	/**
	 * Set when either payment path reports success; read only in onDestroy.
	 */
	private boolean paid;

	@OnClick({R2.id.rl_wx, R2.id.rl_ali, R2.id.tv_charge, R2.id.tv_special_detail})
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.rl_wx) {
			rlWx.setSelected(true);
			rlAli.setSelected(false);
			CacheManager.getInstance().setWxPay(true);
		} else if (id == R.id.rl_ali) {
			rlAli.setSelected(true);
			rlWx.setSelected(false);
			CacheManager.getInstance().setWxPay(false);
		} else if (id == R.id.tv_charge) {
			// No tier means no order. An order is created unless the channel equals "35" and the
			// user is not logged in, in which case fast login opens instead; the chosen method is
			// saved only when an order is requested.
			if (selectedItem == null) return;
			if (!TextUtils.equals(SettingsManager.getInstance().getChannel(), "35") || AccountManager.getInstance().isLogin()) {
				getPresenter().createOrder(selectedItem.getGearId(), viewType, bookId, chapterId, rlWx.isSelected());
				CacheManager.getInstance().setWxPay(rlWx.isSelected());
			} else {
				FastLoginHelper.getInstance().navigateToFastLogin();
			}
		} else if (id == R.id.tv_special_detail) {
			ARouter.getInstance().build("/service/web")
					.withString("url", "/member?theme=1")
					.navigation();
		}
	}

	// Delivers the Alipay result from the pay thread to the UI thread.
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case PAY_RESULT_WHAT:
					// msg.obj is the Map returned by PayTask.payV2 and posted from the pay thread
					// in onCreate; only a result status of "9000" is treated as success.
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
						ToastUtils.showShort("支付成功！");
						getPresenter().loadUserAccount();
						getPresenter().loadUpGradeInfo();
						paid = true;
						if (chargeAdapter.getSelectedItem() != null) {
							AdReporter.reportCharge(chargeAdapter.getSelectedItem().getPrice(), true, true);
						}
					} else {
						ToastUtils.showShort("支付失败，请重试!");
						if (chargeAdapter.getSelectedItem() != null) {
							AdReporter.reportCharge(chargeAdapter.getSelectedItem().getPrice(), true, false);
						}
					}
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void onAccountError() {

	}

	@Override
	public void onAccountResult(UserAccount account) {
		// Both balances go through decimalFormat, e.g. a balance of 1500 is shown with the label
		// and "1,500".
		tvBalance.setText("书币 " + decimalFormat.format(account.getCurrencyBalance()));
		tvCoin.setText("代币 " + decimalFormat.format(account.getCouponBalance()));
	}

	@Override
	public void onCreate(Payment payment, boolean isWx) {
		if (isWx) {
			try {
				// For WeChat, orderInfo must be a JSON object holding every key read below; the
				// built PayReq is sent through the shared WeChat API and no result is returned
				// here.
				JSONObject jsonObject = new JSONObject(payment.getOrderInfo());
				PayReq payReq = new PayReq();
				payReq.appId = jsonObject.getString("appid");
				payReq.partnerId = jsonObject.getString("partnerid");
				payReq.prepayId = jsonObject.getString("prepayid");
				payReq.packageValue = jsonObject.getString("package");
				payReq.nonceStr = jsonObject.getString("noncestr");
				payReq.timeStamp = jsonObject.getString("timestamp");
				payReq.sign = jsonObject.getString("sign");
				ThirdPartySdkManager.getInstance().getWxApi().sendReq(payReq);
			} catch (Exception e) {
			}
		} else {
			// PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
			// result map is posted to payHandler to be handled on the UI thread.
			Runnable payRunnable = () -> {
				PayTask task = new PayTask(UserChargeActivity.this);
				Map<String, String> result = task.payV2(payment.getOrderInfo(), true);
				Message msg = new Message();
				msg.what = PAY_RESULT_WHAT;
				msg.obj = result;
				payHandler.sendMessage(msg);
			};
			new Thread(payRunnable).start();
		}
	}

	@Override
	public void onCreateError(Throwable throwable) {
		// An error whose message is exactly that string sends the user to fast login; any other
		// message is shown as a long toast.
		if (TextUtils.equals("用户未登录", throwable.getMessage())) {
			FastLoginHelper.getInstance().navigateToFastLogin();
		} else {
			ToastUtils.showLong(throwable.getMessage());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the EventBus subscription made in initCommon; if any payment succeeded while this
		// screen was open, a MyEvent with code 73 is posted on leaving.
		EventBus.getDefault().unregister(this);
		if (paid) {
			EventPoster.post(new MyEvent<>(73));
		}
	}

	@Override
	public void onList(ArrayList<ChargeItem> list) {
		mFreshView.finishIfRefreshing();
		chargeAdapter.setList(list);
		// Pre-selects the first tier so the charge button works without a tap; on an empty list
		// selectedItem keeps its earlier value.
		if (!list.isEmpty()) {
			selectedItem = list.get(0);
			chargeAdapter.setSelectedPosition(0);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(BaseResp resp) {
		// errCode 0 is treated as success and gets the same refresh, report and paid flag as the
		// Alipay path, with the report's second argument false where the Alipay path passes true.
		if (resp.errCode == 0) {
			ToastUtils.showShort("支付成功！");
			getPresenter().loadUserAccount();
			getPresenter().loadUpGradeInfo();
			if (chargeAdapter.getSelectedItem() != null) {
				AdReporter.reportCharge(chargeAdapter.getSelectedItem().getPrice(), false, true);
			}
			paid = true;
		} else {
			ToastUtils.showShort("支付失败，请重试!");
			if (chargeAdapter.getSelectedItem() != null) {
				AdReporter.reportCharge(chargeAdapter.getSelectedItem().getPrice(), false, false);
			}
		}
	}

	@Override
	public void onListError(Throwable throwable) {
		mFreshView.finishIfRefreshing();
	}

	@Override
	public void onNextGrade(UpGrade upGrade) {
		// Without a VIP level nothing on the promotion block changes; otherwise the block is made
		// visible.
		if (TextUtils.isEmpty(upGrade.getVipLevel())) return;
		rlSpecial.setVisibility(View.VISIBLE);
		if (upGrade.inAction()) {
			if (!TextUtils.isEmpty(upGrade.getStartTime()) && !TextUtils.isEmpty(upGrade.getEndTime())) {
				tvAction.setVisibility(View.VISIBLE);
				// The action line appears only while inAction() holds and both dates are present;
				// actionRiseValue must be an integer string and is divided by 100 with integer
				// division, e.g. "20000" gives 200.
				tvAction.setText(Html.fromHtml((String.format(getString(R.string.user_charge_action), upGrade.getStartTime() + "~" + upGrade.getEndTime(), (Integer.parseInt(upGrade.getActionRiseValue()) / 100)))));
			}
		}
		// Level "4" gets the already-enjoyed text; otherwise the next-level prompt is built only
		// when a next level name exists.
		if (TextUtils.equals(upGrade.getVipLevel(), "4")) {
			tvSpecial.setText("您当前已享" + upGrade.getVipLevelName() + "特权");
		} else if (!TextUtils.isEmpty(upGrade.getNextVipLevelName())) {
			// Integer division drops the cents: riseValue "5050" is shown as "再充50元"; the number is
			// coloured up to "元".
			String value = "再充" + (Integer.parseInt(upGrade.getRiseValue()) / 100) + "元可享受" + upGrade.getNextVipLevelName() + "特权";
			SpannableString span = new SpannableString(value);
			ForegroundColorSpan numberSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_style));
			ForegroundColorSpan nameSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_style));
			StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

			span.setSpan(numberSpan, 2, value.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Colours and bolds the level name plus the two trailing characters: with riseValue
			// "5050" and name "Gold" the text is 14 characters long and these spans cover 8 to 14.
			span.setSpan(nameSpan, value.length() - 2 - upGrade.getNextVipLevelName().length(), value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(styleSpan, value.length() - 2 - upGrade.getNextVipLevelName().length(), value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			tvSpecial.setHighlightColor(ContextCompat.getColor(this, R.color.colors_trans));
			tvSpecial.setText(span);
		}
	}

	private static final int PAY_RESULT_WHAT = 1;

	@Override
	protected void onPause() {
		super.onPause();
		// onResume starts and onPause ends the Recharge analytics page, so each visible period is
		// reported as a pair.
		MobclickAgent.onPageEnd("Recharge");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Recharge");
	}
}
