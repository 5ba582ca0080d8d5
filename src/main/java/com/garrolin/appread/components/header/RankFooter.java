/*
 * A footer for the fans ranking list that only shows its inflated layout. BaseWidget inflates the
 * layout returned by getLayoutId, and no data is bound to it.
 */
package com.garrolin.appread.components.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.appread.R;
import com.garrolin.libbase.base.view.BaseWidget;

public class RankFooter extends BaseWidget {

    public RankFooter(@NonNull Context context) {
        this(context, null);
    }

    public RankFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_footer_fans_rank;
    }
}
