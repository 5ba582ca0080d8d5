package com.garrolin.appread.userinterfaces.activity;
import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.ScrollSubscribeView;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.components.reading.PageView;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SegmentClick;
import com.garrolin.appread.server.bean.reading.SubscribeBatch;
import com.garrolin.appread.server.bean.reading.TtsRes;
import com.garrolin.appread.userinterfaces.adapters.ReadButtonAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.appread.userinterfaces.dialogs.SubscribeDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libservice.helpers.manager.AuthorWordCache;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.garrolin.libservice.helpers.manager.DrawCacheManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.util.file.LocalFileUtil;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import com.garrolin.libservice.helpers.manager.AdReporter;

/**
 * 阅读页面
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract.IView {

    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.rl_scroll)
    RelativeLayout rlScroll;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R2.id.iv_light)
    ImageView ivLight;
    @BindView(R2.id.iv_download)
    ImageView ivDownload;
    @BindView(R2.id.tv_shelf)
    TextView tvShelf;
    @BindView(R2.id.ll_listen)
    LinearLayout llListen;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_light)
    TextView tvLight;
    @BindView(R2.id.tv_chapter)
    TextView tvChapter;
    PageLoader pageLoader;
    @BindView(R2.id.page_view)
    PageView mPageView;
    @Autowired(name = "detail")
    @JvmField
    NovelDetail novelDetail;

    @Autowired(name = "bookName")
    @JvmField
    String bookName;

    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;

    private UserAccount userAccount;

    private int screenWidth;
    private int screenHeight;
    private RectF centerRect;
    private BroadcastReceiver batteryReceiver;

    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;

    boolean fromShelf;

    boolean autoNext;

    private int prevChapterIndex;

    public static final int NO_INDEX = -1;
    private static final int DEFAULT_SIZE = 27;
    public static final int MIN_SIZE = 12;
    public static final String[] VOICE_NAMES = {"通用", "绿茶", "傲娇", "娇媚", "故事", "电台"};
    public final PageStyle[] pageStyles = new PageStyle[]{
            PageStyle.BG_WHITE,
            PageStyle.BG_YELLOW,
            PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT
    };

    private long pageStartTime, chapterStartTime2;
    private int fontSize;
    private int notchHeight;
    private String authorName;

    private int chapterIndex;
    private int chapterChangeCount;

    public Runnable hideChapterRunnable;
    public Runnable autoOffRunnable;

    private Animation addBookshelfOutAnim, addBookshelfInAnim;
    private Animation slideTopOutAnim, slideTopInAnim;
    private Animation bottomHideAnim, bottomShowAnim;

    private int barColor;
    private Disposable timerDisposable;
    private boolean countdownFinished;
    private boolean chapterStartPending;
    private Handler handler;
    private boolean pendingRefresh;
    private ScrollSubscribeView scrollSubscribeView;
    private boolean isListening;
    private ReadButtonAdapter buttonAdapter;
    private List<ChargeItem> chargeItems;
    DownloadDialog downloadDialog;


    List<Chapter> chapters;
    private Chapter lastChapter;
    private List<String> freeChapterIds;
    boolean isMember = false;
    private AdConfig adConfig3;
    private List<String> payChapterIds;
    private List<SubscribeBatch> subscribeBatches;

    private AdShowResult adShowResult;
    ServiceConnection serviceConnection;

    private SubscribeDialog subscribeDialog;
    private SimpleCallback popupCallback;

    private String pendingSubscribeId;
    private List<Chapter> batch20Chapters, batch100Chapters, batch200Chapters, followingLockedChapters, allLockedChapters;
    Double discount2;

    /**
     * Shows the batch-subscribe dialog. Only one call proceeds while pendingRefresh is set, and
     * the flag is set before the book detail is checked.
     */
    final void showSubscribeDialog(Chapter chapter) {
        if (pendingRefresh) return;
        pendingRefresh = true;
        // Without the book detail no dialog can be built, so this call only requests the detail
        // and tells the user; the dialog is not shown on this call.
        if (novelDetail == null) {
            getPresenter().loadBookDetail(bookId);
            ToastUtils.showShort("正在获取作品信息");
            return;
        }
        downloadDialog = new DownloadDialog(this, "章节获取中");
        // The loading popup appears only for books with more than 500 chapters; smaller lists are
        // scanned without it.
        if (chapters.size() > 500) DialogHelper.show(ReadingActivity.this, true, false, true, downloadDialog);

        // doInBackground runs on ThreadUtils' single-thread pool and onSuccess on the main thread.
        // The lists below are fields reused on every call and created in initListener, so they
        // must be cleared first or entries from an earlier call would remain.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<SubscribeDialog>() {
            @Override
            public SubscribeDialog doInBackground() throws Throwable {
                payChapterIds.clear();
                freeChapterIds.clear();
                batch20Chapters.clear();
                batch100Chapters.clear();
                batch200Chapters.clear();
                followingLockedChapters.clear();
                allLockedChapters.clear();
                // n counts locked chapters whose sortNum is at or after the current chapter, in
                // list order. The batches take the first 20, 100 and 200 of them: n values 0 to 19
                // go into batch20, so 25 following locked chapters give 20, 25 and 25.
                int n = 0;
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter c = chapters.get(i);

                    if (c.isLock()) {
                        // With no current chapter, no locked chapter counts as following, so the
                        // first four batches stay empty while allLockedChapters is still filled.
                        if (ReadingActivity.this.chapter != null) {
                            if (c.getSortNum() >= ReadingActivity.this.chapter.getSortNum()) {
                                followingLockedChapters.add(chapters.get(i));
                                if (n <= 19) batch20Chapters.add(chapters.get(i));
                                if (n <= 99) batch100Chapters.add(chapters.get(i));
                                if (n <= 199) batch200Chapters.add(chapters.get(i));
                                n++;
                            }

                        }

                        allLockedChapters.add(chapters.get(i)); //所有加锁章节
                    }
                    // Ids are collected only for chapters not already stored encrypted for this
                    // book. Paid chapters are listed only once subscribed; free ones always.
                    if (!LocalFileUtil.isChapterEncrypted(c, bookId)) {
                        if (c.isPay()) {
                            if (c.isSubscribe()) {
                                payChapterIds.add(String.valueOf(chapters.get(i).getChapterId()));
                            }
                        } else {
                            freeChapterIds.add(String.valueOf(chapters.get(i).getChapterId()));
                        }
                    }

                }
                subscribeBatches.clear();
                // Batch types 0 to 3 use the user's discount, type 4 (the whole locked book) uses
                // the novel's full discount and is marked full, and type 5 carries no chapter
                // list.
                subscribeBatches.add(new SubscribeBatch(batch20Chapters,0, userAccount.getDiscountDouble(),false));
                subscribeBatches.add(new SubscribeBatch(batch100Chapters,1, userAccount.getDiscountDouble(),false));
                subscribeBatches.add(new SubscribeBatch(batch200Chapters,2, userAccount.getDiscountDouble(),false));
                subscribeBatches.add(new SubscribeBatch(followingLockedChapters,3, userAccount.getDiscountDouble(),false));
                subscribeBatches.add(new SubscribeBatch(allLockedChapters,4,novelDetail.getFullDiscount(),true));
                subscribeBatches.add(new SubscribeBatch(null,5));
                // The name of the first following locked chapter, or an empty string when there is
                // none.
                return new SubscribeDialog(ReadingActivity.this, chapter, userAccount, chapters, bookId, chargeItems, true, true,
                        novelDetail.getDiscount(), novelDetail.getFullDiscount(), subscribeBatches, payChapterIds, freeChapterIds, followingLockedChapters.isEmpty()?"":followingLockedChapters.get(0).getChapterName(), new SubscribeDialog.OnSubscribeListener() {
                    @Override
                    public void onBatch(Chapter chapter1, int size, String chapterIds, boolean isFull) {
                        // Purchases of more than 300 chapters show a download progress popup.
                        if (size > 300) {
                            downloadDialog = new DownloadDialog(ReadingActivity.this, "章节下载中");
                            DialogHelper.show(ReadingActivity.this, true, false, true, downloadDialog);
                        }
                        // A partial batch is bought from chapter1 onward by count; a full purchase
                        // sends the joined chapter id string instead.
                        if (!isFull) {
                            getPresenter().buySingleNoAll("2","1",bookId, String.valueOf(chapter1.getChapterId()),size, chapter1,false);
                        } else {
                            getPresenter().buyFull2(bookId, chapterIds);
                        }
                    }

                    @Override
                    public void onCharge(ChargeItem item, boolean isWxPay) {
                        // Charging is refused in teen mode before any order is created.
                        if (SettingsManager.getInstance().isYoungMode()) {
                            ToastUtils.showShort("青少年模式下无法操作");
                            return;
                        }

                        getPresenter().createOrder(item.getGearId(), "2", bookId, isWxPay);
                    }

                    @Override
                    public void onDownloadAll(String chapterIds, boolean isDownLoad) {
                        // A new progress popup replaces the old one only when one exists and is
                        // not showing; when downloadDialog is null no popup is shown.
                        if (downloadDialog != null && !downloadDialog.isShow()) {
                            downloadDialog = new DownloadDialog(ReadingActivity.this, "章节下载中");
                            DialogHelper.show(ReadingActivity.this, true, false, true, downloadDialog);
                        }
                        getPresenter().downloadChaptersInBatches(chapterIds, bookId, isDownLoad);
                    }

                });
            }

            @Override
            public void onSuccess(SubscribeDialog result) {
                subscribeDialog = result;
                DialogHelper.show(ReadingActivity.this, false, subscribeDialog, popupCallback);
                // The loading popup is dismissed 300 ms after the subscribe dialog is shown.
                ivDownload.postDelayed(this::dismissDownloadDialog, 300);

            }

            private void dismissDownloadDialog() {
                if (downloadDialog != null && downloadDialog.isShow()) {
                    downloadDialog.dismiss();
                }
            }
        });
    }


    /**
     * The navigation bar takes barColor when the read area setting is 0, and the black colour
     * otherwise.
     */
    private void applyImmersiveBar() {
        ImmersionBar.with(ReadingActivity.this).hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(com.garrolin.appread.managers.ReadSettings.getInstance().getReadArea() == 0 ? barColor : R.color.black).init();;
    }

    private void startListening(int index) {
        List<TtsRes> list = com.garrolin.appread.managers.ReadSettings.getInstance().getListenTts();
        // With no voices cached, this call only requests them and nothing starts.
        if (list == null || list.isEmpty()) {
            getPresenter().loadTtsVoices();
            return;
        }
        // The voice package must be downloaded before listening; otherwise the user confirms the
        // download first.
        if (!DownloadManager.getInstance().isDownloaded("https://img.novelapp.example/tts/aispeech_tts_zh-cn.zip")) {
            DialogHelper.showCommonDialog(this, "使用听书功能需下载语音包", "基础包14.7m，精品音质19.2m，标准音质5.1m，请注意流量控制", "取消", "确定", false, false, new TtsDialogListener(this, list, index));
        } else {
            downloadVoicePacket(list, index );
        }
    }

    private void reportReadEvent(String type) {

        // Missing book, author or chapter values are sent as empty strings, and the fee and buy
        // flags default to "0".
        getPresenter().reportCapture(UserInfoManager.getInstance().getUserId(),
                bookId, TextUtils.isEmpty(bookName) ? "" : bookName,
                chapter == null ? "" : String.valueOf(chapter.getChapterId()), chapter == null ? "" : String.valueOf(chapter.getChapterName()),
                TextUtils.isEmpty(authorName) ? "" : authorName, chapter == null ? "0" : String.valueOf(chapter.getIsFee()),chapter == null ? "0" : String.valueOf(chapter.getIsBuy()));
    }

    private void showListenPanel(int index) {
        applyVoiceSelection(index);
        // The panel opens only when hidden, and the bottom bar is hidden first so the two panels
        // never overlap.
        if (llListen.getVisibility() == View.GONE) {
            hideBottomBarIfShown();
            toggleListenPanel();
        }
    }

    private void toggleListenPanel() {
        // The animation fields must be ready before any startAnimation call below.
        initAnimations();
        if (llListen.getVisibility() == View.VISIBLE) {
            llListen.startAnimation(bottomHideAnim);
            llListen.setVisibility(View.GONE);
            applyHideBarMode();
        } else {
            // The tip shows only for speak indexes up to 3.
            tvTip.setVisibility(com.garrolin.appread.managers.ReadSettings.getInstance().getSpeakIndex() <= 3 ? View.VISIBLE : View.GONE);
            llListen.setVisibility(View.VISIBLE);
            llListen.startAnimation(bottomShowAnim);
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).navigationBarColor(barColor).init();
        }
    }

    private void onSegmentClick(SegmentClick item) {
        showSegmentComments(item.getSegmentId(), item.getCommentId(), item.getCommentNum(), item.getSegment(), item.getChapterId());
    }

    private void toggleToolbar( boolean hideStatusBar) {
        initAnimations();
        if (rlTop.getVisibility() == View.VISIBLE) {
            rlTop.startAnimation(slideTopOutAnim);
            llBottom.startAnimation(bottomHideAnim);
            rlTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            updateMenuState(0);
            if (hideStatusBar) {
                applyHideBarMode();
            }
            if (!onShelf) {
                tvShelf.startAnimation(addBookshelfOutAnim);
                tvShelf.setVisibility(View.GONE);
            }
            // Cancel a pending hide of the chapter label so it cannot act after the toolbar has
            // closed.
            tvChapter.removeCallbacks(hideChapterRunnable);
            tvChapter.setVisibility(View.GONE);

        } else {
            rlTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            if (!onShelf) {
                tvShelf.setVisibility(View.VISIBLE);
                tvShelf.startAnimation(addBookshelfInAnim);
            } else {
                tvShelf.setVisibility(View.GONE);
            }
            rlTop.startAnimation(slideTopInAnim);
            llBottom.startAnimation(bottomShowAnim);
            applyImmersiveBar();
        }
    }

    int downX;
    int downY;
    private boolean touchMoved;

    /**
     * Always returns false so the page view still gets every event for page turning.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                touchMoved = false;
                break;

            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(this).getScaledTouchSlop();
                if (!touchMoved) {
                    float xDelta = Math.abs(downX - event.getX());
                    float yDelta = Math.abs(downY - event.getY());
                    // Once past the touch slop, touchMoved stays true until the next ACTION_DOWN.
                    touchMoved = xDelta > slop || yDelta > slop;
                }
                // Any drag hides a visible toolbar; a drag never opens it.
                if (touchMoved && rlTop.getVisibility() == View.VISIBLE) {
                    toggleToolbar( true);
                }
                break;

            case MotionEvent.ACTION_UP:
                // A drag never counts as a tap on ACTION_UP.
                if (touchMoved) {
                    return false;
                }
                // 点击中心区域弹菜单
                if (centerRect == null) {
                    // The middle third of the screen, built once. With integer division a
                    // 1080x2340 screen gives (360, 780, 720, 1560).
                    centerRect = new RectF(screenWidth / 3, screenHeight / 3, screenWidth / 3 * 2, screenHeight / 3 * 2);
                }
                if (centerRect.contains(x, y)) {
                    toggleToolbar( true);
                    break;
                }



                break;
            default:
                break;
        }
        return false;
    }

    private void onStyleSelected(BaseQuickAdapter adapter, View view, int position) {
        // position indexes both pageStyles and PageStyle.values(), so it must stay within 0 to 3.
        com.garrolin.appread.managers.ReadSettings.getInstance().setReadBgStyle(pageStyles[position]);
        applyPageStyle(pageStyles[position]);
        buttonAdapter.setSelectedIndex(position);
        if (mPageView != null) {
            mPageView.setPageStyle(com.garrolin.appread.managers.ReadSettings.getInstance().getReadBgStyle());
        }
        pageLoader.applyPageStyle(PageStyle.values()[position]);
        ivLight.setColorFilter(ContextCompat.getColor(this, pageStyles[position].getButtonColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, pageStyles[position].getButtonColor()));
        llSubscribe.removeAllViews();

        // The subscribe view is rebuilt so it picks up the new style, and only for a locked
        // chapter.
        if (chapter != null && chapter.isLock()) {
            // 章节已加锁
            scrollSubscribeView = new ScrollSubscribeView(this, chapter, userAccount, autoNext, isMember, 0, discount2, adShowResult, adConfig3, new ChapterClickListener(this));
            llSubscribe.addView(scrollSubscribeView);
        }
    }

    private void onCountdownTick(Long aLong) throws Throwable {
        // The countdown counts as finished when the tick value is 1.
        if (aLong == 1) {
            countdownFinished = true;
        }
    }

    private WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        insets.getDisplayCutout();
        notchHeight = ImmersionBar.getNotchHeight(this);
        // Space left above the bottom bar: screen height minus 28dp, minus the larger of notch and
        // status bar height, minus twice the font size in px. For example, 2340 - 84 - 90 - 2*81 =
        // 2004 at density 3 with a 27sp font.
        chapterIndex = screenHeight - SizeUtils.dp2px(28) - Math.max(notchHeight, ImmersionBar.getStatusBarHeight(this)) - SizeUtils.sp2px(com.garrolin.appread.managers.ReadSettings.getInstance().getReadFontSize()) * 2;
        com.garrolin.appread.managers.ReadSettings.getInstance().setNotchHeight(notchHeight);
        ViewGroup.LayoutParams params = rlScroll.getLayoutParams();
        // The scroll header is 28dp tall, plus the notch height when there is a notch.
        if (notchHeight > 0) {
            params.height = notchHeight + SizeUtils.dp2px(28);
        } else {
            params.height = SizeUtils.dp2px(28);
        }
        rlScroll.setLayoutParams(params);
        return insets;
    }

    /**
     * -1 follows the system brightness and is not saved; 0 to 255 maps to 0.0 to 1.0, so 128 gives
     * about 0.502.
     */
    public void setBrightness(int light) {
        if (light != -1) {
            com.garrolin.appread.managers.ReadSettings.getInstance().setReadLight(light);
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (light == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            float brightness = light / 255.0f;
            lp.screenBrightness = brightness;
        }
        window.setAttributes(lp);
    }


    public void exitReader() {
        // When opened from the welcome screen, the reader opens the novel page first and finishes
        // only once that page has arrived.
        if (fromWelcome) {
            ARouter.getInstance()
                    .build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "阅读器")
                    .withString("title_from", "阅读器")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }

                    });

        } else {
            finish();
        }
    }

    public void reportReadDuration() {
        // Nothing is reported without a chapter or a start time; the reported duration is at least
        // 1 second.
        if (chapter == null || pageStartTime == 0) return;
        int seconds = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
        getPresenter().reportReadEnd(bookId, pendingSubscribeId, String.valueOf(chapter.getChapterId()), chapter.getChapterName(), String.valueOf(chapterChangeCount));
        AdReporter.trackChapterEnd(String.valueOf(chapter.getChapterId()), chapter.getChapterName(), chapter.isFree(), com.garrolin.appread.managers.ReadSettings.getInstance().getPageModeLabel(), chapter.getIsBuy(), com.garrolin.appread.managers.ReadSettings.getInstance().getReadBgStyleLabel(), String.valueOf(com.garrolin.appread.managers.ReadSettings.getInstance().getReadFontSize()), bookId, bookName, Math.max(1, seconds));
    }

    @Override
    public void addShelf(boolean fromDialog) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(addBookshelfOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        if (fromDialog) {
            exitReader();
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        SpeechEngineGenerator.PrepareEnvironment(getApplicationContext(), getApplication());
        DrawCacheManager.getInstance().loadDrawsByNovel(bookId);
        //预加载作者语录数据
        AuthorWordCache.getInstance().loadWordsByNovel(bookId);
        // lastChapter starts as the chapter the reader was opened with.
        lastChapter = chapter;
        getPresenter().loadBookDetail(bookId);
        getPresenter().judgeAutoSubscribe(bookId, false);
        //加载充值列表
        getPresenter().loadChargeList();
        //加载广告配置
        getPresenter().loadAdConfig();
        initInsertContainer();
        // showSubscribeDialog clears these lists without null checks, so they must be created here
        // before it can run.
        batch20Chapters = new ArrayList<>();
        batch100Chapters = new ArrayList<>();
        batch200Chapters = new ArrayList<>();
        followingLockedChapters = new ArrayList<>();
        allLockedChapters = new ArrayList<>();
        subscribeBatches = new ArrayList<>();
        payChapterIds = new ArrayList<>();
        freeChapterIds = new ArrayList<>();
    }

}
