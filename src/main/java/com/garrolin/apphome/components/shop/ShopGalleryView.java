/*
 * Shows a frame's recommended items as an auto-looping gallery banner over a blurred backdrop of
 * the selected item, with that item's name and author below it. The constructor only stores data;
 * initView, which relies on the bound views, sizes the banner from the screen width, wires clicks
 * and page changes, and shows the first item. Every page change sets currentItem and calls
 * refreshCurrentItem, so currentItem is the state the backdrop and captions follow. updateFrame
 * later swaps in a new frame's list, and the more row routes to a list page using title, page and
 * regionId.
 */
package com.garrolin.apphome.components.shop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.banners.BannerGalleryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.server.bean.main.LibraryFrame;
import com.garrolin.libservice.server.bean.main.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ShopGalleryView extends BaseShopView {

    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.iv_gallery_more)
    ImageView ivMore;
    @BindView(R2.id.banner)
    Banner<LibraryItem, BannerGalleryAdapter> mBanner;
    @BindView(R2.id.tv_novel)
    TextView tvNovel;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.rl_gallery)
    RelativeLayout rlGallery;
    /**
     * Must implement LifecycleOwner, because initView casts it to one for the banner's lifecycle
     * observer.
     */
    private Activity activity;
    /**
     * Title, page and regionId are the extras sent by the more row; updateFrame refreshes title
     * and regionId, while page keeps its constructor value.
     */
    private String title;
    private String page;
    private int regionId;
    private LibraryFrame frame;
    /**
     * Owned by this view and handed to the banner through setDatas; updateFrame clears and refills
     * it in place, and onPageSelected indexes into it.
     */
    private List<LibraryItem> items = new ArrayList<>();
    /**
     * Item whose blurred image and names are shown; it stays null until a non-empty list is shown,
     * and while it is null refreshCurrentItem does nothing.
     */
    private LibraryItem currentItem;

    /**
     * Pixel sizes set once in initView from the screen width; bannerExtraHeight is derived from
     * centerItemWidth.
     */
    private int sideItemWidth, pageSpacing, centerItemWidth, bannerExtraHeight;

    /**
     * Copies the given items into a private list; null gives an empty gallery. Later changes to
     * the caller's list never reach the banner.
     */
    public ShopGalleryView(Context context, List<LibraryItem> items, Activity activity, String page, String title, int regionId, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        if (items != null) this.items.addAll(items);
        this.activity = activity;
        this.page = page;
        this.title = title;
        this.regionId = regionId;
        this.jumpListener = jumpListener;
        this.frame = frame;
    }

    /**
     * Banner callback: an object that is not a LibraryItem is ignored, and the jump carries the
     * frame held at click time, so it reflects the latest updateFrame.
     */
    private void onBannerItemClick(Object o, int position) {
        if (o instanceof LibraryItem) {
            LibraryItem item = (LibraryItem) o;
            if (jumpListener != null) {
                jumpListener.onJump(item, frame);
            }
        }
    }

    private void refreshCurrentItem() {
        if (currentItem == null) return;
        // The query suffix on the URL requests a blurred copy, which is drawn with 8 dp rounded
        // corners and a 900 ms cross-fade, so a page change blends the backdrop rather than
        // swapping it.
        GlideApp.with(getContext())
                .load(currentItem.getImgUrl() + "?x-oss-process=image/blur,r_20,s_20")
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(SizeUtils.dp2px(8))))
                .transition(DrawableTransitionOptions.withCrossFade(900))
                .into(ivBg);
        tvNovel.setText(currentItem.getContentName());
        tvAuthor.setText(currentItem.getAuthorName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_gallery;
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);

        // Gallery sizes are proportions of a 357-unit design width
        sideItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 83 / 357;
        pageSpacing = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 18 / 357;
        centerItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 156 / 357;
        // Keeps the center item at a 156:208 width-to-height ratio; a 448 px width gives
        // 448*208/156 = 597 px.
        bannerExtraHeight = centerItemWidth * 208 / 156;
        // The gallery effect is given dp values, so the pixel sizes are converted back before the
        // call.
        mBanner.setAdapter(new BannerGalleryAdapter(activity))
                .addBannerLifecycleObserver((LifecycleOwner) activity)
                .setBannerGalleryEffect(SizeUtils.px2dp(sideItemWidth), SizeUtils.px2dp(pageSpacing), 0.8f)
                .isAutoLoop(true)
                .setLoopTime(4000)
                .setOnBannerListener((o, position) -> onBannerItemClick(o, position));
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0..size-1 are ignored, and the current backdrop stays in
                // place.
                if (items != null && position < items.size() && position >= 0) {
                    currentItem = items.get(position);
                    refreshCurrentItem();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
        // The background grows with the banner: 136 dp plus the derived height, which is 408 + 597
        // = 1005 px in the example above.
        layoutParams.height = SizeUtils.dp2px(136) + bannerExtraHeight;
        rlBg.setLayoutParams(layoutParams);

        // With no items the banner gets no data and currentItem stays null, so the backdrop and
        // captions keep whatever the layout gives them.
        if (items != null && !items.isEmpty()) {
            mBanner.setDatas(items);
            currentItem = items.get(0);
            refreshCurrentItem();
        }
        rlGallery.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg));
        tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
        ivMore.setAlpha(1f);
    }

    @Override
    public void updateFrame(LibraryFrame frame) {
        // tvAuthor is null before the views are bound and after unbind, so a call made at those
        // times is dropped.
        if (frame == null || tvAuthor == null) return;
        this.frame = frame;
        this.title = frame.getName();
        tvTitle.setText(title);
        this.regionId = frame.getRegionId();
        // A null list keeps the old items and backdrop; an empty list empties the banner but
        // leaves currentItem and the shown backdrop as they were.
        if (frame.getRecommendContentList() != null) {
            items.clear();
            items.addAll(frame.getRecommendContentList());
            mBanner.setDatas(items);
            if (!items.isEmpty()) {
                currentItem = items.get(0);
                refreshCurrentItem();
            }
        }
    }

    @OnClick(R2.id.ll_more)
    public void onClick(View v) {
        if (v.getId() == R.id.ll_more) {
            // Opens the more page by route path, sending the current title and regionId along with
            // the page given at construction.
            ARouter.getInstance().build("/home/more")
                    .withString("title", title)
                    .withString("page", page)
                    .withInt("regionId", regionId)
                    .navigation();
        }
    }
}
