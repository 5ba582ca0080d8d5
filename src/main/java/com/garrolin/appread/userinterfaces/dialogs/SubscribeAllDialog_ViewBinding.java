/*
 * Connects a SubscribeAllDialog's fields to views in its layout and sends clicks on four of those
 * views to the dialog's onClick. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it to the target. The clickable views are also kept in private
 * fields so that unbind can later detach their listeners. unbind nulls every bound field and may
 * run only once per binding.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class SubscribeAllDialog_ViewBinding implements Unbinder {
  private SubscribeAllDialog target;

  private View viewTvMember;

  private View viewTvSubscribe;

  private View viewTvDownload;

  private View viewTvUser;

  @UiThread
  public SubscribeAllDialog_ViewBinding(SubscribeAllDialog target) {
    // The single-argument form uses the dialog itself as the root view in which every id is
    // searched.
    this(target, target);
  }

  @UiThread
  public SubscribeAllDialog_ViewBinding(final SubscribeAllDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description if the layout lacks this
    // id, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onClick'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    viewTvMember = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe_all, "field 'tvSubscribe' and method 'onClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe_all, "field 'tvSubscribe'", TextView.class);
    viewTvSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance field is filled from the view whose id is tv_time.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    viewTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are reset, so a second unbind finds null
    // and throws instead of running again.
    SubscribeAllDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMember = null;
    target.rlMember = null;
    target.tvSubscribe = null;
    target.tvDownload = null;
    target.tvBalance = null;
    target.tvUser = null;

    // Listeners are removed through the saved view references, because the target's own fields
    // were already nulled above.
    viewTvMember.setOnClickListener(null);
    viewTvMember = null;
    viewTvSubscribe.setOnClickListener(null);
    viewTvSubscribe = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
  }
}
