/*
 * Binds a PostNovelActivity's search box, clear icon, cancel text, shelf label, list, refresh
 * layout, state view and search icon to its fields. Debounced taps on cancel and the clear icon
 * are sent to the activity's onClick, and the other seven views get fields only, with no
 * listeners. unbind nulls all nine fields and detaches both listeners, and a second unbind throws.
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

public class PostNovelActivity_ViewBinding implements Unbinder {
    private PostNovelActivity target;

    /**
     * Held so unbind can reach the cancel and clear views after the activity's fields are nulled.
     */
    private View tvCancelView;

    private View ivCloseView;

    @UiThread
    public PostNovelActivity_ViewBinding(PostNovelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostNovelActivity_ViewBinding(final PostNovelActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and onClick, so a layout without tv_cancel fails at
        // bind time with that text.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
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
        // Taps on the clear icon go to the same onClick as cancel. The activity tells them apart
        // by id and resets the search to shelf page 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostNovelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above instead of
        // reaching cleared views.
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

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        // After this, taps on the clear icon no longer reach the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
