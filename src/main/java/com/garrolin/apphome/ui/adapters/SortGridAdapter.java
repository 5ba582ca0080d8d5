/*
 * Fills a grid of classification entries, each with its name and a logo loaded with rounded
 * corners through MyGlideApp. It holds no state of its own. Each cell is bound only from its
 * SortParams item, through the holder fields that ButterKnife sets.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.main.SortParams;

public class SortGridAdapter extends BaseAdapter<SortParams, SortGridAdapter.ViewHolder> {

    public SortGridAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortParams item) {
        holder.tvParam.setText(item.getClassifyName());
        // The logo is requested on every bind, so a reused cell loads the current entry's image
        // into ivParam.
        MyGlideApp.with(context)
                .loadCorner(item.getLogo(), 3)
                .into(holder.ivParam);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_param)
        ImageView ivParam;
        @BindView(R2.id.tv_param)
        TextView tvParam;

        /**
         * ButterKnife.bind sets ivParam and tvParam through SortGridAdapter$ViewHolder_ViewBinding
         * as soon as the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
