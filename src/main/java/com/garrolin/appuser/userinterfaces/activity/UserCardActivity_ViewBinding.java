/*
 * Wires a UserCardActivity to its layout: the constructor looks up each required view under a root
 * view, stores it in the activity's fields and attaches debounced click listeners that forward to
 * the activity's onClick, and unbind later releases all of it. The two clickable views are also
 * kept here so unbind can detach their listeners after the activity fields are nulled.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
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

public class UserCardActivity_ViewBinding implements Unbinder {
	
	/**
	 * Non-null from construction until unbind; unbind reads a null here as a second call.
	 */
	private UserCardActivity activity;
	private View applyView , backView;
	
	@UiThread
	public UserCardActivity_ViewBinding(UserCardActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}
	
	@Override
	@CallSuper
	public void unbind() {
		UserCardActivity target = activity;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the views so a repeated unbind fails at the check above instead of
		// touching released views.
		activity = null;
		target.rvList = null;
		target.mFreshView = null;
		target.tvApply = null;
		target.ivCard = null;
		target.rlBg = null;
		target.rlTop = null;
		target.ivOption = null;

		applyView.setOnClickListener(null);
		applyView = null;
		
		backView.setOnClickListener(null);
		backView = null;
		
	}
	
	@UiThread
	public UserCardActivity_ViewBinding(final UserCardActivity target, View source) {
		activity = target;
		target.rvList = Utils.findRequiredViewAsType(source , R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
		target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
		// tv_apply is looked up once as a plain View because it is both a field and a click
		// target; findRequiredView throws if the id is absent from the layout.
		View view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
		target.tvApply = Utils.castView(view , R.id.tv_apply, "field 'tvApply'", TextView.class);
		applyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ivCard = Utils.findRequiredViewAsType(source , R.id.iv_card, "field 'ivCard'", ImageView.class);
		target.rlBg = Utils.findRequiredViewAsType(source , R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
		target.rlTop = Utils.findRequiredViewAsType(source , R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
		target.ivOption = Utils.findRequiredViewAsType(source , R.id.iv_option, "field 'ivOption'", ImageView.class);
		// iv_back gets only a click handler and no activity field, so backView is the only
		// reference unbind can use to remove its listener.
		View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		backView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		
	}
	
}
