/*
 * Supplies a footer widget whose only job is to name the layout BaseWidget should use; it adds no
 * setup or state of its own.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.apphub.R;
import com.garrolin.libbase.base.view.BaseWidget;

public class CircleFooter extends BaseWidget {

    public CircleFooter(@NonNull Context context) {
        this(context, null);
    }

    public CircleFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        // The footer's whole look comes from this layout, so visual changes belong there rather
        // than in this class.
        return R.layout.community_foot_circle;
    }
}
