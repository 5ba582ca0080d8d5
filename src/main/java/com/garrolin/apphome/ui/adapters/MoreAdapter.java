/*
 * Fills rows of a pageable list of NovelRecommend items with the home_item_novel layout.
 * BaseAdapter passes each row's ViewHolder, whose view fields are bound in its constructor, to
 * convertItem together with the item. convertItem sets title, description, poster, an info line
 * and author, then picks at most one tag. The info line shows chapter count for manga and
 * formatted word count otherwise. The tag checks run in a fixed order, and each one that matches
 * replaces the tag set before it.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

/**
 * LoadMoreModule turns on the adapter library's load-more support, so this list can be extended
 * page by page.
 */
public class MoreAdapter extends BaseAdapter<NovelRecommend, MoreAdapter.ViewHolder> implements LoadMoreModule {
    public MoreAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_novel);
    }

    @Override
    protected void convertItem(MoreAdapter.ViewHolder holder, NovelRecommend item) {
        holder.tvTitle.setText(item.getContentName());
        holder.tvDesc.setText(item.getNotes());
        // The poster is requested on every bind, so a recycled row gets this item's image rather
        // than the previous item's.
        MyGlideApp.with(getContext()).loadPoster(item.getImgUrl(), 8).into(holder.ivPoster);
        // Example: a manga with first classify name "X" and 12 chapters shows " · X · 12话"; a
        // non-manga item shows its second classify name and the output of
        // TextFormatter.formatWordCount.
        if (item.isManga())
            holder.tvInfo.setText(" · " + item.getFirstClassifyName() + " · " + item.getChapterCount() + "话");
        else
            holder.tvInfo.setText(" · " + item.getSecondClassifyName() + " · " + TextFormatter.formatWordCount(item.getWordCount()));
        holder.tvAuthor.setText(item.getAuthorName());

        // Later matches overwrite the tag set by earlier ones
        holder.tvTag.setVisibility(View.GONE);
        if (item.isLimitDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount);
            // Example: getDiscountInt returning 7 gives the text "7 折".
            holder.tvTag.setText(item.getDiscountInt() + " 折");
        }

        if (item.isFullDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
            holder.tvTag.setBackgroundResource(R.drawable.background_full_discount);
        }

        if (item.isMember()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.background_tag_member);
            holder.tvTag.setText("畅读");
        }

        if (item.isLimitFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
            holder.tvTag.setText("限免");
        }

        // Checked last, so it wins over all other flags; an item that is both limit-discount and
        // free shows "免费" on the limit-free background.
        if (item.isFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
            holder.tvTag.setText("免费");
        }
    }

    /**
     * Holds the row's views; the fields are package-private so the binding class in this package
     * can assign them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            // Binding here means every field is set before convertItem runs; a missing id throws
            // during row creation.
            ButterKnife.bind(this, itemView);
        }
    }
}
