/*
 * Binds the title bar, view pager and tab indicator fields of HomeTypesActivity to views found by
 * id, and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view and hands it to the two-argument constructor, which does the lookups. Each binding
 * can be unbound once: unbind nulls target first, so a second call throws.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libservice.components.common.BarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTypesActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private HomeTypesActivity target;

    @UiThread
    public HomeTypesActivity_ViewBinding(HomeTypesActivity target) {
        // The decor view contains the content view, so the ids resolve only after the activity's
        // layout is set. A missing id or wrong view type makes findRequiredViewAsType throw.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTypesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.barView = null;
        target.viewPager = null;
        target.tabBar = null;
    }

    @UiThread
    public HomeTypesActivity_ViewBinding(HomeTypesActivity target, View source) {
        this.target = target;

        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", MagicIndicator.class);
    }
}
