/*
 * Connects ReadCustomActivity's view fields and click handler to its layout. The constructor looks
 * up each required view by id, casts it to the field's type and stores it in the activity. The
 * five clickable views all route to the activity's onClick through debouncing listeners.
 * References to those five views are kept so that unbind can detach their listeners, after which
 * every bound field is nulled.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;

public class ReadCustomActivity_ViewBinding implements Unbinder {
	private ReadCustomActivity target;

	/**
	 * Kept only so unbind can remove the click listeners set here.
	 */
	private View balanceView;
	private View chargeView;
	private View moreView;
	private View subView;
	private View allView;

	@UiThread
	public ReadCustomActivity_ViewBinding(ReadCustomActivity target) {
		// Without an explicit root, views are looked up in the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ReadCustomActivity_ViewBinding(final ReadCustomActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with a message naming the field if the id is missing or of
		// another type, so layout mismatches surface here at bind time.
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
		target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
		target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
		// Each clickable view is found once, cast for its field, and the same reference is kept
		// for its listener and for unbind.
		View view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
		target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
		balanceView = view;
		// The debouncing listener ignores further clicks until the main thread has processed the
		// current one, then forwards to the shared onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
		target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
		target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onClick'");
		target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", LinearLayout.class);
		chargeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
		target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
		moreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
		target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
		subView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
		target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
		allView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
		target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copied to a local so the field can be nulled first; a second unbind finds it null and
		// throws.
		ReadCustomActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.barView = null;
		target.tvTotal = null;
		target.tvBalance = null;
		target.rlTop = null;
		target.ivCharge = null;
		target.tvCharge = null;
		target.rlCharge = null;
		target.rlMore = null;
		target.llBottom = null;
		target.tvSub = null;
		target.tvAll = null;
		target.mFreshView = null;
		target.tvDiscount = null;

		// Listeners are removed before the saved views are dropped, so the views no longer hold a
		// path back to the activity.
		balanceView.setOnClickListener(null);
		balanceView = null;
		chargeView.setOnClickListener(null);
		chargeView = null;
		moreView.setOnClickListener(null);
		moreView = null;
		subView.setOnClickListener(null);
		subView = null;
		allView.setOnClickListener(null);
		allView = null;
	}
}
