/*
 * Adds a presenter to the Rx base activity. The presenter is built by reflection inside
 * initCommon, so it already exists when initView, initData and initListener run. onStart, onStop
 * and onDestroy forward to it after the activity's own handling. The class also shows and hides a
 * centred XPopup loading dialog. Subclasses must implement IBaseV.
 */
package com.garrolin.libbase.base.activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.enums.PopupType;
import com.garrolin.libbase.base.interfaces.IBaseController;
import com.garrolin.libbase.base.interfaces.IBaseV;
import com.garrolin.libbase.components.LoadingDialog;
import com.garrolin.libbase.utils.ReflectInstance;

/**
 * 有p层的Activity
 */
public abstract class BasicPresenterActivity<P extends IBaseController> extends BasicRxActivity {
    private P presenter;
    private LoadingDialog loadingDialog;

    /** 初始化其他配置 */
    @Override
    protected void initCommon() {
        super.initCommon();
        // If the activity does not implement IBaseV, onCreate fails with IllegalStateException
        // before initView runs.
        if (this instanceof IBaseV) {
            // ReflectInstance builds the presenter from this class, index 0 and this activity. Its
            // onCreate then runs once per activity creation.
            presenter = (P) ReflectInstance.newTypeInstance(getClass(), 0, this);
            presenter.onCreate();
        } else {
            throw new IllegalStateException("没有实现IView接口！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    public void dismissLoading() {
        // Guards the case where showLoading was never called, or the dialog has already been
        // dismissed.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // Each call creates a new dialog and replaces the reference, so dismissLoading only
        // affects the most recently shown one.
        loadingDialog = new LoadingDialog(this);
        new XPopup.Builder(this)
                .popupType(PopupType.Center)
                .customAnimator(new EmptyAnimator(loadingDialog))
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .asCustom(loadingDialog).show();
    }

    public final P getPresenter() {
        return presenter;
    }
}
