/*
 * Connects a SearchSortDialog to its layout. The constructor looks up the required views, stores
 * them in the dialog's fields and sends taps on the four sort labels to the dialog's onClick;
 * unbind undoes all of it. The label views are also kept in this object's own fields so their
 * listeners can be removed later. The target reference doubles as the "still bound" flag, so
 * unbind works once per binding.
 */
package com.garrolin.apphome.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SearchSortDialog_ViewBinding implements Unbinder {
    private SearchSortDialog target;

    /**
     * These views are held here only so unbind can remove the click listeners set on them.
     */
    private View recView;
    private View fameView;
    private View saleView;
    private View updateView;

    @UiThread
    public SearchSortDialog_ViewBinding(SearchSortDialog target) {
        // The one-argument form uses the dialog itself as the root that is searched for views.
        this(target, target);
    }

    @UiThread
    public SearchSortDialog_ViewBinding(final SearchSortDialog target, View source) {
        this.target = target;

        target.rlSales = Utils.findRequiredViewAsType(source, R.id.rl_sales, "field 'rlSales'", RelativeLayout.class);
        View tv_rec = Utils.findRequiredView(source, R.id.tv_rec, "method 'onClick'");
        recView = tv_rec;
        // DebouncingOnClickListener ignores a tap that comes right after another one, so a quick
        // double tap reaches onClick once. All four labels share the same handler, which has to
        // tell them apart by the view passed in.
        tv_rec.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_fame = Utils.findRequiredView(source, R.id.tv_fame, "method 'onClick'");
        fameView = tv_fame;
        tv_fame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_sale = Utils.findRequiredView(source, R.id.tv_sale, "method 'onClick'");
        saleView = tv_sale;
        tv_sale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tv_update = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
        updateView = tv_update;
        tv_update.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both lists use the fixed order rec, fame, sale, update, so index i in ivSorts and in
        // tvSorts names the same option. Each lookup is required and fails if the view is absent,
        // so the null filter still leaves four entries. The tv_* views are both click sources and
        // members of tvSorts.
        target.ivSorts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_rec, "field 'ivSorts'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_fame, "field 'ivSorts'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSorts'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivSorts'", ImageView.class));
        target.tvSorts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvSorts'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_fame, "field 'tvSorts'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSorts'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvSorts'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSortDialog target = this.target;
        // A second unbind fails here, because the target reference is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSales = null;
        target.ivSorts = null;
        target.tvSorts = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the dialog.
        recView.setOnClickListener(null);
        recView = null;
        fameView.setOnClickListener(null);
        fameView = null;
        saleView.setOnClickListener(null);
        saleView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
