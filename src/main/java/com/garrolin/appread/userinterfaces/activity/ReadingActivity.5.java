package com.garrolin.appread.userinterfaces.activity;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.appread.userinterfaces.adapters.ReadButtonAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.appread.userinterfaces.dialogs.ChapterDialog;
import com.garrolin.appread.userinterfaces.dialogs.SubscribeDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helpers.manager.ReadRecordCache;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.NovelDraw;
import com.garrolin.libservice.server.bean.reading.ReadRecord;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;

import com.garrolin.libservice.helpers.manager.AdReporter;

/**
 * 阅读页面
 */
@Route(path = "/read/read")
    public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract
        .IView {
        /**
         * 27 is the font size the font slider yields at progress 15, since size = progress + 12.
         */
        private static final int DEFAULT_SIZE = 27;
        @BindView(R.id.rl_scroll)
        RelativeLayout rlScroll;
        @BindView(R.id.tv_chapter)
        TextView tvChapter;
        @BindView(R.id.mPageView)
        PageView mPageView;
        @BindView(R.id.rv_list)
        MyRecyclerView rvList;
        @BindView(R.id.ll_subscribe)
        LinearLayout llSubscribe;
        @Autowired(name = "bookId")
        @JvmField
        String bookId;
        @Autowired(name = "bookName")
        @JvmField
        String bookName;
        @Autowired(name = "isLocal")
        @JvmField
        boolean isLocal;
        @Autowired(name = "chapter")
        @JvmField
        Chapter chapter;
        @BindView(R.id.pb_light)
        LightSeekBar pbLight;
        @BindView(R.id.pb_font)
        FontSeekBar pbFont;
        @BindView(R.id.pb_voice)
        VoiceSeekBar pbListen;
        @BindView(R.id.pb_chapter)
        StyleSeekBar pbChapter;
        @BindView(R.id.pb_para)
        ParaSeekBar pbPara;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @Autowired(name = "commentIndex")
        @JvmField
        int commentIndex;
        @Autowired(name = "fromWelcome")
        @JvmField
        boolean fromWelcome;
        @Autowired(name = "price")
        @JvmField
        String price;
        @BindView(R.id.iv_listen_play)
        ImageView ivListenPlay;
        @BindView(R.id.tv_scroll_chapter)
        TextView tvScrollChapter;
        public final PageStyle[] pageStyles = {PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN,
            PageStyle.BG_NIGHT
        };
        public static final String[] STYLE_NAMES = {"通用", "绿茶", "傲娇", "娇媚", "故事", "电台"};
        private int screenHeight, barColor, fontSize, chapterChangeCount, currentChapterSort;
        private int chapterSortNum;
        List<Chapter> chapters;
        private ReadAdapter readAdapter;
        private TxtPage currentPage;
        private ReadRecord readRecord;
        private boolean categoryFinished, bookEnd, isScrollMode, isAutoSubscribe, hasNotifiedPay,
            isLoadingMore, isSubscribeRequested, directoryReady;
        boolean autoNext;
        private AdConfig adConfig2;
        private Disposable timerDisposable;
        private int chapterIndex, prevChapterIndex, nextChapterIndex, firstIndex;
        private String authorName, lastChapterName;
        private long chapterStartTime, chapterStartTime2;
        private String lastReadId, pendingSubscribeId;
        private boolean chapterStartPending;
        private Chapter lastChapter, lastChapter2;
        private ScreenShotHelper screenShotHelper;
        boolean isMember = false;
        int downY;
        private Iterator<ListenUnit> listenIterator;
        private boolean isListening, isListenPaused;
        private List<ListenUnit> listenUnits;
        private int listenProgress;
        private ListenUnit currentListenUnit;
        public Runnable autoOffRunnable;
        public Runnable hideChapterRunnable;
        ServiceConnection serviceConnection;
        DownloadDialog downloadDialog;
        private AdShowResult adResult;
        PageLoader pageLoader;
        ChapterDialog chapterDialog;
        private ScrollSubscribeView scrollSubscribeView;
        private ReadButtonAdapter buttonAdapter;
        private AllSubscribeView allSubscribeView;
        private UserAccount userAccount;
        private List<ChargeItem> chargeItems;
        private ViewGroup contentContainer;
        private SubscribeDialog subscribeDialog;

        /**
         * readAdapter, buttonAdapter and pageLoader are used directly here, so they must be
         * created before this runs. chapters is read inside the callbacks without a null check.
         */
        @Override
        protected void initData() {
            super.initData();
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
                        if (nextChapterIndex == (currentChapterSort + 1) && nextChapterIndex >= 0 && dy > 0) {
                            if (nextChapterIndex < chapters.size()) {
                                // nextChapterIndex is set back to the current sort before the
                                // request. The guard above then fails on later bottom hits until
                                // the page-change block sees the next chapter's pages in the list
                                // and sets it to current + 1 again.
                                nextChapterIndex = currentChapterSort;
                                getPresenter().preloadNext2(currentChapterSort, nextChapterIndex, chapters,
                                    pageLoader, bookId, false, true);
                            } else {//最后一章了
                                if (isListening) {
                                    stopListenMode();
                                }
                                // The end page opens when the next chapter index has run past the
                                // chapter list. The same route and extras are used in the two
                                // other end-of-book paths.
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
                        if (prevChapterIndex == (currentChapterSort - 1) && prevChapterIndex < chapters.size() && prevChapterIndex >= 0 && dy < 0) {
                            // prevChapterIndex is set back to the current sort for the same
                            // reason, so one top hit sends one request until the previous
                            // chapter's pages appear in the list.
                            prevChapterIndex = currentChapterSort;
                            getPresenter().preloadPrev2(currentChapterSort, prevChapterIndex, chapters,
                                pageLoader, bookId, false, true);
                        }
                    }
                    // The work below runs only when the first visible item changes, not on every
                    // scrolled pixel.
                    if (firstIndex != ReadingActivity.this.firstIndex) {
                        ReadingActivity.this.firstIndex = firstIndex;
                        // The index is checked against the adapter data before getItem, since the
                        // layout manager can report a position the data no longer holds.
                        if (firstIndex >= 0 && firstIndex < readAdapter.K().size()) {
                            currentPage = (TxtPage) readAdapter.getItem(
                                firstIndex);
                            if (currentPage != null) {
                                // Pages of type 1 hide the scroll header; every other type shows
                                // it.
                                if (currentPage.getType() == 1) {
                                    rlScroll.setVisibility(View.INVISIBLE);
                                } else {
                                    rlScroll.setVisibility(View.VISIBLE);
                                }
                            }
                            if (currentPage != null && currentPage.getLines() != null && !currentPage.getLines().isEmpty
                                ()) {
                                List<Line> reviewItems = currentPage.getLines();
                                // Integer.parseInt throws NumberFormatException when bookId is
                                // null or not numeric. The record keeps the comment index of the
                                // first line on the first visible page.
                                readRecord = new ReadRecord(Integer.parseInt(bookId), currentPage.getChapter_id(),
                                    reviewItems.get(0).getCommentIndex());
                                ReadRecordCache.getInstance().saveRecord(readRecord);
                            }

                            if (currentPage != null && (currentPage.getChapterSort() != currentChapterSort)) {
                                currentChapterSort = currentPage.getChapterSort();
                                tvScrollChapter.setText(currentPage.getChapter_name());
                                tvChapter.setText(currentPage.getChapter_name());
                                pbChapter.setValue(currentChapterSort);
                                // The neighbour indices move to current ± 1 only when that chapter
                                // already has pages in the adapter. Otherwise they keep their old
                                // value, and the edge checks above stay off.
                                if (findPageIndex(currentChapterSort - 1, readAdapter.K()) != -1) {
                                    prevChapterIndex = currentChapterSort - 1;
                                }
                                if (findPageIndex(currentChapterSort + 1, readAdapter.K()) != -1) {
                                    nextChapterIndex = currentChapterSort + 1;
                                }
                                // Segments are fetched only for a page that has none yet, and
                                // never while segment mode is HIDE.
                                if (currentPage.getSegments() == null && ReadSettings.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                                    getPresenter().loadSegments(bookId, currentPage.getChapter_id());
                                }
                                if (currentPage.getChapterSort() >= 0 && currentPage.getChapterSort() < chapters
                                    .size()) {
                                    // The old chapter is kept before it is replaced, so the end
                                    // report below describes the chapter being left rather than
                                    // the one entered.
                                    lastChapter = chapter;
                                    chapter = chapters.get(currentPage.getChapterSort());
                                    if (chapter != null && lastChapter != null && chapter
                                        .getChapterId() != lastChapter.getChapterId()) {
                                        // Chapter end is reported once per lastReadId, and the id
                                        // is cleared right after. Duration is whole seconds,
                                        // floored at 1, so a 800 ms visit gives 0 and is sent as
                                        // 1.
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
                                        // Chapter start is sent only if a subscribe id is pending,
                                        // no read id is open and no start is already in flight.
                                        // The flag is set before the request, so more scroll
                                        // events cannot send it twice.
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
                                    // The page loader is kept on the chapter under the scroll
                                    // position, even when the id did not change.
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
            pbFont.setListener(new FontSeekBar.OnProgressChangeListener() {
                @Override
                public void onStart(int progress) {
                }

                @Override
                public void onMove(int progress) {
                    // Slider progress maps to font size as progress + 12, so 0 gives 12 and 15
                    // gives 27.
                    pbFont.setIndicator(progress + 12);
                }

                @Override
                public void onEnd(int progress) {
                    fontSize = progress + 12;
                    setFontSize(fontSize);

                }
            });
            pbPara.setListener(new LightSeekBar.OnLightChangeListener() {
                @Override
                public void onStart(int progress) {

                }

                @Override
                public void onMove(int progress) {
                    // Progress falls into buckets of 20: 0–19, 20–39, 40–59, 60–79, 80–99.
                    // Progress above 99 leaves the indicator unchanged.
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
                    // Each bucket stores paragraph spacing 0 to 4; 45 stores 2. Progress above 99
                    // stores nothing, but the layout below is still redone.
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
                    // The layout is rebuilt so the new spacing applies to the pages already shown.
                    if (pageLoader != null) {
                        pageLoader.updateLayout();
                    }
                }
            });
            pbChapter.setListener(new StyleSeekBar.OnChapterChangeListener() {
                @Override
                public void onMove(int value) {
                    // The label is 1-based: value 0 in a 30-chapter book shows "1/30". Values
                    // outside the list change nothing.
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
                            // Cached content of a locked chapter is dropped before the jump. The
                            // jump uses the chapter's own sort number, not the slider value.
                            if (chapter.isLock()) {
                                deleteChapterCache(chapter);
                            }
                            pageLoader.jumpToChapter(chapter.getSortNum(), false, true);
                        }
                    }
                    // Removing before posting keeps only one hide pending, so the label disappears
                    // 1.5 s after the last release.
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

                @Override
                public void onEnd(int progress) {
                    // The new speed is saved at once. If a unit is being spoken, a stop command is
                    // sent and the button shows the pause icon.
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

                @Override
                public boolean onTouch() {
                    // Returns false when this touch only dismissed the bottom bar, and true
                    // otherwise.
                    return !hideBottomBarIfShown();
                }
            });
            pageLoader.setChapterChangeListener(new PageLoader.OnChapterChangeListener() {
                @Override
                public void requestChapters(Chapter chapter, boolean autoNext, boolean isBuy) {
                    // A null chapter is ignored rather than requested.
                    if (chapter == null) {
                        return;
                    }
                    getPresenter().loadContent2(chapter, bookId, 0, -1, autoNext, isBuy);
                }

                @Override
                public void preloadNext(Chapter chapter, int chapterIndex) {
                    getPresenter().loadContent2(chapter, bookId, 2, chapterIndex, false, false);
                }

                @Override
                public void preloadPrev(Chapter chapter, int chapterIndex) {
                    // Backward preloading skips locked chapters. Forward preloading above has no
                    // such check.
                    if (!chapter.isLock())
                        getPresenter().loadContent2(chapter, bookId, 1, chapterIndex, false, false);
                }

                @Override
                public void onChapterChange(Chapter chapter, int position) {
                    if (chapter != null) {
                        // The timer restarts only when the chapter id really differs, so a repeat
                        // callback for the same chapter keeps the running time. The field chapter
                        // is dereferenced here, so it must be set before the first chapter change.
                        if (chapter.getChapterId() != ReadingActivity.this.chapter.getChapterId()) {
                            chapterStartTime = System.currentTimeMillis();
                        }
                        chapterChangeCount++;
                        lastChapter = ReadingActivity.this.chapter;
                        ReadingActivity.this.chapter = chapter;
                        ArrayList<TxtPage> curPages = pageLoader.getCurPages();
                        // Playback is paused before the listen units are rebuilt from the new
                        // chapter's pages.
                        if (isListening) {                          //切换章节时，暂停当前播报
                            sendPauseCommand();
                        }
                        getPresenter().buildListenUnits(curPages, ReadingActivity.this.chapter, bookId,
                            position);
                        // Subscribe views are cleared only for unlocked chapters, so a locked
                        // chapter keeps its subscribe panel.
                        if (!ReadingActivity.this.chapter.isLock()) {
                            llSubscribe.removeAllViews();
                        }
                        chapterSortNum = chapter.getSortNum();
                        pageLoader.clearSegmentNums();
                        // The slider is moved only when the sort number is inside the chapter
                        // list.
                        if (chapterSortNum < chapters.size())
                            pbChapter.setValue(chapterSortNum);
                        getPresenter().loadSegments(bookId, ReadingActivity.this.chapter.getChapterId());
                        if (ReadingActivity.this.chapter != null && !TextUtils.isEmpty(ReadingActivity.this.chapter.getChapterName())) {
                            // U+3000 full-width spaces become ASCII spaces first, because trim()
                            // only strips characters up to U+0020 and would leave full-width
                            // padding in place.
                            tvScrollChapter.setText(ReadingActivity.this.chapter.getChapterName().replace('　', ' ').trim());
                        }
                        // This end/start reporting matches the block in the scroll listener. Both
                        // paths share lastReadId, chapterStartTime2 and chapterStartPending, so a
                        // change to one must be made in the other too.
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
                    // The pay notice ad is loaded when reading moves from an unlocked chapter to a
                    // paid one. hasNotifiedPay limits it to the first such move in this activity.
                    if (!ReadingActivity.this.chapter.isLock() && chapter.isPay() && !hasNotifiedPay) {
                        hasNotifiedPay = true;
                        getPresenter().loadLastFreeAd("9", adConfig2);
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
                    authorName = content;
                }

                @Override
                public void onPageCountChange(int count) {
                }

                @Override
                public void onPageDraw(int position, Chapter chapter, TxtPage page) {
                    // When not listening, every unit is reset and the listen position is moved to
                    // the first line of the drawn page, so starting playback begins where the
                    // reader is. An index outside the unit list leaves the position unchanged.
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
                    // While listening, the view follows the spoken unit, and a page with no lines
                    // is turned past at once so playback does not stall on it.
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

                @Override
                public void onPageChange(int chapterIndex, Chapter chapter, TxtPage page) {
                    // Views added for the previous page are removed on every page change. A null
                    // page also clears the page view itself.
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

                @Override
                public void onPageListChanged(List<TxtPage> list, int chapterSort, String chapterName, int position) {
                    // The list is rebuilt only in scroll mode; page mode ignores this callback.
                    if (isScrollMode) {
                        currentChapterSort = chapterSort;
                        pbChapter.setValue(currentChapterSort);
                        // A position of -1 or one past the list falls back to the top. Both
                        // branches below load the same list and differ only in the scroll target.
                        if (position == -1 || position >= list.size()) position = 0;
                        if (position > 0) {
                            readAdapter.m1(list);
                            ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(
                                position, 0);
                        } else {
                            readAdapter.m1(list);
                            ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(
                                0, 0);
                        }
                        tvScrollChapter.setText(chapterName);
                        // Both neighbour indices collapse onto the new chapter, so the preloads
                        // after the 350 ms delay treat the adjacent chapters as not yet loaded.
                        prevChapterIndex = currentChapterSort;
                        nextChapterIndex = currentChapterSort;
                        // The neighbour preload waits 350 ms so the list can lay out the new pages
                        // first.
                        rvList.postDelayed(() -> preloadNeighbors(), 350);
                    }
                }

                // 预加载当前章节前后的章节
                private void preloadNeighbors() {
                    // The previous chapter is preloaded only when it exists and is not locked. The
                    // next chapter is always requested, and its bounds are left to the presenter.
                    if ((currentChapterSort - 1) >= 0 && (currentChapterSort - 1) < chapters.size() && !chapters.get(currentChapterSort - 1).isLock()) {
                        getPresenter().preloadPrev2(currentChapterSort, prevChapterIndex, chapters,
                            pageLoader, bookId, false, false);
                    }
                    getPresenter().preloadNext2(currentChapterSort, nextChapterIndex, chapters,
                        pageLoader, bookId, false, false);
                }
            });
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
                    // Only 0–255 is accepted, and only then is following the system brightness
                    // switched off. onMove above previews brightness without changing that
                    // setting.
                    if (progress > -1 && progress < 256) {
                        ReadSettings.getInstance().setReadLightFollow(false);
                        tvFollow.setSelected(false);
                        setBrightness(progress);
                    }
                }
            });
            // Screenshots taken on this screen are sent to reportReadEvent.
            screenShotHelper = ScreenShotHelper.newInstance(ReadingActivity.this);
            screenShotHelper.setListener(ReadingActivity.this::reportReadEvent);
        }

}
