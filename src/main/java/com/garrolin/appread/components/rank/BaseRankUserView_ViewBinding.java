/*
 * Fills the ten bound fields of a BaseRankUserView from an inflated hierarchy and clears them on
 * unbind. Each lookup by id throws if the view is absent or not of the expected class, and the
 * message names the field. A layout missing one of these ids therefore fails when the binding is
 * made, not later in setUser. unbind may run only once; after it every field is null and setUser
 * would throw.
 */
package com.garrolin.appread.components.rank;

import android.view.View;
import android.widget.LinearLayout;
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

public class BaseRankUserView_ViewBinding implements Unbinder {
  private BaseRankUserView target;

  @UiThread
  public BaseRankUserView_ViewBinding(BaseRankUserView target) {
    // The source is the target itself, so the ids are searched under that view.
    this(target, target);
  }

  @UiThread
  public BaseRankUserView_ViewBinding(BaseRankUserView target, View source) {
    // The target is kept only so unbind can clear its fields.
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.viewRank = Utils.findRequiredViewAsType(source, R.id.view_rank, "field 'viewRank'", FansRankView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", SmallGender.class);
    target.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
    target.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRankUserView target = this.target;
    // A repeated unbind is rejected because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvEmptyName = null;
    target.viewRank = null;
    target.tvName = null;
    target.viewGender = null;
    target.viewVip = null;
    target.viewLevel = null;
    target.llInfo = null;
    target.tvFans = null;
    target.tvValue = null;
  }
}
