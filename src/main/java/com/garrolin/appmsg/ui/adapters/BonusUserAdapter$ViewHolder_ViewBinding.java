/*
 * Binds the five views of a bonus-user row into a BonusUserAdapter.ViewHolder and later detaches
 * them. The constructor looks up each view by id inside source and stores it in the holder's
 * package-visible fields. A missing id or a view of another type makes that lookup throw. unbind
 * nulls the same fields and works only once per binding.
 */
package com.garrolin.appmsg.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libservice.components.user.HeaderView;

public class BonusUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, so it also records whether the bindings
   * were cleared.
   */
  private BonusUserAdapter.ViewHolder holder;

  @UiThread
  public BonusUserAdapter$ViewHolder_ViewBinding(BonusUserAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    holder.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    holder.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusUserAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind reaches this throw because the first call already nulled the holder field.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivTop = null;
    holder.ivHead = null;
    holder.tvBonus = null;
    holder.tvCount = null;
    holder.tvName = null;
  }
}
