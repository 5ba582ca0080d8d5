/*
 * Connects RankHeader's three slot fields to views in an inflated hierarchy and releases them
 * later. The constructor looks up each view by id in the source view and fails at once if one is
 * missing or of another type. unbind nulls the fields and may run only once per binding.
 */
package com.garrolin.appread.components.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.components.rank.RankUserViewOne;
import com.garrolin.appread.components.rank.RankUserViewSec;
import com.garrolin.appread.components.rank.RankUserViewThird;

public class RankHeader_ViewBinding implements Unbinder {
  private RankHeader target;

  @UiThread
  public RankHeader_ViewBinding(RankHeader target) {
    // The header itself is the source, so the ids are searched among its own children.
    this(target, target);
  }

  @UiThread
  public RankHeader_ViewBinding(RankHeader target, View source) {
    this.target = target;

    target.rankUserSec = Utils.findRequiredViewAsType(source, R.id.rank_user_sec, "field 'rankUserSec'", RankUserViewSec.class);
    target.rankUserOne = Utils.findRequiredViewAsType(source, R.id.rank_user_one, "field 'rankUserOne'", RankUserViewOne.class);
    target.rankUserThird = Utils.findRequiredViewAsType(source, R.id.rank_user_third, "field 'rankUserThird'", RankUserViewThird.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankHeader target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankUserSec = null;
    target.rankUserOne = null;
    target.rankUserThird = null;
  }
}
