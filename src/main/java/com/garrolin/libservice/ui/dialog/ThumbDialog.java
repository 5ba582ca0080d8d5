/*
 * Centered popup that inflates dialog_thumb, binds its ThumbView field through ButterKnife once
 * the inner content has been added, and then closes itself shortly after its content is
 * initialised.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.components.community.ThumbView;

public class ThumbDialog extends CenterPopupView {

    @BindView(R2.id.viewThumb)
    ThumbView thumbView;

    public ThumbDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_thumb;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The runnable is posted on this view with a 700 ms delay, so the popup dismisses itself
        // with no user action.
        postDelayed(()-> dismiss(), 700);
    }

}
