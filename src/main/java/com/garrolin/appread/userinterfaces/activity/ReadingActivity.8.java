package com.garrolin.appread.userinterfaces.activity;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.AllSubscribeView;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.components.reading.PageView;
import com.garrolin.appread.components.seekbar.VoiceSeekBar;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.managers.ScreenShotHelper;
import com.garrolin.appread.server.bean.ListenUnit;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.service.TtsService;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.appread.userinterfaces.adapters.ReadButtonAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.appread.userinterfaces.dialogs.ChapterDialog;
import com.garrolin.appread.userinterfaces.dialogs.EmotionDialog;
import com.garrolin.appread.userinterfaces.dialogs.GiftDialog;
import com.garrolin.appread.userinterfaces.dialogs.PageModeDialog;
import com.garrolin.appread.userinterfaces.dialogs.SegmentDialog;
import com.garrolin.appread.userinterfaces.dialogs.SegmentModeDialog;
import com.garrolin.appread.userinterfaces.dialogs.SubscribeDialog;
import com.garrolin.appread.userinterfaces.dialogs.TimingDialog;
import com.garrolin.appread.userinterfaces.dialogs.VoiceDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.helpers.manager.LoginNavigator;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.server.bean.mine.Payment;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.reading.AuthorInfo;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.event.SyncHistoryEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.garrolin.libbase.utils.event.EventPoster;
import kotlin.jvm.JvmField;

import com.garrolin.libservice.helpers.manager.AccountManager;
import org.json.JSONObject;

import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.helpers.manager.AdReporter;

@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract.IView {
    private static final int DEFAULT_SIZE = 27;
    public static final int REFRESH_CODE = 1;
    public static final int SCROLL_MODE_LIST = 2;
    public final PageStyle[] pageStyles = {PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};
    @BindView(4768)
    PageView mPageView;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_rest)
    LinearLayout llRest;
    @BindView(R2.id.iv_auto_new)
    ImageView ivAutoNew;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_emotion)
    TextView tvEmotion;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    @Autowired(name = "chapter")
    @JvmField
    Chapter chapter;
    @BindView(R2.id.pb_listen)
    VoiceSeekBar pbListen;
    @BindView(R2.id.iv_listen_play)
    ImageView ivListenPlay;
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;
    @Autowired(name = "price")
    @JvmField
    String price;
    // 小说详情
    @Autowired(name = "detail")
    @JvmField
    NovelDetail novelDetail;
    @Autowired(name = "fromWelcome")
    @JvmField
    boolean fromWelcome;
    boolean isMember = false;
    Double discount2;
    List<Chapter> chapters;// 目录
    boolean autoNext;//是否自动订阅
    boolean autoNew;//是否自动订阅新章节
    ChapterDialog chapterDialog;
    private AdConfig adConfig3;
    private BroadcastReceiver batteryReceiver;
    PageLoader pageLoader;
    ServiceConnection serviceConnection;
    boolean fromShelf;
    /* 广告 */
    private AdShowResult adResult;
    private AdShowResult adResultB;
    int downY;
    int downX;
    public Runnable countdownRunnable;
    private UserAccount userAccount;
    private Chapter lastChapter;
    private Double discount;
    private boolean isAutoSubscribe;
    //订阅全本
    private AllSubscribeView allSubscribeView;
    private ReadButtonAdapter buttonAdapter;
    private ReadAdapter readAdapter;
    private List<ChargeItem> chargeItems;
    private int currentChapterSort;//当前页面的目录顺序
    private long pageStartTime;
    private long chapterStartTime2;
    private String lastReadId;
    private String lastChapterName;//最后一章
    private SubscribeDialog subscribeDialog;
    private int prevChapterIndex;
    private int nextChapterIndex;
    private Animation restAnimation;
    private boolean isListening;
    private int listenProgress;
    private int chapterSortNum;
    private boolean bookEnd;
    private ListenUnit currentListenUnit;
    private Iterator<ListenUnit> listenIterator;
    private ScreenShotHelper screenShotHelper;
    private boolean isListenPaused; // 听书暂停状态标志
    private boolean directoryReady;//目录已准备好
    private boolean isScrollMode;
    private GiftDialog giftDialog;
    private ViewGroup contentContainer;
    private List<ListenUnit> listenUnits;
    private Handler handler;
    private Runnable hideRestRunnable;
    private boolean autoSubscribeInitialized;
    private boolean categoryFinished;
    private SegmentDialog segmentDialog;
    private int screenHeight;
    private int screenWidth;
    private boolean countdownFinished;

    @OnClick({R2.id.ll_listen, R2.id.ll_auto_next, R2.id.ll_auto_new, R2.id.ll_segment, R2.id.ll_page, R2.id.ll_setting_more,
            R2.id.iv_listen_last, R2.id.iv_listen_next, R2.id.iv_listen_play, R2.id.iv_listen, R2.id.ll_close, R2.id.iv_catalog,
            R2.id.tv_catalog, R2.id.iv_progress, R2.id.tv_progress, R2.id.iv_light, R2.id.tv_light, R2.id.iv_setting, R2.id.tv_setting,
            R2.id.iv_chapter_pre, R2.id.iv_chapter_next, R2.id.iv_back, R2.id.iv_option, R2.id.iv_recommend, R2.id.iv_reward,
            R2.id.iv_download, R2.id.tv_follow, R2.id.tv_shelf, R2.id.ll_rest, R2.id.tv_rest_ad, R2.id.ll_count, R2.id.ll_emotion, R2.id.ll_voice})
    public void onClick(View v) {
        if (!ClickThrottle.getInstance().isClickAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_listen) {
            return;
        } else if (id == R.id.ll_auto_next) {
            getPresenter().setAutoSubscribe("1", bookId, autoNext ? "0" : "1", !autoNext, true, chapter);
            AdReporter.reportAutoSubscribe(bookId, bookName, !autoNext ? "1" : "");
        } else if (id == R.id.ll_auto_new) {
            getPresenter().resetAutoSubscribe(bookId, !autoNew ? "1" : "", !autoNew);
        } else if (id == R.id.ll_segment) {
            DialogHelper.show(this, new SegmentModeDialog(this, this::refreshPageAt));

        } else if (id == R.id.ll_page) {
            DialogHelper.show(this, new PageModeDialog(this, this::seekTo));

        } else if (id == R.id.ll_setting_more) {
            ARouter.getInstance().build("/read/read_config").navigation();

        } else if (id == R.id.iv_listen_last) {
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
            if (chapter.isLock()) {
                ToastUtils.showShort("");
                return;
            }
            listenProgress = ReadSettings.getInstance().getListenSpeed();
            pbListen.setMax(13);
            pbListen.setValue(listenProgress);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Intent intent = new Intent(this, TtsService.class);
            fromShelf = bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
        } else if (id == R.id.ll_close) {
            tvCount.removeCallbacks(countdownRunnable);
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
                        if (!TextUtils.isEmpty(lastReadId) && chapter != null) {
                            getPresenter().reportChapterEnd(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), isAutoSubscribe, UserInfoManager.getInstance().getUserType());
                            int time2 = (int) ((System.currentTimeMillis() - chapterStartTime2) / 1000);
                            AdReporter.trackChapterEnd(String.valueOf(chapter.getChapterId()), chapter.getChapterName(), chapter.isFree(), ReadSettings.getInstance().getPageModeLabel(), chapter.getIsBuy(), ReadSettings.getInstance().getReadBgStyleLabel(), String.valueOf(ReadSettings.getInstance().getReadFontSize()), bookId, bookName, Math.max(time2, 1));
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
            DialogHelper.show(this, new TimingDialog(this, this::startTimer));
        } else if (id == R.id.ll_emotion) {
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
        tvCount.removeCallbacks(countdownRunnable);

        // 离开阅读界面同步小说阅读进度
        if (chapter != null) {
            EventPoster.post(new MyEvent<>(40, new SyncHistoryEvent(bookId, chapter.getChapterId(), chapter.getChapterName())));
        }
        //释放听书服务
        setListenMode(false);
        if (chapter != null && lastChapter != null && !TextUtils.isEmpty(lastReadId) && chapter != null) {
            getPresenter().reportChapterEnd(lastReadId, chapter.getIsFee(), chapter.getIsBuy(), isAutoSubscribe, UserInfoManager.getInstance().getUserType());
            int time2 = (int) ((System.currentTimeMillis() - chapterStartTime2) / 1000);
            AdReporter.trackChapterEnd(String.valueOf(chapter.getChapterId()), chapter.getChapterName(), chapter.isFree(), ReadSettings.getInstance().getPageModeLabel(), chapter.getIsBuy(), ReadSettings.getInstance().getReadBgStyleLabel(), String.valueOf(ReadSettings.getInstance().getReadFontSize()), bookId, bookName, Math.max(time2, 1));
            lastReadId = null;
        }
        EventPoster.post(new MyEvent<>(3));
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
                if (isListening || !ReadSettings.getInstance().isPageVolume()) {
                    break;
                }
                if (!isScrollMode) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        return mPageView.turnPrev();
                    } else {
                        return mPageView.turnNext();
                    }
                } else {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        rvList.smoothScrollBy(0, -screenHeight);
                    } else {
                        rvList.smoothScrollBy(0, screenHeight);
                    }
                    return true;
                }
            case KeyEvent.KEYCODE_BACK:
                if (isAdShowing()) {
                    return true;
                }
                exitReader();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }
}
