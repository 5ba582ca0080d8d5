package com.garrolin.libbase.components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrolin.libbase.R;

/**
 * Function: 加载中弹窗
 * <p>
 * A small spinner with "加载中…" in the middle of the screen; shown and closed by
 * BasicPresenterActivity.showLoading / dismissLoading.
 */
public class LoadingDialog extends CenterPopupView {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.libbase_dialog_loading;
    }
}
