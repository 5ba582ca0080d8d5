/*
 * Supplies banner pages for a LibraryItem list. Each page inflates home_banner_gallery and loads
 * the item's image URL with Glide into ivBanner. It then sets a fixed height worked out once in
 * the Activity constructor.
 */
package com.garrolin.apphome.ui.adapters.banners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.server.bean.main.LibraryItem;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerGalleryAdapter extends BannerAdapter<LibraryItem, BannerGalleryAdapter.ViewHolder> {
    private Activity activity;
    private int imageWidth;
    private int imageHeight;

    /**
     * This constructor leaves activity null, so onBindView loads no image and keeps the layout's
     * own height.
     */
    public BannerGalleryAdapter(List<LibraryItem> mDatas) {
        super(mDatas);
    }

    public BannerGalleryAdapter(Activity activity) {
        super(null);
        this.activity = activity;
        // The width is 156/357 of the screen width less 18dp, and the height keeps a 156:208
        // ratio. On a 1080px screen where 18dp is 54px, (1080-54)*156/357 = 448 and 448*208/156 =
        // 597. Multiplying before dividing loses less to integer division.
        imageWidth = (ScreenUtils.getScreenWidth()- SizeUtils.dp2px(18))*156/357;
        imageHeight = imageWidth*208/156;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BannerUtils.getView(parent, R.layout.home_banner_gallery));
    }

    @Override
    public void onBindView(ViewHolder holder, LibraryItem data, int position, int size) {
        // Binding is skipped when activity is null or destroyed. Only the height, not the width,
        // is applied to the view.
        if(activity!=null&&activity instanceof Activity&&!activity.isDestroyed()) {
            GlideApp.with(activity).load(data.getImgUrl()).into(holder.ivBanner);
            ViewGroup.LayoutParams layoutParams = holder.ivBanner.getLayoutParams();
            layoutParams.height = imageHeight;
            holder.ivBanner.setLayoutParams(layoutParams);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_banner)
        ImageView ivBanner;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
