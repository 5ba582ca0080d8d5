/*
 * Shows a fixed footer whose content comes entirely from the home_footer_library_more layout
 * returned to BaseWidget. The one- and two-argument constructors pass null attributes and a zero
 * default style down to the three-argument one, and initView adds no bindings or listeners.
 */
package com.garrolin.apphome.components.footers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.apphome.R;
import com.garrolin.libbase.base.view.BaseWidget;

public class LibraryMoreFooter extends BaseWidget {

    public LibraryMoreFooter(@NonNull  Context context) {
        this(context, null);
    }

    public LibraryMoreFooter(@NonNull  Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryMoreFooter(@NonNull  Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_footer_library_more;
    }

    @Override
    protected void initView() {

    }
}
