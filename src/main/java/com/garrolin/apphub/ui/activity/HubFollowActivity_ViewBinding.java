/*
 * Binds HubFollowActivity's tab indicator and view pager from its layout. The one-argument
 * constructor looks them up under the window's decor view. unbind() clears both fields and the
 * target, and it may be called only once.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HubFollowActivity_ViewBinding implements Unbinder {
    private HubFollowActivity target;

    @UiThread
    public HubFollowActivity_ViewBinding(HubFollowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        HubFollowActivity target = this.target;
        if (target == null) {
            // A second unbind call throws, because the target reference has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabFollow = null;
        target.vpFollow = null;
    }

    @UiThread
    public HubFollowActivity_ViewBinding(HubFollowActivity target, View source) {
        this.target = target;
        target.tabFollow = Utils.findRequiredViewAsType(source, R.id.tabFollow, "field 'tabFollow'", MagicIndicator.class);
        target.vpFollow = Utils.findRequiredViewAsType(source, R.id.vpFollow, "field 'vpFollow'", ViewPager.class);
    }
}
