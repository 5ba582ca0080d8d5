/*
 * Finds the six views of a RepoAdapter row inside its item view and assigns them to the
 * RepoAdapter.ViewHolder fields, then clears them on unbind. Each lookup is required, so the
 * layout used by RepoAdapter must contain every id with the expected view type or the constructor
 * throws. The target field records whether the bindings are still live, and only one unbind is
 * allowed.
 */
package com.garrolin.apphome.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class RepoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used as the cleared flag.
     */
    private RepoAdapter.ViewHolder target;

    @UiThread
    public RepoAdapter$ViewHolder_ViewBinding(RepoAdapter.ViewHolder target, View source) {
        this.target = target;

        // If iv_poster is missing or not an ImageView, the thrown message names field 'ivPoster'.
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepoAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any further unbind throw rather than run again.
        this.target = null;

        target.ivPoster = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvInfo = null;
        target.tvAuthor = null;
        target.tvTag = null;
    }
}
