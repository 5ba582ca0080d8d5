/*
 * Lists groups as rows of name and book count and marks the one whose rack id equals the stored
 * selection; callers set and read the selection by rack id, not by position.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/** The groups to move books into; one row (kept as its rack id) is selected. */
public class ShelfGroupAdapter extends BaseAdapter<Group, BaseViewHolder> {
    private String selectedRackId;

    public ShelfGroupAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_dialog_group);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Group group) {
        holder.setText(R.id.tv_title, group.getGroupName());
        holder.setText(R.id.tv_count, group.getBookCount() + "本");
        // TextUtils.equals is null-safe, so a null rack id on either side does not throw.
        holder.getView(R.id.iv_select).setSelected(TextUtils.equals(group.getRackId(), selectedRackId));
    }

    public String getSelectedRackId() {
        return selectedRackId;
    }

    public void setSelectedRackId(String rackId) {
        this.selectedRackId = rackId;
        // Rebinds every row so the old mark clears and the new one shows.
        notifyDataSetChanged();
    }
}
