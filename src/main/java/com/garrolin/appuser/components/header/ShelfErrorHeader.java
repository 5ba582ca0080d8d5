/*
 * Error header for the shelf list that wraps a StateView. showError hands a throwable to the
 * StateView, and the StateView's retry callback is forwarded to the OnErrorClickListener given at
 * construction.
 */
package com.garrolin.appuser.components.header;

import android.content.Context;

import butterknife.BindView;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.components.common.StateView;

public class ShelfErrorHeader extends BaseWidget {
    @BindView(R2.id.stateView)
    StateView stateView;

    private OnErrorClickListener retryListener;

    /**
     * The only constructor, meant for creation from code with no XML attributes.
     */
    public ShelfErrorHeader(Context context, OnErrorClickListener listener) {
        super(context, null, 0);
        // retryListener is assigned after super returns. The lambda registered in initView reads
        // the field only when a retry happens, so this later assignment still takes effect.
        this.retryListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_shell_error;
    }

    @Override
    protected void initView() {
        stateView.setOnStateListener(() -> notifyRetry());
    }

    private void notifyRetry() {
        if (retryListener != null) {
            retryListener.onRetryClick();
        }
    }

    public void showError(Throwable throwable) {
        // The null check covers calls made after unbind has cleared stateView.
        if (stateView != null) {
            stateView.showError(throwable);
        }
    }

    public interface OnErrorClickListener {
        void onRetryClick();
    }
}
