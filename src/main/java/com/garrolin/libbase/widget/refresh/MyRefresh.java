/*
 * Presets a SmartRefreshLayout with over-scroll bounce and drag turned off and refresh turned on;
 * finishIfRefreshing lets callers end a refresh without checking the state first.
 */
package com.garrolin.libbase.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyRefresh extends SmartRefreshLayout {
    public MyRefresh(Context context) {
        this(context, null);
    }

    public MyRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableOverScrollBounce(false);
        setEnableOverScrollDrag(false);
        setEnableRefresh(true);
    }
    public void finishIfRefreshing() {
        if (isRefreshing()) {
            finishRefresh();
        }
    }
}
