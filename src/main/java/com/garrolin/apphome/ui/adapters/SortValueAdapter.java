/*
 * Adapter showing each SortValueItem's text as an option whose selected state follows selectIndex.
 * setSelectIndex stores the position and refreshes all rows. convertItem sets the text, marks the
 * view selected only when its layout position matches, and applies a selector background.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.bean.SortValueItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

public class SortValueAdapter extends BaseAdapter<SortValueItem, SortValueAdapter.ViewHolder> {

    /**
     * Starts at -1, which matches no layout position, so no option is selected at first.
     */
    private int selectIndex = -1;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public SortValueAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_value);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortValueItem item) {
        holder.tvValue.setText(item.getText());
        // With selectIndex 2, only the row at position 2 gets setSelected(true); the selector
        // drawable then picks its look from that state.
        holder.tvValue.setSelected(selectIndex == holder.getLayoutPosition());
        holder.tvValue.setBackgroundResource(R.drawable.dialog_option_selector);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_value)
        TextView tvValue;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
