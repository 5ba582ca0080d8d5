/*
 * Base for the shop section views. Each subclass renders one LibraryFrame, refreshes it through
 * updateFrame and reports taps through the shared jumpListener, which the subclasses also assign
 * in their constructors.
 */
package com.garrolin.apphome.components.shop;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.server.bean.main.LibraryFrame;

public abstract class BaseShopView extends BaseWidget {
    protected OnJumpListener jumpListener;

    public BaseShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called with a new frame to refresh a view that is already built.
     */
    public abstract void updateFrame(LibraryFrame libraryFrame);

    public void setOnJumpListener(OnJumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }
}
