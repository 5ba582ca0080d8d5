package com.garrolin.appread.userinterfaces.activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.FullScreenDialog;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.components.seekbar.ParaSeekBar;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.ChapterStart;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.appread.userinterfaces.adapters.ReadButtonAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.appread.userinterfaces.dialogs.GiftDialog;
import com.garrolin.appread.userinterfaces.dialogs.SegmentDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.reading.Chapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmField;
import org.json.JSONObject;

import com.garrolin.libservice.helpers.manager.AdReporter;

@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract.IView {

    public static final int REFRESH_CODE = 1;

    /**
     * This array uses the same order as the colour drawables built in initCommon, so one index
     * picks the same style in both.
     */
    public final PageStyle[] pageStyles = new PageStyle[]{PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R2.id.tv_shelf)
    TextView tvShelf;
    @BindView(R2.id.iv_autoNext)
    ImageView ivAutoNext;
    @BindView(R2.id.rv_colors)
    MyRecyclerView rvColors;
    @BindView(R2.id.pb_para)
    ParaSeekBar pbPara;
    @BindView(R2.id.ll_rest)
    LinearLayout llRest;
    @BindView(R2.id.tv_rest_desc)
    TextView tvRestDesc;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;
    List<Chapter> chapters;
    private ReadButtonAdapter buttonAdapter;
    private GiftDialog giftDialog;
    private SegmentDialog segmentDialog;
    private String lastReadId;
    private ReadAdapter readAdapter;
    PageLoader pageLoader;
    private boolean isScrollMode;

    private Animation addBookshelfOutAnim, restShowAnimation;
    boolean autoNext;

    private int lastSegmentIndex;
    private int screenWidth;
    private int screenHeight;
    private int notchHeight;
    private int readIndex;

    private Handler handler;
    private Runnable hideRestRunnable;

    private List<ChargeItem> chargeItems;
    private BroadcastReceiver batteryReceiver;

    private Chapter lastChapter2;
    private SimpleCallback fullScreenCallback;
    private SimpleCallback popupCallback;

    private AdShowResult adResultB;
    private AdConfig adConfig;
    private AdConfig bannerAdConfig;

    private boolean autoSubscribeInitialized;
    private boolean countdownFinished;
    private boolean refreshRequested;
    private boolean pendingRefresh;
    private boolean chapterStartPending;
    private String authorName;
    private boolean isListening;

    /**
     * 初始化公共
     */
    @Override
    protected void initCommon() {
        super.initCommon();
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings, so paid
        // chapter text cannot be captured from this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getPresenter().loadDiscount(bookId, 0, false, chapter, false);
        if (ReadSettings.getInstance().isKeepOn())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isScrollMode = ReadSettings.getInstance().isModeScroll();
        ImmersionBar.with(this).reset().init();

        screenWidth = ScreenUtils.getScreenWidth();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 3 / 5 = 648.
        lastSegmentIndex = screenWidth * 3 / 5;
        screenHeight = ScreenUtils.getScreenHeight();

        // 初始化颜色按钮Adapter
        Drawable[] drawables = new Drawable[4];
        drawables[0] = getDrawable(R.drawable.read_button_white);
        drawables[1] = getDrawable(R.drawable.read_button_yellow);
        drawables[2] = getDrawable(R.drawable.read_button_green);
        drawables[3] = getDrawable(R.drawable.read_button_night);

        buttonAdapter = new ReadButtonAdapter(this);
        rvColors.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvColors.setAdapter(buttonAdapter);
        buttonAdapter.setList(Arrays.asList(drawables));
        // The selected button is found from the style's ordinal, so the four drawables above must
        // stay in the same order as PageStyle's declared constants.
        buttonAdapter.setSelectedIndex(ReadSettings.getInstance().getReadBgStyle().ordinal());

        applyPageStyle(ReadSettings.getInstance().getReadBgStyle());
        // Scroll mode is stored as its own setting and overrides the saved page-turn mode when the
        // label is chosen.
        if (ReadSettings.getInstance().isModeScroll())
            updatePageModeText(PageMode.SCROLL.ordinal());
        else
            updatePageModeText(ReadSettings.getInstance().getReadPageMode().ordinal());
        updateSegmentMode(ReadSettings.getInstance().getSegmentMode().ordinal());
        setupImmersionBar();
        // 注册电量与时间变化监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(batteryReceiver, intentFilter);

        fullScreenCallback = new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                if (segmentDialog != null) {
                    segmentDialog.clearComments();
                }
                pendingRefresh = false;
            }

            @Override
            public void onShow(BasePopupView popupView) {
                // pendingRefresh stays true for as long as a popup is on screen, and both
                // callbacks clear it on dismiss.
                pendingRefresh = true;
                // The navigation bar of the full-screen popup is tinted to follow the reading
                // background: dark grey in night style, white otherwise.
                Dialog dialog = (FullScreenDialog) popupView.getDialog();
                if (dialog != null && dialog.getWindow() != null) {
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    dialog.getWindow().setNavigationBarColor(ReadSettings.getInstance().getReadBgStyle() == PageStyle.BG_NIGHT ? 0xff1e1e1e : Color.WHITE);
                }
            }
        };
        popupCallback = new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                if (segmentDialog != null) {
                    segmentDialog.clearComments();
                }
                pendingRefresh = false;
            }

            @Override
            public void onShow(BasePopupView popupView) {
                pendingRefresh = true;
            }
        };
    }

    /**
     * 通知事件
     *
     * @param event 事件
     */
    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        switch (event.getCode()) {
            case 115:
                if (adConfig != null) {
                    Long time = (Long) event.getData();
                    String param = adConfig.getConfigParam();
                    if (!TextUtils.isEmpty(param)) {
                        // A config with no "interval" key, malformed JSON or event data with no
                        // time value lands in the empty catch, and no ad is shown.
                        try {
                            JSONObject jsonObject = new JSONObject(param);
                            int interval = jsonObject.getInt("interval");
                            // The event carries elapsed milliseconds and "interval" is in seconds,
                            // so an interval of 30 needs more than 30000 ms before an ad is
                            // requested.
                            if (time > interval * 1000L) {
                                getPresenter().showAdIfNeeded(adConfig.getAdType(), adConfig, true);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            case 1:
                refreshRequested = true;
                break;
            case 80:
                getPresenter().loadChaptersNoFull(bookId, false, true, null, 0, false);
                break;
            case 84:
            case 134:
                if (chapter != null) {
                    getPresenter().loadChapters(bookId, true, false, chapter, 1, false, false);
                }
                break;
            case 73:
                getPresenter().loadDiscount(bookId, 0, false, chapter, false);
                break;
            case 35:
                if (giftDialog != null && giftDialog.isShow()) {
                    giftDialog.refresh();
                }
                break;
            case 2:
                if (TextUtils.equals((CharSequence) event.getData(), bookId)) {
                    onShelf = true;
                }
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(addBookshelfOutAnim);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            case 39:
                onShelf = true;
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(addBookshelfOutAnim);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            case 71:
                if (pageLoader != null) {
                    pageLoader.updateLayout();
                }
                if (ReadSettings.getInstance().isKeepOn())
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                else
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                pbPara.setValue(ReadSettings.getInstance().getParaLineRatio());
                updateSegmentMode(ReadSettings.getInstance().getSegmentMode().ordinal());
                Object object = event.getData();
                if (object != null) {
                    // SCROLL is always passed as 2, and every other mode passes its own ordinal.
                    PageMode pageMode = (PageMode) object;
                    if (pageMode == PageMode.SCROLL)
                        setPageMode(2);
                    else
                        setPageMode(pageMode.ordinal());
                }
                break;
        }
    }

    /**
     * 加载内容，处理指定了章节的刷新
     *
     * @param fresh 刷新
     */
    @Override
    public void loadContent(boolean p, Chapter c, boolean fresh) {
        // Old subscribe views are dropped first, and they are rebuilt only when the new chapter is
        // locked.
        llSubscribe.removeAllViews();
        chapter = c;
        // c must not be null, because it is dereferenced here before anything else.
        if (chapter.isLock()) {
            initSubscribeView();
        }
        // The cached entry with the same id is swapped for the freshly loaded copy so the list
        // matches the current lock state. If no id matches, the list is left as it is.
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapterId() == chapter.getChapterId()) {
                chapters.set(i, chapter);
                break;
            }
        }
        pageLoader.loadChapter(p, c, fresh);
    }

    @Override
    public void onChapterStart(ChapterStart chapterStart) {
        // A null result leaves lastReadId and chapterStartPending unchanged.
        if (chapterStart != null) {
            lastReadId = chapterStart.getReadChapterId();
            chapterStartPending = false;
        }
    }


    @Override
    public void onAutoSubscribe(boolean auto, boolean showDlg) {
        autoSubscribeInitialized = true;
        autoNext = auto;
        // The adapter is updated only when a page loader exists, because both are used only after
        // the reader is set up.
        if (pageLoader != null) {
            pageLoader.setAutoRead(autoNext);
            readAdapter.setAutoSubscribe(autoNext);
        }
        if (showDlg) {
            showReadOptions();
        }
        ivAutoNext.setSelected(autoNext);
    }

    @Override
    public void onAutoSubscribeReset(boolean auto, boolean isCurrentAuto, Chapter chapter) {
        autoNext = auto;
        if (pageLoader != null) {
            pageLoader.setAutoRead(autoNext);
        }
        // Turning on auto-subscribe implies the book is on the shelf. The report fires only when
        // the flag moves from off to on.
        if (!onShelf && autoNext) {
            onShelf = true;
            AdReporter.report("阅读器", "自动订阅加入书架", bookId, bookName);
        }
        ivAutoNext.setSelected(autoNext);
    }

    @Override
    public void onChargeList(ArrayList<ChargeItem> items) {
        // The list is cleared first so that a null or empty response leaves no stale items.
        chargeItems.clear();
        if (items != null && !items.isEmpty()) {
            chargeItems.addAll(items);
        }
    }

    @Override
    public void onBannerAd(AdConfig adConfig) {
        bannerAdConfig = adConfig;
        // The banner time is in minutes, and the same value sets the rest reminder timer.
        tvRestDesc.setText("你已经盯着屏幕" + bannerAdConfig.getBannerTime() + "分钟啦！");
        scheduleReadingTimer(adConfig.getBannerTime());
    }

    @Override
    public void onBannerAdResult(AdShowResult result) {
        adResultB = result;
        // The panel is shown only from the GONE state, so a repeated result does not restart the
        // animation.
        if (llRest.getVisibility() == View.GONE && result.shouldShow()) {
            llRest.setVisibility(View.VISIBLE);
            llRest.startAnimation(restShowAnimation);
            // Any earlier hide callback is removed before a new one is posted, so exactly one hide
            // runs 5000 ms after the latest showing.
            llRest.removeCallbacks(hideRestRunnable);
            llRest.postDelayed(hideRestRunnable, 5000);
        }
    }

    @Override
    public void onAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
        // adConfig must not be null here, because its ad type is read right away.
        getPresenter().loadAdRule(this.adConfig.getAdType(), this.adConfig);
    }

    @Override
    public void onBuySucc(String d, boolean isCover) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(addBookshelfOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        // After a purchase the chapter list is reloaded with the current chapter's lock state.
        // chapter must not be null.
        getPresenter().loadChapters(bookId, chapter.isLock(), false, chapter, 0, false, true);
    }

    @Override
    public void onBuyFullSucc(String s) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(addBookshelfOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        getPresenter().loadChapters(bookId, chapter.isLock(), false, chapter, 0, false, true);
    }

    @Override
    public void onAddComment(Comment comment, int index, int commentCount) {
        if (segmentDialog != null) {
            // The dialog receives the given index plus one.
            segmentDialog.updateComment(comment, index + 1, commentCount);
        }
        if (chapter != null) {
            getPresenter().loadSegments(bookId, chapter.getChapterId());
        }
    }

    @Override
    public void onAddSegment(Comment comment, int segmentId, int commentIndex, String content, int commentCount) {
        if (segmentDialog != null) {
            segmentDialog.setCommentCount(commentCount);
        }
        if (chapter != null) {
            // Comments restart from page 1 for the segment that was added to, and the chapter's
            // segment list is reloaded so the counts match.
            getPresenter().loadSegmentComments(segmentId, commentIndex, 1, content);
            getPresenter().loadSegments(bookId, chapter.getChapterId());
        }
    }

}
