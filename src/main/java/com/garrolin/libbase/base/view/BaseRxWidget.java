package com.garrolin.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Function: 带生命周期的自定义控件
 * <p>
 * Streams composed with bindLifecycle() end when the view is detached from its window. initView
 * applies the theme; a subclass that overrides initView calls applyTheme itself if it has one.
 */
public abstract class BaseRxWidget extends BaseWidget {
    private static final String DETACH = "detach";

    private final PublishSubject<String> lifecycleSubject = PublishSubject.create();

    public BaseRxWidget(@NonNull Context context) {
        this(context, null);
    }

    public BaseRxWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRxWidget(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ends the stream at the next detach. A PublishSubject keeps no history, so a stream bound
     * after a detach waits for the following one. Safe to subscribe on any thread.
     */
    @CheckResult
    protected final <T> LifecycleTransformer<T> bindLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, DETACH);
    }

    @Override
    protected void initView() {
        applyTheme();
    }

    /** 应用主题颜色 */
    protected void applyTheme() {}

    @Override
    protected void onDetachedFromWindow() {
        lifecycleSubject.onNext(DETACH);
        super.onDetachedFromWindow();
    }
}
