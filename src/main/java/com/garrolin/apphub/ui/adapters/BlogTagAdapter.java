/*
 * Lists tags in a load-more list. Each row shows the tag name with the search keyword highlighted,
 * shows the note below when present, and hands the TagItem to the tag image view. keyWord is set
 * by setKeyWord and read on every bind, so rows already on screen show a new highlight only after
 * they are bound again.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.components.community.TagImageView;
import com.garrolin.libservice.server.bean.reading.TagItem;

import com.garrolin.libbase.utils.text.TextFormatter;

public class BlogTagAdapter extends BaseAdapter<TagItem, BlogTagAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Null until setKeyWord is called; it is passed unchanged to TextFormatter.highlight on each
     * bind.
     */
    private String keyWord;

    @Override
    protected void convertItem(ViewHolder viewHolder, TagItem tagItem) {
        // highlight yields HTML markup, which Html.fromHtml turns into styled text. A new
        // StringBuffer is used for each bind.
        viewHolder.tvName.setText(Html.fromHtml(TextFormatter.highlight(tagItem.getTagName(),keyWord,new StringBuffer(),false).toString()));
        viewHolder.tvDesc.setText(tagItem.getNote());
        viewHolder.viewTag.setTag(tagItem);
        // An empty or null note hides the description view instead of leaving it blank.
        viewHolder.tvDesc.setVisibility(TextUtils.isEmpty(tagItem.getNote())?View.GONE:View.VISIBLE);
    }

    public BlogTagAdapter(@NonNull Context context) {
        // Every row uses this one layout, and ButterKnife fills the holder fields when each holder
        // is built.
        super(context, R.layout.community_item_blog_tag);
    }

    public void setKeyWord(String key) {
        this.keyWord = key;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.viewTag)
        TagImageView viewTag;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
