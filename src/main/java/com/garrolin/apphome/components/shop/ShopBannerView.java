/*
 * Shows a frame's recommended items in a rotating banner laid over a background image. The
 * background shows a blurred copy of the current banner image and cross-fades to the new one on
 * each page change. initView sizes the background and the banner from the screen width, the
 * immersive setting and the status-bar height, then loads the items; updateFrame replaces them
 * later. Taps go to the jump listener with the current frame. The page listener and both loading
 * paths share the items list, so banner positions index into it.
 */
package com.garrolin.apphome.components.shop;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.banners.LibraryBannerAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.server.bean.main.LibraryFrame;
import com.garrolin.libservice.server.bean.main.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.helpers.manager.SettingsManager;

public class ShopBannerView extends BaseShopView {
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.banner)
    Banner<LibraryItem, LibraryBannerAdapter> mBanner;
    private LibraryBannerAdapter bannerAdapter;
    private List<LibraryItem> items;
    private Activity activity;
    private LibraryFrame frame;
    private int screenWidth;
    private int bannerHeight;

    public ShopBannerView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.frame = frame;
        // The context must be an Activity that is also a LifecycleOwner, because initView casts it
        // for the banner.
        activity = (Activity) context;
        items = new ArrayList<>();
        this.jumpListener = jumpListener;
    }

    private void onBannerClick(Object data, int position) {
        LibraryItem libraryItem = (LibraryItem) data;
        if (jumpListener != null) jumpListener.onJump(libraryItem,frame);
    }

    @Override
    protected void initView() {
        screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18);
        // Uses the same 357:126 ratio as ShopBannerSimpleView: a 1080 px wide screen at density 3
        // gives (1080 - 54) * 126 / 357 = 362 px.
        bannerHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
        // The background covers the banner plus 64 dp, plus 42 dp when not immersive, plus the
        // status bar. With the banner's top margin set below, it ends 10 dp under the banner.
        // Example at density 3, not immersive, with a 72 px status bar: the margin is 162 + 126 +
        // 72 = 360 px, the banner ends at 722 px and the background at 752 px.
        layoutParams.height = bannerHeight + SizeUtils.dp2px(64) + (SettingsManager.getInstance().isImmersive() ? 0 : SizeUtils.dp2px(42)) + SettingsManager.getInstance().getStatusHeight();
        rlBg.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBanner.getLayoutParams();
        params.height = bannerHeight;
        // Places the banner 54 dp below the status bar, and a further 42 dp lower when not
        // immersive.
        params.topMargin = SizeUtils.dp2px(54) + (SettingsManager.getInstance().isImmersive() ? 0 : SizeUtils.dp2px(42)) + SettingsManager.getInstance().getStatusHeight();
        mBanner.setLayoutParams(params);
        bannerAdapter = new LibraryBannerAdapter(getContext());
        mBanner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver((LifecycleOwner) activity)
                .setIndicator(new RectangleIndicator(activity))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Background shows a blurred copy of the current banner image
                    @Override
                    public void onPageSelected(int position) {
                        // Cross-fades over 900 ms to the blurred image of the newly selected item.
                        GlideApp.with(getContext())
                                .load(items.get(position).getImgUrl() + "?x-oss-process=image/blur,r_20,s_20")
                                .transition(DrawableTransitionOptions.withCrossFade(900))
                                .into(ivBg);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setOnBannerListener((data, position) -> onBannerClick(data, position));
        // initView needs a non-null frame, because its list is read directly.
        items.clear();
        // A null recommend list leaves the banner empty.
        if (frame.getRecommendContentList() != null) items.addAll(frame.getRecommendContentList());
        mBanner.setDatas(items);
        // Seeds the background from the first item, so it matches the first page; with no items
        // the background is left as it is.
        if (!items.isEmpty()) {
            GlideApp.with(getContext())
                    .load(items.get(0).getImgUrl() + "?x-oss-process=image/blur,r_20,s_20")
                    .transition(DrawableTransitionOptions.withCrossFade(900))
                    .into(ivBg);
        }
    }

    @Override
    public void updateFrame(LibraryFrame frame) {
        // Ignored while the banner is unbound or the frame is null. A null list still replaces the
        // stored frame, but the old items and the old background stay.
        if (frame != null && mBanner != null) {
            this.frame = frame;
            if (this.frame.getRecommendContentList() != null) {
                items.clear();
                items.addAll(this.frame.getRecommendContentList());
                mBanner.setDatas(items);
                // Resets the background to the first item, to match the first page of the reloaded
                // list.
                if (!items.isEmpty()) {
                    GlideApp.with(getContext())
                            .load(items.get(0).getImgUrl() + "?x-oss-process=image/blur,r_20,s_20")
                            .transition(DrawableTransitionOptions.withCrossFade(900))
                            .into(ivBg);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_banner;
    }
}
