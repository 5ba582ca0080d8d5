/*
 * Binds the three fields of ReadButtonAdapter.ViewHolder to views in its item layout, and clears
 * them again. The constructor looks up each id under source and checks the view's type. unbind
 * nulls the fields and throws if called a second time on the same object.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ReadButtonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadButtonAdapter.ViewHolder holder;

  @UiThread
  public ReadButtonAdapter$ViewHolder_ViewBinding(ReadButtonAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or a wrong view class raises an exception that names the field.
    holder.ivStroke = Utils.findRequiredViewAsType(source, R.id.iv_stroke, "field 'ivStroke'", ImageView.class);
    holder.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_night, "field 'ivNight'", ImageView.class);
    holder.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadButtonAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivStroke = null;
    holder.ivNight = null;
    holder.rlBg = null;
  }
}
