/*
 * Lists classify names as selectable items, with at most one row in the selected state.
 * selectedPosition starts at 0, so the first row shows as selected until setSelectedPosition is
 * called. Selection is shown by the view's selected state combined with a selector background.
 * Changing the selection rebinds every row.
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
import com.garrolin.apphome.server.bean.RepoParamItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

public class RepoParamAdapter extends BaseAdapter<RepoParamItem, RepoParamAdapter.ViewHolder> {
    /**
     * Layout position of the highlighted row; it is not range-checked, so a value outside the list
     * leaves no row selected.
     */
    private int selectedPosition;

    public RepoParamAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_repo_param);
    }

    @Override
    protected void convertItem(ViewHolder holder, RepoParamItem item) {
        holder.tvItem.setText(item.getClassifyName());
        // Compares positions, not items, so after the data changes the same position stays
        // highlighted even if a different item now sits there.
        holder.tvItem.setSelected(selectedPosition == holder.getLayoutPosition());
        holder.tvItem.setBackgroundResource(R.drawable.home_repo_param_selector);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds both the old and the new selected rows so only one stays
        // highlighted.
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
