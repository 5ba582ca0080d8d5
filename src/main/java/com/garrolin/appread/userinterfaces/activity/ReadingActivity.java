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
import android.os.Bundle;
import android.view.WindowManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.TtsRes;
import com.garrolin.libservice.helpers.manager.BrightnessHelper;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.garrolin.libservice.helpers.manager.OssConfigManager;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.util.file.LocalFileUtil;
import java.io.File;
import com.garrolin.libservice.helpers.manager.AccountManager;
import com.garrolin.libservice.util.file.StoragePaths;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.helpers.manager.AdReporter;
import com.garrolin.libservice.helpers.manager.ScreenHelper;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import com.garrolin.libservice.helpers.manager.SettingsManager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.bean.reading.SegmentClick;
import com.garrolin.libservice.helpers.manager.AuthorWordCache;
import com.garrolin.libservice.helpers.manager.DrawCacheManager;
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.libservice.helpers.manager.ReadRecordCache;
import com.garrolin.libservice.server.bean.reading.NovelDraw;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.FullScreenDialog;
import com.garrolin.appread.server.bean.ChapterStart;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.server.bean.hub.Comment;
import java.util.Arrays;
import org.json.JSONObject;
import android.app.Service;
import android.view.KeyEvent;
import butterknife.OnClick;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.service.TtsService;
import com.garrolin.appread.userinterfaces.dialogs.EmotionDialog;
import com.garrolin.appread.userinterfaces.dialogs.PageModeDialog;
import com.garrolin.appread.userinterfaces.dialogs.SegmentModeDialog;
import com.garrolin.appread.userinterfaces.dialogs.TimingDialog;
import com.garrolin.appread.userinterfaces.dialogs.VoiceDialog;
import com.garrolin.libservice.helpers.manager.LoginNavigator;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.bean.reading.AuthorInfo;
import com.garrolin.libservice.server.event.SyncHistoryEvent;
import com.garrolin.libbase.utils.event.EventPoster;
import androidx.core.view.ViewCompat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appread.server.bean.reading.SegmentNum;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reader screen registered under this router path. The Autowired fields below are named after the
 * extras the route carries. ReadingContract.IView is the set of callbacks ReadingPresenter uses to
 * hand its results back to this screen.
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract.IView {

    public static final int SCROLL_MODE_NONE = -1;
    public static final int SCROLL_MODE_PAGE = 1;
    public static final int SCROLL_MODE_LIST = 2;
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";
    /**
     * Value placed in the what field of the message the payment thread posts to handler. handler
     * ignores messages carrying any other value, so this constant ties payByAlipay to the result
     * handling.
     */
    private static final int REFRESH_CODE = 1;
    private static final int DEFAULT_SIZE = 27;
    /**
     * Added to the font seek bar's zero-based progress, so progress 15 means size 27. initView
     * sets the bar's maximum to 28, so the reachable sizes run from 12 to 40, which matches
     * MAX_SIZE.
     */
    public static final int MIN_SIZE = 12;
    public static final int MAX_SIZE = 40;
    /**
     * Voice labels indexed by the speak index stored in ReadSettings. applyVoiceSelection writes
     * VOICE_NAMES[index] into tvVoice, so a speak index has to stay within these eight entries.
     */
    public static final String[] VOICE_NAMES = {"\u6821\u56ed\u5973\u795e", "\u6210\u719f\u5927\u53d4",
            "\u51b0\u6e05\u5fa1\u59d0", "\u5feb\u4e50\u7537\u5b69", "\u6e29\u67d4\u6dd1\u5973",
            "\u6ca7\u6851\u4e8c\u53d4", "\u90bb\u5bb6\u59d0\u59d0", "\u5f00\u6717\u9752\u5e74"};
    /**
     * Emotion labels indexed by ReadSettings.getEmotionIndex(). The label is shown only for speak
     * index 0; the other voices get a fixed label written directly in applyVoiceSelection.
     */
    public static final String[] STYLE_NAMES = {"\u901a\u7528", "\u7eff\u8336", "\u50b2\u5a07", "\u5a07\u5a9a", "\u6545\u4e8b",
            "\u7535\u53f0"};
    /**
     * The order matches the four drawables built in initCommon. An adapter position from rvColors
     * therefore indexes straight into this array, and indexOf on the saved style gives the button
     * to mark as selected.
     */
    public final PageStyle[] pageStyles = new PageStyle[]{PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};
    /** The speech engine's package, on the file host (a setting, as the pictures' address). */
    static String ttsZipUrl() {
        // startListening checks this address against DownloadManager. While it is not downloaded,
        // the user is asked to confirm the download before any voice packet is fetched.
        return OssConfigManager.getInstance().getImageBaseUrl() + "tts/aispeech_tts_zh-cn.zip";
    }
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
    /**
     * Rest reminder panel. onBannerAdResult slides it in and posts hideRestRunnable to run five
     * seconds later. Tapping the panel removes that post and hides it at once.
     */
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
    /**
     * Scroll-mode content list whose items are TxtPage objects from readAdapter. scrollPre
     * prepends chapters and scrollNext appends them, and the scroll listener set in initData
     * drives chapter tracking and preloading.
     */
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
    /**
     * Strip above the scroll-mode list that holds the chapter title and the clock. onApplyInsets
     * sets its height to 28dp plus any notch height, and the scroll listener hides it while the
     * first visible page has type 1.
     */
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
    /**
     * Listening speed bar. Its maximum is set to 13 when the listen button is pressed, and the
     * value at the end of a drag is saved as the listen speed.
     */
    @BindView(4861)
    VoiceSeekBar pbListen;
    /**
     * Paged reading view. initView asks it for the PageLoader, and it reports centre taps, segment
     * taps and page draws back through the listeners set in initData.
     */
    @BindView(4768)
    PageView mPageView;
    /**
     * Posted on ivListenNext three seconds after a locked chapter's units arrive while listening.
     * onListenUnits removes it again first thing, so the spoken subscribe prompt plays only if no
     * other units arrived within those three seconds.
     */
    public Runnable autoOffRunnable = this::showSubscribeTip;
    /**
     * Book id from the route. It keys presenter calls, cache file paths and the saved author info,
     * and the scroll listener parses it with Integer.parseInt, so it has to be a decimal integer
     * string.
     */
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;
    /**
     * Current chapter: first the one passed in, later replaced on every chapter change. initView
     * dereferences it straight away, so the route has to supply it.
     */
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "detail")
    @JvmField
    NovelDetail novelDetail;
    /**
     * Paragraph index of a segment whose comments should open once the segment counts arrive.
     * onSegments opens that dialog and resets this to 0; a value of 0 means there is nothing
     * pending.
     */
    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    /**
     * When true, leaving the reader first opens the novel detail page and finishes this screen
     * only after that navigation has arrived.
     */
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    @Autowired(name = "subscribeAll")
    @JvmField
    boolean subscribeAll;
    @Autowired(name = "price")
    @JvmField
    String price;
    /**
     * Whether the book is on the shelf. While false, the add-to-shelf button slides in with the
     * toolbar. Purchases, subscriptions and the shelf events set it to true and hide the button.
     */
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;

    /**
     * Holds the boolean returned by bindService. stopListenMode and onDestroy unbind only while it
     * is true and set it back to false first, so each successful bind is released at most once.
     */
    boolean fromShelf;
    /**
     * Last download progress text posted to the main thread. Repeated callbacks with the same
     * percentage are skipped, so the dialog is not touched again for an unchanged value.
     */
    String lastProgressText;
    /**
     * Posted by startTimer after the chosen number of minutes. When it runs, showPendingTip stops
     * listening through stopListenMode.
     */
    public Runnable autoPageRunnable = this::showPendingTip;
    /**
     * Hides the floating chapter label. The chapter seek bar reposts it 1.5 seconds after each
     * drag ends, so the label stays visible while the user keeps dragging.
     */
    private Runnable hideChapterRunnable = new Runnable() {
        @Override
        public void run() {
            tvChapter.setVisibility(View.GONE);
        }
    };
    // Battery level and clock updates for the reading page
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.BATTERY_CHANGED")) {
                // The level falls back to 0 when the intent carries no level extra.
                int level = intent.getIntExtra("level", 0);
                pageLoader.setBatteryLevel(level);
            } else if (intent.getAction().equals("android.intent.action.TIME_TICK")) {
                pageLoader.ensureViewReady();
                String time = DateUtils.format(System.currentTimeMillis(), "HH:mm");
                tvScrollTime.setText(time);
            }
        }
    };
    /**
     * Binding is started by the listen button in onClick. On connection, a message carrying
     * replyTo is sent so the service can post back to uiHandler, and then listening starts or the
     * voice list is fetched first.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder so that the send helpers below deliver their messages to the
            // service's handler.
            serviceMessenger = new Messenger(service);

            // 请求UI消息回传
            Message message = Message.obtain();
            replyMessenger = new Messenger(uiHandler);
            message.replyTo = replyMessenger;
            try {
                serviceMessenger.send(message);
            } catch (Exception ignored) {
            }

            // Without a cached voice list, the presenter loads it and onVoiceTts later calls
            // startListening with the saved speak index. Both branches therefore end in
            // startListening.
            if (ReadSettings.getInstance().getListenTts() == null || ReadSettings.getInstance().getListenTts().isEmpty()) {
                getPresenter().loadTtsVoices();
            } else {
                startListening(ReadSettings.getInstance().getSpeakIndex());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After disconnection the send helpers meet a null messenger inside their try blocks,
            // and their messages are dropped without anything shown to the user.
            serviceMessenger = null;
        }
    };
    /**
     * Current banner-ad timer. scheduleReadingTimer disposes it before arming a new one, and
     * onPause disposes it when the screen is left.
     */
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
    // 用户信息
    private UserAccount userAccount;
    private ReadStart readStart;
    // 广告配置
    private AdShowResult backAdResult;
    private AdShowResult bannerAdResult;
    private AdConfig adConfig;
    private AdConfig backAdConfig;
    private AdConfig lastFreeAdConfig;
    private AdConfig adConfigB2;

    private AdConfig bannerAdConfig;
    private AdShowResult subAdResult;

    private boolean isLoadingMore;
    private int lastSegmentIndex;
    /**
     * Chapter sort number of the first visible page in scroll mode. The code looks chapters up
     * with chapters.get(currentChapterSort), so sort numbers are expected to equal positions in
     * the chapters list.
     */
    private int currentChapterSort;
    /**
     * Sort number used to place the chapter seek bar. It is set in initView and onChapterChange
     * and read by onDirectory to position the bar once the directory arrives.
     */
    private int chapterSortNum;
    /**
     * Chapter that was current before the latest change. The end-of-chapter reports send its fee
     * and purchase flags.
     */
    private Chapter lastChapter;
    private Chapter lastChapter2;
    private boolean bookEnd;
    private boolean isMember;
    /**
     * Discount passed to ScrollSubscribeView. It stays 1.0 until onDetailSucc copies the book's
     * discount.
     */
    private Double discount;
    private boolean chapterLocked;
    /**
     * Reused lists that showSubscribeDialog clears and refills on a worker thread. They are
     * allocated in initListener, which therefore has to run before a subscribe dialog is
     * requested.
     */
    private List<String> payChapterIds;
    private List<String> freeChapterIds;
    private List<Chapter> allLockedChapters;

    /**
     * Both discounts start at 1.0, so subscribe views built before the book detail arrives still
     * receive a value.
     */
    public ReadingActivity() {
        discount = 1.0;
        discount2 = 1.0;
    }

    /**
     * The six purchase options handed to SubscribeDialog, rebuilt on every showSubscribeDialog
     * call.
     */
    private List<SubscribeBatch> subscribeBatches;
    Double discount2;
    private ReadRecord readRecord;
    private List<Chapter> cachedChapters;
    /**
     * Auto-subscribe state for following chapters, taken from onAutoSubscribe and
     * onAutoSubscribeReset. It is pushed into pageLoader and readAdapter and shown on ivAutoNext.
     */
    private boolean autoNext;
    /**
     * Auto-subscribe state for new chapters. It is set from the book detail and from the
     * one-argument onAutoSubscribeReset.
     */
    boolean autoNew = false;
    private int fontSize;
    private int chapterIndex;
    /**
     * Scroll-mode markers for loading the next and previous chapters. They are set to
     * currentChapterSort when a load is requested, to the neighbour's sort once its pages are in
     * the list, and to whatever the presenter passes to updateNextPage or updatePrePage.
     */
    private int nextChapterIndex;
    private int prevChapterIndex;
    /**
     * First visible list position last seen by the scroll listener. Chapter tracking reruns only
     * when this changes.
     */
    private int firstIndex;
    private int speakingIndex = -1;
    /**
     * True from a reportChapterStart call until the onChapterStart reply. This stops scrolling,
     * page turns and onReadStart from starting a second report for the same chapter.
     */
    private boolean chapterStartPending;
    private List<Chapter> batch100Chapters;
    private List<Chapter> batch200Chapters;
    /**
     * Set once onDirectory delivers the chapter list. Until then the catalog and chapter buttons
     * request the directory again instead of acting.
     */
    private boolean directoryReady;
    /**
     * Mirror of ReadSettings.isModeScroll(). setScrollViewsVisible keeps it in step with the
     * scroll views, and scroll callbacks such as scrollPre and onPageListChanged do nothing while
     * it is false.
     */
    boolean isScrollMode;
    /**
     * Time at which reportChapterRead last ran. reportReadDuration measures from it and does
     * nothing while it is still 0.
     */
    private long pageStartTime;
    private double zoomScale = 1.0;
    private int screenWidth;
    private int screenHeight;
    private int barColor;
    /**
     * Set by the first onAutoSubscribe. Until then the options button asks the presenter for the
     * state, and the reply opens the dialog.
     */
    private boolean autoSubscribeInitialized;
    /**
     * Copied from NovelDetail.isMember() in onDetailSucc and sent with each chapter end report.
     */
    private boolean isAutoSubscribe;
    private boolean refreshRequested;
    /**
     * True while a subscribe or segment popup is being built or shown. showSubscribeDialog returns
     * at once while it is set, and the popup callbacks clear it on dismiss.
     */
    private boolean pendingRefresh;
    private boolean touchMoved;
    boolean serviceBound;
    /**
     * Chapter directory. It holds only the entry chapter until onDirectory replaces its contents,
     * and loadContent swaps in fresh copies by chapter id.
     */
    List<Chapter> chapters = new ArrayList<>();
    private List<ChargeItem> chargeItems = new ArrayList<>();
    /**
     * Readable units of the current chapter used for listening, refilled by onListenUnits.
     * listenIterator is kept positioned just past currentListenUnit, so the service's finished
     * message can simply take next().
     */
    private List<ListenUnit> listenUnits = new ArrayList<>();
    private Iterator<ListenUnit> listenIterator;
    PageLoader pageLoader;
    /**
     * Middle third of the screen in both directions. It is built on the first tap from screenWidth
     * and screenHeight.
     */
    private RectF centerRect = null;
    int downX = 0;
    int downY = 0;
    private boolean tapEnabled = true;
    private boolean isLoadingStart = true;
    private boolean needInitPage = true;
    /**
     * True while a comment input dialog is showing, so a second tap cannot open another. It is
     * cleared in the dialog's dismiss callback.
     */
    private boolean commentPending = false;
    private ScreenShotHelper screenShotHelper;
    /**
     * Changed only through setListenMode, which also passes the flag to mPageView, except for the
     * direct reset in stopListenMode.
     */
    private boolean isListening = false;
    private TxtPage currentPage;
    /**
     * Paused state shown on ivListenPlay. The play button flips it and sends the matching pause or
     * resume message.
     */
    private boolean isListenPaused = false;
    private ListenUnit currentListenUnit;
    private String lastChapterName;
    private String lastChapterId;
    private String listenContent;
    private String progressText;
    private int notchHeight = 0;
    private int pageTurnMode = 2;
    /**
     * Time of the last reportChapterStart. Chapter end tracking uses the seconds elapsed since
     * then, never less than 1.
     */
    private long chapterStartTime2;
    /**
     * Lets onNextChapter load the last-free-chapter ad at most once per screen instance.
     */
    private boolean hasNotifiedPay = false;
    private long chapterStartTime;
    /**
     * Receives the payment result on the main thread. payByAlipay runs on its own thread, and the
     * toast and presenter call here belong on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_CODE) {
                // The message object is the map returned by payV2, wrapped by PayResult to read
                // the status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // A status equal to the compared code shows the success toast and reloads the
                // account with loadDiscount. Any other status shows the retry toast.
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
                // The current unit has finished. The next unit is sent, and the page turns only
                // when the new unit starts on a different page from where the old one ended:
                // ending on page 3 and starting on page 3 keeps the page, starting on page 4 turns
                // it. With no units left, only the page is turned. Nothing happens before an
                // iterator exists.
                case 87:
                    if (listenIterator != null) {
                        if (listenIterator.hasNext()) {
                            int index = currentListenUnit.getLastPageIndex();
                            currentListenUnit = listenIterator.next();
                            sendContentToService(currentListenUnit.getContent());
                            if (index != currentListenUnit.getFirstPageIndex())
                                mPageView.turnNext();
                        } else {
                            mPageView.turnNext();
                        }
                    }
                    break;
                // Shows the cache-clearing toast and puts the controls into the paused state.
                case 88:
                    ToastUtils.showLong("请前往设置页面，清除听书缓存~");
                    isListenPaused = true;
                    ivListenPlay.setImageResource(R.drawable.read_listen_play);
                    break;
                // arg1 carries playback progress. A unit marked to skip turns the page once
                // progress reaches its stored progress. With stored 120, a value of 118 does
                // nothing, while 125 clears the mark, turns the page and calls findProgress(120).
                case 89:
                    if (currentListenUnit != null && currentListenUnit.isSkip()) {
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
                // Pauses by clicking the play button, so it goes through the same toggle and
                // message as a user tap. It is ignored when playback is already paused.
                case 132:
                    if (!isListenPaused) ivListenPlay.performClick();
                    break;
                // Playback has resumed. Progress restarts at 0 unless the unit is skipping, and
                // the unit's paragraph is highlighted in the page view.
                case 98:
                    isListenPaused = false;
                    if (currentListenUnit != null) {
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
    /**
     * Slides the rest panel out. It is posted five seconds after the panel appears and removed
     * when the user closes the panel first.
     */
    private Runnable hideRestRunnable = new Runnable() {
        @Override
        public void run() {
            llRest.startAnimation(restAnimation);
            llRest.setVisibility(View.GONE);
        }
    };


    public static final int DEFAULT_SPEED = 0x0000000C;
    /**
     * Set when applyVoiceSelection turns scroll mode off for listening. stopListenMode then turns
     * scroll mode back on and clears this flag.
     */
    private boolean isSubscribeRequested;
    /**
     * Set when the countdown started in initView emits 1.
     */
    private boolean countdownFinished;

    /**
     * Inflated once with a hardware layer and handed to mPageView through getRootContainer. Its
     * children are removed on every page change.
     */
    private ViewGroup contentContainer;
    private AdConfig subAdConfig;
    public static final int NO_INDEX = -1;
    public static final String TYPE_SUBSCRIBE = "2";
    private long lastActionTime;
    private int pageIndex;
    private Runnable delayRunnable;
    public Runnable menuRunnable;
    public Runnable refreshRunnable;
    private String authorName;
    private int chapterChangeCount;

    /**
     * Read id from onReadStart. Chapter start reports wait until it is non-empty.
     */
    private String pendingSubscribeId;
    private List<Chapter> batch20Chapters, followingLockedChapters;
    /**
     * Set when pageLoader reports the catalog as finished. The catalog button opens nothing until
     * then.
     */
    private boolean categoryFinished;
    /**
     * Read chapter id from onChapterStart. While it is non-empty, a chapter start has been
     * reported without its end, and the end report clears it.
     */
    private String lastReadId;
    private int listenProgress;
    private int readIndex;
    public static final int DEFAULT_STEP = 2;
    private Runnable pendingRunnable;

    /**
     * Free and paid ids are downloaded in separate batches, and the boolean tells the presenter
     * which kind a batch is. When both strings are empty, a toast says everything is already
     * downloaded.
     */
    private void downloadChapters(String freeIds, String payIds) {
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
     * Callback of SegmentModeDialog. It stores the chosen segment mode and then relayouts the
     * loaded pages so the paragraph markers move.
     */
    private void refreshPageAt(int progress) {
        updateSegmentMode(progress);
        // 刷新当前页面
        if (pageLoader != null) {
            pageLoader.updateLayout();
        }
    }

    /**
     * time is in minutes. Any pending timer is removed first, so picking again restarts the count,
     * and 0 or less only shows the off label. For example, 30 gives 30 * 60 * 1000 = 1,800,000 ms,
     * where the long factor turns the final product into a long.
     */
    private void startTimer(int time) {
        tvCount.removeCallbacks(autoPageRunnable);
        if (time <= 0) {
            tvCount.setText("定时·关闭");
            return;
        }
        tvCount.setText("定时·开启");
        tvCount.postDelayed(autoPageRunnable, time * 60 * 1000L);
    }

    /**
     * Callback of EmotionDialog. The chosen content is not read; the label is taken from
     * ReadSettings again, and the service receives the same message sendStopListenCommand sends.
     */
    private void updateEmotionLabel(String content) {
        tvEmotion.setText("" + STYLE_NAMES[ReadSettings.getInstance().getEmotionIndex()]);
        sendStopListenCommand();
    }

    /**
     * Runs on the thread started in onCreate, since payV2 blocks until the payment screen returns.
     * The result map is posted to handler so it is handled on the main thread.
     */
    private void payByAlipay(Payment alipayInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(alipayInfo.getOrderInfo(), true);

        Message msg = new Message();
        msg.what = REFRESH_CODE;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    private void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * With a non-empty directory, the download icon is dimmed and disabled and DownloadStateTask
     * runs on the single-thread executor. The progress dialog is dismissed after 300 ms whether or
     * not the task started.
     */
    private void startDownload() {
        if (chapters != null && !chapters.isEmpty()) {
            ivDownload.setAlpha(0.40F);
            ivDownload.setEnabled(false);
            ThreadUtils.executeBySingle(new DownloadStateTask(this));
        }
        ivDownload.postDelayed(this::dismissDownloadDialog, 300L);
    }

    /**
     * Sends the reason index picked in ReportDialog together with the current chapter id. Nothing
     * is sent while there is no chapter.
     */
    private void subscribeChapter(int filterIndex) {
        if (chapter != null)
            getPresenter().reportChapter(chapter.getChapterId(), filterIndex);
    }

    /**
     * Handles the view ids reported by ReadOptionsDialog. Each branch returns, so one click
     * triggers exactly one action.
     */
    private void handleActionClick(int which) {
        String defaultValue = "0";
        if (which == R.id.iv_poster) {
            ARouter.getInstance()
                    .build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "阅读器")
                    .withString("title_from", "阅读器阅读详情")
                    .navigation();
            return;
        }
        if (which == R.id.tv_comment) {
            ARouter.getInstance()
                    .build("/community/tag/circle")
                    .withString("novel_id", bookId)
                    .withBoolean("is_post", true)
                    .navigation();
            return;
        }
        // Turning segments off asks for confirmation first. Turning them on sets END mode,
        // relayouts, and loads the current chapter's segment counts at once.
        if (which == R.id.tv_segment) {
            if (ReadSettings.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                DialogHelper.showCommonDialog(this, "是否关闭段评", "", "取消", "关闭",
                        ReadSettings.getInstance().isNightBackground(),
                        new HideSegmentListener(this));
            } else {
                ReadSettings.getInstance().setSegmentMode(SegmentMode.END);
                if (pageLoader != null) {
                    pageLoader.updateLayout();
                }
                if (chapter != null) {
                    getPresenter().loadSegments(bookId, chapter.getChapterId());
                }
                tvSegment.setText("段尾");
            }
            return;
        }
        // Sends the opposite of autoNew. The reply arrives in the one-argument
        // onAutoSubscribeReset, which stores the new flag and updates the switch.
        if (which == R.id.tv_auto_new) {
            getPresenter().resetAutoSubscribe(bookId,
                    autoNew ? defaultValue : "1",
                    !autoNew);
            return;
        }
        // Sends the opposite of autoNext together with the current chapter. The tracking report
        // uses the same new value: "1" for on and "0" for off.
        if (which == R.id.tv_auto_next) {
            getPresenter().setAutoSubscribe("1",
                    bookId,
                    autoNext ? "0" : "1",
                    !autoNext,
                    true,
                    chapter);
            String reportValue = !autoNext ? "1" : defaultValue;
            AdReporter.report(bookId, bookName, reportValue);
            return;
        }
        if (which == R.id.tv_share) {
            return;
        }
        // Deletes the chapter's cached files before jumping to it, so the loader has to fetch it
        // again.
        if (which == R.id.tv_refresh) {
            if (chapter != null) {
                deleteChapterCache(chapter);
                if (pageLoader != null) {
                    pageLoader.jumpToChapter(chapter.getSortNum(), false, true);
                }
            }
            return;
        }
        // Without book detail it is fetched and nothing else happens. Limited-free books cannot be
        // downloaded. Otherwise loadDiscount with buy set leads to showSubscribeDialog from
        // onDiscount.
        if (which == R.id.tv_download) {
            if (novelDetail == null) {
                getPresenter().loadBookDetail(bookId);
                return;
            }
            if (novelDetail.isLimitFree()) {
                ToastUtils.showShort("限免书籍暂不支持下载");
                return;
            }
            getPresenter().loadDiscount(bookId, 1, true, chapter, true);
            return;
        }
        if (which == R.id.tv_report) {
            DialogHelper.show(this, new ReportDialog(this, index -> {
                subscribeChapter(index);
            }));
        }
    }

    // Advances the iterator until it has passed the target unit.
    private void skipToListenUnit(Iterator<ListenUnit> iterator, ListenUnit target) {
        // Each call consumes one element. For units [A, B, C] and target B, it reads A, recurses,
        // reads B and stops, so the next next() returns C. The recursion depth grows with the
        // target's position in the list.
        if (iterator.hasNext() && !iterator.next().equals(target)) {
            skipToListenUnit(iterator, target);
        }
    }

    /**
     * Listening needs paged mode. Scroll mode is therefore switched off, isSubscribeRequested
     * records that, and the chapter is reopened as pages.
     */
    private void applyVoiceSelection(int index) {
        if (downloadDialog != null && downloadDialog.isShow()) {
            downloadDialog.dismiss();
        }
        if (ReadSettings.getInstance().isModeScroll()) {
            ReadSettings.getInstance().setModeScroll(false);
            isSubscribeRequested = true;
            setScrollViewsVisible(false);
            if (pageLoader != null && chapter != null) {
                pageLoader.skipToChapter(chapter.getSortNum(), true);
            }
            if (pageLoader != null) {
                pageLoader.updateLayout();
            }
        }
        ReadSettings.getInstance().setSpeakIndex(index);
        // The tip shows for speak indexes 0 to 3 and is hidden for higher ones.
        tvTip.setVisibility(index > 3 ? View.GONE : View.VISIBLE);
        tvVoice.setText(VOICE_NAMES[index]);
        // Only speak index 0 uses emotions. Other voices get a fixed label in place of the emotion
        // name.
        if (index == 0) {
            tvEmotion.setText(STYLE_NAMES[ReadSettings.getInstance().getEmotionIndex()]);
        } else {
            tvEmotion.setText("通用");
        }
        if (index < VOICE_NAMES.length) {
            sendVoiceIndex(index);
        }
        setListenMode(true);
        isListenPaused = false;
        ivListenPlay.setImageResource(R.drawable.read_listen_pause);
        if (index == 0) {
            tvEmotion.setVisibility(View.VISIBLE);
            tvEmotion.setText("" + STYLE_NAMES[ReadSettings.getInstance().getEmotionIndex()]);
        }
        // Once a unit is chosen: a page of a type other than 0 is turned first and the unit sent,
        // a normal page with lines just sends the unit, and a page without lines is only turned.
        if (currentListenUnit != null && pageLoader.getCurPage() != null
                && currentListenUnit.getLines() != null
                && !currentListenUnit.getLines().isEmpty()) {
            if (pageLoader.getCurPage().getType() != 0) {
                mPageView.turnNext();
                sendContentToService(currentListenUnit.getContent());
            } else if (pageLoader.getCurPage().getLines() != null && !pageLoader.getCurPage().getLines().isEmpty()) {
                sendContentToService(currentListenUnit.getContent());
            } else {
                mPageView.turnNext();
            }
        }
    }

    /**
     * Opens the reply input for a comment. Without a login, the fast login screen opens instead.
     * commentPending blocks a second dialog until this one is dismissed.
     */
    private void showCommentDialog(int chapterId, String segmentIds, int position, String startChapterId) {
        if (commentPending) return;
        if (!AccountManager.getInstance().isLogin()) {
            FastLoginHelper.getInstance().navigateToFastLogin();
            return;
        }
        commentPending = true;
        commentDialog = new CommentDialog(this, true, chapterId,
                segmentIds, position, startChapterId,
                new CommentDialog.OnInputListener() {
                    @Override
                    public void onComment(String content, UploadItem imageUrl, int chapterId
                            , int position, String chapterIds) {
                        // Sends the reply with the ids the dialog hands back. The result returns
                        // through onAddComment.
                        getPresenter().submitComment(chapterIds, position, content, chapterId);
                    }

                    @Override
                    public void upload() {
                    }
                });
        DialogHelper.show(this, true, commentDialog, new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                commentPending = false;
            }
        });
    }

    /**
     * Shows the listen panel for voiceIndex, downloading that voice packet first when
     * DownloadManager does not have it. A null list or an index past its end returns without doing
     * anything.
     */
    final void downloadVoicePacket(List<TtsRes> packets, int voiceIndex) {
        if (packets == null || voiceIndex >= packets.size()) {
            return;
        }
        String url = packets.get(voiceIndex).getUrl();
        if (DownloadManager.getInstance().isDownloaded(url)) {
            runOnUiThread(() -> showListenPanel(voiceIndex));
            return;
        }
        DownloadManager.getInstance().download(url, new DownloadManager.OnDownLoadListener() {
            @Override
            public void onProgress(int progress) {
                // Progress of 99 or more is shown as 100.
                int displayProgress = progress >= 99 ? 100 : progress;
                String message = "下载人声包：" + displayProgress + '%';
                // Text is posted only when it changes, so identical callbacks do not each queue
                // work on the main thread.
                if (!TextUtils.equals(message, lastProgressText)) {
                    lastProgressText = message;
                    // Download callbacks are moved to the main thread with runOnUiThread before
                    // any dialog or view is touched.
                    runOnUiThread(() -> showProgressText(message));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                runOnUiThread(this::showError);
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> onDownloadFinished(voiceIndex));
            }

            private void showError() {
                ToastUtils.showLong("下载异常，请重试");
                if (ReadingActivity.this.downloadDialog != null && ReadingActivity.this.downloadDialog.isShow()) {
                    ReadingActivity.this.downloadDialog.dismiss();
                }
            }

            // Applies the voice, then slides the listen panel in if it is hidden, closing the
            // toolbar first.
            private void onDownloadFinished(int index) {
                ReadingActivity.this.applyVoiceSelection(index);
                if (ReadingActivity.this.llListen.getVisibility() == View.GONE) {
                    ReadingActivity.this.hideBottomBarIfShown();
                    ReadingActivity.this.toggleListenPanel();
                }
            }

            // The first update creates and shows the dialog; later updates set its text.
            private void showProgressText(String message) {
                if (ReadingActivity.this.downloadDialog != null && ReadingActivity.this.downloadDialog.isShow()) {
                    ReadingActivity.this.downloadDialog.setText(message);
                } else {
                    ReadingActivity.this.downloadDialog = new DownloadDialog(ReadingActivity.this);
                    DialogHelper.show(ReadingActivity.this, false, false, true, ReadingActivity.this.downloadDialog);
                }
            }
        });
    }

    /**
     * The scroll header's chapter title and right block share the page margin. For example, level
     * 2 gives 30dp on the left of the title and on the right of the block.
     */
    private void updateEdgeMargins() {
        int margin = getPageMarginDp(ReadSettings.getInstance().getParaPage());
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) tvScrollChapter.getLayoutParams();
        params1.leftMargin = margin;
        tvScrollChapter.setLayoutParams(params1);
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) rlRight.getLayoutParams();
        params2.rightMargin = margin;
        rlRight.setLayoutParams(params2);
    }

    /**
     * Turning follow on puts the system brightness on the seek bar and removes the window override
     * with -1. Turning it off keeps the current override.
     */
    private void toggleAutoBrightness() {
        boolean follow = !ReadSettings.getInstance().isReadLightFollow();
        ReadSettings.getInstance().setReadLightFollow(follow);
        tvFollow.setSelected(ReadSettings.getInstance().isReadLightFollow());
        if (ReadSettings.getInstance().isReadLightFollow()) {
            int brightness255 = BrightnessHelper.getInstance().getNormalizedBrightness(getContentResolver());
            pbLight.setValue(brightness255);
            setBrightness(-1);
        }
    }

    /**
     * Sends text for the service to speak. Any failure, including a null messenger before binding,
     * is swallowed.
     */
    private void sendContentToService(String content) {
        try {
            Message message = new Message();
            message.what = 0x00000055;
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            message.setData(bundle);
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
    }

    /**
     * Matches by chapter id, so any page of the same chapter counts. scrollPre and scrollNext use
     * it to avoid adding a chapter twice.
     */
    private boolean containsChapterPage(List<TxtPage> pages, TxtPage target) {
        if (pages == null || pages.isEmpty() || target == null) {
            return false;
        }
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getChapter_id() == target.getChapter_id()) {
                return true;
            }
        }
        return false;
    }

    private void sendStopListenCommand() {
        try {
            Message message = new Message();
            message.what = 0x00000082;
            Bundle bundle = new Bundle();
            message.setData(bundle);
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
    }

    // Removes the cached encrypted files of the chapter so that it is loaded again.
    private void deleteChapterCache(Chapter chapter) {
        // For book 12, chapter 345, user 6 and version 2, the first name is 12/345_6_encrypt2.acg
        // under CHAPTER_DIR. The second name drops the user part, and the third adds the clip
        // marker.
        File file = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_" +
                UserInfoManager.getInstance().getUserId() + "_encrypt" + chapter.getVersion() + ".acg");
        if (file.exists()) {
            LocalFileUtil.deleteRecursively(file.getPath());
        }

        File file2 = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() +  "_encrypt" + chapter.getVersion() + ".acg");
        if (file2.exists()) {
            LocalFileUtil.deleteRecursively(file2.getPath());
        }

        File file3 = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() +  "_clip_encrypt" + chapter.getVersion() + ".acg");
        if (file3.exists()) {
            LocalFileUtil.deleteRecursively(file3.getPath());
        }
    }

    private void sendVoiceIndex(int index) {
        try {
            Message message = new Message();
            message.what = 0x00000056;
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            message.setData(bundle);
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
    }

    /**
     * Highlights the unit's paragraph in the page view. A null unit is ignored.
     */
    private void scrollToListenUnit(ListenUnit unit) {
        if (unit != null) {
            int index = unit.getIndex();
            mPageView.highlightComment(index);
        }
    }

    /**
     * Pause and resume use two message codes. Send failures are swallowed, as in the other
     * helpers.
     */
    private void sendPlayPauseMessage(boolean isPause) {
        Message message = new Message();
        message.what = isPause ? 0x00000060 : 0x00000061;
        try {
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
    }

    private void sendStopCommand() {
        try {
            Message message = new Message();
            message.what = 0x00000063;
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
    }

    /**
     * Keeps isScrollMode equal to the visibility of the scroll views. Callers store the
     * ReadSettings flag themselves.
     */
    private void setScrollViewsVisible(boolean visible) {
        isScrollMode = visible;
        if (visible) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    private void sendRefreshCommand() {
        Message message = new Message();
        message.what = 0x00000083;
        try {
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
    }

    /**
     * Ends listening and restores the screen. Keep-screen-on stays only if the setting asks for
     * it, the service is paused and unbound once, and the timer is reset. If listening had turned
     * scroll mode off, it is turned back on.
     */
    private void stopListenMode() {
        if (!ReadSettings.getInstance().isKeepOn()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        sendPauseCommand();
        // fromShelf holds the bindService result, so only a successful bind is unbound here.
        if (serviceConnection != null && fromShelf) {
            fromShelf = false;
            unbindService(serviceConnection);
        }
        ReadSettings.getInstance().setTimingIndex(0);
        tvCount.setText("定时·关闭");
        if (llListen.getVisibility() == View.VISIBLE) {
            toggleListenPanel();
        }
        setListenMode(false);
        isListening = false;
        isListenPaused = true;
        ivListenPlay.setImageResource(R.drawable.read_listen_play);
        mPageView.refreshWithListen(false, true);
        if (isSubscribeRequested) {
            setScrollViewsVisible(true);
            ReadSettings.getInstance().setModeScroll(true);
            if (pageLoader != null && chapter != null) {
                // Both markers restart at the current sort, so scroll-mode loading starts from the
                // current chapter again.
                nextChapterIndex = currentChapterSort;
                prevChapterIndex = currentChapterSort;
                pageLoader.skipToChapter(chapter.getSortNum(), true);
            }
            updatePageModeText(PageMode.SCROLL.ordinal());
            isSubscribeRequested = false;
        } else {
            updatePageModeText(ReadSettings.getInstance().getReadPageMode().ordinal());
        }
    }

    private void sendPauseCommand() {
        Message message = new Message();
        message.what = 0x00000081;
        try {
            serviceMessenger.send(message);
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps margin levels 0 to 4 to 24, 27, 30, 33 and 36dp, converted to pixels. Any other level
     * falls back to 27dp.
     */
    private int getPageMarginDp(int levelIndex) {
        switch (levelIndex) {
            case 0:
                return SizeUtils.dp2px(24f);
            case 1:
                return SizeUtils.dp2px(27f);
            case 2:
                return SizeUtils.dp2px(30f);
            case 3:
                return SizeUtils.dp2px(33f);
            case 4:
                return SizeUtils.dp2px(36f);
            default:
                return SizeUtils.dp2px(27f);
        }
    }

    /**
     * Returns the position of the first page whose chapter sort equals page, or -1 when there is
     * no match or the list is empty. Here page is a chapter sort, not a page number.
     */
    private int findPageIndex(int page, List<TxtPage> pages) {
        int index = -1;
        if (pages == null || pages.isEmpty()) return index;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getChapterSort() == page) {
                return i;
            }
        }
        return index;
    }

    /**
     * Returns true only when this call closed the toolbar. PageView's onTouch returns the negation
     * of this value.
     */
    private boolean hideBottomBarIfShown() {
        if (this.llBottom.getVisibility() == View.VISIBLE) {
            this.toggleToolbar(true);
            return true;
        }
        return false;
    }

    /**
     * Keeps isListening and the page view's listen flag in step.
     */
    private void setListenMode(boolean listen){
        isListening = listen;
        if (mPageView != null){
            mPageView.setListen(listen);
        }
    }

    /**
     * Emits 10, 9 and so on down to 0, one second apart: interval yields 0 to 10 and subtract maps
     * each i to 10 - i. onCountdownTick therefore sees 1 at about nine seconds. bindToLifecycle
     * ends the countdown with the screen.
     */
    @SuppressLint("checkResult")
    private void startCountdownTimer() {
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(11)
                .map(i -> subtract(10, i))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> onCountdownTick(i));
    }

    /**
     * Positions 0 to 4 select no animation, cover, scroll, simulation and vertical paging. Scroll
     * is a separate ReadSettings flag rather than a PageMode, so position 2 leaves the page mode
     * untouched. The other positions leave scroll mode first and reload the current chapter as
     * pages.
     */
    private void setPageMode(int position) {
        /**
          * 以下为设置翻页模式部分
          */
        if (position == 0) {//无动画翻页
            if (ReadSettings.getInstance().isModeScroll()) { // 隐藏滚动、滚屏页面
                setScrollViewsVisible(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null) { // 重新加载当前章
                    pageLoader.skipToChapter(chapter.getSortNum(),true);
                }
            }

            ReadSettings.getInstance().setReadPageMode(PageMode.NONE);
            if (pageLoader != null) {
                pageLoader.updateLayout();
            }
            updatePageModeText(0);

        } else if (position == 1) {//覆盖翻页模式
            if (ReadSettings.getInstance().isModeScroll()) { // 隐藏滚动、滚屏页面
                setScrollViewsVisible(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null) { // 重新加载当前章
                    pageLoader.skipToChapter(chapter.getSortNum(),true);
                }
            }

            ReadSettings.getInstance().setReadPageMode(PageMode.COVER);
            if (pageLoader != null) {
                pageLoader.updateLayout();
            }
            updatePageModeText(1);

        } else if (position == 2) { //上下滑动
            // Already scrolling, so there is nothing to change.
            if (ReadSettings.getInstance().getReadPageMode() ==PageMode.SCROLL){ // 如果当前是滚动翻页
                return;
            }

            if (ReadSettings.getInstance().isModeScroll()) { // 已是滚屏模式
                return;
            }

            if (!ReadSettings.getInstance().isModeScroll()) {
                setScrollViewsVisible(true);
                ReadSettings.getInstance().setModeScroll(true);
                if (pageLoader != null && chapter != null) { // 重新加载当前章
                    // 恢复滑动传递索引信息
                    prevChapterIndex = currentChapterSort;
                    nextChapterIndex = prevChapterIndex;
                    pageLoader.skipToChapter(chapter.getSortNum(),true);
                }
            }
            updatePageModeText(2);

        } else if (position == 3) {//仿真翻页
            if (ReadSettings.getInstance().isModeScroll()) { // 隐藏滚动、滚屏页面
                setScrollViewsVisible(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null) { // 重新加载当前章
                    pageLoader.skipToChapter(chapter.getSortNum(),true);
                }
            }

            ReadSettings.getInstance().setReadPageMode(PageMode.SIMULATION);
            if (pageLoader != null) {
                pageLoader.updateLayout();
            }

            updatePageModeText(3);

        } else if (position == 4) {//上下翻页
            if (ReadSettings.getInstance().isModeScroll()) { // 隐藏滚动、滚屏页面
                setScrollViewsVisible(false);
                ReadSettings.getInstance().setModeScroll(false);
                if (pageLoader != null && chapter != null) { // 重新加载当前章
                    pageLoader.skipToChapter(chapter.getSortNum(),true);
                }
            }

            ReadSettings.getInstance().setReadPageMode(PageMode.VERTICAL);
            if (pageLoader != null) {
                pageLoader.updateLayout();
            }

            updatePageModeText(4);
        }
    }

    /**
     * Built at most once. The hardware layer is set on the container view itself.
     */
    private void initInsertContainer() {
        if (contentContainer == null){
            contentContainer = (ViewGroup) LayoutInflater.from(this)
                    .inflate(R.layout.read_container_insert,null,false);
            contentContainer.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        }
    }

    /**
     * Values outside 0 to 4 leave the label unchanged.
     */
    private void updatePageModeText(int position) {
        switch (position) {
            case 0:
                tvPage.setText("无");
                break;
            case 1:
                tvPage.setText("左右滑动");
                break;
            case 2:
                tvPage.setText("上下滑动");
                break;
            case 3:
                tvPage.setText("仿真翻页");
                break;
            case 4:
                tvPage.setText("上下翻页");
                break;
        }
    }


    /**
     * Reading area 0 lifts the bottom bar by the navigation bar height. Area 2 offsets the top bar
     * by ScreenHelper's margin. Otherwise the top bar gets the surplus of the saved status height
     * over the current one: saved 110 px and current 80 px give 30 px.
     */
    private void adjustLayoutMargins() {
        int area = ReadSettings.getInstance().getReadArea();
        int navHeight = ScreenHelper.getNavBarHeight(this);
        ViewGroup.MarginLayoutParams params ;
        params = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        if (area == 0) {
            params.bottomMargin = navHeight;
        } else {
            params.bottomMargin = 0;
        }
        llBottom.setLayoutParams(params);
        // The same LayoutParams object goes to both bars, so the listen panel gets the same bottom
        // margin as llBottom.
        llListen.setLayoutParams(params);

        params = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        if (area == 2) {
            params.topMargin = ScreenHelper.getTopMargin();
        } else {
            params.topMargin = 0;
            int statusHeight = SettingsManager.getInstance().getStatusHeight();
            // 确保 ImmersionBar 已初始化
            ImmersionBar.with(this);
            if (statusHeight > ImmersionBar.getStatusBarHeight(this)){
                int savedStatusHeight = SettingsManager.getInstance().getStatusHeight();
                ImmersionBar.with(this);
                params.topMargin = savedStatusHeight-ImmersionBar.getStatusBarHeight(this);
            }
        }
        rlTop.setLayoutParams(params);

        params = (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
        // The shelf button sits 85dp below the status bar.
        params.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
        tvShelf.setLayoutParams(params);
    }

    /**
     * Values outside 0 to 2 leave both the label and the setting unchanged.
     */
    private void updateSegmentMode(int position) {
        switch (position) {
            case 0:
                tvSegment.setText("隐藏");
                ReadSettings.getInstance().setSegmentMode(SegmentMode.HIDE);
                break;
            case 1:
                tvSegment.setText("段尾");
                ReadSettings.getInstance().setSegmentMode(SegmentMode.END);
                break;
            case 2:
                tvSegment.setText("靠右");
                ReadSettings.getInstance().setSegmentMode(SegmentMode.RIGHT);
                break;
        }
    }


    /**
     * All four tabs are first reset to the style's font colour. Then 0 closes every panel, while
     * 1, 2 and 3 toggle the progress, light and settings panels. Opening one tints its tab with
     * the button colour and closes the other two.
     */
    private void updateMenuState(int position) {
        PageStyle pageStyle = ReadSettings.getInstance().getReadBgStyle();
        ivCatalog.clearColorFilter();
        ivProgress.clearColorFilter();
        ivLight.clearColorFilter();
        ivSetting.clearColorFilter();
        ivCatalog.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivProgress.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivLight.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        ivSetting.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        tvCatalog.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvProgress.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvLight.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvSetting.setTextColor(getResources().getColor(pageStyle.getFontColor()));

        switch (position) {
            case 0:
                llLight.setVisibility(View.GONE);
                llChapter.setVisibility(View.GONE);
                llSetting.setVisibility(View.GONE);
                break;
            case 1:
                if (llChapter.getVisibility() == View.VISIBLE) {
                    llChapter.setVisibility(View.GONE);
                } else {
                    ivProgress.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvProgress.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.VISIBLE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (llLight.getVisibility() == View.VISIBLE) {
                    llLight.setVisibility(View.GONE);
                } else {
                    ivLight.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvLight.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.VISIBLE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (llSetting.getVisibility() == View.VISIBLE) {
                    llSetting.setVisibility(View.GONE);
                } else {
                    ivSetting.setColorFilter(getResources().getColor(pageStyle.getButtonColor()));
                    tvSetting.setTextColor(getResources().getColor(pageStyle.getButtonColor()));
                    llLight.setVisibility(View.GONE);
                    llChapter.setVisibility(View.GONE);
                    llSetting.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Area 0 hides both system bars and area 1 only the status bar. Other areas are left as they
     * are.
     */
    private void applyHideBarMode() {
        int areaFlag = ReadSettings.getInstance().getReadArea();
        if (areaFlag == 0) { // 全屏
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else if (areaFlag == 1) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    /**
     * Saves the size and relayouts through the loader when the loader exists.
     */
    private void setFontSize(int value) {
        ReadSettings.getInstance().setReadFontSize(value);
        if (pageLoader != null) {
            pageLoader.setTextSize(value);
        }
    }


    /**
     * After minute minutes, the banner ad is requested with code "8". onBannerAd and onResume
     * re-arm this timer and onPause disposes it; for example, 45 gives a 2,700 second timer. Any
     * earlier timer is disposed first, so only one is running at a time.
     */
    @SuppressLint("checkResult")
    private void scheduleReadingTimer(int minute) {
        int seconds = minute * 60;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        // 延迟 seconds 秒后执行
        io.reactivex.rxjava3.core.Observable.timer(seconds, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so the next call or onPause can dispose it.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        getPresenter().loadBannerAd("8", bannerAdConfig);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the shared animations once. slideTopInAnim also serves as the loaded flag.
     */
    private void initAnimations() {
        if (slideTopInAnim != null) {
            return;
        }
        slideTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        slideTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        bottomShowAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        bottomHideAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        addBookshelfInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_in);
        addBookshelfOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_addbookshelf_out);
    }

    /**
     * Builds a new options dialog on each call with the current auto flags. The choices come back
     * to handleActionClick.
     */
    private void showReadOptions(){
        readOptionsDialog = new ReadOptionsDialog(this,novelDetail, autoNew, autoNext,index -> handleActionClick(index));
        if (!readOptionsDialog.isShow()){
            DialogHelper.show(this,readOptionsDialog);
        }
    }

    /**
     * Taps are throttled. With comments and a non-zero segment id, page 1 of the comments is
     * loaded; otherwise the dialog shows an empty list so a first comment can be written.
     */
    private void showSegmentComments(int segmentId, int commentIndex, int commentCount, String segment, int chapterId) {
        if (!ClickThrottle.getInstance().isClickAllowed()){
            return;
        }
        if (chapter != null){
            DialogHelper.show(this,false,showSegmentDialog(segmentId, commentIndex, chapterId, segment, commentCount),fullScreenCallback);
            if (commentCount != 0 && segmentId != 0){
                getPresenter().loadSegmentComments(segmentId,commentIndex,1,segment);
            }else {
                if (segmentDialog != null){
                    segmentDialog.showComments(new ArrayList<>(),1,segmentId,segment);
                }
            }
        }
    }

    /**
     * Sets up the scroll-mode pieces. Full-width spaces in the chapter title are replaced with
     * ordinary spaces and the result is trimmed before it is shown.
     */
    private void initReadView() {
        isScrollMode = ReadSettings.getInstance().isModeScroll();
        if (this.chapter != null && !TextUtils.isEmpty(this.chapter.getChapterName())) {
            String title = this.chapter.getChapterName().replace('\u3000', ' ').trim();
            tvScrollChapter.setText(title);
        }
        tvScrollTime.setText(DateUtils.format(System.currentTimeMillis(), "HH:mm"));
        setupWindowInsets();
        updateEdgeMargins();
        // 初始化列表
        readAdapter = new ReadAdapter(this, bookId, novelDetail, subscribeAll);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(readAdapter);
        if (rvList.getItemAnimator() != null) { // 列表 item 更新无动画
            rvList.getItemAnimator().setChangeDuration(0L);
        }
        // 更新滚屏/滚动页面显示状态
        if (isScrollMode) {
            rlScroll.setVisibility(View.VISIBLE);
            rlRecycler.setVisibility(View.VISIBLE);
        } else {
            rlScroll.setVisibility(View.GONE);
            rlRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The view is created once and rebound afterwards. A batch tap without an account loads the
     * account with buy set, so onDiscount opens the dialog. A single tap buys one chapter, and the
     * reward tap requests the subscription ad.
     */
    private void initSubscribeView() {
        if (scrollSubscribeView == null) {
            scrollSubscribeView = new ScrollSubscribeView(this, chapter, userAccount, autoNext,
                    isMember, 0, discount, subAdResult, subAdConfig, new ScrollSubscribeView.OnBatchClickListener() {
                @Override
                public void onBatch(Chapter chapter) {
                    if (userAccount == null) {
                        getPresenter().loadDiscount(bookId,0,true,chapter,false);
                    } else {
                        showSubscribeDialog(chapter);
                    }
                }

                @Override
                public void onSingle(Chapter chapter, boolean auto) {
                    getPresenter().buySingleNoAll("2", "1", bookId, String.valueOf(chapter.getChapterId()), 1, chapter, auto);
                }

                @Override
                public void onReward() {
                    getPresenter().loadSubAd("10", true);
                }
            });
        }
        if (novelDetail != null) {
            scrollSubscribeView.setDetail(novelDetail);
        }
        scrollSubscribeView.bindChapter(chapter, userAccount);
        llSubscribe.removeAllViews();
        llSubscribe.addView(scrollSubscribeView);
    }

    /**
     * Area 0 draws under both bars and hides them 100 ms later. Area 1 hides the status bar and
     * uses a black navigation bar. Area 2 shows both bars in black.
     */
    private void setupImmersionBar() {
        int areaFlag = ReadSettings.getInstance().getReadArea();
        if (areaFlag == 0){ // 沉浸式效果
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(true) // 使 Activity 内容绘制到系统状态栏和导航栏下方
                    .statusBarDarkFont(ReadSettings.getInstance().getReadBgStyle() != PageStyle.BG_NIGHT)
                    .navigationBarColor(barColor)
                    .init();
            // 100ms后执行代码块
            llBottom.postDelayed(()->{
                hideStatusBar();
            },100);

        }else if (areaFlag == 1){
            ImmersionBar.with(this)
                    .titleBar(rlTop)
                    .fullScreen(false)
                    .statusBarDarkFont(ReadSettings.getInstance().getReadBgStyle() != PageStyle.BG_NIGHT)
                    .navigationBarColor(R.color.black)
                    .statusBarColor(barColor)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();

        }else if (areaFlag == 2){
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fullScreen(false)
                    .navigationBarColor(R.color.black)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();
        }
    }

    /**
     * The pendingRefresh guard stops a second dialog while one is being built. Without detail or
     * account data, the method requests them and returns, clearing the guard first so the retry
     * can pass.
     */
    final void showSubscribeDialog(Chapter chapter) {
        if (pendingRefresh) return;
        pendingRefresh = true;
        if (novelDetail == null) {
            pendingRefresh = false;
            getPresenter().loadBookDetail(bookId);
            ToastUtils.showShort("正在获取作品信息");
            return;
        }
        // Without the account the batches cannot be priced, so the account is requested and the
        // dialog opens from onDiscount.
        if (userAccount == null) {
            pendingRefresh = false;
            getPresenter().loadDiscount(bookId, 0, true, chapter, false);
            return;
        }
        downloadDialog = new DownloadDialog(this, "章节获取中");
        // Only directories of more than 500 chapters show the loading dialog while the worker
        // runs.
        if (chapters.size() > 500) DialogHelper.show(ReadingActivity.this, true, false, true, downloadDialog);
        // The task below reads this copy, taken on the main thread, so a directory reload cannot
        // change the list while it is scanned.
        final List<Chapter> chapters = new ArrayList<>(this.chapters);

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<SubscribeDialog>() {
            @Override
            public SubscribeDialog doInBackground() throws Throwable {
                // Runs on the single worker thread. The field lists are reused, so they are
                // cleared first.
                payChapterIds.clear();
                freeChapterIds.clear();
                batch20Chapters.clear();
                batch100Chapters.clear();
                batch200Chapters.clear();
                followingLockedChapters.clear();
                allLockedChapters.clear();
                int n = 0;
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter c = chapters.get(i);

                    // Locked chapters from the current sort onward fill the following list, and n
                    // counts them so the first 20, 100 and 200 go to the batch lists. With current
                    // sort 10 and locked sorts 5 to 30, that gives 21 following chapters: 20 in
                    // the first batch and all 21 in the others. Every locked chapter also goes to
                    // allLockedChapters.
                    if (c.isLock()) {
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
                    // Chapters for which isChapterEncrypted is false become download candidates:
                    // paid chapters only when they are subscribed, free chapters whenever they
                    // qualify.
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
                // Batches 0 to 3 use the account discount. Batch 4 covers every locked chapter at
                // the book's full discount, and the last entry carries no chapters.
                subscribeBatches.clear();
                subscribeBatches.add(new SubscribeBatch(batch20Chapters,0, userAccount.getDiscountDouble(),false));
                subscribeBatches.add(new SubscribeBatch(batch100Chapters,1, userAccount.getDiscountDouble(),false));
                subscribeBatches.add(new SubscribeBatch(batch200Chapters,2, userAccount.getDiscountDouble(),false));
                subscribeBatches.add(new SubscribeBatch(followingLockedChapters,3, userAccount.getDiscountDouble(),false));
                subscribeBatches.add(new SubscribeBatch(allLockedChapters,4,novelDetail.getFullDiscount(),true));
                subscribeBatches.add(new SubscribeBatch(null,5));
                // The dialog is constructed here, off the main thread, and shown in onSuccess.
                return new SubscribeDialog(ReadingActivity.this, chapter, userAccount, chapters, bookId, chargeItems, true, true,
                        novelDetail.getDiscount(), novelDetail.getFullDiscount(), subscribeBatches, payChapterIds, freeChapterIds, followingLockedChapters.isEmpty()?"":followingLockedChapters.get(0).getChapterName(), new SubscribeDialog.OnSubscribeListener() {
                    @Override
                    public void onBatch(Chapter firstLock, int size, String chapterIds, boolean isFull) {
                        if (size > 300) {
                            downloadDialog = new DownloadDialog(ReadingActivity.this, "章节下载中");
                            DialogHelper.show(ReadingActivity.this, true, false, true, downloadDialog);
                        }
                        // A partial batch is bought from firstLock onward by count; a full purchase
                        // sends the joined chapter id string instead.
                        if (!isFull) {
                            getPresenter().buySingleNoAll("2","1",bookId, String.valueOf(firstLock.getChapterId()),size, firstLock,false);
                        } else {
                            getPresenter().buyFull2(bookId, chapterIds);
                        }
                    }

                    @Override
                    public void onCharge(ChargeItem item, boolean isWxPay) {
                        // Charging is refused in young mode.
                        if (SettingsManager.getInstance().isYoungMode()) {
                            ToastUtils.showShort("青少年模式下无法操作");
                            return;
                        }

                        getPresenter().createOrder(item.getGearId(), "2", bookId, isWxPay);
                    }

                    @Override
                    public void onDownloadAll(String chapterIds, boolean isDownLoad) {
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
                // pendingRefresh stays true until popupCallback sees the dismissal.
                subscribeDialog = result;
                DialogHelper.show(ReadingActivity.this, false, subscribeDialog, popupCallback);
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
     * Shows both bars. The navigation bar takes barColor in area 0 and black otherwise.
     */
    private void applyImmersiveBar() {
        ImmersionBar.with(ReadingActivity.this).hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(com.garrolin.appread.managers.ReadSettings.getInstance().getReadArea() == 0 ? barColor : R.color.black).init();;
    }

    /**
     * Needs both the voice list and the base engine package. Without the package, the confirm
     * dialog hands the list and index to TtsDialogListener; otherwise the voice packet step
     * follows directly.
     */
    private void startListening(int index) {
        List<TtsRes> list = com.garrolin.appread.managers.ReadSettings.getInstance().getListenTts();
        if (list == null || list.isEmpty()) {
            getPresenter().loadTtsVoices();
            return;
        }
        if (!DownloadManager.getInstance().isDownloaded(ttsZipUrl())) {
            DialogHelper.showCommonDialog(this, "使用听书功能需下载语音包", "基础包14.7m，精品音质19.2m，标准音质5.1m，请注意流量控制", "取消", "确定", false, false, new TtsDialogListener(this, list, index));
        } else {
            downloadVoicePacket(list, index );
        }
    }

    /**
     * Screenshot callback. It reports the event with book, chapter and author fields, passing ""
     * or "0" for any missing value.
     */
    private void reportReadEvent(String type) {

        getPresenter().reportCapture(UserInfoManager.getInstance().getUserId(),
                bookId, TextUtils.isEmpty(bookName) ? "" : bookName,
                chapter == null ? "" : String.valueOf(chapter.getChapterId()), chapter == null ? "" : String.valueOf(chapter.getChapterName()),
                TextUtils.isEmpty(authorName) ? "" : authorName, chapter == null ? "0" : String.valueOf(chapter.getIsFee()),chapter == null ? "0" : String.valueOf(chapter.getIsBuy()));
    }

    /**
     * Applies the voice, then slides the listen panel in if it is hidden, closing the toolbar
     * first.
     */
    private void showListenPanel(int index) {
        applyVoiceSelection(index);
        if (llListen.getVisibility() == View.GONE) {
            hideBottomBarIfShown();
            toggleListenPanel();
        }
    }

    /**
     * Hiding restores the reading area's bar mode. Showing sets the tip visibility and shows the
     * navigation bar tinted with barColor while the status bar stays hidden.
     */
    private void toggleListenPanel() {
        initAnimations();
        if (llListen.getVisibility() == View.VISIBLE) {
            llListen.startAnimation(bottomHideAnim);
            llListen.setVisibility(View.GONE);
            applyHideBarMode();
        } else {
            tvTip.setVisibility(com.garrolin.appread.managers.ReadSettings.getInstance().getSpeakIndex() <= 3 ? View.VISIBLE : View.GONE);
            llListen.setVisibility(View.VISIBLE);
            llListen.startAnimation(bottomShowAnim);
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).navigationBarColor(barColor).init();
        }
    }

    private void onSegmentClick(SegmentClick item) {
        showSegmentComments(item.getSegmentId(), item.getCommentId(), item.getCommentNum(), item.getSegment(), item.getChapterId());
    }

    /**
     * Hiding also closes the sub panels, the shelf button and the floating chapter label. Showing
     * brings the shelf button back only while the book is not on the shelf. hideStatusBar decides
     * whether the area's bar mode is reapplied on hide.
     */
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

    /**
     * Touch filter for the scroll-mode list. Movement beyond the touch slop hides the toolbar, and
     * a release without movement inside the middle third toggles it. It returns false so the list
     * still receives the touch and scrolls.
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
                    touchMoved = xDelta > slop || yDelta > slop;
                }
                if (touchMoved && rlTop.getVisibility() == View.VISIBLE) {
                    toggleToolbar( true);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (touchMoved) {
                    return false;
                }
                // 点击中心区域弹菜单
                if (centerRect == null) {
                    // For a 1080 x 2400 screen this is (360, 800) to (720, 1600). Integer division
                    // happens before the multiplication.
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

    /**
     * Applies the tapped colour button to the settings, toolbar, page view and loader. It then
     * rebuilds the subscribe view for a locked chapter so the view picks up the new style.
     */
    private void onStyleSelected(BaseQuickAdapter adapter, View view, int position) {
        // position indexes pageStyles, so it must stay within 0 to 3.
        com.garrolin.appread.managers.ReadSettings.getInstance().setReadBgStyle(pageStyles[position]);
        applyPageStyle(pageStyles[position]);
        buttonAdapter.setSelectedIndex(position);
        if (mPageView != null) {
            mPageView.setPageStyle(com.garrolin.appread.managers.ReadSettings.getInstance().getReadBgStyle());
        }
        pageLoader.applyPageStyle(pageStyles[position]);
        // The light tab keeps the button colour because the colour buttons sit in the light panel
        // that is open.
        ivLight.setColorFilter(ContextCompat.getColor(this, pageStyles[position].getButtonColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, pageStyles[position].getButtonColor()));
        llSubscribe.removeAllViews();

        if (chapter != null && chapter.isLock()) {
            // 章节已加锁
            scrollSubscribeView = new ScrollSubscribeView(this, chapter, userAccount, autoNext, isMember, 0, discount2, subAdResult, subAdConfig, new ChapterClickListener(this));
            llSubscribe.addView(scrollSubscribeView);
        }
    }

    /**
     * Marks the countdown finished when 1 arrives, about nine seconds after it started.
     */
    private void onCountdownTick(Long aLong) throws Throwable {
        if (aLong == 1) {
            countdownFinished = true;
        }
    }

    /**
     * Reads the notch height, stores it in ReadSettings and sets the scroll header to 28dp plus
     * the notch. The insets are returned unchanged.
     */
    private WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        insets.getDisplayCutout();
        notchHeight = ImmersionBar.getNotchHeight(this);
        // At density 3, with a 2400 px screen, 28dp = 84 px, an 80 px status bar and a 20sp font
        // (60 px), this gives 2400 - 84 - 80 - 120 = 2116.
        chapterIndex = screenHeight - SizeUtils.dp2px(28) - Math.max(notchHeight, ImmersionBar.getStatusBarHeight(this)) - SizeUtils.sp2px(com.garrolin.appread.managers.ReadSettings.getInstance().getReadFontSize()) * 2;
        com.garrolin.appread.managers.ReadSettings.getInstance().setNotchHeight(notchHeight);
        ViewGroup.LayoutParams params = rlScroll.getLayoutParams();
        if (notchHeight > 0) {
            params.height = notchHeight + SizeUtils.dp2px(28);
        } else {
            params.height = SizeUtils.dp2px(28);
        }
        rlScroll.setLayoutParams(params);
        return insets;
    }

    /**
     * -1 hands brightness back to the system. Values 0 to 255 are saved and mapped to a fraction;
     * 128 gives about 0.50.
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


    /**
     * From the welcome flow, the detail page opens first and this screen finishes on arrival.
     * Otherwise the screen just finishes.
     */
    public void exitReader() {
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

    /**
     * Reports the reading end for the current chapter together with chapterChangeCount. Tracking
     * counts at least one second, so 0.4 s becomes 1.
     */
    public void reportReadDuration() {
        if (chapter == null || pageStartTime == 0) return;
        int seconds = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
        getPresenter().reportReadEnd(bookId, pendingSubscribeId, String.valueOf(chapter.getChapterId()), chapter.getChapterName(), String.valueOf(chapterChangeCount));
        AdReporter.trackChapterEnd(String.valueOf(chapter.getChapterId()), chapter.getChapterName(), chapter.isFree(), com.garrolin.appread.managers.ReadSettings.getInstance().getPageModeLabel(), chapter.getIsBuy(), com.garrolin.appread.managers.ReadSettings.getInstance().getReadBgStyleLabel(), String.valueOf(com.garrolin.appread.managers.ReadSettings.getInstance().getReadFontSize()), bookId, bookName, Math.max(1, seconds));
    }

    /**
     * The shelf button hides with an animation. When the add came from the exit dialog, the reader
     * then closes.
     */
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


    /**
     * Prepares the speech engine and the draw and author-word caches, starts the detail,
     * auto-subscribe, charge list and ad config requests, and allocates the subscribe lists that
     * showSubscribeDialog later fills.
     */
    @Override
    protected void initListener() {
        super.initListener();
        SpeechEngineGenerator.PrepareEnvironment(getApplicationContext(), getApplication());
        DrawCacheManager.getInstance().loadDrawsByNovel(bookId);
        //预加载作者语录数据
        AuthorWordCache.getInstance().loadWordsByNovel(bookId);
        lastChapter = chapter;
        getPresenter().loadBookDetail(bookId);
        getPresenter().judgeAutoSubscribe(bookId, false);
        //加载充值列表
        getPresenter().loadChargeList();
        //加载广告配置
        getPresenter().loadAdConfig();
        initInsertContainer();
        batch20Chapters = new ArrayList<>();
        batch100Chapters = new ArrayList<>();
        batch200Chapters = new ArrayList<>();
        followingLockedChapters = new ArrayList<>();
        allLockedChapters = new ArrayList<>();
        subscribeBatches = new ArrayList<>();
        payChapterIds = new ArrayList<>();
        freeChapterIds = new ArrayList<>();
    }

    /**
     * Wires listeners to the views, adapters and loader. It uses readAdapter, buttonAdapter and
     * pageLoader, which initView and initCommon create.
     */
    @Override
    protected void initData() {
        super.initData();
        // Scroll listener: it detects the ends of the list, tracks the chapter of the first
        // visible page, and keeps the neighbouring chapters loaded.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                int lastIndex = layoutManager.findLastVisibleItemPosition();
                int firstIndex = layoutManager.findFirstVisibleItemPosition();
                //界面显示高度
                int itemVisibleExtent = recyclerView.computeVerticalScrollExtent();
                //滚动条的滚动位置
                int itemVisibleOffset = recyclerView.computeVerticalScrollOffset();
                //识别是否已经到底
                if ((recyclerView.computeVerticalScrollRange() - itemVisibleExtent - itemVisibleOffset) <= 1) {
                    // The marker equals current + 1 once the next chapter's pages are in the list.
                    // It is reset to the current sort before the request, so the same bottom
                    // position does not ask twice. A marker past the directory opens the end page
                    // instead.
                    if (nextChapterIndex == (currentChapterSort + 1) && nextChapterIndex >= 0 && dy > 0) {
                        if (nextChapterIndex < chapters.size()) {
                            nextChapterIndex = currentChapterSort;
                            getPresenter().preloadNext2(currentChapterSort, nextChapterIndex, chapters,
                                pageLoader, bookId, false, true);
                        } else {//最后一章了
                            if (isListening) {
                                stopListenMode();
                            }
                            ARouter.getInstance().build("/read/read/end").withString("bookId", bookId)
                                .withString("bookName", bookName).withBoolean("isEnd", bookEnd)
                                .withString("lastChapter", lastChapterName).navigation();
                        }
                    } else if (directoryReady && currentChapterSort == (chapters.size() - 1) && dy > 0) {//最后一章了
                        if (isListening) {
                            stopListenMode();
                        }
                        ARouter.getInstance().build("/read/read/end").withString("bookId", bookId)
                            .withString("bookName", bookName).withBoolean("isEnd", bookEnd)
                            .withString("lastChapter", lastChapterName).navigation();
                    }
                }
                //识别是否位于顶部
                if (itemVisibleOffset == 0) {
                    // At the top with the previous chapter marked as loaded, the previous one is
                    // requested once, and the marker is reset to the current sort first.
                    if (prevChapterIndex == (currentChapterSort - 1) && prevChapterIndex < chapters.size() && prevChapterIndex >= 0 && dy < 0) {
                        prevChapterIndex = currentChapterSort;
                        getPresenter().preloadPrev2(currentChapterSort, prevChapterIndex, chapters,
                            pageLoader, bookId, false, true);
                    }
                }
                if (firstIndex != ReadingActivity.this.firstIndex) {
                    ReadingActivity.this.firstIndex = firstIndex;
                    if (firstIndex >= 0 && firstIndex < readAdapter.getData().size()) {
                        currentPage = (TxtPage) readAdapter.getItem(
                            firstIndex);
                        if (currentPage != null) {
                            // Pages of type 1 hide the header strip.
                            if (currentPage.getType() == 1) {
                                rlScroll.setVisibility(View.INVISIBLE);
                            } else {
                                rlScroll.setVisibility(View.VISIBLE);
                            }
                        }
                        if (currentPage != null && currentPage.getLines() != null && !currentPage.getLines().isEmpty
                            ()) {
                            List<Line> reviewItems = currentPage.getLines();
                            // The first line's comment index is saved as the reading position.
                            // bookId is parsed as an int here.
                            readRecord = new ReadRecord(Integer.parseInt(bookId), currentPage.getChapter_id(),
                                reviewItems.get(0).getCommentIndex());
                            ReadRecordCache.getInstance().saveRecord(readRecord);
                        }

                        // The chapter under the list has changed, so labels, seek bar, markers,
                        // segments and reports follow it.
                        if (currentPage != null && (currentPage.getChapterSort() != currentChapterSort)) {
                            currentChapterSort = currentPage.getChapterSort();
                            tvScrollChapter.setText(currentPage.getChapter_name());
                            tvChapter.setText(currentPage.getChapter_name());
                            pbChapter.setValue(currentChapterSort);
                            // Markers move to neighbours whose pages already sit in the list.
                            if (findPageIndex(currentChapterSort - 1, readAdapter.getData()) != -1) {
                                prevChapterIndex = currentChapterSort - 1;
                            }
                            if (findPageIndex(currentChapterSort + 1, readAdapter.getData()) != -1) {
                                nextChapterIndex = currentChapterSort + 1;
                            }
                            if (currentPage.getSegments() == null && ReadSettings.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                                getPresenter().loadSegments(bookId, currentPage.getChapter_id());
                            }
                            if (currentPage.getChapterSort() >= 0 && currentPage.getChapterSort() < chapters
                                .size()) {
                                lastChapter = chapter;
                                // Looks the chapter up by sort number used as a list index.
                                chapter = chapters.get(currentPage.getChapterSort());
                                if (chapter != null && lastChapter != null && chapter
                                    .getChapterId() != lastChapter.getChapterId()) {
                                    // Closes the previous chapter's report when a read id is still
                                    // open.
                                    if (!TextUtils.isEmpty(lastReadId)) {
                                        getPresenter().reportChapterEnd(lastReadId, lastChapter.getIsFee(),
                                            lastChapter.getIsBuy(), isAutoSubscribe, UserInfoManager.getInstance().isMember());
                                        int duration = (int) ((System.currentTimeMillis() -
                                            chapterStartTime2) / 1000L);
                                        AdReporter.trackChapterEnd(String.valueOf(lastChapter.getChapterId()),
                                            lastChapter.getChapterName(),
                                            lastChapter.isFree(),
                                            ReadSettings.getInstance().getPageModeLabel(),
                                            lastChapter.getIsBuy(),
                                            ReadSettings.getInstance().getReadBgStyleLabel(),
                                            String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                            bookId,
                                            bookName,
                                            Math.max(duration, 1));
                                        lastReadId = null;
                                    }
                                    // A start is reported only once a read id exists, none is
                                    // open, and no earlier start is awaiting its reply.
                                    if (!TextUtils.isEmpty(pendingSubscribeId) && TextUtils.isEmpty(lastReadId) && !chapterStartPending) {
                                        chapterStartPending = true;
                                        getPresenter().reportChapterStart(pendingSubscribeId, bookId, String
                                            .valueOf(chapter.getChapterId()), bookName, chapter.getChapterName
                                            (), chapter.getIsFee(), chapter.getIsBuy());
                                        chapterStartTime2 = System.currentTimeMillis();
                                        AdReporter.trackChapterStart(String.valueOf(chapter.getChapterId()),
                                            chapter.getChapterName(),
                                            chapter.isFree(),
                                            ReadSettings.getInstance().getPageModeLabel(),
                                            chapter.getIsBuy(),
                                            ReadSettings.getInstance().getReadBgStyleLabel(),
                                            String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                            bookId,
                                            bookName);
                                    }
                                }
                                pageLoader.setCurrentChapter(chapter);
                            }
                        }
                    }
                }
                //不足3条数据自动加载
                if (firstIndex <= 2 && dy < 0) {
                    getPresenter().preloadPrev2(currentChapterSort, prevChapterIndex, chapters,
                        pageLoader, bookId, false, false);
                }
                if (lastIndex > layoutManager.getItemCount() - 3 && dy > 0) {
                    getPresenter().preloadNext2(currentChapterSort, nextChapterIndex, chapters,
                        pageLoader, bookId, false, false);
                }

            }

        });
        mPageView.setOnSegmentClickListener(this::onSegmentClick);
        readAdapter.setOnDotClickListener(this::showSegmentComments);
        readAdapter.setOnBatchListener(new ReadAdapter.OnBatchListener() {
            @Override
            public void onSingle(Chapter chapter, boolean isBatch) {
                getPresenter().buySingleNoAll("2", "1", bookId,
                    String.valueOf(chapter.getChapterId()), 1, chapter, isBatch);
            }

            @Override
            public void onSubAll(Chapter chapter) {
                getPresenter().buySingle2("2", "1", bookId,
                    String.valueOf(chapter.getChapterId()), 1, chapter, false, true);
            }

            @Override
            public void onBatch(Chapter chapter) {
                showSubscribeDialog(chapter);
            }
        });
        rvList.setOnTouchListener(this::handleTouch);
        buttonAdapter.setOnItemClickListener(this::onStyleSelected);
        // Dragging only shows the size; the release applies it.
        pbFont.setListener(new FontSeekBar.OnProgressChangeListener() {
            @Override
            public void onStart(int progress) {
            }

            @Override
            public void onMove(int progress) {
                pbFont.setIndicator(progress + MIN_SIZE);
            }

            @Override
            public void onEnd(int progress) {
                fontSize = progress + MIN_SIZE;
                setFontSize(fontSize);

            }
        });
        // Progress 0 to 99 is split into bands of 20 mapped to line spacing levels 0 to 4, so 45
        // gives level 2. Values above 99 change nothing.
        pbPara.setListener(new LightSeekBar.OnLightChangeListener() {
            @Override
            public void onStart(int progress) {

            }

            @Override
            public void onMove(int progress) {
                if (progress <= 19) {
                    pbPara.setIndicator("最窄");
                } else if (progress > 19 && progress <= 39) {
                    pbPara.setIndicator("较窄");
                } else if (progress > 39 && progress <= 59) {
                    pbPara.setIndicator("适中");
                } else if (progress > 59 && progress <= 79) {
                    pbPara.setIndicator("较宽");
                } else if (progress > 79 && progress <= 99) {
                    pbPara.setIndicator("最宽");
                }
            }

            @Override
            public void onEnd(int progress) {
                if (progress <= 19) {
                    ReadSettings.getInstance().setParaLine(0);
                    //最窄
                } else if (progress > 19 && progress <= 39) {
                    //较窄
                    ReadSettings.getInstance().setParaLine(1);
                } else if (progress > 39 && progress <= 59) {
                    //适中
                    ReadSettings.getInstance().setParaLine(2);
                } else if (progress > 59 && progress <= 79) {
                    //较宽
                    ReadSettings.getInstance().setParaLine(3);
                } else if (progress > 79 && progress <= 99) {
                    //最宽
                    ReadSettings.getInstance().setParaLine(4);
                }
                if (pageLoader != null) {
                    pageLoader.updateLayout();
                }
            }
        });
        // Values are chapter positions. Dragging shows "n/total" with the chapter name, and the
        // release jumps there, deleting a locked chapter's cache first.
        pbChapter.setListener(new StyleSeekBar.OnChapterChangeListener() {
            @Override
            public void onMove(int value) {
                if (value > -1 && value < chapters.size()) {
                    tvChapter.setVisibility(View.VISIBLE);
                    tvChapter.setText((value + 1) + "/" + chapters.size() + "\n" + chapters.get(value)
                        .getChapterName());
                    tvScrollChapter.setText(chapters.get(value).getChapterName());
                }
            }

            @Override
            public void onStart(int value) {

            }

            @Override
            public void onEnd(int value) {
                if (value > -1 && value < chapters.size()) {
                    if (pageLoader != null) {
                        Chapter chapter = chapters.get(value);
                        if (chapter.isLock()) {
                            deleteChapterCache(chapter);
                        }
                        pageLoader.jumpToChapter(chapter.getSortNum(), false, true);
                    }
                }
                // The label hides 1.5 seconds after the last release.
                tvChapter.removeCallbacks(hideChapterRunnable);
                tvChapter.postDelayed(hideChapterRunnable, 1500);
            }
        });
        pbListen.setListener(new VoiceSeekBar.OnProgressChangeListener() {
            @Override
            public void onStart(int progress) {
            }

            @Override
            public void onMove(int progress) {
            }

            // The speed is saved. While listening with content, the service receives the stop
            // message and the controls switch to the playing state.
            @Override
            public void onEnd(int progress) {
                listenProgress = progress;
                ReadSettings.getInstance().setListenSpeed(listenProgress);
                if (isListening && currentListenUnit != null && !TextUtils.isEmpty(currentListenUnit
                    .getContent())) {
                    sendStopCommand();
                    isListenPaused = false;
                    ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                }
            }
        });
        // A centre tap toggles the listen panel while listening and the toolbar otherwise.
        mPageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public void center() {
                if (isListening) {
                    toggleListenPanel();
                } else {
                    toggleToolbar(true);
                }
            }

            @Override
            public void prePage() {
            }

            @Override
            public void nextPage() {
            }

            @Override
            public void cancel() {
            }

            // Returns false when this touch closed the toolbar.
            @Override
            public boolean onTouch() {
                return !hideBottomBarIfShown();
            }
        });
        // The loader asks for content here: type 0 for the requested chapter, 2 for the next and 1
        // for the previous. A locked previous chapter is not fetched.
        pageLoader.setChapterChangeListener(new PageLoader.OnChapterChangeListener() {
            @Override
            public void requestChapters(Chapter chapter, boolean autoNext, boolean isBuy) {
                if (chapter == null) {
                    return;
                }
                getPresenter().loadContent(chapter, bookId, 0, -1, autoNext, isBuy);
            }

            @Override
            public void preloadNext(Chapter chapter, int chapterIndex) {
                getPresenter().loadContent(chapter, bookId, 2, chapterIndex, false, false);
            }

            @Override
            public void preloadPrev(Chapter chapter, int chapterIndex) {
                if (!chapter.isLock())
                    getPresenter().loadContent(chapter, bookId, 1, chapterIndex, false, false);
            }

            // Chapter change in paged mode: timing, listen units, subscribe view, seek bar,
            // segments, title and chapter reports are all updated.
            @Override
            public void onChapterChange(Chapter chapter, int position) {
                if (chapter != null) {
                    // Dereferences the current chapter, so one has to be set already, as initView
                    // requires.
                    if (chapter.getChapterId() != ReadingActivity.this.chapter.getChapterId()) {
                        chapterStartTime = System.currentTimeMillis();
                    }
                    chapterChangeCount++;
                    lastChapter = ReadingActivity.this.chapter;
                    ReadingActivity.this.chapter = chapter;
                    ArrayList<TxtPage> curPages = pageLoader.getCurPages();
                    // Pausing stops the old chapter's audio before the new units arrive.
                    if (isListening) {                          //切换章节时，暂停当前播报
                        sendPauseCommand();
                    }
                    getPresenter().buildListenUnits(curPages, ReadingActivity.this.chapter, bookId,
                        position);
                    if (!ReadingActivity.this.chapter.isLock()) {
                        llSubscribe.removeAllViews();
                    }
                    chapterSortNum = chapter.getSortNum();
                    pageLoader.clearSegmentNums();
                    // The seek bar moves only for sorts inside the directory.
                    if (chapterSortNum < chapters.size())
                        pbChapter.setValue(chapterSortNum);
                    getPresenter().loadSegments(bookId, ReadingActivity.this.chapter.getChapterId());
                    if (ReadingActivity.this.chapter != null && !TextUtils.isEmpty(ReadingActivity.this.chapter.getChapterName())) {
                        tvScrollChapter.setText(ReadingActivity.this.chapter.getChapterName().replace('　', ' ').trim());
                    }
                    if (ReadingActivity.this.chapter != null && lastChapter != null) {
                        if (ReadingActivity.this.chapter.getChapterId() != lastChapter.getChapterId()
                            && !TextUtils.isEmpty(lastReadId)) {
                            getPresenter().reportChapterEnd(lastReadId, lastChapter.getIsFee(),
                                lastChapter.getIsBuy(), isAutoSubscribe, UserInfoManager.getInstance().isMember());
                            int duration = (int) ((System.currentTimeMillis() - chapterStartTime2) / 1000L);
                            AdReporter.trackChapterEnd(String.valueOf(lastChapter.getChapterId()),
                                lastChapter.getChapterName(),
                                lastChapter.isFree(),
                                ReadSettings.getInstance().getPageModeLabel(),
                                lastChapter.getIsBuy(),
                                ReadSettings.getInstance().getReadBgStyleLabel(),
                                String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                bookId,
                                bookName,
                                Math.max(duration, 1));
                            lastReadId = null;
                        }
                        if (!TextUtils.isEmpty(pendingSubscribeId) && TextUtils.isEmpty(lastReadId) && !chapterStartPending) {
                            chapterStartPending = true;
                            getPresenter().reportChapterStart(pendingSubscribeId, bookId, String
                                .valueOf(ReadingActivity.this.chapter.getChapterId()), bookName, ReadingActivity.this.chapter.getChapterName(), ReadingActivity
                                .this.chapter.getIsFee(), ReadingActivity.this.chapter.getIsBuy());
                            chapterStartTime2 = System.currentTimeMillis();
                            AdReporter.trackChapterStart(String.valueOf(ReadingActivity.this.chapter.getChapterId()),
                                ReadingActivity.this.chapter.getChapterName(),
                                ReadingActivity.this.chapter.isFree(),
                                ReadSettings.getInstance().getPageModeLabel(),
                                ReadingActivity.this.chapter.getIsBuy(),
                                ReadSettings.getInstance().getReadBgStyleLabel(),
                                String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                                bookId,
                                bookName);
                        }
                    }
                }
            }

            // The directory is requested once the first chapter's content has loaded.
            @Override
            public void onFirstChapterLoaded() {
                getPresenter().loadChaptersNoFull(bookId, false, true, null, 0, false);
            }

            @Override
            public void onLastChapter() {
                if (isListening) {
                    stopListenMode();
                }
                ARouter
                    .getInstance().build("/read/read/end").withString("bookId", bookId)
                    .withString("bookName", bookName).withBoolean("isEnd", bookEnd)
                    .withString("lastChapter", lastChapterName).navigation();
            }

            @Override
            public void onNextChapter(Chapter chapter, int position) {
                // The first move from an unlocked chapter into a paid one loads the
                // last-free-chapter ad; hasNotifiedPay stops any repeat.
                if (!ReadingActivity.this.chapter.isLock() && chapter.isPay() && !hasNotifiedPay) {
                    hasNotifiedPay = true;
                    getPresenter().loadLastFreeAd("9", lastFreeAdConfig);
                }
            }

            @Override
            public void onCategoryFinish(List<Chapter> chapterList) {
                categoryFinished = true;
            }
        });
        mPageView.setOnInsertListener(ReadingActivity.this::getRootContainer);
        pageLoader.setPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onPageContent(String content) {
                // Stores the page content in authorName, which reportReadEvent sends.
                authorName = content;
            }

            @Override
            public void onPageCountChange(int count) {
            }

            // While not listening, the listen position is reset and realigned to this page's first
            // paragraph, so listening starts here. While listening, the unit is highlighted and
            // pages without lines are turned past.
            @Override
            public void onPageDraw(int position, Chapter chapter, TxtPage page) {
                if (!isListening && listenUnits != null && !listenUnits.isEmpty() && page != null) {
                    for (int i = 0; i < listenUnits.size(); i++) {
                        listenUnits.get(i).setSkip(false);
                        listenUnits.get(i).setProgress(0);
                    }
                    List<Line> lines = page.getLines();
                    if (lines != null && !lines.isEmpty()) {
                        int index = lines.get(0).getCommentIndex();
                        if (index >= 0 && index < listenUnits.size()) {
                            currentListenUnit = listenUnits.get(index);
                            listenIterator = listenUnits.listIterator();
                            skipToListenUnit(listenIterator, currentListenUnit);
                            currentListenUnit.findProgressByPage(position);
                        }
                    }
                }
                if (isListening) {
                    scrollToListenUnit(currentListenUnit);
                    if (page != null) {
                        List<Line> itemLines = page.getLines();
                        if (itemLines == null || itemLines.isEmpty()) {
                            mPageView.turnNext();
                        }
                    }
                }
            }

            // The insert container is emptied. Page view children are removed when there is no
            // page or when a plain page has no draws.
            @Override
            public void onPageChange(int chapterIndex, Chapter chapter, TxtPage page) {
                if (contentContainer != null) contentContainer.removeAllViews();
                if (page == null) {
                    mPageView.removeAllViews();
                } else {
                    List<NovelDraw> novelDraws = new ArrayList<>();
                    if (page.getPreDraws() != null && page.getPreDraws().size() > 0)
                        novelDraws.add(page.getPreDraws().get(0));
                    if (page.getDraws() != null && page.getDraws().size() > 0)
                        novelDraws.addAll(page.getDraws());
                    if (novelDraws.size() == 0 && page.getType() == 0)//非章首如果无段评，清空一下
                        mPageView.removeAllViews();
                }

            }

            // Scroll mode only. The list is replaced and scrolled to position, with -1 or
            // out-of-range positions becoming 0. The markers are reset, and the neighbours are
            // preloaded after 350 ms.
            @Override
            public void onPageListChanged(List<TxtPage> list, int chapterSort, String chapterName, int position) {
                if (isScrollMode) {
                    currentChapterSort = chapterSort;
                    pbChapter.setValue(currentChapterSort);
                    if (position == -1 || position >= list.size()) position = 0;
                    if (position > 0) {
                        readAdapter.setList(list);
                        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(
                            position, 0);
                    } else {
                        readAdapter.setList(list);
                        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(
                            0, 0);
                    }
                    tvScrollChapter.setText(chapterName);
                    prevChapterIndex = currentChapterSort;
                    nextChapterIndex = currentChapterSort;
                    rvList.postDelayed(() -> preloadNeighbors(), 350);
                }
            }

            // 预加载当前章节前后的章节
            private void preloadNeighbors() {
                // The previous chapter is preloaded only when it exists and is unlocked; the next
                // one is always requested.
                if ((currentChapterSort - 1) >= 0 && (currentChapterSort - 1) < chapters.size() && !chapters.get(currentChapterSort - 1).isLock()) {
                    getPresenter().preloadPrev2(currentChapterSort, prevChapterIndex, chapters,
                        pageLoader, bookId, false, false);
                }
                getPresenter().preloadNext2(currentChapterSort, nextChapterIndex, chapters,
                    pageLoader, bookId, false, false);
            }
        });
        // Dragging applies and saves the level. The release also turns following the system
        // brightness off.
        pbLight.setListener(new LightSeekBar.OnLightChangeListener() {
            @Override
            public void onStart(int progress) {
            }

            @Override
            public void onMove(int progress) {
                setBrightness(progress);
            }

            @Override
            public void onEnd(int progress) {
                if (progress > -1 && progress < 256) {
                    ReadSettings.getInstance().setReadLightFollow(false);
                    tvFollow.setSelected(false);
                    setBrightness(progress);
                }
            }
        });
        // The helper listens between onResume and onPause.
        screenShotHelper = ScreenShotHelper.newInstance(ReadingActivity.this);
        screenShotHelper.setListener(ReadingActivity.this::reportReadEvent);
    }

    /**
     * 跟新章节进度
     *
     * @param chapters 章节
     * @param pos      位置
     */
    public void updateChapterProgress(List<Chapter> chapters, int pos) {
        if (chapters.size() <= 0) return;
        if (pos >= chapters.size()) return;
        if (pos <= -1) return;
        pbChapter.setMax(chapters.size() - 1);
        pbChapter.setValue(pos);
    }

    /**
     * Lays out the bars, seeds the directory and creates the loader. It then restores brightness,
     * font and spacing, builds the scroll views, and starts the countdown.
     */
    @Override
    protected void initView() {
        adjustLayoutMargins();
        // Seeds the directory with the entry chapter, so the list is not empty before onDirectory
        // arrives.
        chapters.add(chapter);
        chapterSortNum = chapter.getSortNum();
        tvChapter.setText(chapter.getChapterName());
        tvScrollChapter.setText(chapter.getChapterName());
        pageLoader = mPageView.createLoader(bookId, chapter);
        pageLoader.setTextSize(ReadSettings.getInstance().getReadFontSize());
        chapterStartTime = System.currentTimeMillis();
        if (novelDetail != null) {
            pageLoader.setNovelDetail(novelDetail);
            isMember = novelDetail.isMember();
        }
        pbLight.setMax(255);
        BrightnessHelper.getInstance().initBrightnessRange();
        if (ReadSettings.getInstance().isReadLightFollow()) {
            setBrightness(-1);
            int brightness = BrightnessHelper.getInstance().getNormalizedBrightness(getContentResolver());
            pbLight.setValue(brightness);
        } else {
            setBrightness(ReadSettings.getInstance().getReadLight());
            pbLight.setValue(ReadSettings.getInstance().getReadLight());
        }
        fontSize = ReadSettings.getInstance().getReadFontSize();
        setFontSize(fontSize);
        // A maximum of 28 plus MIN_SIZE gives the 40 upper limit.
        pbFont.setMax(28);
        pbFont.setValue(fontSize - MIN_SIZE);
        pbFont.setIndicator(fontSize);
        pbPara.setMax(99);
        pbPara.setValue(ReadSettings.getInstance().getParaLineRatio());
        tvCount.setSelected(true);
        llCount.setSelected(true);
        tvCount.setText("定时·关闭");
        initReadView();
        tvFollow.setSelected(ReadSettings.getInstance().isReadLightFollow());
        startCountdownTimer();
        // Young mode hides the listen, reward, recommend and download buttons.
        if (SettingsManager.getInstance().isYoungMode()) {
            ivListen.setVisibility(View.GONE);
            ivReward.setVisibility(View.GONE);
            ivRecommend.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
        }
        restShowAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        restAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        llSegment.setVisibility(View.GONE);
    }

    public void applyPageStyle(PageStyle style) {
        int readArea = ReadSettings.getInstance().getReadArea();
        // barColor is a colour resource id that the bar setups and the window background reuse.
        barColor = style.getToolColor();
        rlTop.setBackgroundColor(ContextCompat.getColor(this, style.getToolColor()));
        llLight.setBackgroundColor(ContextCompat.getColor(this, style.getToolColor()));
        llBottom.setBackgroundColor(ContextCompat.getColor(this, style.getToolColor()));
        llListen.setBackgroundColor(ContextCompat.getColor(this, style.getToolColor()));
        rlScroll.setBackgroundColor(ContextCompat.getColor(this, style.getBgColor()));
        ivBack.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivListen.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivReward.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivRecommend.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivDownload.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivOption.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        tvScrollChapter.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvPageSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvAutoNext.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvAutoNew.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvPage.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvPageSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvSegment.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvVoice.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvEmotion.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvSegmentSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvVoiceSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvTip.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvEmotionSelect.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvMore.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvCatalog.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvProgress.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvLight.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvSetting.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        ivCatalog.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivProgress.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivLight.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        ivSetting.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        pbFont.setColor(style);
        pbChapter.setColor(style);
        pbLight.setColor(style);
        pbPara.setColor(style);
        pbListen.setColor(style);
        ivRecycler.setImageResource(style.getBgColor());
        // In scroll mode, loaded pages are redrawn in the new style.
        if (isScrollMode) {
            if (readAdapter != null && !readAdapter.getData().isEmpty()) {
                readAdapter.notifyDataSetChanged();
            }
        }
        // The rest panel is reset to day resources for every style (night mode only for BG_NIGHT); only the BG_NIGHT branch below
        // overrides them, so switching away from night restores day colours.
        llRestContent.setBackgroundResource(R.drawable.bg_white_8_day);
        tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title));
        tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_777));
        tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_day);
        tvRestAd.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        // Night mode follows the BG_NIGHT style.
        ReadSettings.getInstance().setModeNight(style == PageStyle.BG_NIGHT);
        switch (style) {
            case BG_WHITE:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_white);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_white);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_white);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_white_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_white);
                ivAutoNext.setImageResource(R.drawable.read_switch_white_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_white_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_white_20);
                ivSegmentSelect.setImageResource(R.drawable.icon_arrow_white);
                ivVoiceSelect.setImageResource(R.drawable.icon_arrow_white);
                ivEmotionSelect.setImageResource(R.drawable.icon_arrow_white);
                ivPageSelect.setImageResource(R.drawable.icon_arrow_white);
                ivMoreSelect.setImageResource(R.drawable.icon_arrow_white);
                llCount.setBackgroundResource(R.drawable.read_speaker_white);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_white));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_white));
                break;
            case BG_YELLOW:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_yellow);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_yellow);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_yellow);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_yellow_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_yellow);
                ivAutoNext.setImageResource(R.drawable.read_switch_yellow_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_yellow_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_yellow_20);
                ivSegmentSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivVoiceSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivEmotionSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivPageSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivMoreSelect.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                llCount.setBackgroundResource(R.drawable.read_speaker_yellow);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_yellow));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_yellow));
                break;
            case BG_GREEN:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_green);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_green);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_green);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_green_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_green);
                ivAutoNext.setImageResource(R.drawable.read_switch_green_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_green_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_green_20);
                ivSegmentSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivVoiceSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivEmotionSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivPageSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivMoreSelect.setImageResource(R.drawable.read_subscribe_arrow_green);
                llCount.setBackgroundResource(R.drawable.read_speaker_green);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_green));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_green));
                break;
            case BG_NIGHT:
                tvShelf.setBackgroundResource(R.drawable.bg_read_add_shelf_night);
                ivChapterPre.setImageResource(R.drawable.read_arrow_pre_night);
                ivChapterNext.setImageResource(R.drawable.read_arrow_next_night);
                tvFollow.setTextColor(ContextCompat.getColorStateList(this, R.color.read_follow_text_night_selector));
                tvFollow.setBackgroundResource(R.drawable.read_button_follow_selector_night);
                ivAutoNext.setImageResource(R.drawable.read_switch_night_selector);
                ivAutoNew.setImageResource(R.drawable.read_switch_night_selector);
                llPage.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llSegment.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llVoice.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llEmotion.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                llMore.setBackgroundResource(R.drawable.read_subscribe_button_night_20);
                ivSegmentSelect.setImageResource(R.drawable.icon_arrow_night);
                ivVoiceSelect.setImageResource(R.drawable.icon_arrow_night);
                ivEmotionSelect.setImageResource(R.drawable.icon_arrow_night);
                ivPageSelect.setImageResource(R.drawable.icon_arrow_night);
                ivMoreSelect.setImageResource(R.drawable.icon_arrow_night);
                llRestContent.setBackgroundResource(R.drawable.bg_white_8_night);
                tvRestTitle.setTextColor(ContextCompat.getColor(this, R.color.text_title_night));
                tvRestDesc.setTextColor(ContextCompat.getColor(this, R.color.text_888));
                tvRestAd.setBackgroundResource(R.drawable.bg_style_gradient_18_night);
                tvRestAd.setTextColor(ContextCompat.getColor(this, R.color.text_style_white_night));
                llCount.setBackgroundResource(R.drawable.read_speaker_night);
                tvCount.setTextColor(ContextCompat.getColorStateList(this, R.color.read_speaker_night));
                ivListenCount.setColorFilter(ContextCompat.getColor(this, R.color.read_color_progress_night));
                break;
            default:
                break;
        }
        // Bar colours depend on the reading area: 2 = both bars black, 1 = black navigation bar only
        if (readArea == 2) {
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(style != PageStyle.BG_NIGHT).navigationBarColor(R.color.black).init();
        } else if (readArea == 1) {
            ImmersionBar.with(this).statusBarColor(barColor).statusBarDarkFont(style != PageStyle.BG_NIGHT).navigationBarColor(R.color.black).init();
        } else {
            ImmersionBar.with(this).statusBarColor(barColor).statusBarDarkFont(style != PageStyle.BG_NIGHT).navigationBarColor(barColor).init();
        }
        // The window background takes the toolbar colour resource.
        getWindow().setBackgroundDrawableResource(barColor);
    }

    /**
     * 初始化公共
     */
    @Override
    protected void initCommon() {
        super.initCommon();
        // FLAG_SECURE makes the window secure, keeping its content out of screenshots and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getPresenter().loadDiscount(bookId, 0, false, chapter, false);
        if (ReadSettings.getInstance().isKeepOn())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isScrollMode = ReadSettings.getInstance().isModeScroll();
        ImmersionBar.with(this).reset().init();

        screenWidth = ScreenUtils.getScreenWidth();
        // Three fifths of the width: 1080 gives 648.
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
        // indexOf returns -1 when the saved style is not one of the four.
        buttonAdapter.setSelectedIndex(java.util.Arrays.asList(pageStyles).indexOf(ReadSettings.getInstance().getReadBgStyle()));

        applyPageStyle(ReadSettings.getInstance().getReadBgStyle());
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

        // The full-screen callback sets the guard on show and tints the dialog's navigation bar.
        // On dismiss it clears the segment comments and the guard.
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
                pendingRefresh = true;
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
            case MyEventCode.AD_INTERVAL:
                if (adConfig != null) {
                    // The event carries milliseconds, while the interval in the config JSON is in
                    // seconds, so interval 30 needs more than 30,000 ms. Unparsable JSON is
                    // ignored.
                    Long time = (Long) event.getData();
                    String param = adConfig.getConfigParam();
                    if (!TextUtils.isEmpty(param)) {
                        try {
                            JSONObject jsonObject = new JSONObject(param);
                            int interval = jsonObject.getInt("interval");
                            if (time > interval * 1000L) {
                                getPresenter().showAdIfNeeded(adConfig.getAdType(), adConfig, true);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            // Code 1 marks a refresh request, 80 reloads the directory, 84 and 134 reload chapters
            // at the current one, 73 reloads the account, and 35 refreshes the gift dialog.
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
            case MyEventCode.ADD_SHELF_IN_DETAIL:
                if (TextUtils.equals((CharSequence) event.getData(), bookId)) {
                    onShelf = true;
                    if (tvShelf.getVisibility() == View.VISIBLE) {
                        tvShelf.startAnimation(addBookshelfOutAnim);
                        tvShelf.setVisibility(View.GONE);
                    }
                }
                break;
            case 39:
                onShelf = true;
                if (tvShelf.getVisibility() == View.VISIBLE) {
                    tvShelf.startAnimation(addBookshelfOutAnim);
                    tvShelf.setVisibility(View.GONE);
                }
                break;
            // Settings changed elsewhere: relayout, then update the keep-on flag, spacing bar and
            // segment label, and apply the page mode when one is given, with SCROLL mapped to
            // position 2.
            case MyEventCode.REFRESH_READ_SETTING:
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
    public void loadContent(boolean loadLast, Chapter c, boolean fresh) {
        llSubscribe.removeAllViews();
        chapter = c;
        if (chapter.isLock()) {
            initSubscribeView();
        }
        // The directory entry with the same id is replaced, so later lookups see the new lock
        // state.
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapterId() == chapter.getChapterId()) {
                chapters.set(i, chapter);
                break;
            }
        }
        pageLoader.loadChapter(loadLast, c, fresh);
    }

    @Override
    public void onChapterStart(ChapterStart chapterStart) {
        if (chapterStart != null) {
            lastReadId = chapterStart.getReadChapterId();
            chapterStartPending = false;
        }
    }


    @Override
    public void onAutoSubscribe(boolean auto, boolean showDlg) {
        autoSubscribeInitialized = true;
        autoNext = auto;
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
        // Turning auto on also marks the book as on the shelf.
        if (!onShelf && autoNext) {
            onShelf = true;
            AdReporter.report("阅读器", "自动订阅加入书架", bookId, bookName);
        }
        ivAutoNext.setSelected(autoNext);
    }

    @Override
    public void onChargeList(ArrayList<ChargeItem> items) {
        chargeItems.clear();
        if (items != null && !items.isEmpty()) {
            chargeItems.addAll(items);
        }
    }

    @Override
    public void onBannerAd(AdConfig adConfig) {
        bannerAdConfig = adConfig;
        tvRestDesc.setText("你已经盯着屏幕" + bannerAdConfig.getBannerTime() + "分钟啦！");
        scheduleReadingTimer(adConfig.getBannerTime());
    }

    @Override
    public void onBannerAdResult(AdShowResult result) {
        bannerAdResult = result;
        if (llRest.getVisibility() == View.GONE && result.shouldShow()) {
            llRest.setVisibility(View.VISIBLE);
            llRest.startAnimation(restShowAnimation);
            llRest.removeCallbacks(hideRestRunnable);
            llRest.postDelayed(hideRestRunnable, 5000);
        }
    }

    @Override
    public void onAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
        getPresenter().loadAdRule(this.adConfig.getAdType(), this.adConfig);
    }

    @Override
    public void onBuySucc(String d, boolean isCover) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(addBookshelfOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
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
            getPresenter().loadSegmentComments(segmentId, commentIndex, 1, content);
            getPresenter().loadSegments(bookId, chapter.getChapterId());
        }
    }

    @OnClick({R2.id.ll_listen, R2.id.ll_auto_next, R2.id.ll_auto_new, R2.id.ll_segment, R2.id.ll_page, R2.id.ll_setting_more,
            R2.id.iv_listen_last, R2.id.iv_listen_next, R2.id.iv_listen_play, R2.id.iv_listen, R2.id.ll_close, R2.id.iv_catalog,
            R2.id.tv_catalog, R2.id.iv_progress, R2.id.tv_progress, R2.id.iv_light, R2.id.tv_light, R2.id.iv_setting, R2.id.tv_setting,
            R2.id.iv_chapter_pre, R2.id.iv_chapter_next, R2.id.iv_back, R2.id.iv_option, R2.id.iv_recommend, R2.id.iv_reward,
            R2.id.iv_download, R2.id.tv_follow, R2.id.tv_shelf, R2.id.ll_rest, R2.id.tv_rest_ad, R2.id.ll_count, R2.id.ll_emotion, R2.id.ll_voice})
    public void onClick(View v) {
        // The throttle drops taps that come too close together.
        if (!ClickThrottle.getInstance().isClickAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_listen) {
            return;
        } else if (id == R.id.ll_auto_next) {
            getPresenter().setAutoSubscribe("1", bookId, autoNext ? "0" : "1", !autoNext, true, chapter);
            AdReporter.reportAutoSubscribe(bookId, bookName, !autoNext ? "1" : "0");
        } else if (id == R.id.ll_auto_new) {
            getPresenter().resetAutoSubscribe(bookId, !autoNew ? "1" : "0", !autoNew);
        } else if (id == R.id.ll_segment) {
            DialogHelper.show(this, new SegmentModeDialog(this, this::refreshPageAt));

        } else if (id == R.id.ll_page) {
            DialogHelper.show(this, new PageModeDialog(this, this::seekTo));

        } else if (id == R.id.ll_setting_more) {
            ARouter.getInstance().build("/read/read_config").navigation();

        } else if (id == R.id.iv_listen_last) {
            // At the first chapter, no pause is sent.
            if (chapter.getSortNum() != 0) {
                sendPauseCommand();
            }
            if (pageLoader != null) {
                pageLoader.prevChapter(true);
            }
        } else if (id == R.id.iv_listen_next) {
            sendPauseCommand();
            if (pageLoader != null) {
                pageLoader.nextChapter();
            }
        } else if (id == R.id.iv_listen_play) {
            // The assignment flips the flag, and the new value picks the icon and the message.
            if ((isListenPaused = !isListenPaused)) {
                ivListenPlay.setImageResource(R.drawable.read_listen_play);
                sendPlayPauseMessage(true);
            } else {
                ivListenPlay.setImageResource(R.drawable.read_listen_pause);
                sendPlayPauseMessage(false);
            }
        } else if (id == R.id.iv_listen) {
            if (!AccountManager.getInstance().isLogin()) {
                LoginNavigator.getInstance().toLogin();
                return;
            }
            // Locked chapters cannot be listened to.
            if (chapter.isLock()) {
                ToastUtils.showShort("");
                return;
            }
            listenProgress = ReadSettings.getInstance().getListenSpeed();
            pbListen.setMax(13);
            pbListen.setValue(listenProgress);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Intent intent = new Intent(this, TtsService.class);
            // The binding result is stored, and onServiceConnected continues the start.
            fromShelf = bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
        } else if (id == R.id.ll_close) {
            // A manual close cancels the timer first.
            tvCount.removeCallbacks(autoPageRunnable);
            stopListenMode();
        } else if (id == R.id.iv_catalog || id == R.id.tv_catalog) {//目录
            updateMenuState(0);
            if (!directoryReady) {//目录没准备好重新获取章节数据
                getPresenter().loadChaptersNoFull(bookId, false, true, null, 0, false);
                return;
            }
            if (!categoryFinished || chapters == null || chapter == null) {
                return;
            }

            chapterDialog = new ChapterDialog(this, chapters, chapter, new ChapterDialog.OnChapterClickListener() {
                @Override
                public void onChapterClick(Chapter item) {
                    if (pageLoader != null) {
                        if (item.isLock()) {
                            deleteChapterCache(item);
                        }
                        // Jumping closes the open chapter report first.
                        if (!TextUtils.isEmpty(lastReadId) && chapter != null) {
                            getPresenter().reportChapterEnd(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), isAutoSubscribe, UserInfoManager.getInstance().isMember());
                            int duration = (int) ((System.currentTimeMillis() - chapterStartTime2) / 1000);
                            AdReporter.trackChapterEnd(String.valueOf(chapter.getChapterId()), chapter.getChapterName(), chapter.isFree(), ReadSettings.getInstance().getPageModeLabel(), chapter.getIsBuy(), ReadSettings.getInstance().getReadBgStyleLabel(), String.valueOf(ReadSettings.getInstance().getReadFontSize()), bookId, bookName, Math.max(duration, 1));
                            lastReadId = null;
                        }
                        pageLoader.jumpToChapter(item.getSortNum(), false, true);
                        toggleToolbar(true);
                    }
                }

                @Override
                public void onChapterDownload(Chapter chapter, int position) {
                    getPresenter().downloadChaptersInBatches(String.valueOf(chapter.getChapterId()), bookId, chapter.isPay());
                }
            }, bookName, bookId, lastChapterName, bookEnd);
            DialogHelper.show(this, chapterDialog);
        } else if (id == R.id.iv_progress || id == R.id.tv_progress) {//切换到进度
            updateMenuState(1);
        } else if (id == R.id.iv_light || id == R.id.tv_light) {//切换到亮度
            updateMenuState(2);
        } else if (id == R.id.iv_setting || id == R.id.tv_setting) {//切换到设置
            updateMenuState(3);
        } else if (id == R.id.iv_chapter_pre) {//上一章
            if (!directoryReady) {//目录没准备好重新获取章节数据
                getPresenter().loadChaptersNoFull(bookId, false, true, null, 0, false);
                return;
            }
            if (pageLoader == null) {
                return;
            }
            // Paged mode uses the loader. Scroll mode scrolls to an already loaded previous
            // chapter or requests it.
            if (!isScrollMode) {//横向翻页
                pageLoader.prevChapter(true);
            } else {
                //纵向加载
                if (currentChapterSort == 0) {//如果当前是第一章，无上一章
                    return;
                }
                int index = findPageIndex(currentChapterSort - 1, readAdapter.getData());
                if (index != -1) {
                    //页面已加载了上一章
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                } else {
                    //页面未加载上一章
                    prevChapterIndex = currentChapterSort;
                    getPresenter().preloadPrev2(currentChapterSort, prevChapterIndex, chapters, pageLoader, bookId, true, true);
                }
            }
        } else if (id == R.id.iv_chapter_next) {//下一章
            if (!(directoryReady)) {//目录没准备好重新获取章节数据
                getPresenter().loadChaptersNoFull(bookId, false, true, null, 0, false);
                return;
            }
            if (pageLoader == null) {
                return;
            }
            if (!isScrollMode) {//横向翻页
                pageLoader.nextChapter();
            } else {//纵向滚动
                // At the last chapter the end page opens, stopping listening first.
                if (currentChapterSort == chapters.size() - 1) {
                    if (isListening) {
                        stopListenMode();
                    }
                    ARouter.getInstance()
                            .build("/read/read/end")
                            .withString("bookId", bookId)
                            .withString("bookName", bookName)
                            .withBoolean("isEnd", bookEnd)
                            .withString("lastChapter", lastChapterName)
                            .navigation();
                    return;
                }
                int index = findPageIndex(currentChapterSort + 1, readAdapter.getData());
                if (index != -1) {
                    //页面已加载下一章
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                } else {
                    //页面未加载下一章
                    nextChapterIndex = currentChapterSort;
                    getPresenter().preloadNext2(currentChapterSort, nextChapterIndex, chapters, pageLoader, bookId, true, true);
                }
            }
        } else if (id == R.id.iv_back) {
            if (!isAdShowing()) {
                exitReader();
            }
        } else if (id == R.id.iv_option) {
            if (autoSubscribeInitialized) {
                if (novelDetail == null) {
                    getPresenter().loadBookDetail(bookId);
                }
                showReadOptions();
            } else {
                getPresenter().judgeAutoSubscribe(bookId, true);
            }
        } else if (id == R.id.iv_recommend) {
            // The gift dialog is kept so that event 35 can refresh it.
            DialogHelper.show(this, true, giftDialog = new GiftDialog(this, 3, bookId));

        } else if (id == R.id.iv_reward) {
            DialogHelper.show(this, true, giftDialog = new GiftDialog(this, 0, bookId));

        } else if (id == R.id.iv_download) {
            if (novelDetail == null) {
                getPresenter().loadBookDetail(bookId);
            } else {
                if (novelDetail.isLimitFree()) {
                    ToastUtils.showShort("限免书籍暂不支持下载");
                    return;
                }
                getPresenter().loadDiscount(bookId, 1, true, chapter, true);
            }
        } else if (id == R.id.tv_follow) {
            toggleAutoBrightness();
        } else if (id == R.id.tv_shelf) {
            getPresenter().addToShelf(bookId, false);
            AdReporter.report("", "", bookId, bookName);
        } else if (id == R.id.ll_rest) {
            if (llRest.getVisibility() == View.VISIBLE) {
                llRest.removeCallbacks(hideRestRunnable); // 取消隐藏任务
                llRest.startAnimation(restAnimation);
                llRest.setVisibility(View.GONE);
            }
        } else if (id == R.id.tv_rest_ad) {

        } else if (id == R.id.ll_count) {
            // The picked minutes go to startTimer.
            DialogHelper.show(this, new TimingDialog(this, this::startTimer));
        } else if (id == R.id.ll_emotion) {
            // Only voice 0 supports emotions.
            if (ReadSettings.getInstance().getSpeakIndex() != 0) {
                ToastUtils.showShort("该声音暂不支持多语气");
                tvEmotion.setText("");
                return;
            }
            DialogHelper.show(this, new EmotionDialog(this, this::updateEmotionLabel));
        } else if (id == R.id.ll_voice) {
            DialogHelper.show(this, new VoiceDialog(this, this::playUnit));
        }
    }

    /**
     * For WeChat, the order info is JSON whose fields are copied into a PayReq and sent, and parse
     * errors are dropped. Otherwise the Alipay path runs on a new thread because payV2 blocks.
     */
    @Override
    public void onCreate(Payment payment, boolean wx) {
        if (wx) {
            try {
                JSONObject payObject = new JSONObject(payment.getOrderInfo());
                PayReq req = new PayReq();
                req.appId = payObject.getString("appid");
                req.partnerId = payObject.getString("partnerid");
                req.prepayId = payObject.getString("prepayid");
                req.packageValue = payObject.getString("package");
                req.nonceStr = payObject.getString("noncestr");
                req.timeStamp = payObject.getString("timestamp");
                req.sign = payObject.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
            } catch (Exception e) {

            }
        } else {
            Runnable payRunnable = () -> payByAlipay(payment);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onDeleteSucc(int index, int levelCode, Comment comment) {
        if (segmentDialog != null) {
            segmentDialog.removeComment(index, levelCode, comment);
        }
        if (chapter != null) {
            getPresenter().loadSegments(bookId, chapter.getChapterId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除倒计时回调
        tvCount.removeCallbacks(autoPageRunnable);

        // 离开阅读界面同步小说阅读进度
        if (chapter != null) {
            EventPoster.post(new MyEvent<>(MyEventCode.SYNC_RECORD, new SyncHistoryEvent(bookId, chapter.getChapterId(), chapter.getChapterName())));
        }
        //释放听书服务
        setListenMode(false);
        if (serviceConnection != null && fromShelf) {
            fromShelf = false;
            unbindService(serviceConnection);
        }
        // Closes a chapter report that is still open.
        if (chapter != null && lastChapter != null && !TextUtils.isEmpty(lastReadId) && chapter != null) {
            getPresenter().reportChapterEnd(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), isAutoSubscribe, UserInfoManager.getInstance().isMember());
            int duration = (int) ((System.currentTimeMillis() - chapterStartTime2) / 1000);
            AdReporter.trackChapterEnd(String.valueOf(chapter.getChapterId()), chapter.getChapterName(), chapter.isFree(), ReadSettings.getInstance().getPageModeLabel(), chapter.getIsBuy(), ReadSettings.getInstance().getReadBgStyleLabel(), String.valueOf(ReadSettings.getInstance().getReadFontSize()), bookId, bookName, Math.max(duration, 1));
            lastReadId = null;
        }
        EventPoster.post(new MyEvent<>(MyEventCode.FROM_READ_TO_SHELF));
        unregisterReceiver(batteryReceiver);
        pageLoader = null;
    }

    @Override
    public void onDetailSucc(NovelDetail book) {

        Hawk.put(String.valueOf(book.getBookId()), new AuthorInfo(String.valueOf(book.getBookId()), book.getBookName(), book.getAuthorPhoto(), book.getAuthorId(), book.getAuthorName()));
        if (readAdapter != null) {
            readAdapter.setBookName(book.getBookName());
        }
        novelDetail = book;
        if (pageLoader != null) {
            pageLoader.setBookName(book.getBookName());
            pageLoader.setNovelDetail(novelDetail);
            readAdapter.setNovelDetail(novelDetail);
        }
        autoNew = book.isAuto();
        isMember = book.isMember();
        ivAutoNew.setSelected(autoNew);
        readAdapter.setMember(isMember);
        isAutoSubscribe = book.isMember();
        discount2 = book.getDiscount();
        discount = book.getDiscount();
        price = book.getPrice();
        if (chapter != null && chapter.isLock()) {
            initSubscribeView();
        }
    }

    @Override
    public void onDirectory(ArrayList<Chapter> chapters, boolean refreshCurrent, boolean isOpen, String bookName, String lastChapter, Chapter start, boolean isEnd, int buyCount, boolean auto) {
        directoryReady = true;
        this.bookEnd = isEnd;
        this.chapters.clear();
        this.chapters.addAll(chapters);
        if (pageLoader != null) {
            pageLoader.onCategoryLoaded(this.chapters);
        }
        updateChapterProgress(this.chapters, chapterSortNum);
        if (refreshCurrent) {
            if (pageLoader != null) {
                if (start.getChapterId() == chapter.getChapterId()) {
                    pageLoader.jumpToChapter(start.getSortNum(), false, true);
                }
                // A purchase made with auto on switches on auto-subscribe for following chapters.
                if (auto && !autoNext) {//自动订阅下一章
                    getPresenter().setAutoSubscribe("1", bookId, "1", true, true, start);
                    AdReporter.reportAutoSubscribe(bookId, bookName, "1");
                }
            }
        } else {
            if (isScrollMode) {
                currentChapterSort = chapter.getSortNum();
                prevChapterIndex = currentChapterSort;
                nextChapterIndex = currentChapterSort;
                if (currentChapterSort - 1 >= 0 && currentChapterSort - 1 < this.chapters.size()) {
                    // prevChapterIndex equals currentChapterSort here, so this is the previous
                    // chapter.
                    if (!this.chapters.get(prevChapterIndex - 1).isLock()) {
                        getPresenter().preloadPrev2(currentChapterSort, prevChapterIndex, this.chapters, pageLoader, bookId, false, false);
                    }
                }
                getPresenter().preloadNext2(currentChapterSort, nextChapterIndex, this.chapters, pageLoader, bookId, false, false);
            }
        }
        // 更新书名
        if (!TextUtils.isEmpty(bookName)) {
            this.bookName = bookName;
        }
        // 更新最后一章
        if (!TextUtils.isEmpty(lastChapter)) {
            lastChapterName = lastChapter;
        }
        // Directory updates end with startDownload through onDownload.
        onDownload();


    }

    @Override
    public void onDiscount(UserAccount accountInfo, int index, boolean buy, Chapter chapter, boolean showDownloadDialog) {
        userAccount = accountInfo;
        readAdapter.setUserAccount(accountInfo);
        if (subscribeDialog != null && subscribeDialog.isShow()) {
            subscribeDialog.updateAccount(userAccount);
        }
        if (buy) {
            showSubscribeDialog(chapter);
        }
        if (novelDetail != null && this.chapter != null && this.chapter.isLock()) {
            initSubscribeView();
        }
    }

    @Override
    public void onExpand(ArrayList<Comment> data, int position, int left) {
        if (segmentDialog != null) {
            segmentDialog.insertReplies(data, position, left);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                // While listening, or with volume paging off, the keys go to super.
                if (isListening || !ReadSettings.getInstance().isPageVolume()) {
                    break;
                }
                if (!isScrollMode) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Volume up and left mean previous; the others mean next.
                        return mPageView.turnPrev();
                    } else {
                        return mPageView.turnNext();
                    }
                } else {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Scrolls one screen height.
                        rvList.smoothScrollBy(0, -screenHeight);
                    } else {
                        rvList.smoothScrollBy(0, screenHeight);
                    }
                    return true;
                }
            // Back leaves the reader unless an ad is showing.
            case KeyEvent.KEYCODE_BACK:
                if (isAdShowing()) {
                    return true;
                }
                exitReader();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshRequested && chapter != null && chapter.isLock()) {
            refreshRequested = false;
        }
        reportChapterRead();
        MobclickAgent.onPageStart("Reading");
        screenShotHelper.startListen();
        if (bannerAdConfig != null) {
            scheduleReadingTimer(bannerAdConfig.getBannerTime());
        }

    }

    @Override
    public void onReadStart(ReadStart readStart) {
        this.readStart = readStart;
        this.pendingSubscribeId = readStart.getReadId();
        if (TextUtils.isEmpty(lastReadId) && chapter != null && !chapterStartPending) {
            chapterStartPending = true;
            getPresenter().reportChapterStart(
                    pendingSubscribeId,
                    bookId,
                    String.valueOf(chapter.getChapterId()),
                    bookName,
                    chapter.getChapterName(),
                    chapter.getIsFee(),
                    chapter.getIsBuy()
            );
            chapterStartTime2 = System.currentTimeMillis();
            AdReporter.trackChapterStart(
                    String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(),
                    chapter.isFree(),
                    ReadSettings.getInstance().getPageModeLabel(),
                    chapter.getIsBuy(),
                    ReadSettings.getInstance().getReadBgStyleLabel(),
                    String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                    bookId,
                    bookName
            );
        }
    }

    @Override
    public void onReadingBack(AdConfig config) {
        backAdConfig = config;
        getPresenter().loadBackAd(backAdConfig.getAdType());
    }

    /**
     * Reports the reading start and resets pageStartTime for reportReadDuration.
     */
    public void reportChapterRead() {
        if (chapter != null) {
            getPresenter().reportReadStart(
                    bookId,
                    bookName,
                    String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName()
            );
            pageStartTime = System.currentTimeMillis();
            AdReporter.trackChapterStart(
                    String.valueOf(chapter.getChapterId()),
                    chapter.getChapterName(),
                    chapter.isFree(),
                    ReadSettings.getInstance().getPageModeLabel(),
                    chapter.getIsBuy(),
                    ReadSettings.getInstance().getReadBgStyleLabel(),
                    String.valueOf(ReadSettings.getInstance().getReadFontSize()),
                    bookId,
                    bookName
            );
        }
    }

    @Override
    public void onLoadContentError(Chapter current) {
        chapter = current;
        if (pageLoader != null) {
            pageLoader.notifyFirstChapterLoaded();
            pageLoader.loadChapter(false, current, true);
        }
    }

    @Override
    public void onSubscribe(Chapter chapterListBean, int count, boolean auto, boolean all) {
        onShelf = true;
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(addBookshelfOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        getPresenter().loadChapters(bookId, true, false, chapterListBean, count, auto, all);

    }

    /**
     * The result and subAdConfig go to both the list adapter and the scroll subscribe view.
     * subAdConfig is still null if onSubAd has not arrived.
     */
    @Override
    public void onSubAdResult(AdShowResult result) {
        subAdResult = result;
        if (readAdapter != null) {
            readAdapter.setSubAdResult(result);
            readAdapter.setSubAd(subAdConfig);
        }
        if (scrollSubscribeView != null) {
            scrollSubscribeView.setResult(result);
            scrollSubscribeView.setConfig(subAdConfig);
        }
    }

    /**
     * Speaks a prompt to subscribe when a locked chapter is reached while listening.
     */
    private void showSubscribeTip() {
        sendContentToService("阁下，请先订阅章节哦。开启自动订阅，听书更流畅。");
    }

    @Override
    public void scrollPre(ArrayList<TxtPage> txtPages, boolean isRefreshCurrent, int lastPosition) {
        if (!isScrollMode || readAdapter.getData().isEmpty() || txtPages == null || txtPages.isEmpty()) {
            return;
        }
        // 去重：如果列表中已包含此章节的页面，跳过
        if (containsChapterPage(readAdapter.getData(), txtPages.get(0))) {
            return;
        }

        readAdapter.addData(0, txtPages);

        if (isRefreshCurrent) {
            ivChapterPre.postDelayed(() -> scrollToTop(), 50);
            firstIndex = 0;

            if (readAdapter.getData().size() > 0) {
                currentPage = readAdapter.getItem(firstIndex);
                if (currentPage != null && currentPage.getChapterSort() != currentChapterSort) {
                    currentChapterSort = currentPage.getChapterSort();
                    tvScrollChapter.setText(currentPage.getChapter_name());

                    if (findPageIndex(currentChapterSort - 1, readAdapter.getData()) != -1) {
                        prevChapterIndex = currentChapterSort - 1;
                    }
                    if (findPageIndex(currentChapterSort + 1, readAdapter.getData()) != -1) {
                        nextChapterIndex = currentChapterSort + 1;
                    }
                }
            }

        } else {
            readAdapter.trimChapters(false);
        }
    }

    @Override
    public void scrollNext(ArrayList<TxtPage> pageList, boolean isRefreshCurrent, final int lastPosition) {
        if (!isScrollMode || readAdapter.getData().isEmpty() || pageList == null || pageList.isEmpty()) {
            return;
        }
        // 去重：如果列表中已包含此章节的页面，跳过
        if (containsChapterPage(readAdapter.getData(), pageList.get(0))) {
            // A duplicate chapter asks for the one after the marker instead.
            int nextIndex = nextChapterIndex + 1;
            getPresenter().scrollNextChapter(nextIndex, chapters, pageLoader, bookId, false, isLocal, false);
            return;
        }
        readAdapter.addData(pageList);
        // Appends the pages, then trims the list.
        readAdapter.trimChapters(true);

        if (isRefreshCurrent) {
            int targetPos = findPageIndex(lastPosition, readAdapter.getData());
            if(targetPos != -1){
                // Scrolls to the target chapter after 50 ms and preloads the next one after 200
                // ms.
                ivChapterNext.postDelayed(()-> scrollToPosition(targetPos), 50);
                ivChapterNext.postDelayed(() -> loadNextChapter(), 200);

            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        reportReadDuration();
        MobclickAgent.onPageEnd("Reading");
        screenShotHelper.stopListen();

        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            ToastUtils.showShort("支付成功！");
            getPresenter().loadDiscount(bookId, 0, false, chapter, false);

        } else {
            ToastUtils.showShort("支付失败，请重试!");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_activity_reading;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The timer's end stops listening.
     */
    private void showPendingTip() {
        stopListenMode();
    }

    private void seekTo(int pos) {
        setPageMode(pos);
    }

    private void playUnit(int index) {
        startListening(index);
    }

    private void scrollToPosition(int pos) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }

    private void loadNextChapter() {
        getPresenter().preloadNext2(currentChapterSort, nextChapterIndex, chapters, pageLoader, bookId, false, false);
    }

    private void scrollToTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    private boolean isAdShowing() {
        return false;
    }

    private void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(rlTop, (view, compat) -> onApplyInsets(view, compat));
    }

    private void hideStatusBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();

    }

    private static Long subtract(int firstIndex, Long i) throws Throwable {
        return firstIndex - i;
    }

    /**
     * Creates the segment dialog and stores it for the later result callbacks.
     */
    private SegmentDialog showSegmentDialog(final int segmentId, final int commentIndex, final int chapterId,
                                            final String segmentContent, final int commentCount) {
        segmentDialog = new SegmentDialog(this, chapterId, segmentId, commentIndex, commentCount, segmentContent,
                new SegmentDialog.OnCommentListener() {
                    @Override
                    public void onComment(int index, int position, String level) {
                        if (commentPending) return;
                        if (!AccountManager.getInstance().isLogin()) {
                            FastLoginHelper.getInstance().navigateToFastLogin();
                        } else {
                            commentPending = true;
                            // Reply input. The submission goes to addSegment with the level
                            // string.
                            commentDialog = new CommentDialog(ReadingActivity.this, true, 0, "", 0, "", new CommentDialog.OnInputListener() {
                                @Override
                                public void onComment(String content, UploadItem item, int score, int replyIndex, String fromWho) {
                                    getPresenter().addSegment(bookId, index, position, content, level);
                                }

                                @Override
                                public void upload() {
                                }
                            });
                            DialogHelper.show(ReadingActivity.this, true, commentDialog, new SimpleCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    commentPending = false;
                                }
                            });
                        }
                    }

                    @Override
                    public void onExpand(Comment comment, int position) {
                        // Second-level comments load replies by level id; others load paged
                        // replies.
                        if (comment.isSecondComment()) {
                            getPresenter().loadReply(comment.getLevelId(), comment.getReplyId(), position, comment.getRestNum());
                        } else {
                            getPresenter().loadReplyByPage(comment.getReplyId(), 1, position, comment.getRestNum());
                        }
                    }

                    @Override
                    public void onLongClick(int position, Comment comment) {
                        DialogHelper.showCommonDialog(ReadingActivity.this, "", "确认删除该条段评", "取消", "删除",
                                ReadSettings.getInstance().getReadBgStyle() == PageStyle.BG_NIGHT, new CommonDialog.OnCommonListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Second-level comments use 3 and others 2.
                                        getPresenter().deleteComment(comment.getReplyId(), comment.isSecondComment() ? 3 : 2, position, comment);
                                    }
                                });
                    }

                    @Override
                    public void onLoadMore(int page, int loadSegmentId, int commentId, String content) {
                        getPresenter().loadSegmentComments(loadSegmentId, commentId, page, content);
                    }

                    @Override
                    public void onReply(Comment comment, int position) {
                        if (comment.isSecondComment()) {
                            showCommentDialog(comment.getReplyId(), "3", position, comment.getNickName());
                        } else {
                            showCommentDialog(comment.getReplyId(), "2", position, comment.getNickName());
                        }
                    }

                    @Override
                    public void onLike(Comment comment, int position) {
                        getPresenter().likeComment(comment.getReplyId(), comment.isSecondComment() ? 3 : 2, position);
                    }

                    @Override
                    public void onSortChanged(boolean isHotSort, int page, int sortSegmentId, int sortCommentIndex, String content) {
                        getPresenter().loadSegmentComments(sortSegmentId, sortCommentIndex, page, content);

                    }
                });
        return segmentDialog;
    }

    private ViewGroup getRootContainer() {
        return contentContainer;
    }

    @Override
    public void onLastFree(AdShowResult it) {
    }

    @Override
    public void onLastFreeAd(AdConfig ad) {
        lastFreeAdConfig = ad;
    }

    /**
     * Marker set by the presenter.
     */
    @Override
    public void updatePrePage(int status) {
        prevChapterIndex = status;
    }

    @Override
    public void updateNextPage(int status) {
        nextChapterIndex = status;

    }

    @Override
    public void onScrollPrevLocked(Chapter pre, boolean byScroll) {
    }

    @Override
    public void onScrollNextLocked(Chapter next, boolean byScroll) {
    }

    /**
     * Tells the loader the previous chapter is downloaded.
     */
    @Override
    public void preloadPrev(int pos, Chapter preChapter) {
        pageLoader.onPrevChapterDownloaded(pos, preChapter.getIsFee(), preChapter.getIsBuy(), preChapter.getVersion());
    }

    @Override
    public void preloadNext(int pos, Chapter nextChapter) {
        pageLoader.onNextChapterDownloaded(pos, nextChapter.getIsFee(), nextChapter.getIsBuy(), nextChapter.getVersion());
    }

    @Override
    public void onDirectoryError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onChargeListError(Throwable e) {

    }

    @Override
    public void onDetailError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDiscountError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }


    @Override
    public void onCreateError(Throwable e) {
    }

    /**
     * Saves the chapter content after txtLength milliseconds.
     */
    @Override
    public void onDownloadDelay(String bookId, String currentCId, String currentCName, int currentCIndex, boolean currentCIsFree, boolean currentCBuy, long txtLength) {
        tvSetting.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().saveChapterContent(bookId, currentCId, currentCName, currentCIndex, currentCIsFree, currentCBuy);
            }
        }, txtLength);
    }

    /**
     * Runs startDownload on the main thread.
     */
    @Override
    public void onDownload() {
        runOnUiThread(() -> startDownload());
    }

    @Override
    public void onChapterDownload(String freeIds, String payIds) {
        runOnUiThread(() -> downloadChapters(freeIds, payIds));
    }

    @Override
    public void onBackAdResult(AdShowResult it) {
        backAdResult = it;
    }

    @Override
    public void onSubAd(AdConfig it) {
        subAdConfig = it;
    }

    @Override
    public void onSubAdReward(AdShowResult it) {
        subAdResult = it;
    }

    @Override
    public void showAd(AdConfig adConfig, AdShowResult ad) {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onListenUnits(ArrayList<ListenUnit> list, int position, ArrayList<TxtPage> pageList, boolean isLock) {
        ivListenNext.removeCallbacks(autoOffRunnable);
        if (isListening)
            sendRefreshCommand();

        if (isLock) {
            listenUnits.clear();
            if (isListening) {
                ivListenNext.postDelayed(autoOffRunnable, 3000);
            }

        } else {
            listenUnits.clear();
            listenUnits.addAll(list);
            if (listenUnits.size() > 0) {
                listenIterator = listenUnits.listIterator();
                currentListenUnit = listenIterator.next();
                if (isListening)
                    sendContentToService(currentListenUnit.getContent());
            }

            // 未在听书时，把听书位置对齐到当前页的起始段
            if (!isListening && pageList != null
                    && pageList.size() > 0 && position != 0 && position < pageList.size()) {
                TxtPage startPage = pageList.get(position);
                if (listenUnits != null && !listenUnits.isEmpty() && startPage != null) {
                    List<Line> startLines = startPage.getLines();
                    if (startLines != null && !startLines.isEmpty()) {
                        int startLineIndex = startLines.get(0).getCommentIndex();
                        if (startLineIndex >= 0 && startLineIndex < listenUnits.size()) {
                            currentListenUnit = listenUnits.get(startLineIndex);
                            listenIterator = listenUnits.listIterator();
                            skipToListenUnit(listenIterator, currentListenUnit);
                            currentListenUnit.findProgressByPage(position);
                            for (int j = 0; j < listenUnits.size(); j++) {
                                listenUnits.get(j).findProgressByPage(position);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLikeSegment(int position) {
        if (segmentDialog != null) {
            segmentDialog.addThumb(position);
        }
    }

    @Override
    public void onSegmentComments(ArrayList<Comment> comments, int page, int segmentId, int commentIndex, String segmentContent) {
        if (segmentDialog != null) {
            segmentDialog.showComments(comments, page, segmentId, segmentContent);
        }
    }

    @Override
    public void onSegments(ArrayList<SegmentNum> segments, int chapterId, int commentNum) {
        if (isScrollMode) {
            if (readAdapter != null && !readAdapter.getData().isEmpty()) {
                List<TxtPage> pageList = readAdapter.getData();
                for (int i = 0; i < pageList.size(); i++) {
                    if (pageList.get(i).getChapter_id() == chapterId) {
                        pageList.get(i).setSegments(segments);
                        readAdapter.notifyItemChanged(i, 0);
                    }
                }
            }
        } else {
            if (pageLoader != null) {
                pageLoader.setSegmentNums(chapterId, segments);
                if (ReadSettings.getInstance().getSegmentMode() != SegmentMode.HIDE)
                    pageLoader.drawCurrentPage();
            }
        }
        if (scrollSubscribeView != null && scrollSubscribeView.getParent() != null)
            scrollSubscribeView.setCommentNum(commentNum);
        // A pending paragraph opens once, then is cleared.
        if (commentIndex != 0) {
            for (int i = 0; i < segments.size(); i++) {
                if (commentIndex == segments.get(i).getParagraphIndex()) {
                    if (chapter != null) {
                        showSegmentComments(segments.get(i).getParagraphId(),
                                commentIndex, segments.get(i).getTotal(), "", chapter.getChapterId());
                        commentIndex = 0;
                    }

                    break;
                }
            }
        }


    }

    @Override
    public void onAutoSubscribeReset(boolean isOpen) {
        autoNew = isOpen;
        ivAutoNew.setSelected(autoNew);
        ToastUtils.showShort(autoNew ? "开启成功" : "关闭成功");
    }

    @Override
    public void onVoiceTts(ArrayList<TtsRes> txts) {
        try {
            Message msg = new Message();
            msg.what = 100;
            serviceMessenger.send(msg);
        } catch (Exception e) {

        }
        startListening(ReadSettings.getInstance().getSpeakIndex());

    }
}
