/*
 * Shows an error message with an optional icon above it and an optional action button. The
 * three-argument constructor inflates getLayoutId into this view, then initViews binds mTextView
 * and mTvOk through ButterKnife. A subclass can override either method, provided its layout keeps
 * both view ids. The setters depend on that binding, so they only work after construction has
 * finished.
 */
package com.garrolin.libbase.widget.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolin.libbase.R;
import com.garrolin.libbase.R2;

public class ErrorView extends RelativeLayout {

    @BindView(R2.id.tvErrorTips)
    TextView mTextView;
    @BindView(R2.id.tvOKBtn)
    TextView mTvOk;

    public ErrorView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setActionButton(String btnText, View.OnClickListener listener) {
        // With no listener and the button already hidden, the call returns early and leaves the
        // button unchanged.
        if (listener == null && mTvOk.getVisibility() == GONE) {
            return;
        }
        mTvOk.setText(btnText);
        // Null button text hides the button, but the listener is still set.
        mTvOk.setVisibility(btnText == null ? GONE : VISIBLE);
        mTvOk.setOnClickListener(listener);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutId(), this);
        initViews();
    }

    protected void initViews() {
        ButterKnife.bind(this);
        // Being clickable makes this view consume touches, so they do not reach the views beneath
        // it.
        setClickable(true);
    }

    protected int getLayoutId() {
        return R.layout.widget_item_error;
    }

    public void setText(String tips) {
        mTextView.setText(tips);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTextDrawable(int drawableId, int padding) {
        // Id 0 clears the icon and its padding. The bounds must be set here because
        // setCompoundDrawables draws using the drawable's own bounds.
        Drawable drawable = drawableId != 0 ? getResources().getDrawable(drawableId) : null;
        if (drawable == null) {
            mTextView.setCompoundDrawablePadding(0);
            mTextView.setCompoundDrawables(null, null, null, null);
        } else {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTextView.setCompoundDrawablePadding(padding);
            mTextView.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
