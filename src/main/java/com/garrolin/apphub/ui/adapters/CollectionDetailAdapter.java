package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

/** The books of a book list on its detail page: cover, title, the note written for it, like (tv_like) and add to shelf (tv_add). */
public class CollectionDetailAdapter extends BaseAdapter<NovelFrame, BaseViewHolder> {
    public CollectionDetailAdapter(Context context) {
        super(context, R.layout.community_item_collection_detail);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, NovelFrame item) {
        holder.setText(R.id.tv_title, item.getBookName());
        holder.setText(R.id.tv_rec, item.getRecomNotes());
        holder.setGone(R.id.tv_rec, TextUtils.isEmpty(item.getRecomNotes()));
        holder.getView(R.id.tv_like).setSelected(item.isLike());
        holder.setText(R.id.tv_add, item.isShelf() ? "已在书架" : "加入书架");
        MyGlideApp.with(context).loadPoster(item.getImgUrl(), 4).into((ImageView) holder.getView(R.id.iv_poster));
    }
}
