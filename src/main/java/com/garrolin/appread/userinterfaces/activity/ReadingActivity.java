package com.garrolin.appread.userinterfaces.activity;

import com.garrolin.libbase.utils.text.DateUtils;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RectF;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.appread.R;
import com.garrolin.appread.components.AllSubscribeView;
import com.garrolin.appread.components.ScrollSubscribeView;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.components.reading.PageView;
import com.garrolin.appread.components.seekbar.FontSeekBar;
import com.garrolin.appread.components.seekbar.LightSeekBar;
import com.garrolin.appread.components.seekbar.ParaSeekBar;
import com.garrolin.appread.components.seekbar.StyleSeekBar;
import com.garrolin.appread.components.seekbar.VoiceSeekBar;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.managers.ScreenShotHelper;
import com.garrolin.appread.server.bean.ListenUnit;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.ReadStart;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SubscribeBatch;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.appread.userinterfaces.adapters.ReadButtonAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.appread.userinterfaces.dialogs.ChapterDialog;
import com.garrolin.appread.userinterfaces.dialogs.GiftDialog;
import com.garrolin.appread.userinterfaces.dialogs.ReadOptionsDialog;
import com.garrolin.appread.userinterfaces.dialogs.SegmentDialog;
import com.garrolin.appread.userinterfaces.dialogs.SubscribeDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.mine.Payment;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.pay.PayResult;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.ReadRecord;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmField;

@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    public static final int SCROLL_MODE_NONE = -1;
    public static final int SCROLL_MODE_PAGE = 1;
    public static final int SCROLL_MODE_LIST = 2;
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";
    private static final int REFRESH_CODE = 1;
    /**
     * Font size range is MIN_SIZE..MAX_SIZE, and the default of 27 lies inside it.
     */
    private static final int DEFAULT_SIZE = 27;
    public static final int MIN_SIZE = 12;
    public static final int MAX_SIZE = 40;
    public static final String[] VOICE_NAMES = {"\u6821\u56ed\u5973\u795e", "\u6210\u719f\u5927\u53d4",
            "\u51b0\u6e05\u5fa1\u59d0", "\u5feb\u4e50\u7537\u5b69", "\u6e29\u67d4\u6dd1\u5973",
            "\u6ca7\u6851\u4e8c\u53d4", "\u90bb\u5bb6\u59d0\u59d0", "\u5f00\u6717\u9752\u5e74"};
    public static final String[] STYLE_NAMES = {"\u901a\u7528", "\u7eff\u8336", "\u50b2\u5a07", "\u5a07\u5a9a", "\u6545\u4e8b",
            "\u7535\u53f0"};
    /**
     * The order of pageStyles is the order of the style choices, so an index into this array
     * selects the background.
     */
    public final PageStyle[] pageStyles = new PageStyle[]{PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};
    public final static String TTS_ZIP_URL = "https://img.reader.example/tts/aispeech_tts_zh-cn.zip";
    @BindView(4960)
    RelativeLayout rlPlat;
    @BindView(4979)
    RelativeLayout rlTop;
    @BindView(4570)
    ImageView ivBack;
    @BindView(5165)
    TextView tvChapter;
    @BindView(4712)
    LinearLayout llBottom;
    @BindView(4731)
    LinearLayout llLight;
    @BindView(4860)
    LightSeekBar pbLight;
    @BindView(4713)
    LinearLayout llChapter;
    @BindView(4862)
    ParaSeekBar pbPara;
    @BindView(4857)
    FontSeekBar pbFont;
    @BindView(4859)
    StyleSeekBar pbChapter;
    @BindView(4926)
    RelativeLayout rlBg;
    @BindView(4735)
    LinearLayout llPage;
    @BindView(4745)
    LinearLayout llSegment;
    @BindView(4747)
    LinearLayout llMore;
    @BindView(4746)
    LinearLayout llSetting;
    @BindView(4724)
    LinearLayout llEmotion;
    @BindView(4754)
    LinearLayout llVoice;
    @BindView(4733)
    LinearLayout llListen;
    @BindView(4751)
    LinearLayout llSubscribe;
    @BindView(4742)
    LinearLayout llRest;
    @BindView(4743)
    LinearLayout llRestContent;
    @BindView(5269)
    TextView tvRestTitle;
    @BindView(5268)
    TextView tvRestDesc;
    @BindView(5267)
    TextView tvRestAd;
    @BindView(4990)
    MyRecyclerView rvList;
    @BindView(5164)
    TextView tvCatalog;
    @BindView(5228)
    TextView tvMore;
    @BindView(5285)
    TextView tvSetting;
    @BindView(5287)
    TextView tvShelf;
    @BindView(5197)
    TextView tvFollow;
    @BindView(5241)
    TextView tvPage;
    @BindView(5282)
    TextView tvSegment;
    @BindView(5322)
    TextView tvVoice;
    @BindView(5210)
    TextView tvLight;
    @BindView(5251)
    TextView tvProgress;
    @BindView(5312)
    TextView tvTip;
    @BindView(5179)
    TextView tvCount;
    @BindView(5185)
    TextView tvEmotion;
    @BindView(5157)
    TextView tvAutoNext;
    @BindView(5156)
    TextView tvAutoNew;
    @BindView(4574)
    ImageView ivCatalog;
    @BindView(4657)
    ImageView ivRecommend;
    @BindView(4625)
    ImageView ivListen;
    @BindView(4643)
    ImageView ivOption;
    @BindView(4658)
    ImageView ivRecycler;
    @BindView(4653)
    ImageView ivProgress;
    @BindView(4620)
    ImageView ivLight;
    @BindView(4665)
    ImageView ivSetting;
    @BindView(4589)
    ImageView ivDownload;
    @BindView(4660)
    ImageView ivReward;
    @BindView(4685)
    ImageView ivVoiceSelect;
    @BindView(5325)
    TextView tvVoiceSelect;
    @BindView(4644)
    ImageView ivPageSelect;
    @BindView(5242)
    TextView tvPageSelect;
    @BindView(4663)
    ImageView ivSegmentSelect;
    @BindView(5283)
    TextView tvSegmentSelect;
    @BindView(4592)
    ImageView ivEmotionSelect;
    @BindView(5186)
    TextView tvEmotionSelect;
    @BindView(4636)
    ImageView ivMoreSelect;
    @BindView(4720)
    RelativeLayout llCount;
    @BindView(4568)
    ImageView ivAutoNext;
    @BindView(4567)
    ImageView ivAutoNew;
    @BindView(4628)
    ImageView ivListenLast;
    @BindView(4630)
    ImageView ivListenPlay;
    @BindView(4629)
    ImageView ivListenNext;
    @BindView(4627)
    ImageView ivListenCount;
    @BindView(5217)
    TextView tvListenClose;
    @BindView(4626)
    ImageView ivListenClose;
    @BindView(4967)
    RelativeLayout rlRight;
    @BindView(4969)
    RelativeLayout rlScroll;
    @BindView(4970)
    LinearLayout rlScrollContent;
    @BindView(5276)
    TextView tvScrollChapter;
    @BindView(5277)
    TextView tvScrollTime;
    @BindView(4992)
    MyRecyclerView rvColors;
    @BindView(4575)
    ImageView ivChapterNext;
    @BindView(4576)
    ImageView ivChapterPre;
    @BindView(4965)
    RelativeLayout rlRecycler;
    @BindView(4861)
    VoiceSeekBar pbListen;
    @BindView(4768)
    PageView mPageView;
    /**
     * Both runnables are posted with delays. Remove them by the same reference to cancel them.
     */
    public Runnable autoOffRunnable = this::showSubscribeTip;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "detail")
    @JvmField
    NovelDetail novelDetail;
    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    @Autowired(name = "subscribeAll")
    @JvmField
    boolean subscribeAll;
    @Autowired(name = "price")
    @JvmField
    String price;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;

    boolean fromShelf;
    String lastProgressText;
    public Runnable autoPageRunnable = this::showPendingTip;
    private Runnable hideChapterRunnable = new Runnable() {
        // Posted after the chapter title is shown, to hide it again.
        @Override
        public void run() {
            tvChapter.setVisibility(View.GONE);
        }
    };
    // Battery level and clock updates for the reading page
    private BroadcastReceiver systemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // BATTERY_CHANGED gives the level as the "level" extra, falling back to 0 when absent.
            // TIME_TICK arrives once a minute and refreshes both the page clock and the
            // scroll-mode time.
            if (intent.getAction().equals("android.intent.action.BATTERY_CHANGED")) {
                int level = intent.getIntExtra("level", 0);
                pageLoader.updateBattery(level);
            } else if (intent.getAction().equals("android.intent.action.TIME_TICK")) {
                pageLoader.updateTime();
                String time = DateUtils.format(System.currentTimeMillis(), "HH:mm");
                tvScrollTime.setText(time);
            }
        }
    };
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMessenger = new Messenger(service);

            // 请求UI消息回传
            Message message = Message.obtain();
            replyMessenger = new Messenger(uiHandler);
            message.replyTo = replyMessenger;
            try {
                serviceMessenger.send(message);
            } catch (Exception ignored) {
            }

            // With no voice list saved, the voices are loaded first; otherwise listening resumes
            // at the saved speak index.
            if (ReadSettings.getInstance().getListenTts() == null || ReadSettings.getInstance().getListenTts().isEmpty()) {
                getPresenter().loadTtsVoices();
            } else {
                startListening(ReadSettings.getInstance().getSpeakIndex());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so later sends can tell that the service is gone.
            serviceMessenger = null;
        }
    };
    private Disposable timerDisposable;
    private Messenger serviceMessenger;
    private Messenger replyMessenger;
    ChapterDialog chapterDialog;
    private GiftDialog giftDialog;
    DownloadDialog downloadDialog;
    private CommentDialog commentDialog;
    private SegmentDialog segmentDialog;
    private SubscribeDialog subscribeDialog;
    private ReadOptionsDialog readOptionsDialog;
    private ScrollSubscribeView scrollSubscribeView;
    private AllSubscribeView allSubscribeView;
    private Animation bottomShowAnim;
    private Animation bottomHideAnim;
    private Animation slideTopInAnim;
    private Animation slideTopOutAnim;
    private Animation addBookshelfInAnim;
    private Animation addBookshelfOutAnim;
    private Animation restAnimation;
    private Animation restShowAnimation;
    private ReadAdapter readAdapter;
    private ReadButtonAdapter buttonAdapter;
    private ViewGroup containerView;
    // 用户信息
    private UserAccount userAccount;
    private ReadStart readStart;
    // 广告配置
    private AdShowResult adResult;
    private AdShowResult adResultB;
    private AdConfig adConfig;
    private AdConfig adConfigB;
    private AdConfig adConfig2;
    private AdConfig adConfigB2;

    private AdConfig bannerAdConfig;
    private AdShowResult adShowResult;

    private boolean isLoadingMore;
    private int lastSegmentIndex;
    private int currentChapterSort;
    private int chapterSortNum;
    private Chapter lastChapter;
    private Chapter lastChapter2;
    private boolean bookEnd;
    private boolean isMember;
    private Double discount;
    private boolean chapterLocked;
    private List<String> payChapterIds;
    private List<String> freeChapterIds;
    private List<Chapter> allLockedChapters;

    /**
     * Both discounts start at 1.0 so they are never null before loadDiscount returns.
     */
    public ReadingActivity() {
        discount = 1.0;
        discount2 = 1.0;
    }

    private List<SubscribeBatch> subscribeBatches;
    Double discount2;
    private ReadRecord readRecord;
    private List<Chapter> cachedChapters;
    private boolean autoNext;
    boolean autoNew = false;
    private int fontSize;
    private int chapterIndex;
    private int nextChapterIndex;
    private int prevChapterIndex;
    private int firstIndex;
    private int speakingIndex = -1;
    private boolean chapterStartPending;
    private List<Chapter> selectedChapters;
    private List<Chapter> batch100Chapters;
    private List<Chapter> batch200Chapters;
    private boolean directoryReady;
    boolean isScrollMode;
    private long pageStartTime;
    private double zoomScale = 1.0;
    private int screenWidth;
    private int screenHeight;
    private int barColor;
    private boolean autoSubscribeInitialized;
    private boolean isAutoSubscribe;
    private boolean refreshRequested;
    private boolean pendingRefresh;
    private boolean touchMoved;
    boolean serviceBound;
    List<Chapter> chapters = new ArrayList<>();
    private List<ChargeItem> chargeItems = new ArrayList<>();
    private List<ListenUnit> listenUnits = new ArrayList<>();
    private Iterator<ListenUnit> listenIterator;
    PageLoader pageLoader;
    private RectF centerRect = null;
    int downX = 0;
    int downY = 0;
    private boolean tapEnabled = true;
    private boolean isLoadingStart = true;
    private boolean needInitPage = true;
    private boolean commentPending = false;
    private ScreenShotHelper screenShotHelper;
    private boolean isListening = false;
    private TxtPage currentPage;
    private boolean isListenPaused = false;
    private ListenUnit currentListenUnit;
    private String lastChapterName;
    private String lastChapterId;
    private String listenContent;
    private String progressText;
    private int notchHeight = 0;
    private int pageTurnMode = 2;
    private long chapterStartTime2;
    private boolean hasNotifiedPay = false;
    private long chapterStartTime;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_CODE) {
                // payByAlipay hands the SDK result here as msg.obj. Only status "9000" counts as
                // success, and only then is the discount reloaded for the current book and
                // chapter. Any other status, including an empty one, shows the retry toast.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功！");
                    getPresenter().loadDiscount(bookId, 0, false, chapter, false);
                } else {
                    ToastUtils.showShort("支付失败，请重试!");
                }
            }
        }
    };
    // Messages sent back by the listening service
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 87:
                    if (listenIterator != null) {
                        if (listenIterator.hasNext()) {
                            // Note the page where the finished unit ends before advancing, so the
                            // page turns only when the next unit starts on a different page.
                            int index = currentListenUnit.getLastPageIndex();
                            currentListenUnit = listenIterator.next();
                            sendContentToService(currentListenUnit.getContent());
                            if (index != currentListenUnit.getFirstPageIndex())
                                mPageView.turnNext();
                        } else {
                            // With no units left the page is turned anyway. Turning the page must
                            // then supply the next units, otherwise listening stops here.
                            mPageView.turnNext();
                        }
                    }
                    break;
                case 88:
                    ToastUtils.showLong("请前往设置页面，清除听书缓存~");
                    isListenPaused = true;
                    ivListenPlay.setImageResource(R.drawable.read_listen_play);
                    break;
                case 89:
                    if (currentListenUnit != null && currentListenUnit.isSkip()) {
                        // arg1 is the spoken progress. The page turns once, when it reaches the
                        // unit's stored progress, and clearing skip first keeps later progress
                        // messages from turning it again.
                        int p = msg.arg1;
                        int lp = currentListenUnit.getProgress();
                        if (p >= lp) {
                            currentListenUnit.setSkip(false);
                            mPageView.turnNext();
                            currentListenUnit.findProgress(lp);
                        }
                    }
                    break;
                case 101:
                    stopListenMode();
                    break;
                case 132:
                    // performClick toggles play, so it is sent only while playing; when already
                    // paused the message is ignored.
                    if (!isListenPaused) ivListenPlay.performClick();
                    break;
                case 98:
                    isListenPaused = false;
                    if (currentListenUnit != null) {
                        // A unit flagged skip keeps its stored progress; any other unit restarts
                        // from 0 before the view scrolls to it.
                        if (!currentListenUnit.isSkip())
                            currentListenUnit.findProgress(0);
                        scrollToListenUnit(currentListenUnit);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private SimpleCallback fullScreenCallback;
    private SimpleCallback popupCallback;
    private Runnable hideRestRunnable = new Runnable() {
        @Override
        public void run() {
            // The hide animation is started before the view goes GONE, so it plays on the view
            // while it is being removed.
            llRest.startAnimation(restAnimation);
            llRest.setVisibility(View.GONE);
        }
    };

    private void downloadChapters(String freeIds, String payIds) {
        // Free and paid ids go out as separate batch requests, and the last argument marks the
        // paid one. Only when both are empty is the book reported as already downloaded.
        if (TextUtils.isEmpty(freeIds) && TextUtils.isEmpty(payIds)) {
            ToastUtils.showLong("已下载");
        } else {
            if (!TextUtils.isEmpty(freeIds)) {
                getPresenter().downloadChaptersInBatches(freeIds, bookId, false);
            }
            if (!TextUtils.isEmpty(payIds)) {
                getPresenter().downloadChaptersInBatches(payIds, bookId, true);
            }
        }
    }

    /**
     * The segment mode is applied before the relayout, so the redrawn page uses it. With no
     * pageLoader yet, only the mode is stored.
     */
    private void refreshPageAt(int progress) {
        updateSegmentMode(progress);
        // 刷新当前页面
        if (pageLoader != null) {
            pageLoader.updateLayout();
        }
    }

    private void startTimer(int time) {
        tvCount.setText("定时·开启");
        tvCount.removeCallbacks(autoPageRunnable);
        // time is in minutes. For example 30 gives 30 * 60 * 1000 = 1,800,000 ms. The long literal
        // keeps the product from overflowing int, and the removeCallbacks before it keeps only one
        // pending timer.
        tvCount.postDelayed(autoPageRunnable, time * 60 * 1000L);
    }

    private void updateEmotionLabel(String content) {
        // The emotion index must stay within 0..5 to match STYLE_NAMES. Changing the label also
        // stops current speech.
        tvEmotion.setText("" + STYLE_NAMES[ReadSettings.getInstance().getEmotionIndex()]);
        sendStopListenCommand();
    }

    private void payByAlipay(Payment alipayInfo) {
        PayTask alipay = new PayTask(this);
        // payV2 blocks until the payment flow ends, so this method must not run on the main
        // thread. The result reaches the UI through handler instead of being used here.
        Map<String, String> result = alipay.payV2(alipayInfo.getOrderInfo(), true);

        Message msg = new Message();
        msg.what = REFRESH_CODE;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    private void dismissDownloadDialog() {
        // Dismissing is skipped when the dialog was never created or is already hidden, so this
        // may be posted more than once.
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
    }

    private void startDownload() {
        // The button stays dimmed and disabled while DownloadStateTask runs on the single-thread
        // executor. The dialog is closed 300 ms later even when there are no chapters.
        if (chapters != null && !chapters.isEmpty()) {
            ivDownload.setAlpha(0.40F);
            ivDownload.setEnabled(false);
            ThreadUtils.executeBySingle(new DownloadStateTask(this));
        }
        ivDownload.postDelayed(this::dismissDownloadDialog, 300L);
    }

    private void subscribeChapter(int filterIndex) {
        // Nothing is reported when no chapter has been set.
        if (chapter != null)
            getPresenter().reportChapter2(chapter.getChapterId(), filterIndex);
    }
}
