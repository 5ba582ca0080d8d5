/*
 * Renders a numbered recommendation list. Each row shows its 1-based rank, a name, a poster and a
 * line with classification, status and word count. The rank and its colour come from the holder's
 * layout position, not from the item, so they follow the order of the data list.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.bean.NovelRecommend;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;

import com.garrolin.libbase.utils.text.TextFormatter;

import org.jetbrains.annotations.NotNull;

public class SearchRecAdapter extends BaseAdapter<NovelRecommend, SearchRecAdapter.ViewHolder> implements LoadMoreModule {

    public SearchRecAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search_rec);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelRecommend item) {
        // The position is 0-based and the label is 1-based: position 0 shows "1" and position 4
        // shows "5".
        holder.tvIndex.setText(String.valueOf(holder.getLayoutPosition() + 1));
        holder.tvNovel.setText(item.getContentName());
        MyGlideApp.with(context)
                .loadPoster(item.getImgUrl(), 4)
                .into(holder.ivPoster);
        // The line joins the first classification, the status and TextFormatter's formatted word
        // count with " · " separators.
        holder.tvAuthor.setText(item.getFirstClassifyName() + " · " + item.getStatus() + " · " + TextFormatter.formatWordCount(item.getWordCount()));

        // The first three positions get their own rank colours, and later rows use the title text
        // colour. The else branch resets holders that are reused after showing a top-three rank.
        if (holder.getLayoutPosition() == 0) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_one));
        } else if (holder.getLayoutPosition() == 1) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_two));
        } else if (holder.getLayoutPosition() == 2) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_three));
        } else {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.text_title));
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_index)
        TextView tvIndex;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_novel)
        TextView tvNovel;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        /**
         * ButterKnife.bind fills the four fields through SearchRecAdapter$ViewHolder_ViewBinding
         * before convertItem can run.
         */
        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
