/*
 * Connects CollectionNovelActivity to its layout: the constructor looks up each view by id and
 * casts it into the activity's field. It also attaches debounced click listeners on the cancel and
 * close views that forward to the activity's onClick. unbind undoes this by clearing the fields
 * and detaching those listeners, and may be called only once.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.StateView;

public class CollectionNovelActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private CollectionNovelActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View tvCancelView;
    private View ivCloseView;

    @UiThread
    public CollectionNovelActivity_ViewBinding(CollectionNovelActivity target) {
        // Searches the window's decor view, so the activity's content must be set before this
        // runs; findRequiredView fails on any id it cannot find.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionNovelActivity_ViewBinding(final CollectionNovelActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message if the lookup or cast fails.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener ignores clicks that arrive before its re-enable from the
        // previous click has run.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a second unbind throws instead of nulling the fields
        // twice.
        CollectionNovelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCancel = null;
        target.rlSearch = null;
        target.tvShell = null;
        target.rvList = null;
        target.mFreshView = null;
        target.etSearch = null;
        target.ivClose = null;
        target.stateView = null;
        target.ivSearch = null;

        // Listeners are detached so the views stop calling into the released activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
