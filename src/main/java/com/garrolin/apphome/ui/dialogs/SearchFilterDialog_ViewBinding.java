/*
 * Binder that links SearchFilterDialog's annotated fields and its onClick method to the views of a
 * layout. The constructor looks up each required id in source, casts it into the dialog's fields,
 * and gives every clickable view a DebouncingOnClickListener that forwards to target.onClick. The
 * clickable views are also kept in this class, so that unbind can later detach their listeners.
 * unbind clears the dialog's fields and those listeners, and can run only once per binder.
 */
package com.garrolin.apphome.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class SearchFilterDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind; null afterwards marks the binding as cleared.
     */
    private SearchFilterDialog target;

    /**
     * One field per clickable view, kept only so that unbind can remove its listener; the fields
     * on target are cleared separately.
     */
    private View viewStateEnd;
    private View viewStateIng;
    private View viewFree;
    private View viewBoy;
    private View viewGirl;
    private View viewVip;
    private View viewReset;
    private View viewConfirm;
    private View viewWord1;
    private View viewWord2;
    private View viewWord3;
    private View viewWord4;
    private View viewWord5;
    private View viewClose;

    @UiThread
    public SearchFilterDialog_ViewBinding(SearchFilterDialog target) {
        // The dialog itself is the root used for every view lookup.
        this(target, target);
    }

    @UiThread
    public SearchFilterDialog_ViewBinding(final SearchFilterDialog target, View source) {
        this.target = target;

        // The description string names the field or method in the error raised when the id is
        // missing from the layout or has the wrong type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.rvGirl = Utils.findRequiredViewAsType(source, R.id.rv_girl, "field 'rvGirl'", MyRecyclerView.class);
        int tv_state_end = R.id.tv_state_end;
        // Views that are both a field and a click target are found once, cast into the field and
        // then given the listener, so one lookup serves both.
        View stateEndView = Utils.findRequiredView(source, tv_state_end, "field 'tvStateEnd' and method 'onClick'");
        target.tvStateEnd = Utils.castView(stateEndView, tv_state_end, "field 'tvStateEnd'", TextView.class);
        viewStateEnd = stateEndView;
        // DebouncingOnClickListener calls doClick, which forwards the view to onClick; onClick
        // then tells the buttons apart by id.
        stateEndView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        int tv_state_ing = R.id.tv_state_ing;
        View stateIngView = Utils.findRequiredView(source, tv_state_ing, "field 'tvStateIng' and method 'onClick'");
        target.tvStateIng = Utils.castView(stateIngView, tv_state_ing, "field 'tvStateIng'", TextView.class);
        viewStateIng = stateIngView;
        stateIngView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        int tv_free = R.id.tv_free;
        View freeView = Utils.findRequiredView(source, tv_free, "field 'tvFree' and method 'onClick'");
        target.tvFree = Utils.castView(freeView, tv_free, "field 'tvFree'", TextView.class);
        viewFree = freeView;
        freeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        int iv_boy = R.id.iv_boy;
        View boyView = Utils.findRequiredView(source, iv_boy, "field 'ivBoy' and method 'onClick'");
        target.ivBoy = Utils.castView(boyView, iv_boy, "field 'ivBoy'", ImageView.class);
        viewBoy = boyView;
        boyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        int iv_girl = R.id.iv_girl;
        View girlView = Utils.findRequiredView(source, iv_girl, "field 'ivGirl' and method 'onClick'");
        target.ivGirl = Utils.castView(girlView, iv_girl, "field 'ivGirl'", ImageView.class);
        viewGirl = girlView;
        girlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        int tv_vip = R.id.tv_vip;
        View vipView = Utils.findRequiredView(source, tv_vip, "field 'tvVip' and method 'onClick'");
        target.tvVip = Utils.castView(vipView, tv_vip, "field 'tvVip'", TextView.class);
        viewVip = vipView;
        vipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        int tv_reset = R.id.tv_reset;
        View resetView = Utils.findRequiredView(source, tv_reset, "field 'tvReset' and method 'onClick'");
        target.tvReset = Utils.castView(resetView, tv_reset, "field 'tvReset'", TextView.class);
        viewReset = resetView;
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvType, llWord and llGirl are only fields and get no listener, so unbind just nulls
        // them.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        int tv_confirm = R.id.tv_confirm;
        View confirmView = Utils.findRequiredView(source, tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(confirmView, tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
        target.llGirl = Utils.findRequiredViewAsType(source, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);

        // The five word views are bound here only as click targets. The same ids are looked up
        // again below to fill tvWords.
        int tv_word_1 = R.id.tv_word_1;
        viewWord1 = Utils.findRequiredView(source, tv_word_1, "method 'onClick'");
        viewWord1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        int tv_word_2 = R.id.tv_word_2;
        viewWord2 = Utils.findRequiredView(source, tv_word_2, "method 'onClick'");
        viewWord2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        int tv_word_3 = R.id.tv_word_3;
        viewWord3 = Utils.findRequiredView(source, tv_word_3, "method 'onClick'");
        viewWord3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        int tv_word_4 = R.id.tv_word_4;
        viewWord4 = Utils.findRequiredView(source, tv_word_4, "method 'onClick'");
        viewWord4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        int tv_word_5 = R.id.tv_word_5;
        viewWord5 = Utils.findRequiredView(source, tv_word_5, "method 'onClick'");
        viewWord5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // iv_close has no field on the dialog; only its listener is set, and it is kept in
        // viewClose for unbind.
        viewClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The list follows the order of tv_word_1 to tv_word_5, so index 0 is tv_word_1. That
        // order is what setCurrentWord and word rely on. listFilteringNull leaves out any null
        // entries.
        target.tvWords = Utils.listFilteringNull(new TextView[]{
                Utils.findRequiredViewAsType(source, tv_word_1, "field 'tvWords'", TextView.class),
                Utils.findRequiredViewAsType(source, tv_word_2, "field 'tvWords'", TextView.class),
                Utils.findRequiredViewAsType(source, tv_word_3, "field 'tvWords'", TextView.class),
                Utils.findRequiredViewAsType(source, tv_word_4, "field 'tvWords'", TextView.class),
                Utils.findRequiredViewAsType(source, tv_word_5, "field 'tvWords'", TextView.class)
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFilterDialog target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // The dialog's fields are nulled before the listeners are removed; the listeners reach the
        // dialog only through the final target captured in the constructor.
        target.rvList = null;
        target.rvGirl = null;
        target.tvStateEnd = null;
        target.tvStateIng = null;
        target.tvFree = null;
        target.ivBoy = null;
        target.ivGirl = null;
        target.tvVip = null;
        target.tvReset = null;
        target.tvType = null;
        target.tvConfirm = null;
        target.llWord = null;
        target.llGirl = null;
        target.tvWords = null;

        // Every listener is removed and every held view dropped, so the views no longer hold a
        // reference to the dialog.
        viewStateEnd.setOnClickListener(null);
        viewStateEnd = null;
        viewStateIng.setOnClickListener(null);
        viewStateIng = null;
        viewFree.setOnClickListener(null);
        viewFree = null;
        viewBoy.setOnClickListener(null);
        viewBoy = null;
        viewGirl.setOnClickListener(null);
        viewGirl = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewWord1.setOnClickListener(null);
        viewWord1 = null;
        viewWord2.setOnClickListener(null);
        viewWord2 = null;
        viewWord3.setOnClickListener(null);
        viewWord3 = null;
        viewWord4.setOnClickListener(null);
        viewWord4 = null;
        viewWord5.setOnClickListener(null);
        viewWord5 = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
