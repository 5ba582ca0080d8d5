/*
 * Shows recommended books as rows holding a poster, title and author, each row filled from one
 * NovelFrame item by convertItem.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

public class NovelRecAdapter extends BaseAdapter<NovelFrame, NovelRecAdapter.ViewHolder> {

    public NovelRecAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_novel_detail_rec);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelFrame item) {
        holder.tvTitle.setText(item.getBookName());
        // Title and author are set directly, while the poster image URL is handed to MyGlideApp
        // with the adapter context and placed into ivPoster by its into call.
        MyGlideApp.with(getContext()).loadPoster(item.getImgUrl(), 6).into(holder.ivPoster);
        holder.tvAuthor.setText(item.getAuthorName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills the three fields before convertItem reads them.
            ButterKnife.bind(this, view);
        }
    }
}
