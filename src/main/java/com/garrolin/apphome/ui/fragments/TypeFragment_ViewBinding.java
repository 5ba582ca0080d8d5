/*
 * Binds a TypeFragment to its layout with the same views and listeners as the tag screen, plus one
 * extra: the manga label is also stored in the fragment's tvManga field. Each of the four type
 * labels forwards debounced taps to the fragment's onClick. unbind clears every field and listener
 * that was set here.
 */
package com.garrolin.apphome.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  private View mangaView;

  private View novelView;

  private View listenView;

  private View girlView;

  @UiThread
  public TypeFragment_ViewBinding(final TypeFragment target, View source) {
    this.target = target;

    // Throws at bind time when a required id is absent from the layout or has another view class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    View view;
    // A single lookup supplies both the tvManga field and the click target, and castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_manga, "field 'tvManga' and method 'onClick'");
    target.tvManga = Utils.castView(view, R.id.tv_manga, "field 'tvManga'", TextView.class);
    // Held here so unbind can remove this listener.
    mangaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_novel, "method 'onClick'");
    novelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listen, "method 'onClick'");
    listenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "method 'onClick'");
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Labels are listed as novel, girl, manga, listen, so indexes in mTypes do not follow the
    // listener order. Every entry is non-null because the lookups are required.
    target.mTypes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'mTypes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mTypes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_manga, "field 'mTypes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'mTypes'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    // Rejects a second unbind, since the label fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
    target.tvManga = null;
    target.mTypes = null;

    // Detaching each listener releases its reference to the fragment.
    mangaView.setOnClickListener(null);
    mangaView = null;
    novelView.setOnClickListener(null);
    novelView = null;
    listenView.setOnClickListener(null);
    listenView = null;
    girlView.setOnClickListener(null);
    girlView = null;
  }
}
