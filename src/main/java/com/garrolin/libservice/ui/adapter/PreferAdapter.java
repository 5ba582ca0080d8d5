/*
 * Shows reading-preference categories and tracks the picked category ids in two lists, one for
 * boys and one for girls. A toggle changes a list and redraws only the matching rows, and convert
 * marks a row when its id is in either list.
 */
package com.garrolin.libservice.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.libservice.R;
import com.garrolin.libservice.server.bean.main.SortParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading-preference categories (three a row): the boys' or the girls' list is shown, and
 * each list keeps its own picks (category ids, in the order picked). A picked category is marked.
 */
public class PreferAdapter extends BaseQuickAdapter<SortParams, BaseViewHolder> {
    /**
     * Ids are held in the order they were first picked; a toggle never adds a duplicate, because
     * it removes before it adds.
     */
    private final List<String> boySelected = new ArrayList<>();
    private final List<String> girlSelected = new ArrayList<>();

    /**
     * Every row uses the item_prefer layout.
     */
    public PreferAdapter(Context context) {
        super(R.layout.item_prefer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SortParams item) {
        TextView name = holder.getView(R.id.tv_name);
        name.setText(item.getClassifyName());
        // A row is marked when its id is in either list, so an id picked under one list stays
        // marked after switching to the other list's data.
        name.setSelected(boySelected.contains(item.getClassifyId()) || girlSelected.contains(item.getClassifyId()));
    }

    public void toggleBoyClassify(String classifyId) {
        toggle(boySelected, classifyId);
    }

    public void toggleGirlClassify(String classifyId) {
        toggle(girlSelected, classifyId);
    }

    public boolean hasBoySelected() {
        return !boySelected.isEmpty();
    }

    public boolean hasGirlSelected() {
        return !girlSelected.isEmpty();
    }

    /**
     * This is the live list, so a caller that edits it changes the picks without redrawing any
     * row.
     */
    public List<String> getBoySelected() {
        return boySelected;
    }

    public List<String> getGirlSelected() {
        return girlSelected;
    }

    /**
     * A null id is ignored. When remove finds nothing, the id is added instead, so a second toggle
     * of the same id undoes the first.
     */
    private void toggle(List<String> selected, String classifyId) {
        if (classifyId == null) {
            return;
        }
        if (!selected.remove(classifyId)) {
            selected.add(classifyId);
        }
        List<SortParams> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (classifyId.equals(data.get(i).getClassifyId())) {
                // Adapter positions count header rows, so with one header the data row at index 2
                // is redrawn at position 3. Every row carrying the id is redrawn.
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }
}
