/*
 * Binds the shelf's booklists with one of two row layouts; the layout follows listType, which
 * every row reports as its view type, so the RecyclerView builds holders from the matching layout.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.hub.CollectionList;

/** The shelf's booklists, as a grid (list type 2) or a list (1). */
public class ShelfCollectionAdapter extends BaseAdapter<CollectionList, BaseViewHolder> {
    /**
     * Starts at 2, so rows use the grid layout until setListType is called.
     */
    private int listType = 2;

    public ShelfCollectionAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_collection_grid);
    }

    public void setListType(int listType) {
        this.listType = listType;
        // Rebinding all rows makes the RecyclerView ask for view types again and build new holders
        // for the new layout.
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return listType;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 1 picks the list layout; 2 or any other value falls back to the grid.
        return createBaseViewHolder(parent, viewType == 1 ? R.layout.user_item_collection_list : R.layout.user_item_collection_grid);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, CollectionList list) {
        holder.setText(R.id.tv_title, list.getListName());
        holder.setText(R.id.tv_count, list.getBookCount() + "本");
        MyGlideApp.with(context).loadPoster(list.getImgUrl(), 6).into((android.widget.ImageView) holder.getView(R.id.iv_poster));
    }
}
