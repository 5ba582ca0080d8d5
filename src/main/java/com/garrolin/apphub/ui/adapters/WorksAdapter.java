/*
 * Fills one row for each NovelFrame: title, notes, an info line, a poster, an optional price tag
 * and a manga marker. The info line switches on isManga between chapter count and word count.
 * Every bind resets the tag to hidden and then applies the pricing flags in a fixed order.
 * Implementing LoadMoreModule lets the base adapter attach load-more paging.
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
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import com.garrolin.libbase.utils.text.TextFormatter;

public class WorksAdapter extends BaseAdapter<NovelFrame, WorksAdapter.ViewHolder> implements LoadMoreModule {
    public WorksAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_author_work);
    }


    @Override
    protected void convertItem(ViewHolder holder, NovelFrame item) {
        holder.tvBook.setText(item.getBookName());
        holder.tvDesc.setText(item.getNotes());
        if (item.isManga()) {
            // Manga rows show the first classification with the formatted chapter count and "话".
            // Other rows show the second classification with the formatted word count and "字".
            holder.tvInfo.setText(item.getFirstClassifyName() + " · " + TextFormatter.formatCount(item.getChapterCount()) + "话");
        } else {
            holder.tvInfo.setText(item.getSecondClassifyName() + " · " + TextFormatter.formatCount(item.getWordCount()) + "字");
        }
        // The poster is loaded with 8 as the corner argument.
        MyGlideApp.with(context).loadPoster(item.getImgUrl(), 8).into(holder.ivPoster);
        // The tag is hidden first so a recycled row never keeps an earlier tag.
        holder.tvTag.setVisibility(View.GONE);
        // These checks are independent ifs, so when several flags are true the last one wins. For
        // example, a frame both limit-discounted and free ends up showing "免费" with the limit-free
        // background.
        if (item.isLimitDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount);
            // The whole-number discount is followed by " 折".
            holder.tvTag.setText(item.getDiscountInt() + " 折");
        }
        if (item.isFullDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            // The full-discount text is built from the string form of the discount, not the
            // integer.
            holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
            holder.tvTag.setBackgroundResource(R.drawable.background_full_discount);
        }
        if (item.isMember()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.background_tag_member);
            holder.tvTag.setText("畅读");
        }
        // Limit-free and free share one background and differ only in text.
        if (item.isLimitFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
            holder.tvTag.setText("限免");
        }
        if (item.isFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("免费");
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
        }
        // The marker follows the same isManga flag as the info line.
        holder.ivManga.setVisibility(item.isManga() ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;

        public ViewHolder(View view) {
            super(view);
            // Binds the annotated fields right after the base holder stores the view.
            ButterKnife.bind(this,view);
        }
    }
}
