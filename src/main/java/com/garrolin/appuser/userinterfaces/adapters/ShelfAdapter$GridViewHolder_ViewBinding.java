/*
 * Fills the view fields of ShelfAdapter.GridViewHolder from an inflated grid cell and later clears
 * them. ButterKnife.bind, called in the holder's constructor, finds this class by the holder's
 * class name plus the _ViewBinding suffix and calls its (target, source) constructor. That
 * constructor looks up eighteen views by resource id and assigns them straight into the holder's
 * package-private fields. unbind reverses this once: it drops the stored holder and sets the same
 * eighteen fields back to null, and a second call fails.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.appuser.components.ShelfIconTextView;
import com.garrolin.libbase.widget.MyImageView;

public class ShelfAdapter$GridViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is non-null from construction until unbind runs, and null
     * afterwards signals that the bindings were already cleared.
     */
    private ShelfAdapter.GridViewHolder target;

    /**
     * Runs on the main thread, as the annotation marks. source is the root of the inflated cell
     * and every lookup is made under it, so the layout must contain each id below or construction
     * fails.
     */
    @UiThread
    public ShelfAdapter$GridViewHolder_ViewBinding(ShelfAdapter.GridViewHolder target, View source) {
        this.target = target;

        // Each lookup resolves the id through R.id and checks the view's class. A missing or
        // mismatched view raises an IllegalStateException whose message quotes the field text
        // given here, such as field 'ivPoster'.
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
        // ivMask has the same MyImageView type as the poster; the adapter shows or hides it to
        // mark a selected grid cell.
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", MyImageView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.rlPoster = Utils.findRequiredViewAsType(source, R.id.rl_poster, "field 'rlPoster'", RelativeLayout.class);
        // tvTitle must be a ShelfIconTextView because the adapter calls its setTextWithIcon, which
        // a plain TextView does not have.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ShelfIconTextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        // viewDot is declared as a bare View, so only its presence is checked and no cast is made.
        target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
        target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
        target.ivAddGrid = Utils.findRequiredViewAsType(source, R.id.iv_add_grid, "field 'ivAddGrid'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        // The four group thumbnails are bound one by one; the adapter fills them in order from a
        // group's first four children.
        target.ivGroup1 = Utils.findRequiredViewAsType(source, R.id.iv_group_1, "field 'ivGroup1'", ImageView.class);
        target.ivGroup2 = Utils.findRequiredViewAsType(source, R.id.iv_group_2, "field 'ivGroup2'", ImageView.class);
        target.ivGroup3 = Utils.findRequiredViewAsType(source, R.id.iv_group_3, "field 'ivGroup3'", ImageView.class);
        target.ivGroup4 = Utils.findRequiredViewAsType(source, R.id.iv_group_4, "field 'ivGroup4'", ImageView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfAdapter.GridViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the stored reference first is what makes the check above fail on any later
        // call.
        this.target = null;

        // Each view field is nulled so the holder no longer keeps the view tree reachable. After
        // this the adapter must not touch these fields.
        target.ivPoster = null;
        target.ivMask = null;
        target.ivSelect = null;
        target.rlPoster = null;
        target.tvTitle = null;
        target.tvUpdate = null;
        target.viewDot = null;
        target.rlAdd = null;
        target.tvRec = null;
        target.ivAddGrid = null;
        target.tvTag = null;
        target.ivManga = null;
        target.ivOption = null;
        target.ivGroup1 = null;
        target.ivGroup2 = null;
        target.ivGroup3 = null;
        target.ivGroup4 = null;
        target.llGroup = null;
    }
}
