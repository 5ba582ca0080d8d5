package com.garrolin.libbase.base.dialog;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.PositionPopupView;

/**
 * Function: 定位弹窗基础类
 * <p>
 * The layout is laid out from the top-left corner of the screen, so a full-screen layout places its
 * menu itself (the subclasses give their card a top margin). Inflated and bound on the first show;
 * the hooks run once per dialog.
 */
public abstract class BasePositionDialog extends PositionPopupView {

    /** Two-button callback; the constructor's listener, may be null. */
    protected OnCommonListener onCommonListener;

    public BasePositionDialog(@NonNull Context context, @Nullable OnCommonListener listener) {
        super(context);
        this.onCommonListener = listener;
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
