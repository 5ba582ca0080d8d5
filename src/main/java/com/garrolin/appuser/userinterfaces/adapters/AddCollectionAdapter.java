/*
 * Shows collection lists as rows with a name and a select marker, and tracks one chosen list.
 * convertItem binds each row from its CollectionList and marks the row when its id matches the
 * selected list. setSelectedList swaps the choice and rebinds every row, and getSelectedList hands
 * the choice back to the caller. Rows are bound through the nested ViewHolder, whose constructor
 * attaches the view fields.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.bean.hub.CollectionList;

public class AddCollectionAdapter extends BaseAdapter<CollectionList, AddCollectionAdapter.ViewHolder> {

    private CollectionList selectedList;

    public AddCollectionAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_dialog_group);
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, CollectionList collectionList) {
        viewHolder.tvTitle.setText(collectionList.getListName());
        // Ids are compared in string form. With no selection, each row is compared against an
        // empty string instead, so the null selectedList is never dereferenced.
        viewHolder.ivSelect.setSelected(TextUtils.equals(String.valueOf(collectionList.getListId()), selectedList == null ? "" : String.valueOf(selectedList.getListId())));
    }

    // BaseAdapter's holders are plain BaseViewHolders; this adapter binds its rows through its own
    @NotNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NotNull View view) {
        return new ViewHolder(view);
    }

    public CollectionList getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(CollectionList selectedList) {
        this.selectedList = selectedList;
        // Rebinding all rows clears the marker on the previously selected row as well as setting
        // it on the new one.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(4608)
        TextView tvTitle;
        @BindView(4509)
        TextView tvCount;
        @BindView(4080)
        ImageView ivSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
