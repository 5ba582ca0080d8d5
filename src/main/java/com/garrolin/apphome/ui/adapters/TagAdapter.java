/*
 * Adapter for TagItem rows that fills in the tag name, a book count and the tag image view. It
 * also declares the base list library's load-more module. convertItem reads the item's getters and
 * writes them into the holder's bound views.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.components.community.TagImageView;
import com.garrolin.libservice.server.bean.reading.TagItem;

public class TagAdapter extends BaseAdapter<TagItem, TagAdapter.ViewHolder> implements LoadMoreModule {

    public TagAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_tag);
    }

    @Override
    protected void convertItem(ViewHolder holder, TagItem item) {
        holder.tvName.setText(item.getTagName());
        // Appends 部 to the count, so a bookNum of 12 shows as "12部".
        holder.tvCount.setText(item.getBookNum() + "部");
        // Hands the whole TagItem to the TagImageView through setTag rather than a single field.
        holder.viewTag.setTag(item);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tag_image)
        TagImageView viewTag;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_count)
        TextView tvCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
