/*
 * Shows one tag's detail screen: a background image or color, a follow button in both the expanded
 * header and a collapsed bar, and a pager holding a works tab (only when the tag has books)
 * followed by a posts tab. initListener asks the presenter for the tag; onTagResult fills the
 * headers and builds the tabs on the first result, while later results from pull-to-refresh post a
 * refresh event for the visible tab instead. Follow and unfollow requests go through the
 * presenter, and followPending blocks further taps until a success or error callback clears it.
 * Sort toggles and refreshes are broadcast to the tab fragments as events rather than called on
 * them.
 */
package com.garrolin.apphub.ui.activity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libservice.helpers.manager.AdReporter;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.headers.TagBarHeader;
import com.garrolin.apphub.components.headers.TagDetailHeader;
import com.garrolin.apphub.server.bean.TagDetails;
import com.garrolin.apphub.ui.contracts.TagDetailContract;
import com.garrolin.apphub.ui.controller.TagDetailPresenter;
import com.garrolin.apphub.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.components.common.CommonBottomDialog;
import com.garrolin.libservice.components.community.SortView;
import com.garrolin.libservice.components.preview.ImagePreview;
import com.garrolin.libservice.components.preview.PreviewActivity;
import com.garrolin.libservice.components.preview.PreviewFragment;
import com.garrolin.libservice.helpers.manager.UserStatusChecker;
import com.garrolin.libservice.server.bean.reading.TagItem;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * <p>标签详情</p>
 */
@Route(path = "/community/tag/detail")
public class TagDetailActivity extends BasicPresenterActivity<TagDetailPresenter> implements TagDetailContract.IView, OnFollowClickListener {

    @Autowired(name = "tagId")
    String tagId;

    @Autowired(name = "tagName")
    String tagName;

    @Autowired(name = "book_type")
    String bookType;

    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.viewBar)
    TagBarHeader viewBar;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.viewDetail)
    TagDetailHeader viewDetail;
    @BindView(R2.id.viewTab)
    MagicIndicator viewTab;
    @BindView(R2.id.viewSort)
    SortView viewSort;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;

    /**
     * Index of the selected page; set by page swipes and title taps, restored when the tabs are
     * built, and read by onTagResult to choose which refresh event to post.
     */
    private int currentTab;
    /**
     * Read through isSortVisible; setSortVisible updates it before posting the sort event, so
     * anything reacting to that event reads the new value.
     */
    public boolean sortVisible = true;
    /**
     * Created empty in initView; fragments are added only after the first tag result, because the
     * tab count depends on the tag's book count.
     */
    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * Null until the first onTagResult; click and follow handlers return early or skip model
     * updates while it is null.
     */
    private TagDetails tagDetails;

    /**
     * True from the moment a follow or unfollow request is sent until one of the four result
     * callbacks runs; onListenClick ignores taps while it is set.
     */
    private boolean followPending;
    /**
     * Set only by the first result whose format name is non-empty, so the ad report in onTagResult
     * fires once per screen rather than on every refresh.
     */
    private String formatName;

    // 图片预览
    private ImagePreview preview;
    /**
     * Reused list holding exactly one entry, the image currently being previewed.
     */
    private List<ImagePreview> previews = new ArrayList<>();

    @BindView(R2.id.view_blur)
    View blurView;


    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_tag_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });
        // Both headers send their follow taps to onListenClick, so they share one followPending
        // guard and one model.
        viewDetail.setOnFollowClickListener(this);
        viewBar.setOnFollowClickListener(this);
        mFreshView.setOnRefreshListener(this::onRefresh);
        viewSort.setOnViewSortClickListener(this::setSortVisible);
        viewDetail.setOnImageClickListener(this::showImagePreview);
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Makes the status bar transparent with light icons so the background image draws beneath
        // it; onApplyWindowInsets later enlarges that background when the bar or notch is tall.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.colors_trans).init();
    }

    @Override
    protected void initView() {
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        bindWindowInsets();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // First load of the tag; the presenter answers through onTagResult or onError.
        getPresenter().loadTagDetail(tagId);
    }

    @OnClick({R2.id.iv_left, R2.id.iv_add})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        } else if (view.getId() == R.id.iv_add && tagDetails != null) {
            // The publish screen opens only when the user status check passes.
            if (UserStatusChecker.getInstance().checkUserStatus(this))
                ARouter.getInstance().build("/community/publish").withSerializable(
                                "fromTag", new TagItem(tagDetails.getTagId(), tagDetails.getTagName(), "2"))
                        .navigation();
        }
    }

    @Override
    public void onFollowSucc() {
        followPending = false;
        // Marks both the model and both headers as followed.
        updateFollowState(true);
    }

    @Override
    public void onFollowError() {
        // The follow attempt failed, so visible state is left as it was and taps are allowed
        // again.
        followPending = false;
    }

    @Override
    public void onRemoveSucc() {
        followPending = false;
        updateFollowState(false);
    }

    @Override
    public void onRemoveError() {
        followPending = false;
        // The tag stays followed after a failed unfollow, so both headers are set back to
        // followed.
        viewDetail.setFollowed(true);
        viewBar.setFollowed(true);
    }

    @Override
    public void onTagResult(TagDetails tagDetails) {
        this.tagDetails = tagDetails;
        // The formatted name replaces the routed name before addNovelTab runs below, so the works
        // fragment receives the formatted name on the first build.
        tagName = tagDetails.getFormatName();
        // Stops the pull-to-refresh spinner whether this result came from the first load or a
        // refresh.
        mFreshView.finishRefresh();
        // An image URL wins over a color: a query string asking the image service for a blurred
        // copy is appended; only when no URL is given is the color string used.
        if (!TextUtils.isEmpty(tagDetails.getImgUrl()))
            GlideApp.with(this).load(tagDetails.getImgUrl() + "?x-oss-process=image/blur,r_30,s_30").into(ivBg);
        else if (!TextUtils.isEmpty(tagDetails.getColor())) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unknown color string; the
                // catch leaves the background unchanged instead of crashing.
                ivBg.setBackgroundColor(Color.parseColor(tagDetails.getColor()));
            } catch (Exception e) {
            }
        }
        viewDetail.setDetail(tagDetails);
        viewBar.setDetail(tagDetails);
        // Tab count picks the action: 0 means first result, so tabs are built; 1 means only the
        // posts tab exists; 2 means the visible tab is refreshed. Example: a tag with 3 books
        // refreshed while on page 1 posts TAG_BLOG_REFRESH. Tabs are never rebuilt, so a later
        // change in book count does not add or remove the works tab.
        if (tabAdapter.getCount() == 0) {
            addNovelTab(tagDetails.getBookNum() > 0, tagDetails.getTagId());
            initTabs();
        } else if (tabAdapter.getCount() == 1) {
            EventPoster.post(new MyEvent<>(MyEventCode.TAG_BLOG_REFRESH));
        } else {
            if (currentTab == 0) {
                EventPoster.post(new MyEvent<>(MyEventCode.TAG_BOOK_REFRESH));
            } else {
                EventPoster.post(new MyEvent<>(MyEventCode.TAG_BLOG_REFRESH));
            }
        }

        if (TextUtils.isEmpty(formatName)) {
            formatName = tagDetails.getFormatName();
            AdReporter.report("标签详情", formatName);
        }
    }

    @Override
    public void onListenClick(String tagId, int position) {
        // The tag id comes from the header's callback argument, not the routed field; taps are
        // dropped while a request is in flight or before details have loaded.
        if (followPending || tagDetails == null)
            return;
        // Following needs no confirmation; unfollowing asks first, and followPending is set only
        // on confirm, so cancelling leaves taps enabled.
        if (!tagDetails.isFollowed()) {
            // 关注
            followPending = true;
            getPresenter().follow(tagId);
        } else {
            // 取消关注
            DialogHelper.show(TagDetailActivity.this, new CommonBottomDialog(TagDetailActivity.this, "确定不再关注了吗", "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    followPending = true;
                    getPresenter().unfollow(tagId);
                }

                @Override
                public void onCancel() {

                }
            }));
        }
    }

    @Override
    public void onError() {
        // Ends the refresh spinner on failure so the user can pull again.
        mFreshView.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    private void bindWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, this::onApplyWindowInsets);
    }

    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        insets.getDisplayCutout();
        // 刘海或状态栏较高时加高背景
        int navHeight = Math.max(ImmersionBar.getNotchHeight(this), ImmersionBar.getStatusBarHeight(this));
        ViewGroup.LayoutParams lps = ivBg.getLayoutParams();
        if (navHeight > SizeUtils.dp2px(38)) {
            lps.height = navHeight + SizeUtils.dp2px(165);
            ivBg.setLayoutParams(lps);
            // The same LayoutParams object is given to the blur view so it always matches the
            // background's size.
            blurView.setLayoutParams(lps);
        }
        // Insets are returned unconsumed so child views still receive them.
        return insets;
    }

    /**
     * 刷新标签详情
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the whole tag; onTagResult then refreshes the visible tab rather
        // than rebuilding tabs.
        getPresenter().loadTagDetail(tagId);
    }

    /**
     * 初始化Tab及指示器
     */
    private void initTabs() {
        // The limit equals the tab count, so with two tabs the other page's fragment stays alive
        // and switching tabs does not recreate it.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());

        viewPager.setAdapter(tabAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.colors_trans));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Title count follows the adapter's fragment list, treating a null list as no
                // titles.
                return (tabAdapter.getFragments() == null ? 0 : tabAdapter.getFragments().size());
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BoldTransitionPagerTitleView simplePagerTitleView = new BoldTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabAdapter.getFragments().get(position).getTabTitle());
                simplePagerTitleView.setTextSize(17);
                // The first title has no padding and later titles get 54dp on each side, spacing
                // the two titles apart.
                if (position == 0)
                    simplePagerTitleView.setPadding(0, 0, 0, 0);
                else
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(54), 0, SizeUtils.dp2px(54), 0);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(TagDetailActivity.this, R.color.text_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(TagDetailActivity.this, R.color.text_style));
                // Tapping a title switches pages through selectTab, which also records currentTab.
                simplePagerTitleView.setOnClickListener(view -> selectTab(position, view));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#0C87FB"));
                return indicator;
            }
        });
        viewTab.setNavigator(commonNavigator);
        // Links indicator and pager so swipes move the indicator and title taps move the pager.
        ViewPagerHelper.bind(viewTab, viewPager);
        // Restores the saved page; currentTab is 0 on the first build.
        viewPager.setCurrentItem(currentTab);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Page 1 is the posts tab only when the works tab exists, so the sort view shows
                // just there.
                if (currentTab == 1) {
                    viewSort.setVisibility(View.VISIBLE);
                } else {
                    viewSort.setVisibility(View.GONE);
                }
            }
        });
        // With a single tab, page 0 is the posts tab and no page-selected callback fires for it,
        // so the sort view is shown here directly.
        if (tabAdapter.getCount() == 1)
            viewSort.setVisibility(View.VISIBLE);
    }

    private void selectTab(int position, View view) {
        currentTab = position;
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * AppBar滑动监听
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 折叠到顶部时显示标题栏
        if (verticalOffset + SizeUtils.dp2px(84) == 0)
            viewBar.setVisibility(View.VISIBLE);
        else
            viewBar.setVisibility(View.GONE);
    }

    /**
     * 添加书籍Tab（有作品时）和动态Tab
     */
    private void addNovelTab(boolean hasBook, String tagId) {
        // Without books only the posts tab is added.
        tabAdapter.clear();
        if (hasBook) {
            // Works is added before posts so that index 0 is works and index 1 is posts, matching
            // the currentTab checks in onTagResult and onPageSelected; the router result is cast
            // to Fragment.
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/community/tag/novel")
                    .withString(
                            "tagId", tagId)
                    .withString("tagName", tagName)
                    .withString("book_type", bookType)
                    .navigation();
            tabAdapter.addFragment(fragment, "作品");
        }
        // The posts fragment receives only the tag id, with no name or book type.
        Fragment blogs = (Fragment) ARouter.getInstance()
                .build("/community/tag/blog")
                .withString("tagId", tagId)
                .navigation();
        tabAdapter.addFragment(blogs, "动态");
    }

    private void setSortVisible(boolean isSort) {
        // Stored before the event is posted so receivers reading isSortVisible see the new choice.
        sortVisible = isSort;
        EventPoster.post(new MyEvent<>(MyEventCode.TAG_BLOG_SORT));
    }

    public boolean isSortVisible() {
        return sortVisible;
    }

    private void showImagePreview(Rect rect, String url) {
        // Each tap replaces the previous preview; the rect carries the tapped image's on-screen
        // bounds into the preview screen.
        preview = new ImagePreview(url);
        preview.setRect(rect);
        previews.clear();
        previews.add(preview);
        GPreviewBuilder.from(this)
                .setData(previews)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }

    /**
     * 设置按钮状态
     */
    private void updateFollowState(boolean followed) {
        // Updates the model's attention status ("2" followed, "1" not) and its follower count
        // before both headers; the null check covers a callback that arrives with no details
        // loaded.
        if (followed) {
            if (tagDetails != null) {
                tagDetails.setAttStatus("2");

                tagDetails.addFollow(true);
            }
            viewDetail.setFollowed(true);
            viewBar.setFollowed(true);
        } else {
            if (tagDetails != null) {
                tagDetails.setAttStatus("1");
                tagDetails.addFollow(false);
            }
            viewDetail.setFollowed(false);
            viewBar.setFollowed(false);
        }
    }
}
