/*
 * Renders one channel tab of the library screen as a vertical stack of section views, followed by
 * a shared end view. The frames come from the presenter or, for the first tab, from a cached JSON
 * result. A redraw reuses the existing section views when the frame style types are unchanged, and
 * otherwise rebuilds the stack. Scrolling posts app-wide events: crossing a height threshold
 * toggles between LIBRARY_TRANSPARENT and LIBRARY_WHITE, and starting or stopping movement posts
 * HIDE_FRESH or SHOW_FRESH. Incoming events keyed by tab index trigger reloads or a re-post of the
 * transparent/white state.
 */
package com.garrolin.apphome.ui.fragments;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.garrolin.libbase.utils.event.EventPoster;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphome.R;
import com.garrolin.apphome.components.shop.BaseShopView;
import com.garrolin.apphome.components.shop.ShopBannerSimpleView;
import com.garrolin.apphome.components.shop.ShopBannerView;
import com.garrolin.apphome.components.shop.ShopDoubleView;
import com.garrolin.apphome.components.shop.ShopEndView;
import com.garrolin.apphome.components.shop.ShopGalleryView;
import com.garrolin.apphome.components.shop.ShopGridView;
import com.garrolin.apphome.components.shop.ShopLineView;
import com.garrolin.apphome.components.shop.ShopLinearView;
import com.garrolin.apphome.components.shop.ShopMangaView;
import com.garrolin.apphome.components.shop.ShopNineView;
import com.garrolin.apphome.components.shop.ShopPlusOneView;
import com.garrolin.apphome.components.shop.ShopRecView;
import com.garrolin.apphome.components.shop.ShopSixView;
import com.garrolin.apphome.components.shop.ShopTabView;
import com.garrolin.apphome.components.shop.ShopThreeView;
import com.garrolin.apphome.ui.contracts.LibraryChildContracts;
import com.garrolin.apphome.ui.controller.LibraryChildPresenter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.apphome.ui.widget.MyNestedScrollView;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.helpers.manager.RouteJumpHelper;
import com.garrolin.libservice.server.bean.main.LibraryFrame;
import com.garrolin.libservice.server.bean.main.LibraryItem;
import com.garrolin.libservice.server.bean.main.LibraryResult;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.helpers.manager.CacheManager;

@Route(path = "/home/fragment/libraryChild")
public class LibraryChildFragment extends BasePresenterFragment<LibraryChildPresenter> implements LibraryChildContracts.IView {
    /**
     * These fields are filled from the fragment arguments by the ARouter injector. channel is what
     * loadChannel requests, index identifies this tab in events, and only index 0 reads the cache.
     */
    @Autowired(name = "channel")
    int channel;
    @Autowired(name = "channelName")
    String channelName;
    @Autowired(name = "index")
    int index;
    @Autowired(name = "page")
    String page;
    @BindView(3923)
    LinearLayout llContent;
    @BindView(4145)
    MyNestedScrollView scContent;
    @BindView(4198)
    StateView stateView;
    private ShopEndView endView;
    /**
     * Holds the style types of the frames behind the current views, in order. They are compared
     * with the next frame list to choose between reuse and rebuild.
     */
    private final List<String> renderedStyles = new ArrayList<>();
    /**
     * True while the scroll offset is at or below scrollThreshold; an event is posted only when
     * this value flips.
     */
    private boolean atTop = true;
    private int scrollThreshold;
    private static final int STATE_IDLE = 1;
    private static final int STATE_SCROLLING = 2;
    /**
     * Scroll and touch set this to scrolling, and only the timer sets it back to idle, so
     * HIDE_FRESH and SHOW_FRESH are each posted once per change of state.
     */
    private int scrollState = STATE_IDLE;
    // Reports the idle state 100 ms after the last scroll or touch
    private CountDownTimer idleTimer = new CountDownTimer(100, 1) {
        // No work is done per tick; only the finish matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            scrollState = STATE_IDLE;
            EventPoster.post(new MyEvent(MyEventCode.SHOW_FRESH));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_library_child;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the first tab starts from the cached result. A missing cache, JSON that fails to
        // parse, or a result with no frames falls back to loading the channel through the
        // presenter.
        if (index == 0) {
            String cache = CacheManager.getInstance().getLibraryCache();
            if (TextUtils.isEmpty(cache)) {
                getPresenter().loadChannel(channel);
            } else {
                try {
                    LibraryResult result = GsonUtil.fromJson(cache, LibraryResult.class);
                    if (result != null && result.getRecommendRegionList() != null && !result.getRecommendRegionList().isEmpty()) {
                        // In this case the cached frames are shown directly and no load is
                        // requested.
                        onLibraryResult(result.getRecommendRegionList());
                    } else {
                        getPresenter().loadChannel(channel);
                    }
                } catch (Exception e) {
                    getPresenter().loadChannel(channel);
                }
            }
        } else {
            getPresenter().loadChannel(channel);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Scroll and touch both feed the scroll-state tracking. The touch listener returns false,
        // so the scroll view still handles the gesture.
        scContent.setOnScrollListener(this::onContentScroll);
        scContent.setOnTouchListener(this::onContentTouch);
        stateView.setOnStateListener(this::onStateRetry);
    }

    @Override
    protected void initView() {
        updateTheme();
        // Scroll distance past the top banner area
        scrollThreshold = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18f);
        // Multiplying before dividing keeps integer precision. Example: a width of 1080 px at 3 px
        // per dp gives 1080 − 54 = 1026, then 1026 × 126 / 357 = 362, and adding 30 gives 392 px.
        scrollThreshold = scrollThreshold * 126 / 357;
        scrollThreshold += SizeUtils.dp2px(10f);
        // Created once and added again after each rebuild, so a single instance always ends
        // llContent.
        endView = new ShopEndView(getActivity());
    }

    private void updateTheme() {
        scContent.setBackgroundColor(ContextCompat.getColor(getActivity(), com.garrolin.apphome.R.color.color_bg));
    }

    @Override
    protected void onEvent(MyEvent event) {
        switch (event.getCode()) {
            case MyEventCode.REFRESH_HOME_LIBRARY:
                try {
                    // The cast fails for data that is not an Integer, including null, and the
                    // catch then ignores the event.
                    int reset = (int) event.getData();
                    // Only the tab with the matching index reacts. This case scrolls back to the
                    // top and reloads, while LIBRARY_REFRESH below reloads without scrolling.
                    if (reset == index) {
                        scContent.smoothScrollTo(0, 0);
                        getPresenter().loadChannel(channel);
                    }
                } catch (Exception ignored) {
                }
                break;
            case MyEventCode.LIBRARY_REFRESH:
                try {
                    int changed = (int) event.getData();
                    if (changed == index) {
                        getPresenter().loadChannel(channel);
                    }
                } catch (Exception ignored) {
                }
                break;
            case MyEventCode.LIBRARY_CHANGE:
                try {
                    int selected = (int) event.getData();
                    if (selected == index) {
                        // Re-posts the event that matches this tab's current position against the
                        // threshold, so the transparent/white state follows the newly selected
                        // tab.
                        EventPoster.post(new MyEvent(atTop ? MyEventCode.LIBRARY_TRANSPARENT : MyEventCode.LIBRARY_WHITE));
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }

    private void renderFrames(List<LibraryFrame> frames) {
        // A null or empty list leaves the current views as they are.
        if (frames != null && !frames.isEmpty()) {
            List<String> styles = styleTypes(frames);
            // Reuse needs the same count (frames plus the end view) and the same style types in the
            // same order. Child i is then handed frame i.
            if (llContent.getChildCount() == frames.size() + 1 && renderedStyles.equals(styles)) {
                // The last child is the end view, so the loop stops one short; the existing
                // section views are updated in place rather than recreated.
                for (int i = 0; i < llContent.getChildCount() - 1; i++) {
                    View view = llContent.getChildAt(i);
                    if (view instanceof BaseShopView && i < frames.size()) {
                        ((BaseShopView) view).updateFrame(frames.get(i));
                    }
                }
            } else {
                // Removing all children also detaches endView. That has to happen before it is
                // added again, because a view can have only one parent.
                llContent.removeAllViews();
                renderedStyles.clear();
                renderedStyles.addAll(styles);
                for (int i = 0; i < frames.size(); i++) {
                    LibraryFrame frame = frames.get(i);
                    // Style types are matched as strings. 2 and 4 both map to ShopNineView, and 11
                    // and 12 both map to ShopLineView. A style that matches no branch adds no
                    // view, so the child count then differs from frames plus one and the next call
                    // rebuilds instead of reusing.
                    if (TextUtils.equals(frame.getStyleType(), "0")) {
                        // A banner style gets the full banner only as the first frame and the
                        // simple banner anywhere else. Example: styles [0, 3, 0] give
                        // ShopBannerView, ShopDoubleView, ShopBannerSimpleView.
                        if (i == 0) {
                            ShopBannerView bannerView = new ShopBannerView(getActivity(), frame, jumpListener);
                            llContent.addView(bannerView);
                        } else {
                            ShopBannerSimpleView bannerSimpleView = new ShopBannerSimpleView(getActivity(), frame, jumpListener);
                            llContent.addView(bannerSimpleView);
                        }
                    } else if (TextUtils.equals(frame.getStyleType(), "1")) {
                        ShopTabView tabView = new ShopTabView(getActivity(), page, frame, jumpListener);
                        llContent.addView(tabView);
                    } else if (TextUtils.equals(frame.getStyleType(), "2")) {
                        ShopNineView nineView = new ShopNineView(getActivity(), page, frame, jumpListener);
                        llContent.addView(nineView);
                    } else if (TextUtils.equals(frame.getStyleType(), "3")) {
                        ShopDoubleView doubleView = new ShopDoubleView(getActivity(), frame, jumpListener);
                        llContent.addView(doubleView);
                    } else if (TextUtils.equals(frame.getStyleType(), "4")) {
                        ShopNineView nineView = new ShopNineView(getActivity(), page, frame, jumpListener);
                        llContent.addView(nineView);
                    } else if (TextUtils.equals(frame.getStyleType(), "5")) {
                        ShopPlusOneView oneView = new ShopPlusOneView(getActivity(), page, frame, jumpListener);
                        llContent.addView(oneView);
                    } else if (TextUtils.equals(frame.getStyleType(), "6")) {
                        ShopGridView gridView = new ShopGridView(getActivity(), frame, jumpListener);
                        llContent.addView(gridView);
                    } else if (TextUtils.equals(frame.getStyleType(), "7")) {
                        ShopLinearView linearView = new ShopLinearView(getActivity(), page, frame, jumpListener);
                        llContent.addView(linearView);
                    } else if (TextUtils.equals(frame.getStyleType(), "8")) {
                        ShopSixView sixView = new ShopSixView(getActivity(), page, frame, jumpListener);
                        llContent.addView(sixView);
                    } else if (TextUtils.equals(frame.getStyleType(), "9")) {
                        ShopRecView recView = new ShopRecView(getActivity(), page, frame, jumpListener);
                        llContent.addView(recView);
                    } else if (TextUtils.equals(frame.getStyleType(), "10")) {
                        ShopThreeView threeView = new ShopThreeView(getActivity(), page, frame, jumpListener);
                        llContent.addView(threeView);
                    } else if (TextUtils.equals(frame.getStyleType(), "11") || TextUtils.equals(frame.getStyleType(), "12")) {
                        ShopLineView lineView = new ShopLineView(getActivity(), page, frame, jumpListener);
                        llContent.addView(lineView);
                    } else if (TextUtils.equals(frame.getStyleType(), "13")) {
                        ShopGalleryView galleryView = new ShopGalleryView(getActivity(), frame.getRecommendContentList(), getActivity(), page, frame.getName(), frame.getRegionId(), frame, jumpListener);
                        llContent.addView(galleryView);
                    }else if (TextUtils.equals(frame.getStyleType(), "15")) {
                        ShopMangaView mangaView = new ShopMangaView(getActivity(), page, frame, jumpListener);
                        llContent.addView(mangaView);
                    }
                }
                if (!frames.isEmpty()) {
                    llContent.addView(endView);
                }
            }
        }
    }

    /**
     * Null style types are kept as null entries. List.equals compares element by element, so both
     * order and values count.
     */
    private static List<String> styleTypes(List<LibraryFrame> frames) {
        List<String> types = new ArrayList<>();
        for (LibraryFrame frame : frames) {
            types.add(frame.getStyleType());
        }
        return types;
    }

    private void onContentScroll(MyNestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The test is strictly greater, so exactly at the threshold still counts as top. Example
        // with a threshold of 392: moving to 400 posts LIBRARY_WHITE once, further scrolling posts
        // nothing, and returning to 392 posts LIBRARY_TRANSPARENT.
        if (scrollY > scrollThreshold) {
            if (atTop) {
                atTop = false;
                EventPoster.post(new MyEvent(MyEventCode.LIBRARY_WHITE));
            }
        } else {
            if (!atTop) {
                atTop = true;
                EventPoster.post(new MyEvent(MyEventCode.LIBRARY_TRANSPARENT));
            }
        }
        // Cancelling and starting again on every scroll callback pushes the idle report back until
        // scrolling has paused for the timer's full length.
        idleTimer.cancel();
        if (scrollState != STATE_SCROLLING) {
            scrollState = STATE_SCROLLING;
            EventPoster.post(new MyEvent(MyEventCode.HIDE_FRESH));
        }
        idleTimer.start();
    }

    private boolean onContentTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // While a finger is down or moving, the timer stays stopped, so holding still never
            // counts as idle. Lifting or cancelling the touch starts the countdown.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                idleTimer.cancel();
                if (scrollState != STATE_SCROLLING) {
                    scrollState = STATE_SCROLLING;
                    EventPoster.post(new MyEvent(MyEventCode.HIDE_FRESH));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                idleTimer.start();
                break;
        }
        return false;
    }

    /**
     * Every section view is given this listener, so each tap on an item goes through jumpToFrame
     * with that item and its frame.
     */
    public OnJumpListener jumpListener = (item, frame) -> jumpToFrame(item, frame);

    private void jumpToFrame(LibraryItem item, LibraryFrame frame) {
        if (item.canJump()) {
            // Only items whose canJump() is true navigate. The last argument joins the channel
            // name and the frame name with an underscore; for example, "Books" and "New" give
            // "Books_New".
            RouteJumpHelper.getInstance().jump(item.getConnType(), item.getJumpParam(), item.getConnUrl(), page, channelName + "_" + frame.getName());
        }
    }

    private void resetContent() {
        if (scContent == null) {
            return;
        }
        scContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_bg));
        llContent.removeAllViews();
        if (endView != null) {
            endView.setNight(false);
        }
        getPresenter().loadChannel(channel);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops a pending countdown so onFinish cannot post SHOW_FRESH after the views are gone.
        idleTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onLibraryResult(ArrayList<LibraryFrame> frames) {
        // Shows the content area before drawing, replacing an earlier error view.
        stateView.showContent();
        renderFrames(frames);
    }

    @Override
    public void onLibraryError(Throwable throwable) {
        // Every failure shows a toast. The error view replaces the page only when nothing has been
        // rendered yet, so a failed reload keeps the existing sections.
        ToastUtils.showShort(throwable.getMessage());
        if (llContent.getChildCount() == 0) {
            stateView.showError(throwable);
        }
    }

    private void onStateRetry() {
        // Retrying from the error view repeats the same channel load.
        getPresenter().loadChannel(channel);
    }

}
