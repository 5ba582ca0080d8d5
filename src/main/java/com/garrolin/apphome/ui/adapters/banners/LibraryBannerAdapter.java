/*
 * Supplies banner pages built in code: each is a full-size CENTER_CROP ImageView wrapped in
 * ImageHolder. Binding loads the item's image URL into it with Glide, and setData swaps the whole
 * list and redraws every page.
 */
package com.garrolin.apphome.ui.adapters.banners;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrolin.apphome.ui.adapters.holders.ImageHolder;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.server.bean.main.LibraryItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LibraryBannerAdapter extends BannerAdapter<LibraryItem, ImageHolder> {
    private Context context;

    public LibraryBannerAdapter(List<LibraryItem> mDatas, Context context) {
        super(mDatas);
        this.context=context;
    }

    public LibraryBannerAdapter(Context context) {
        this(null, context);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    /**
     * The contents of mDatas are replaced in place and then every page rebinds. A null
     * libraryItems makes addAll throw.
     */
    public void setData(List<LibraryItem> libraryItems) {
        mDatas.clear();
        mDatas.addAll(libraryItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, LibraryItem data, int position, int size) {
        // Images load only when context is a live Activity. A non-Activity Context, such as the
        // application context, leaves pages blank.
        if(context!=null&&context instanceof Activity&&!((Activity)context).isDestroyed())
            GlideApp.with(context).load(data.getImgUrl()).into(holder.imageView);
    }
}
