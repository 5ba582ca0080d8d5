package com.garrolin.apphub.ui.adapters;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.bean.reading.TagItem;

/** The book and topic tags picked for a post (《book》, #tag), each with its delete button (iv_delete). */
public class PublishTagAdapter extends BaseAdapter<TagItem, BaseViewHolder> {
    public PublishTagAdapter(Context context) {
        super(context, R.layout.community_item_publish_tag);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, TagItem item) {
        holder.setText(R.id.tv_name, item.getPublishName().trim());
    }
}
