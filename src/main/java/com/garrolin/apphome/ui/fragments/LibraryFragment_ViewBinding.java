/*
 * Connects LibraryFragment's view fields to views in the inflated layout and routes clicks on the
 * search bar, gift image and close button to the fragment's onClick. The constructor runs against
 * the inflated view. unbind then nulls every field and removes every listener, and it can run only
 * once, because the cleared target makes a second call throw.
 */
package com.garrolin.apphome.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LibraryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private LibraryFragment target;

  /**
   * The clickable views are kept in fields so unbind can remove their listeners.
   */
  private View searchView;

  private View giftView;

  private View closeView;

  @UiThread
  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and field types must stay in step.
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", MagicIndicator.class);
    target.tabShopWhite = Utils.findRequiredViewAsType(source, R.id.tab_shop_white, "field 'tabShopWhite'", MagicIndicator.class);
    target.tvSearchOption = Utils.findRequiredViewAsType(source, R.id.tv_search_option, "field 'tvSearchOption'", TextView.class);
    target.ivSearchOption = Utils.findRequiredViewAsType(source, R.id.iv_search_option, "field 'ivSearchOption'", ImageView.class);
    // The search bar is looked up once, cast for the field and given a click listener; the
    // debouncing listener drops repeated clicks that come in quick succession before forwarding to
    // onClick.
    searchView = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(searchView, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    giftView = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClick'");
    target.ivGift = Utils.castView(giftView, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    giftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(closeView, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpShop = null;
    target.tabShop = null;
    target.tabShopWhite = null;
    target.tvSearchOption = null;
    target.ivSearchOption = null;
    target.llSearch = null;
    target.llTop = null;
    target.mFreshView = null;
    target.stateView = null;
    target.ivGift = null;
    target.ivDot = null;
    target.ivClose = null;
    target.rlGift = null;

    // Removing the listeners stops these views from holding a reference to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
