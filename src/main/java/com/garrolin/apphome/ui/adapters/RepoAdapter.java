/*
 * Fills rows of a pageable list of NovelFrame items, reusing the home_item_novel row layout. For
 * each row BaseAdapter calls convertItem with a ViewHolder whose fields were bound when it was
 * built. convertItem writes book name, notes, poster, info line and author, then resolves a single
 * tag from the item's flags. Manga rows show chapter count and others show formatted word count.
 * Flags are tested from limit discount through free, and each match overwrites the previous tag
 * text and background.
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
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import com.garrolin.libbase.utils.text.TextFormatter;

import org.jetbrains.annotations.NotNull;

/**
 * LoadMoreModule lets the adapter library add load-more paging to this list.
 */
public class RepoAdapter extends BaseAdapter<NovelFrame, RepoAdapter.ViewHolder> implements LoadMoreModule {
    public RepoAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_novel);
    }

    @Override
    protected void convertItem(RepoAdapter.ViewHolder holder, NovelFrame item) {
        holder.tvTitle.setText(item.getBookName());
        holder.tvDesc.setText(item.getNotes());
        // Requested anew on each bind, so a reused row does not keep the previous item's poster.
        MyGlideApp.with(getContext()).loadPoster(item.getImgUrl(), 8).into(holder.ivPoster);
        // Example: a manga with classify "Y" and 30 chapters shows " · Y · 30话"; otherwise the
        // second classify name and the formatted word count.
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
            // Example: a discount of 5 produces "5 折".
            holder.tvTag.setText(item.getDiscountInt() + " 折");
        }

        // The full discount text is built from getFullDiscountString, e.g. "8" gives "全本8折".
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

        // Last check, so free overrides every earlier tag; text and background are the same as any
        // other free row.
        if (item.isFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("免费");
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_free);
        }
    }

    /**
     * Row views for RepoAdapter; package-private so the binding class can assign them.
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
            // Binding at construction guarantees the fields exist before any convertItem call.
            ButterKnife.bind(this, itemView);
        }
    }
}
