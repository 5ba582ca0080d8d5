/*
 * Shows a frame's recommended items in an auto-rotating banner and forwards taps to the jump
 * listener along with the current frame. The constructor stores the frame and the listener.
 * initView sizes the banner and loads the items, and updateFrame later swaps in new items through
 * the same items list.
 */
package com.garrolin.apphome.components.shop;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.banners.LibraryBannerAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libservice.server.bean.main.LibraryFrame;
import com.garrolin.libservice.server.bean.main.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShopBannerSimpleView extends BaseShopView {
    @BindView(R2.id.banner)
    Banner<LibraryItem, LibraryBannerAdapter> mBanner;
    private LibraryBannerAdapter bannerAdapter;
    private List<LibraryItem> items;
    private Activity activity;
    private LibraryFrame frame;
    private int bannerHeight;

    public ShopBannerSimpleView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.frame = frame;
        // The context must be an Activity that is also a LifecycleOwner, because initView casts it
        // for the banner's lifecycle observer.
        activity = (Activity) context;
        items = new ArrayList<>();
        this.jumpListener = jumpListener;
    }

    /**
     * Banner data are the LibraryItem objects taken from the frame, so the cast matches what was
     * loaded.
     */
    private void onBannerClick(Object data, int position) {
        LibraryItem libraryItem = (LibraryItem) data;
        if (jumpListener != null) jumpListener.onJump(libraryItem,frame);
    }

    @Override
    protected void initView() {
        // Banner keeps a 357:126 aspect ratio across the padded screen width
        bannerHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        // Example: a 1080 px wide screen at density 3 gives (1080 - 54) * 126 / 357 = 362 px, with
        // the integer division dropping the remainder.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBanner.getLayoutParams();
        layoutParams.height = bannerHeight;
        mBanner.setLayoutParams(layoutParams);
        bannerAdapter = new LibraryBannerAdapter(getContext());
        // The banner rotates every 4000 ms and has 8 dp rounded corners. The lifecycle observer
        // lets it follow the activity's lifecycle.
        mBanner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver((LifecycleOwner) activity)
                .setIndicator(new RectangleIndicator(activity))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
                .setOnBannerListener((data, position) -> onBannerClick(data, position));
        // A null recommend list leaves the banner empty.
        items.clear();
        // frame must be non-null here, because its list is read directly.
        if (frame.getRecommendContentList() != null) items.addAll(frame.getRecommendContentList());
        mBanner.setDatas(items);
    }

    @Override
    public void updateFrame(LibraryFrame frame) {
        // Ignored while the banner is unbound or the frame is null. A frame whose list is null
        // still replaces the stored frame, but the old items stay on screen.
        if (mBanner != null && frame != null) {
            this.frame = frame;
            if (this.frame.getRecommendContentList() != null) {
                items.clear();
                items.addAll(this.frame.getRecommendContentList());
                mBanner.setDatas(items);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_banner_simple;
    }
}
