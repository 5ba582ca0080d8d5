/*
 * Binds the seven views of a ranked book row to SortNovelAdapter.ViewHolder and releases them
 * again. The constructor finds each view by resource id in the row and assigns it to the matching
 * package-private field. unbind clears its own target and then nulls the same seven fields.
 * ButterKnife.bind in the holder constructor finds this class by name.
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

public class SortNovelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SortNovelAdapter.ViewHolder target;

    @UiThread
    public SortNovelAdapter$ViewHolder_ViewBinding(SortNovelAdapter.ViewHolder target,
                                                   View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the quoted field
        // name in the message, so the layout and the holder must agree.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortNovelAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
        target.ivPoster = null;
        target.tvIndex = null;
        target.textAuthor = null;
        target.tvType = null;
        target.tvNovel = null;
        target.tvHot = null;
    }
}
