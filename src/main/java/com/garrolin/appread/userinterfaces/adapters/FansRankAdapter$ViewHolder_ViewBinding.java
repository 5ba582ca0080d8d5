/*
 * Connects the nine view fields of a fan ranking row holder, from the rank text to the badge
 * views, to views in the row layout. It clears them again on unbind, so the holder's fields are
 * set only between the constructor and unbind.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.components.FansRankView;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.SmallGender;
import com.garrolin.libservice.components.user.SmallLevel;
import com.garrolin.libservice.components.user.SmallVip;
import com.garrolin.libservice.components.user.SmallYear;

public class FansRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansRankAdapter.ViewHolder holder;

  @UiThread
  public FansRankAdapter$ViewHolder_ViewBinding(FansRankAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each required lookup throws, naming the field in its message, if the id is missing or the
    // view is not of the given class. This includes the custom header, fan, gender, VIP, level and
    // year views.
    holder.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.viewFans = Utils.findRequiredViewAsType(source, R.id.viewFans, "field 'viewFans'", FansRankView.class);
    holder.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", SmallGender.class);
    holder.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
    holder.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
    holder.viewYear = Utils.findRequiredViewAsType(source, R.id.viewYear, "field 'viewYear'", SmallYear.class);
    holder.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is nulled before the fields are cleared, so any second unbind fails with
    // the already-cleared exception.
    FansRankAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvRank = null;
    holder.ivHead = null;
    holder.tvName = null;
    holder.viewFans = null;
    holder.viewGender = null;
    holder.viewVip = null;
    holder.viewLevel = null;
    holder.viewYear = null;
    holder.tvValue = null;
  }
}
