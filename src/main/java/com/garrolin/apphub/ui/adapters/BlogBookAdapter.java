/*
 * Shows NovelFrame books in a paged list, with the poster, book name, author name and a manga
 * badge. The name and author go through TextFormatter.highlight using the keyword from setKeyword,
 * and the result is rendered as HTML. The keyword is shared by every row and read at bind time.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.text.Html;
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
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.garrolin.libbase.utils.text.TextFormatter;

public class BlogBookAdapter extends BaseAdapter<NovelFrame, BlogBookAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Null until setKeyword is called. Changing it does not rebind any rows, so rows already shown
     * keep their old highlighting until rebound.
     */
    private String keyword;

    @Override
    protected void convertItem(ViewHolder holder, NovelFrame item) {
        MyGlideApp.with(context)
                .loadPoster(item.getImgUrl(), 4)
                .into(holder.ivPoster);
        // A fresh StringBuffer per call keeps the name and author results separate. The output is
        // parsed as HTML before display.
        holder.tvName.setText(
                Html.fromHtml(TextFormatter.highlight(item.getBookName(), keyword, new StringBuffer(), false).toString())
        );
        holder.tvDesc.setText(
                Html.fromHtml(
                        TextFormatter.highlight(item.getAuthorName(), keyword, new StringBuffer(), false).toString()
                )
        );
        // Hidden explicitly for non-manga books, so a recycled row never keeps a badge from an
        // earlier book.
        holder.ivManga.setVisibility(item.isManga() ? View.VISIBLE : View.GONE);
    }


    /**
     * The layout must contain all four ids bound by ViewHolder.
     */
    public BlogBookAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_blog_book);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields from itemView. A missing view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
