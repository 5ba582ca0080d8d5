/*
 * Wires the views of a vertical shelf row into ShelfAdapter.VerticalViewHolder and undoes that
 * wiring when asked. The holder's constructor calls ButterKnife.bind, which creates this class.
 * Its constructor then runs eighteen required lookups against the row's root view and writes each
 * result into the matching holder field. unbind may run once: it forgets the holder and nulls the
 * same eighteen fields, and any further call throws IllegalStateException.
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

public class ShelfAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder's fields; it becomes null when unbind runs.
     */
    private ShelfAdapter.VerticalViewHolder target;

    /**
     * source must be the inflated row, and every id below has to exist under it. Otherwise
     * construction stops at the first absent or wrongly typed view with an IllegalStateException
     * that names the field.
     */
    @UiThread
    public ShelfAdapter$VerticalViewHolder_ViewBinding(ShelfAdapter.VerticalViewHolder target, View source) {
        this.target = target;

        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        // Unlike the grid cell, ivPoster here is only required to be an ImageView, so any
        // ImageView subclass in the row layout passes the cast.
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ShelfIconTextView.class);
        // viewDot is a bare View, so it is fetched with findRequiredView and needs no cast.
        target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
        // tvAuthor, and llAdd below, exist only in the vertical row; the grid binding has no
        // counterpart for either.
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
        // This is the add tile's icon; the adapter sets it through setBackgroundResource rather
        // than an image resource.
        target.ivAddVertical = Utils.findRequiredViewAsType(source, R.id.iv_add_vertical, "field 'ivAddVertical'", ImageView.class);
        target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.ivGroup1 = Utils.findRequiredViewAsType(source, R.id.iv_group_1, "field 'ivGroup1'", ImageView.class);
        target.ivGroup2 = Utils.findRequiredViewAsType(source, R.id.iv_group_2, "field 'ivGroup2'", ImageView.class);
        target.ivGroup3 = Utils.findRequiredViewAsType(source, R.id.iv_group_3, "field 'ivGroup3'", ImageView.class);
        target.ivGroup4 = Utils.findRequiredViewAsType(source, R.id.iv_group_4, "field 'ivGroup4'", ImageView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    }

    /**
     * Overrides must call super. The method releases the holder's views and succeeds only once per
     * binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShelfAdapter.VerticalViewHolder target = this.target;
        // If target is already null, the bindings were cleared earlier and the call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder first makes the null check above trip on any repeated call.
        this.target = null;

        // Each field is reset to null so the holder stops referencing the views of a row that is
        // being discarded.
        target.ivSelect = null;
        target.ivPoster = null;
        target.tvTitle = null;
        target.viewDot = null;
        target.tvAuthor = null;
        target.tvUpdate = null;
        target.rlAdd = null;
        target.llAdd = null;
        target.tvRec = null;
        target.ivAddVertical = null;
        target.ivManga = null;
        target.ivOption = null;
        target.tvTag = null;
        target.ivGroup1 = null;
        target.ivGroup2 = null;
        target.ivGroup3 = null;
        target.ivGroup4 = null;
        target.llGroup = null;
    }
}
