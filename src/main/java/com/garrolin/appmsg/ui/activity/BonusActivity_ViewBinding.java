package com.garrolin.appmsg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.user.HeaderView;

/**
 * Finds BonusActivity's views by id and stores them in its fields. Clicks on the open and send
 * views are passed to its onClick. unbind clears the fields and detaches both listeners.
 */
public class BonusActivity_ViewBinding implements Unbinder {
    private BonusActivity target;

    private View tvOpenView;
    private View tvSendView;

    @UiThread
    public BonusActivity_ViewBinding(BonusActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        // Each required lookup throws when its id is missing or holds a view of another type.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BonusActivity_ViewBinding(final BonusActivity target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        // This view is kept, along with tvSendView, so unbind can remove its listener even after
        // the target's fields are cleared.
        tvOpenView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", MyRecyclerView.class);
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", MyRecyclerView.class);
        target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
        // The send view is found only for its click and is not stored on the target.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BonusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first, so a second unbind hits the check above and throws.
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvCall = null;
        target.tvState = null;
        target.tvOpen = null;
        target.rvRank = null;
        target.rvChat = null;
        target.etChat = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity.
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
