/*
 * Binds sixteen of ShelfManageDialog's view fields to views found under a source view and routes
 * taps on thirteen of them to the dialog's onClick. The constructor does all lookups and wiring;
 * unbind undoes them and may run only once. Private View fields hold the clickable views so unbind
 * can remove their listeners after the dialog's own fields are cleared.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.appuser.R;

/**
 * Holds the binding for one dialog instance from construction until unbind.
 */
public class ShelfManageDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already undone.
   */
  private ShelfManageDialog target;

  /**
   * One reference per clickable view, kept apart from the dialog's fields so listeners can still
   * be detached after those fields are nulled.
   */
  private View ivPosterView;
  private View tvTitleView;
  private View tvAuthorView;
  private View ivDetailView;
  private View llTopView;
  private View tvAutoView;
  private View tvNewView;
  private View tvCircleView;
  private View tvShareView;
  private View tvRemoveView;
  private View tvDownloadView;
  private View tvDeleteView;
  private View tvCancelView;

  /**
   * Each required lookup throws when the id is absent from source, naming the field in the
   * message, so a layout without one of these views fails here rather than at first use.
   */
  @UiThread
  public ShelfManageDialog_ViewBinding(final ShelfManageDialog target, View source) {
    this.target = target;

    // Reused for each lookup; every clickable view is stored in its private field before the next
    // lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    // castView checks the found view against the field's class and throws on a mismatch.
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    ivPosterView = view;
    // DebouncingOnClickListener drops a tap that comes before the main thread has run again after
    // an earlier handled tap, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with the tapped view, so the dialog tells
        // them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onClick'");
    target.tvAuthor = Utils.castView(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    tvAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = Utils.castView(view, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    ivDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three only get fields, no listener.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivTopCancel = Utils.findRequiredViewAsType(source, R.id.iv_top_cancel, "field 'ivTopCancel'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // llTop gets a listener as well as a field, unlike the three views above.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
    target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    tvCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is routed through the same onClick as the other rows.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    ShelfManageDialog target = this.target;
    // A second call finds target null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as undone even if a later step throws.
    this.target = null;

    // Nulls every bound field so the dialog holds no views after unbind.
    target.ivPoster = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.ivDetail = null;
    target.ivTop = null;
    target.ivTopCancel = null;
    target.tvTop = null;
    target.llTop = null;
    target.tvAuto = null;
    target.tvNew = null;
    target.tvCircle = null;
    target.tvShare = null;
    target.tvRemove = null;
    target.tvDownload = null;
    target.tvDelete = null;
    target.tvCancel = null;

    // Listeners are removed through the private references, then those references are dropped too.
    ivPosterView.setOnClickListener(null);
    ivPosterView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvAuthorView.setOnClickListener(null);
    tvAuthorView = null;
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    llTopView.setOnClickListener(null);
    llTopView = null;
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvCircleView.setOnClickListener(null);
    tvCircleView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
