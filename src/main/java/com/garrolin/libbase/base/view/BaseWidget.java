package com.garrolin.libbase.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Function: 自定义控件基础类
 * <p>
 * The constructor inflates getLayoutId() into this view and binds it, so the bound views exist as
 * soon as the object does. initView runs once, after the whole subclass constructor: many
 * subclasses store constructor arguments or XML attributes after super() and read them in
 * initView. It runs at the first of: the end of XML inflation (onFinishInflate), attachment to a
 * window, or the main thread's next turn after construction (for a view built in code and kept
 * aside before it is added anywhere).
 */
public abstract class BaseWidget extends FrameLayout {
    private boolean viewInitialized;

    public BaseWidget(@NonNull Context context) {
        this(context, null);
    }

    public BaseWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWidget(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs during construction, so an override must not depend on subclass fields.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        new Handler(Looper.getMainLooper()).post(this::initViewOnce);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // LayoutInflater calls this after the constructor and the XML attributes.
        initViewOnce();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initViewOnce();
    }

    private void initViewOnce() {
        if (viewInitialized) {
            return;
        }
        viewInitialized = true;
        initView();
    }

    /** 获取布局 ID */
    @LayoutRes
    protected abstract int getLayoutId();

    /** 初始化控件: once, after construction (see the class comment for when). */
    protected abstract void initView();
}
