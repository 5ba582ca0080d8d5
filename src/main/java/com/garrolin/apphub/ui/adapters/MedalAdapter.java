/*
 * Binds each medal row to its name and, when the item has one, to its picture loaded through the
 * app's Glide wrapper.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.server.bean.MedalInfos;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;

/** The medals of the medal wall: picture and name. */
public class MedalAdapter extends BaseAdapter<MedalInfos, BaseViewHolder> {
    public MedalAdapter(Context context) {
        super(context, R.layout.community_item_medal);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MedalInfos item) {
        holder.setText(R.id.tv_name, item.getMedalName());
        // With no address the load is skipped and the image view keeps whatever it already holds.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            MyGlideApp.with(context).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.iv_medal));
        }
    }
}
