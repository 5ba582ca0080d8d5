package com.garrolin.libbase.base.dialog;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Function: 居中弹窗基础类
 * <p>
 * The layout is inflated and bound on the first show, not in the constructor, so initView may read
 * everything the subclass constructor stored. The hooks run once per dialog.
 */
public abstract class BaseCenterDialog extends CenterPopupView {

    /** Two-button callback; set by the subclasses that have cancel and confirm buttons. */
    protected OnCommonListener onCommonListener;

    public BaseCenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout was added just before onCreate, so the views can be bound now.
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
