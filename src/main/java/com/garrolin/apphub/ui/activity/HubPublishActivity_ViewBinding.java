/*
 * Binds a HubPublishActivity's swipe list, tag list, bar view and three tappable controls (add
 * book, add tag, publish) to its fields. All three tappable views forward to one debounced target,
 * the activity's onClick, which must tell them apart by view id. The two-argument constructor does
 * every lookup in a single pass. unbind clears the fields and detaches the listeners, and it can
 * run only once per binding.
 */
package com.garrolin.apphub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.BarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HubPublishActivity_ViewBinding implements Unbinder {
    private HubPublishActivity target;

    /**
     * Each of these three view references is held only so unbind can remove the listener it
     * installed, because the activity's own fields are nulled first and can no longer be used for
     * that.
     */
    private View ivAddBookView;

    private View ivAddTagView;

    private View tvPublishView;

    @UiThread
    public HubPublishActivity_ViewBinding(HubPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HubPublishActivity_ViewBinding(final HubPublishActivity target, View source) {
        this.target = target;

        // Looked up as a SwipeRecyclerView under the rvList id, so a view of another class under
        // that id makes the cast fail at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", SwipeRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_add_book, "field 'ivAddBook' and method 'onClick'");
        target.ivAddBook = Utils.castView(view, R.id.iv_add_book, "field 'ivAddBook'", ImageView.class);
        ivAddBookView = view;
        // DebouncingOnClickListener drops a tap that comes right after another handled tap, so a
        // quick double tap on add book reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_tag, "field 'ivAddTag' and method 'onClick'");
        target.ivAddTag = Utils.castView(view, R.id.iv_add_tag, "field 'ivAddTag'", ImageView.class);
        ivAddTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HubPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field writes means any later unbind call throws at the check
        // above instead of running again.
        this.target = null;

        target.rvList = null;
        target.ivAddBook = null;
        target.ivAddTag = null;
        target.rvTag = null;
        target.tvPublish = null;
        target.barView = null;

        ivAddBookView.setOnClickListener(null);
        ivAddBookView = null;
        ivAddTagView.setOnClickListener(null);
        ivAddTagView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
    }
}
