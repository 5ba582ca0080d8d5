/*
 * Fills search result rows in two shapes. A collection row shows up to three cover thumbnails. A
 * book row shows a poster, a description, an author and at most one price tag. Any text that may
 * contain the query passes through TextFormatter.highlight with the stored keyword and is rendered
 * with Html.fromHtml. Because holders are reused, convertItem resets the thumbnails and the tag
 * before it chooses a branch. The ViewHolder fields are filled through ButterKnife by the
 * companion binding class.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.bean.NovelSearchItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;

import java.util.Arrays;
import java.util.List;

import com.garrolin.libbase.utils.text.TextFormatter;

import org.jetbrains.annotations.NotNull;

public class SearchAdapter extends BaseAdapter<NovelSearchItem, SearchAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * The query to highlight; it stays null until setKeyword is called. Changing it does not
     * rebind rows that are already shown.
     */
    private String keyword;

    public SearchAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelSearchItem item) {
        // All three thumbnails start hidden. The collection branch re-shows only as many as it has
        // covers, and the book branch leaves them hidden, so a reused row cannot keep stale
        // images.
        holder.iv1.setVisibility(View.GONE);
        holder.iv2.setVisibility(View.GONE);
        holder.iv3.setVisibility(View.GONE);
        holder.rlFrame.setBackgroundResource(R.drawable.bg_f3_8);
        if (item.isCollection()) {
            holder.rlFrame.setVisibility(View.VISIBLE);
            holder.rlPoster.setVisibility(View.GONE);
            // Each highlight call gets a fresh StringBuffer, and its result is turned into a
            // String before the HTML is parsed.
            holder.tvTitle.setText(Html.fromHtml(TextFormatter.highlight(item.getListName(), keyword, new StringBuffer(), false).toString()));
            holder.tvInfo.setText(item.getChapterCount() + "收藏 · " + item.getBookCount() + "本");
            holder.tvDesc.setVisibility(View.GONE);
            // The author text is emptied rather than hidden, because collections have no author.
            holder.tvAuthor.setText("");
            List<String> covers = null;
            // getImgUrls holds comma-separated URLs; for example, "a,b,c,d" gives four entries, of
            // which only the first three are shown. A null or empty value leaves covers null, so
            // all thumbnails stay hidden.
            if (!TextUtils.isEmpty(item.getImgUrls())) covers = Arrays.asList(item.getImgUrls().split(","));
            // The three checks are independent, and each shows one more slot once enough covers
            // exist. With two covers, iv1 and iv2 become visible and iv3 stays hidden.
            if (covers != null && covers.size() > 0) {
                holder.iv1.setVisibility(View.VISIBLE);
                MyGlideApp.with(context)
                        .loadCorner(covers.get(0), 8)
                        .into(holder.iv1);
            }
            if (covers != null && covers.size() > 1) {
                holder.iv2.setVisibility(View.VISIBLE);
                MyGlideApp.with(context)
                        .loadCorner(covers.get(1), 8)
                        .into(holder.iv2);
            }
            if (covers != null && covers.size() > 2) {
                holder.iv3.setVisibility(View.VISIBLE);
                MyGlideApp.with(context)
                        .loadCorner(covers.get(2), 8)
                        .into(holder.iv3);
            }
        } else {
            holder.rlPoster.setVisibility(View.VISIBLE);
            holder.rlFrame.setVisibility(View.GONE);
            MyGlideApp.with(context)
                    .loadPoster(item.getImgUrl(), 6)
                    .into(holder.ivPoster);
            holder.tvDesc.setVisibility(View.VISIBLE);
            // Notes are cleaned by TextFormatter.cleanNotes before highlighting, so matches are
            // searched for in the cleaned text.
            holder.tvDesc.setText(Html.fromHtml(TextFormatter.highlight(TextFormatter.cleanNotes(item.getNotes()), keyword, new StringBuffer(), false).toString()));
            holder.tvTitle.setText(Html.fromHtml(TextFormatter.highlight(item.getBookName(), keyword, new StringBuffer(), false).toString()));
            // Manga rows show the first classification and a chapter count. Other books show the
            // second classification and a formatted word count. TextUtils.concat adds the leading
            // space while keeping the spans that Html.fromHtml produced.
            if (item.isManga()) {
                holder.tvInfo.setText(TextUtils.concat(" ", Html.fromHtml(TextFormatter.highlight(" · " + item.getFirstClassifyName() + " · " + item.getChapterCount() + "话", keyword, new StringBuffer(), false).toString())));
            } else {
                holder.tvInfo.setText(TextUtils.concat(" ", Html.fromHtml(TextFormatter.highlight(" · " + item.getSecondClassifyName() + " · " + TextFormatter.formatWordCount(item.getWordCount()), keyword, new StringBuffer(), false).toString())));
            }
            holder.tvAuthor.setText(Html.fromHtml(TextFormatter.highlight(item.getAuthorName(), keyword, new StringBuffer(), false).toString()));
            // The tag starts hidden. The checks below are not exclusive, so when several flags are
            // true the last one wins, in the order free, limit-free, member, full discount,
            // limited discount. For example, an item that is both member and limit-free shows the
            // limit-free text and background.
            holder.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount_mid);
                holder.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.background_full_discount_mid);
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("限免");
            }
            if (item.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("免费");
            }
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The names and ids of these package-private fields must match the lookups in
     * SearchAdapter$ViewHolder_ViewBinding, which assigns them directly.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.rl_poster)
        RelativeLayout rlPoster;
        @BindView(R2.id.iv_1)
        ImageView iv1;
        @BindView(R2.id.iv_2)
        ImageView iv2;
        @BindView(R2.id.iv_3)
        ImageView iv3;
        @BindView(R2.id.rl_frame)
        RelativeLayout rlFrame;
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
            // The fields are set as soon as the holder is built. The returned Unbinder is not
            // kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
