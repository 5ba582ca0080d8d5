/*
 * Shows NovelFrame books as rows with a cover loaded through MyGlideApp.loadCorner, the book name,
 * the author and a manga badge, and pages in more items through LoadMoreModule. Each bind sets
 * every bound view, so a recycled row carries nothing over from its previous book.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

public class CollectionBookAdapter extends BaseAdapter<NovelFrame, CollectionBookAdapter.ViewHolder> implements LoadMoreModule {

    public CollectionBookAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_collection_book);
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, NovelFrame novelFrame) {
        viewHolder.tvName.setText(novelFrame.getBookName());
        viewHolder.tvDesc.setText(novelFrame.getAuthorName());
        MyGlideApp.with(getContext()).loadCorner(novelFrame.getImgUrl(), 4).into(viewHolder.ivPoster);
        // GONE rather than INVISIBLE, so a row that is not a manga gives the badge's space back to
        // the layout.
        viewHolder.ivManga.setVisibility(novelFrame.isManga() ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(3917)
        ImageView ivPoster;
        @BindView(3912)
        ImageView ivManga;
        @BindView(4354)
        TextView tvName;
        @BindView(4325)
        TextView tvDesc;

        /**
         * ButterKnife.bind fills the four fields once, when the row view is created, and
         * convertItem reuses them on every later bind.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
