/*
 * Binds a list of ChannelSortItem labels into rows that each hold a single TextView, and marks one
 * row as selected. The selected index lives in the adapter. Every call to setSelectedIndex redraws
 * all rows, so the old and the new selected row both update.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.server.bean.ChannelSortItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class ChannelSortAdapter extends BaseAdapter<ChannelSortItem, ChannelSortAdapter.ViewHolder> {
    /**
     * Starts at 0 by Java default, so the first row shows as selected until setSelectedIndex is
     * called.
     */
    private int selectedIndex;

    public ChannelSortAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_channel_sort);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int mIndex) {
        this.selectedIndex = mIndex;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, ChannelSortItem sortItem) {
        viewHolder.tvSort.setText(sortItem.getText());
        // Compares against the layout position, so after setSelectedIndex(2) only the row at
        // layout position 2 gets the selected state. The selector drawable and color list set
        // below choose their look from that state.
        viewHolder.tvSort.setSelected(selectedIndex == viewHolder.getLayoutPosition());
        viewHolder.tvSort.setBackgroundResource(R.drawable.community_channel_sort_selector);
        viewHolder.tvSort.setTextColor(
                ContextCompat.getColorStateList(getContext(), R.color.community_channel_sort_selector));
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(4383)
        TextView tvSort;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
