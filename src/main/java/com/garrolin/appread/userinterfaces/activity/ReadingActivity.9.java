package com.garrolin.appread.userinterfaces.activity;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appread.R;
import com.garrolin.appread.components.AllSubscribeView;
import com.garrolin.appread.components.ScrollSubscribeView;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.managers.ScreenShotHelper;
import com.garrolin.appread.server.bean.ListenUnit;
import com.garrolin.appread.server.bean.ReadStart;
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.SegmentNum;
import com.garrolin.appread.server.bean.reading.TtsRes;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.appread.userinterfaces.dialogs.ChapterDialog;
import com.garrolin.appread.userinterfaces.dialogs.SegmentDialog;
import com.garrolin.appread.userinterfaces.dialogs.SubscribeDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.helpers.manager.AdReporter;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;

import com.garrolin.libservice.helpers.manager.AccountManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.garrolin.libservice.ui.dialog.DialogHelper;

/**
 * 阅读器
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    public static final int DEFAULT_STEP = 2;
    private static final int DEFAULT_SIZE = 27;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    @Autowired(name = "subscribeAll")
    @JvmField
    boolean subscribeAll;
    @Autowired(name = "price")
    @JvmField
    String price;
    PageLoader pageLoader;
    boolean autoNew;
    List<Chapter> chapters;
    public final PageStyle[] pageStyles = {PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R.id.iv_auto_new)
    ImageView ivAutoNew;
    @BindView(4575)
    ImageView ivChapterNext;
    @BindView(4576)
    ImageView ivChapterPre;
    @BindView(4629)
    ImageView ivListenNext;

    private SubscribeDialog subscribeDialog;
    private AdShowResult adResult;
    private AdConfig adConfig2;

    private boolean pendingRefresh;
    private boolean isScrollMode;
    private int prevChapterIndex;
    private int nextChapterIndex;
    ChapterDialog chapterDialog;
    private TxtPage currentPage;
    private ScrollSubscribeView scrollSubscribeView;
    private AllSubscribeView allSubscribeView;
    private CommentDialog commentDialog;
    private int currentChapterSort;
    private ReadAdapter readAdapter;
    private int lastSegmentIndex;
    private boolean refreshRequested;
    private boolean commentPending;
    private boolean chapterStartPending;
    /**
     * findPageIndex results are compared with this same -1.
     */
    public final static int NO_INDEX = -1;
    public Runnable autoOffRunnable;
    private Runnable pendingRunnable;
    private Disposable timerDisposable;
    private long pageStartTime;
    private AdShowResult adShowResult;
    private AdConfig adConfigB;
    private long chapterStartTime2;
    private ReadStart readStart;
    private String lastReadId;
    private String pendingSubscribeId;
    private ScreenShotHelper screenShotHelper;
    private SegmentDialog segmentDialog;
    private Messenger serviceMessenger;

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh request is dropped only while the current chapter is still locked; otherwise
        // it stays set.
        if (refreshRequested && chapter != null && chapter.isLock()) {
            refreshRequested = false;
        }
        // Each resume reports a fresh chapter view and restarts pageStartTime, so timing counts
        // from the resume.
        reportChapterRead();
        MobclickAgent.onPageStart("Reading");
        // Paired with stopListen in onPause.
        screenShotHelper.startListen();
        // The banner timer is only started once a banner config is present.
        if (bannerAdConfig != null) {
            startBannerTimer(bannerAdConfig.getBannerTime());
        }

    }

    /**
     * readStart must be non-null. Its read id is stored even when no report is sent.
     */
    @Override
    public void onReadStart(ReadStart readStart) {
        this.readStart = readStart;
        this.pendingSubscribeId = readStart.getReadId();
        // The chapter-start report goes out only while lastReadId is empty and no report is
        // pending. The flag is set before the call, so a repeated onReadStart sends nothing more.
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
            // Start time for the chapter-level timing, taken after the presenter report.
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
        adConfigB = config;
        getPresenter().loadBackAd(adConfigB.getAdType());
    }

    /**
     * Does nothing without a current chapter.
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
        }
        pageLoader.loadChapter(false, current, true);
    }

    /**
     * A subscription puts the book on the shelf. The shelf button leaves with its out animation,
     * then chapters are reloaded with refresh on.
     */
    @Override
    public void onSubscribe(Chapter chapterListBean, int count, boolean auto, boolean all) {
        onShelf = true;
        // Only a visible button is animated out.
        if (tvShelf.getVisibility() == View.VISIBLE) {
            tvShelf.startAnimation(addBookshelfOutAnim);
            tvShelf.setVisibility(View.GONE);
        }
        getPresenter().loadChapters(bookId, true, false, chapterListBean, count, auto, all);

    }

    /**
     * The result and adConfig3 go to both the list adapter and the scroll subscribe view.
     * adConfig3 is still null if onSubAd has not arrived.
     */
    @Override
    public void onSubAdResult(AdShowResult result) {
        adShowResult = result;
        if (readAdapter != null) {
            readAdapter.setSubAdResult(result);
            readAdapter.setSubAd(adConfig3);
        }
        if (scrollSubscribeView != null) {
            scrollSubscribeView.setResult(result);
            scrollSubscribeView.setConfig(adConfig3);
        }
    }

    /**
     * Spoken through the listening service rather than shown.
     */
    private void showSubscribeTip() {
        sendContentToService("阁下，请先订阅章节哦。开启自动订阅，听书更流畅。");
    }

    @Override
    public void scrollPre(ArrayList<TxtPage> txtPages, boolean isRefreshCurrent, int lastPosition) {
        // Ignored outside scroll mode, before the list holds any page, or for a null or empty
        // batch. readAdapter must already exist.
        if (!isScrollMode || readAdapter.getData().isEmpty() || txtPages == null || txtPages.isEmpty()) {
            return;
        }
        // 去重：如果列表中已包含此章节的页面，跳过
        if (containsChapterPage(readAdapter.getData(), txtPages.get(0))) {
            return;
        }

        readAdapter.addData(0, txtPages);

        if (isRefreshCurrent) {
            // Posted rather than called directly, so the jump to the top runs after the prepend,
            // not inside this call.
            ivChapterPre.postDelayed(() -> scrollToTop(), 50);
            // After a prepend, the first page of the inserted chapter is the current one.
            firstIndex = 0;

            if (readAdapter.getData().size() > 0) {
                currentPage = readAdapter.getItem(firstIndex);
                if (currentPage != null && currentPage.getChapterSort() != currentChapterSort) {
                    currentChapterSort = currentPage.getChapterSort();
                    tvScrollChapter.setText(currentPage.getChapter_name());

                    // A neighbour index only moves when that chapter's pages are already in the
                    // list. With currentChapterSort 12 and pages of 11 present, prevChapterIndex
                    // becomes 11; otherwise it keeps its old value.
                    if (findPageIndex(currentChapterSort - 1, readAdapter.getData()) != -1) {
                        prevChapterIndex = currentChapterSort - 1;
                    }
                    if (findPageIndex(currentChapterSort + 1, readAdapter.getData()) != -1) {
                        nextChapterIndex = currentChapterSort + 1;
                    }
                }
            }

        } else {
            // Trimming keeps the list bounded after a prepend; scrollNext passes true after an
            // append.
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
            int nextIndex = nextChapterIndex + 1;
            ((ReadingPresenter) getPresenter()).scrollNextChapter(nextIndex, chapters, pageLoader, bookId, false, isLocal, false);
            return;
        }
        readAdapter.addData(pageList);
        readAdapter.trimChapters(true);

        if (isRefreshCurrent) {
            // lastPosition is looked up through findPageIndex, the same lookup scrollPre uses with
            // chapter sorts, so a value with no loaded pages gives -1 and nothing is scrolled or
            // preloaded.
            int targetPos = findPageIndex(lastPosition, readAdapter.getData());
            if(targetPos != -1){
                // The scroll runs after 50 ms and the next-chapter preload after 200 ms, so the
                // preload always starts after the jump has happened.
                ivChapterNext.postDelayed(()-> scrollToPosition(targetPos), 50);
                ivChapterNext.postDelayed(() -> loadNextChapter(), 200);

            }
        }
    }


    /**
     * Undoes onResume: duration report, page end, screenshot listening and the timer subscription.
     */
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

    /**
     * EventBus delivers on the main thread, so the toasts are allowed. errCode 0 is the WeChat SDK
     * success code; discount data is then reloaded for the current chapter.
     */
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

    /**
     * Required for onMessageEvent to receive anything.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void showPendingTip() {
        stopListenMode();
    }

    private void seekTo(int pos) {
        setPageMode(pos);
    }

    private void playUnit(int index) {
        startListening(index);
    }

    /**
     * Needs a LinearLayoutManager. Offset 0 puts the page at the top edge.
     */
    private void scrollToPosition(int pos) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }

    private void loadNextChapter() {
        ((ReadingPresenter) getPresenter()).preloadNext2(currentChapterSort, nextChapterIndex, chapters, pageLoader, bookId, false, false);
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
    private ListenUnit currentListenUnit;
    private List<ListenUnit> listenUnits;
    private Iterator<ListenUnit> listenIterator;//播放tts会播放的内容
    private boolean isListening;

    private static Long subtract(int firstIndex, Long i) throws Throwable {
        return firstIndex - i;
    }

    /**
     * The dialog is kept in segmentDialog so onLikeSegment and onSegmentComments can update it
     * later.
     */
    private SegmentDialog showSegmentDialog(final int segmentId, final int commentIndex, final int chapterId,
                                            final String segmentContent, final int commentCount) {
        segmentDialog = new SegmentDialog(this, chapterId, segmentId, commentIndex, commentCount, segmentContent,
                new SegmentDialog.OnCommentListener() {
                    @Override
                    public void onComment(int index, int position, String level) {
                        // Blocks a second comment dialog until the first is dismissed. A user who
                        // is not logged in gets the login flow and the flag stays false.
                        if (commentPending) return;
                        if (!AccountManager.getInstance().isLogin()) {
                            FastLoginHelper.getInstance().login();
                        } else {
                            commentPending = true;
                            commentDialog = new CommentDialog(ReadingActivity.this, true, 0, "", 0, "", new CommentDialog.OnInputListener() {
                                @Override
                                public void onComment(String content, UploadItem item, int score, int replyIndex, String fromWho) {
                                    getPresenter().addSegment2(bookId, index, position, content, level);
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
                        if (comment.isSecondComment()) {
                            getPresenter().loadReply(comment.getLevelId(), comment.getReplyId(), position, comment.getRestNum());
                        } else {
                            // First-level replies load from page 1.
                            getPresenter().loadReplyByPage(comment.getReplyId(), 1, position, comment.getRestNum());
                        }
                    }

                    @Override
                    public void onLongClick(int position, Comment comment) {
                        // The dialog uses night colours when the reader background is night.
                        DialogHelper.showCommonDialog(ReadingActivity.this, "", "确认删除该条段评", "取消", "删除",
                                ReadSettings.getInstance().getReadBgStyle() == PageStyle.BG_NIGHT, new CommonDialog.OnCommonListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Type 3 marks a second-level comment and 2 a first-level
                                        // one; onReply and onLike use the same mapping.
                                        getPresenter().deleteComment7(comment.getReplyId(), comment.isSecondComment() ? 3 : 2, position, comment);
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
                        getPresenter().likeComment5(comment.getReplyId(), comment.isSecondComment() ? 3 : 2, position);
                    }

                    @Override
                    public void onSortChanged(boolean isHotSort, int page, int sortSegmentId, int sortCommentIndex, String content) {
                        getPresenter().loadSegmentComments(sortSegmentId, commentIndex, page, content);

                    }
                });
        return segmentDialog;
    }

    private ViewGroup contentContainer;
    private int firstIndex;

    private ViewGroup getRootContainer() {
        return contentContainer;
    }

    private Animation addBookshelfOutAnim;
    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @Override
    public void onLastFree(AdShowResult it) {
    }

    @Override
    public void onLastFreeAd(AdConfig ad) {
        adConfig2 = ad;
    }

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
     * preChapter must be non-null; its fee, buy and version flags go to the loader.
     */
    @Override
    public void preloadPrev(int pos, Chapter preChapter) {
        pageLoader.preloadPrevChapter(pos, preChapter.getIsFee(), preChapter.getIsBuy(), preChapter.getVersion());
    }

    @Override
    public void preloadNext(int pos, Chapter nextChapter) {
        pageLoader.preloadNextChapter(pos, nextChapter.getIsFee(), nextChapter.getIsBuy(), nextChapter.getVersion());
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
     * txtLength is used as the delay in milliseconds. For example, 1500 saves the chapter after
     * 1.5 s on the main thread.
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
     * Moved to the UI thread whatever thread the presenter calls from.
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
        adResult = it;
    }

    @Override
    public void onSubAd(AdConfig it) {
        adConfig3 = it;
    }

    @Override
    public void onSubAdReward(AdShowResult it) {
        adShowResult = it;
    }

    @Override
    public void showAd(AdConfig adConfig, AdShowResult ad) {
    }

    private AdConfig adConfig3;

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Any pending auto-off is cancelled first, so only the timer scheduled by this call can stop
     * listening.
     */
    @Override
    public void onListenUnits(ArrayList<ListenUnit> list, int position, ArrayList<TxtPage> pageList, boolean isLock) {
        ivListenNext.removeCallbacks(autoOffRunnable);
        if (isListening)
            sendRefreshCommand();

        // A locked chapter leaves nothing to read aloud. When listening, auto-off fires after 3000
        // ms unless another onListenUnits arrives first. listenUnits must be non-null here.
        if (isLock) {
            listenUnits.clear();
            if (isListening) {
                ivListenNext.postDelayed(autoOffRunnable, 3000);
            }

        } else {
            listenUnits.clear();
            listenUnits.addAll(list);
            // The iterator restarts at the first unit; the service only receives content while
            // listening is on.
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
                        // The first line's comment index selects the unit. For example, a page
                        // whose first line has index 7 makes unit 7 current; an out-of-range index
                        // changes nothing.
                        int startLineIndex = startLines.get(0).getCommentIndex();
                        if (startLineIndex >= 0 && startLineIndex < listenUnits.size()) {
                            currentListenUnit = listenUnits.get(startLineIndex);
                            // A fresh iterator is handed to skipToListenUnit together with the
                            // chosen unit.
                            listenIterator = listenUnits.listIterator();
                            skipToListenUnit(listenIterator, currentListenUnit);
                            currentListenUnit.findProgressByPage(position);
                            // Every unit recomputes its progress against the same page, not only
                            // the current one.
                            for (int j = 0; j < listenUnits.size(); j++) {
                                listenUnits.get(j).findProgressByPage(position);
                            }
                        }
                    }
                }
            }
        }
    }
    private AdConfig bannerAdConfig;

    @Override
    public void onLikeSegment(int position) {
        if (segmentDialog != null) {
            segmentDialog.addThumb2(position);
        }
    }

    @Override
    public void onSegmentComments(ArrayList<Comment> comments, int page, int segmentId, int commentIndex, String segmentContent) {
        if (segmentDialog != null) {
            segmentDialog.showComments(comments, page, segmentId, segmentContent);
        }
    }

    /**
     * In scroll mode every loaded page of the chapter gets the segments and a partial rebind
     * through payload 0. In page mode the loader stores them and redraws unless segment mode is
     * HIDE.
     */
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
                    pageLoader.drawNextPage();
            }
        }
        if (scrollSubscribeView != null && scrollSubscribeView.getParent() != null)
            scrollSubscribeView.setCommentNum(commentNum);
        // commentIndex arrives through the route and names a paragraph whose comments should open.
        // 0 means none. It is cleared only once the dialog has opened, so a segment load while
        // chapter is still null leaves it set for the next onSegments call.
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

    /**
     * The icon's selected state mirrors the new auto-subscribe value.
     */
    @Override
    public void onAutoSubscribeReset(boolean isOpen) {
        autoNew = isOpen;
        ivAutoNew.setSelected(autoNew);
        ToastUtils.showShort(autoNew ? "开启成功" : "关闭成功");
    }

    private boolean chapterLocked;
    private Handler uiHandler;

    /**
     * Any exception from the send, including one from an unset messenger, is dropped, and the page
     * mode is still applied.
     */
    @Override
    public void onVoiceTts(ArrayList<TtsRes> txts) {
        try {
            Message msg = new Message();
            msg.what = 100;
            serviceMessenger.send(msg);
        } catch (Exception e) {

        }
        setPageMode(ReadSettings.getInstance().getSpeakIndex());

    }
}
