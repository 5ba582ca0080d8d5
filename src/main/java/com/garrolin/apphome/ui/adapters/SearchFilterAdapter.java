/*
 * Shows classification chips for a search filter and tracks which classify ids the user has
 * selected. toggleSelection adds or removes an id and redraws all rows. convertItem marks a chip
 * as selected when its id is in the list, and the selector background then shows that state.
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
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.bean.main.SortParams;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterAdapter extends BaseAdapter<SortParams, SearchFilterAdapter.ViewHolder> {
    /**
     * Ids are kept in insertion order without duplicates, because toggleSelection adds an id only
     * when it is absent. getSelectedIds returns this live list, so a caller that changes it alters
     * what the next bind shows.
     */
    private List<String> selectedIds = new ArrayList<>();

    public SearchFilterAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search_filter);
    }

    public void toggleSelection(String classifyId) {
        if (selectedIds.contains(classifyId)) {
            selectedIds.remove(classifyId);
        } else {
            selectedIds.add(classifyId);
        }
        // Every row is refreshed, because the toggled id may belong to any chip.
        notifyDataSetChanged();
    }

    @Override
    protected void convertItem(ViewHolder holder, SortParams item) {
        holder.tvType.setText(item.getClassifyName());
        holder.tvType.setSelected(selectedIds.contains(item.getClassifyId()));
        holder.tvType.setBackgroundResource(R.drawable.home_search_filter_day_selector);
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_type)
        TextView tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
