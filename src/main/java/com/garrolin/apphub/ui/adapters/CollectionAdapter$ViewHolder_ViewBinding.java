/*
 * Looks up the twenty-one child views of a collection card and stores them in
 * CollectionAdapter.ViewHolder: avatar header, name, time, option icon, texts, counters, frame and
 * four book slots. unbind nulls them all again. ButterKnife.bind in the holder's constructor
 * reaches this class by name, so the lookups run once per holder, when its row view is created.
 */
package com.garrolin.apphub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.components.user.HeaderView;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value means unbind has already run.
   */
  private CollectionAdapter.ViewHolder holder;

  @UiThread
  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder holder,
      View source) {
    // Each lookup below throws an exception naming the field if its id is missing from the row
    // layout or the view has another type. A layout edit that drops or retypes one of these views
    // therefore breaks row creation instead of leaving a field null.
    this.holder = holder;
    // The avatar must be a HeaderView, because the adapter calls setHeaderInfoWithAuthor on it.
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    holder.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    holder.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    holder.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    holder.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    holder.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    holder.llBooks = Utils.findRequiredViewAsType(source, R.id.ll_books, "field 'llBooks'", LinearLayout.class);
    // The four book cover slots must be declared as MyImageView in the layout, not as plain
    // ImageView, or these lookups fail.
    holder.ivList1 = Utils.findRequiredViewAsType(source, R.id.iv_list_1, "field 'ivList1'", MyImageView.class);
    holder.ivList2 = Utils.findRequiredViewAsType(source, R.id.iv_list_2, "field 'ivList2'", MyImageView.class);
    holder.ivList3 = Utils.findRequiredViewAsType(source, R.id.iv_list_3, "field 'ivList3'", MyImageView.class);
    holder.ivList4 = Utils.findRequiredViewAsType(source, R.id.iv_list_4, "field 'ivList4'", MyImageView.class);
    holder.tvList1 = Utils.findRequiredViewAsType(source, R.id.tv_list_1, "field 'tvList1'", TextView.class);
    holder.tvList2 = Utils.findRequiredViewAsType(source, R.id.tv_list_2, "field 'tvList2'", TextView.class);
    holder.tvList3 = Utils.findRequiredViewAsType(source, R.id.tv_list_3, "field 'tvList3'", TextView.class);
    holder.tvList4 = Utils.findRequiredViewAsType(source, R.id.tv_list_4, "field 'tvList4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ViewHolder holder = this.holder;
    // Guards against a second call; the first call has already cleared this.holder.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind hit the guard above.
    this.holder = null;
    // After this point, code in the holder must not touch any of these view fields, since each one
    // is null.
    holder.ivHead = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.ivOption = null;
    holder.tvContent = null;
    holder.tvTitle = null;
    holder.tvShare = null;
    holder.tvComment = null;
    holder.tvStar = null;
    holder.tvTop = null;
    holder.llFrame = null;
    holder.ivFrame = null;
    holder.llBooks = null;
    holder.ivList1 = null;
    holder.ivList2 = null;
    holder.ivList3 = null;
    holder.ivList4 = null;
    holder.tvList1 = null;
    holder.tvList2 = null;
    holder.tvList3 = null;
    holder.tvList4 = null;
  }
}
