/*
 * Displays book tags as rows, each row's single text view showing the name of one TagItem.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.bean.reading.TagItem;

public class NovelTagAdapter extends BaseAdapter<TagItem, NovelTagAdapter.ViewHolder> {

    public NovelTagAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_novel_tag);
    }

    @Override
    protected void convertItem(ViewHolder holder, TagItem item) {
        // Only the text changes from row to row, so a recycled holder needs no other reset.
        holder.tvTag.setText(item.getTagName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills tvTag once per holder rather than on every rebind.
            ButterKnife.bind(this, view);
        }
    }
}
