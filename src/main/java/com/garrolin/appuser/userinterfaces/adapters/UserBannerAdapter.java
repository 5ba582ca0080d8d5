/*
 * Loads each banner entry's image into the banner's image holder with rounded corners, through the
 * app's Glide wrapper.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;

import com.garrolin.appuser.server.entity.UserRec;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/** The Mine banner: each entry's picture; Banner.setDatas hands the entries in. */
public class UserBannerAdapter extends BannerImageAdapter<UserRec> {
    private final Context context;

    public UserBannerAdapter(Context context) {
        // Starts with an empty list, so nothing shows until data is set.
        super(new ArrayList<>());
        // Kept because onBindView needs a context for the image load.
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, UserRec rec, int position, int size) {
        MyGlideApp.with(context).loadCorner(rec.getImgUrl(), 8).into(holder.imageView);
    }
}
