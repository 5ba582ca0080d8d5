/*
 * Shows a row of channel jump posters: each item's image URL is loaded into the row's image view
 * with rounded corners. The layout is fixed in the constructor, and ButterKnife fills ivPoster as
 * each holder is created.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.server.bean.ChannelJumpInfo;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.MyImageView;

public class ChannelHeaderAdapter extends BaseAdapter<ChannelJumpInfo, ChannelHeaderAdapter.ViewHolder> {

    @Override
    protected void convertItem(ViewHolder viewHolder, ChannelJumpInfo channelJumpInfo) {
        // loadCorner takes the URL and a corner size of 8. A fresh load starts on every bind, so a
        // reused holder gets the current item's image.
        MyGlideApp.with(context).loadCorner(channelJumpInfo.getImgUrl(), 8).into(viewHolder.ivPoster);
    }

    public ChannelHeaderAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_channle_jump);
    }

    /**
     * Holder with a single poster view, filled by ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
