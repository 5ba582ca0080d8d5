/*
 * Binds a PostDetailActivity's comment, share and like buttons, its list, its refresh layout and
 * its bar view to fields. The three buttons each get a debounced listener that forwards to the
 * same activity onClick, so that method decides the action from the tapped view's id. Lookups run
 * in one pass from the given source view. unbind releases all six fields and the three listeners,
 * and it may be called only once.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;

public class PostDetailActivity_ViewBinding implements Unbinder {
    private PostDetailActivity target;

    /**
     * These three references mirror the clickable fields so unbind can detach the listeners after
     * those fields are set to null.
     */
    private View tvCommentView;

    private View tvShareView;

    private View tvLikeView;

    @UiThread
    public PostDetailActivity_ViewBinding(PostDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView returns a plain View so it can be cast into the field and also given a
        // listener. The description names both the field and the method, so a missing id reports
        // both.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        tvLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These lookups cast straight to the widget class, so a view of a different class under
        // the same id fails at bind time rather than on first use.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComment = null;
        target.tvShare = null;
        target.tvLike = null;
        target.rvList = null;
        target.mFreshView = null;
        target.barView = null;

        // Removing the listeners keeps a tap that arrives after unbind from calling onClick on an
        // activity whose fields are now null.
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;
    }
}
