/*
 * Binds UserChargeActivity's twelve view fields from a root view and routes clicks on the rl_wx
 * and rl_ali rows, the charge button and the detail link to the activity's onClick through
 * debounced listeners. Those four clickable views are also held here so unbind can remove their
 * listeners; unbind nulls every field and throws if called twice.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;

public class UserChargeActivity_ViewBinding implements Unbinder {
	
	/**
	 * Null after unbind; that null is what makes a second unbind throw.
	 */
	private UserChargeActivity target;
	private View wxView , aliView , chargeView , specialDetailView;
	
	@UiThread
	public UserChargeActivity_ViewBinding(UserChargeActivity target) {
		// Searches from the decor view, so the activity's content view must be set first.
		this(target, target.getWindow().getDecorView());
	}
	
	@Override
	@CallSuper
	public void unbind() {
		UserChargeActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared first so a repeated call fails at the check above rather than touching released
		// views.
		this.target = null;
		target.barView = null;
		target.tvBalance = null;
		target.tvCoin = null;
		target.rvList = null;
		target.mFreshView = null;
		target.rlWx = null;
		target.rlAli = null;
		target.tvCharge = null;
		target.tvSpecial = null;
		target.tvSpecialDetail = null;
		target.rlSpecial = null;
		target.tvAction = null;

		// Detaching each forwarding listener stops the views from calling back into the released
		// activity.
		wxView.setOnClickListener(null);
		wxView = null;
		
		aliView.setOnClickListener(null);
		aliView = null;
		
		chargeView.setOnClickListener(null);
		chargeView = null;

		specialDetailView.setOnClickListener(null);
		specialDetailView = null;
		
	}
	
	@UiThread
	public UserChargeActivity_ViewBinding(final UserChargeActivity activity, View source) {
		target = activity;
		activity.barView = Utils.findRequiredViewAsType(source , R.id.barView, "field 'barView'", BarView.class);
		activity.tvBalance = Utils.findRequiredViewAsType(source , R.id.tv_balance, "field 'tvBalance'", TextView.class);
		activity.tvCoin = Utils.findRequiredViewAsType(source , R.id.tv_coin, "field 'tvCoin'", TextView.class);
		activity.rvList = Utils.findRequiredViewAsType(source , R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
		activity.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
		// Each clickable view is found once as a View and then cast to the field's type;
		// findRequiredView throws if the id is missing and castView throws if the view is not a
		// RelativeLayout.
		View view = Utils.findRequiredView(source , R.id.rl_wx, "field 'rlWx' and method 'onClick'");
		activity.rlWx = Utils.castView(view , R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
		wxView = view;
		// The debouncing listener drops clicks that arrive before the main thread runs its
		// re-enable step, so rapid repeat taps reach onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				activity.onClick(p0);
			}
		});
		View view2 = Utils.findRequiredView(source , R.id.rl_ali, "field 'rlAli' and method 'onClick'");
		activity.rlAli = Utils.castView(view2 , R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
		aliView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				activity.onClick(p0);
			}
		});
		View view3 = Utils.findRequiredView(source , R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
		activity.tvCharge = Utils.castView(view3 , R.id.tv_charge, "field 'tvCharge'", TextView.class);
		chargeView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				activity.onClick(p0);
			}
		});
		activity.tvSpecial = Utils.findRequiredViewAsType(source , R.id.tv_special, "field 'tvSpecial'", TextView.class);
		View view4 = Utils.findRequiredView(source , R.id.tv_special_detail, "field 'tvSpecialDetail' and method 'onClick'");
		activity.tvSpecialDetail = Utils.castView(view4 , R.id.tv_special_detail, "field 'tvSpecialDetail'", TextView.class);
		specialDetailView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				activity.onClick(p0);
			}
		});
		activity.rlSpecial = Utils.findRequiredViewAsType(source , R.id.rl_special, "field 'rlSpecial'", LinearLayout.class);
		activity.tvAction = Utils.findRequiredViewAsType(source , R.id.tv_action, "field 'tvAction'", TextView.class);
		
	}
	
}
