/*
 * Adapter listing SortTabItem rank names, with one position drawn as selected. setSelectIndex
 * records the position and refreshes every row. convertItem sets the name text. When the holder's
 * layout position equals selectIndex, it shows the background image with white text; otherwise it
 * hides the image and uses the text_333 color.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.bean.SortTabItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class SortTabAdapter extends BaseAdapter<SortTabItem, SortTabAdapter.ViewHolder> {

    /**
     * Defaults to 0, so position 0 is highlighted until another index is set.
     */
    private int selectIndex;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public SortTabAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_tab);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortTabItem item) {
        holder.tvType.setText(item.getRankName());
        if (selectIndex == holder.getLayoutPosition()) {
            holder.ivBg.setVisibility(View.VISIBLE);
            holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.colors_white));
        } else {
            // GONE removes the background image from the layout entirely; this branch also resets
            // a recycled holder that was last drawn as selected.
            holder.ivBg.setVisibility(View.GONE);
            holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.text_333));
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_bg)
        ImageView ivBg;
        @BindView(R2.id.tv_type)
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
