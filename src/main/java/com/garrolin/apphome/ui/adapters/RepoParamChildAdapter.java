/*
 * Lists child classify names in home_item_repo_param_child rows, with one row marked selected by
 * position. selectedPosition starts at 0, so the first row is selected by default. Unlike
 * RepoParamAdapter, no background is set in code, so only the selected state changes per row.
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
import com.garrolin.apphome.server.bean.RepoParamChild;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

public class RepoParamChildAdapter extends BaseAdapter<RepoParamChild, RepoParamChildAdapter.ViewHolder> {
    /**
     * Position of the selected row; not range-checked, so an out-of-range value leaves none
     * selected.
     */
    private int selectedPosition;

    public RepoParamChildAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_repo_param_child);
    }

    @Override
    protected void convertItem(ViewHolder holder, RepoParamChild item) {
        holder.tvItem.setText(item.getClassifyName());
        // Selection follows layout position, so it stays on the same row index when the data is
        // replaced.
        holder.tvItem.setSelected(selectedPosition == holder.getLayoutPosition());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows so the previous selection is cleared and the new one is shown.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_item)
        TextView tvItem;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
