/*
 * Adapter that shows each SortParams entry's classifyName in a row and marks one row as selected.
 * selectIndex holds the chosen position. setSelectIndex stores it and refreshes all rows.
 * convertItem compares it with each holder's layout position to pick the highlighted or plain
 * look.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.bean.main.SortParams;

public class SortParamAdapter extends BaseAdapter<SortParams, SortParamAdapter.ViewHolder> {


    /**
     * Starts at 0, so the first row shows as selected until setSelectIndex is called.
     */
    private int selectIndex;

    public void setSelectIndex(int selectIndex){
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public SortParamAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_params);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortParams item) {
        // Both branches set visibility, text color and bold, since a recycled holder may still
        // carry the other row's state.
        if (selectIndex == holder.getLayoutPosition()) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(context, R.color.text_style));
            holder.tvText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space in the layout in both states.
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(context, R.color.text_title));
            holder.tvText.getPaint().setFakeBoldText(false);
        }
        holder.tvText.setText(item.getClassifyName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_text)
        TextView tvText;
        @BindView(R2.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
