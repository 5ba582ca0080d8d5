/*
 * Binds menu entries into user_item_rec: the title text, a dot that is shown or removed, and an
 * icon taken from either a remote url or a bundled drawable.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;

/** The Mine menu grid: each entry's picture, title and red dot. */
public class UserRecAdapter extends BaseAdapter<UserRec, BaseViewHolder> {

    public UserRecAdapter(@NonNull Context context, boolean isNight) {
        super(context, R.layout.user_item_rec);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, UserRec rec) {
        holder.setText(R.id.tv_title, rec.getTitle());
        // GONE rather than INVISIBLE, so a hidden dot takes no space.
        holder.getView(R.id.view_dot).setVisibility(rec.showDot() ? View.VISIBLE : View.GONE);
        ImageView icon = holder.getView(R.id.iv_poster);
        // A null or empty url shows the bundled user_group_add drawable and skips the image load.
        if (TextUtils.isEmpty(rec.getImgUrl())) {
            icon.setImageResource(R.drawable.user_group_add);
        } else {
            MyGlideApp.with(context).load(rec.getImgUrl()).into(icon);
        }
    }
}
