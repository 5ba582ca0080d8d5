/*
 * Connects a TagFragment to its layout. The constructor looks up the list, state and refresh views
 * under source and assigns them to the fragment. It then makes the four type labels clickable
 * through debounced listeners that call the fragment's onClick. unbind reverses this and may be
 * called only once.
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

public class TagFragment_ViewBinding implements Unbinder {
  private TagFragment target;

  private View novelView;

  private View mangaView;

  private View listenView;

  private View girlView;

  @UiThread
  public TagFragment_ViewBinding(final TagFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not of the given class, so a
    // layout mismatch fails at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_novel, "method 'onClick'");
    // Kept only so unbind can detach this listener later.
    novelView = view;
    // The debounced listener ignores rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manga, "method 'onClick'");
    mangaView = view;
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
    // The list order is novel, girl, manga, listen, which differs from the listener order above,
    // and anything indexing mTypes relies on it. Required lookups never give null, so all four
    // labels are present.
    target.mTypes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'mTypes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mTypes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_manga, "field 'mTypes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'mTypes'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TagFragment target = this.target;
    // A second call fails here, before touching the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
    target.mTypes = null;

    // Removing the listener drops its captured reference to the fragment.
    novelView.setOnClickListener(null);
    novelView = null;
    mangaView.setOnClickListener(null);
    mangaView = null;
    listenView.setOnClickListener(null);
    listenView = null;
    girlView.setOnClickListener(null);
    girlView = null;
  }
}
