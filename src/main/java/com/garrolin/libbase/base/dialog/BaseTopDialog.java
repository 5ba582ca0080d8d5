package com.garrolin.libbase.base.dialog;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * Function: 下拉弹窗基础类
 * <p>
 * Drops down under the view given to the builder's atView (above it when there is no room below).
 * Inflated and bound on the first show; the hooks run once per dialog.
 */
public abstract class BaseTopDialog extends AttachPopupView {

    /** Two-button callback; set by subclasses that have cancel and confirm buttons. */
    protected OnCommonListener onCommonListener;

    public BaseTopDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this, getPopupImplView());
        initView();
        initData();
        initListener();
    }

    /** 获取布局 ID */
    @LayoutRes
    protected abstract int getLayoutId();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected void initData() {}

    /** 监听事件 */
    protected void initListener() {}

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
