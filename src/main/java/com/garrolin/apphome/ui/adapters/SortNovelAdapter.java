/*
 * Renders a ranked book list for a category. Each row shows a poster, a name, a 1-based rank, an
 * author, a classification, a count and at most one price tag. The classification shown depends on
 * classifyId, set through setClassifyId. The rank text and colour depend on the holder's layout
 * position. Each bind hides the tag first and then lets later flags override earlier ones, so a
 * reused row cannot keep a stale tag.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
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
import com.garrolin.apphome.server.bean.SortNovelItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;

public class SortNovelAdapter extends BaseAdapter<SortNovelItem, SortNovelAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * When this is null or empty, rows show the first classification; otherwise they show the
     * second. Setting it does not rebind rows already on screen.
     */
    private String classifyId;

    public SortNovelAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_novel);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortNovelItem item) {
        MyGlideApp.with(context)
                .loadPoster(item.getImgUrl(), 4)
                .into(holder.ivPoster);
        holder.tvNovel.setText(item.getBookName());
        // The two ints are added before the string is appended, so position 2 gives "3." rather
        // than "21.".
        holder.tvIndex.setText(holder.getLayoutPosition() + 1 + ".");
        holder.textAuthor.setText(item.getAuthorName());
        // With classifyId empty, the row shows " · " followed by the first classification name;
        // once an id is set, it shows the second classification name.
        holder.tvType.setText(" · " + (TextUtils.isEmpty(classifyId) ? item.getFirstClassifyName() : item.getSecondClassifyName()));
        holder.tvHot.setText(String.valueOf(item.getCount()));

        // Positions 0 to 2 get distinct rank colours, and later rows use color_rank_four. Each
        // branch sets a colour, so reused holders are always recoloured.
        if (holder.getLayoutPosition() == 0) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_one));
        } else if (holder.getLayoutPosition() == 1) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_two));
        } else if (holder.getLayoutPosition() == 2) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_three));
        } else {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_four));
        }

        // The flags are not exclusive, and the last true one decides the text and background.
        // Their precedence, highest first, is free, limit-free, member, full discount, limited
        // discount. For example, a member book under full discount shows the member tag.
        holder.tvTag.setVisibility(View.GONE);
        if (item.isLimitDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(item.getDiscountInt() + " 折");
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_discount_small);
        }
        if (item.isFullDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
            holder.tvTag.setBackgroundResource(R.drawable.background_full_discount_small);
        }
        if (item.isMember()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("畅读");
            holder.tvTag.setBackgroundResource(R.drawable.background_tag_member_small);
        }
        if (item.isLimitFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("限免");
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_free_small);
        }
        if (item.isFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("免费");
            holder.tvTag.setBackgroundResource(R.drawable.background_limit_free_small);
        }
    }

    /**
     * Call this before rows are bound, because convertItem reads classifyId on every bind.
     */
    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.tv_index)
        TextView tvIndex;
        @BindView(R2.id.text_author)
        TextView textAuthor;
        @BindView(R2.id.tv_type)
        TextView tvType;
        @BindView(R2.id.tv_novel)
        TextView tvNovel;
        @BindView(R2.id.tv_hot)
        TextView tvHot;

        /**
         * ButterKnife.bind assigns all seven fields through
         * SortNovelAdapter$ViewHolder_ViewBinding, and it throws if the row layout lacks any of
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
