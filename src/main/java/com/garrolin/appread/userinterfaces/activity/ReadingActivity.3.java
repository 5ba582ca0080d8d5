package com.garrolin.appread.userinterfaces.activity;

import com.garrolin.libbase.utils.text.DateUtils;
import com.garrolin.libservice.helpers.manager.ScreenHelper;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.appread.R;
import com.garrolin.appread.components.ScrollSubscribeView;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.components.reading.PageView;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.ListenUnit;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.appread.userinterfaces.dialogs.ReadOptionsDialog;
import com.garrolin.appread.userinterfaces.dialogs.SegmentDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helpers.manager.ClickThrottle;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.reading.Chapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmField;

import com.garrolin.libservice.ui.dialog.DialogHelper;

import com.garrolin.libservice.helpers.manager.SettingsManager;

/**
 * 阅读页
 */
@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter> implements ReadingContract.IView {
  public static final String TTS_ZIP_URL = "https://cdn.example/tts/aispeech_tts_zh-cn.zip";
  public static final int NO_INDEX = -1;
  public static final int REFRESH_CODE = 1;
  public static final int SCROLL_MODE_LIST = 2;
  public static final String TYPE_SUBSCRIBE = "2";
  private Disposable timerDisposable;
  private UserAccount userAccount;
  private long lastActionTime;
  private AdConfig bannerAdConfig;
  private AdShowResult adShowResult;
  private SimpleCallback fullScreenCallback;
  private AdConfig adConfig3;
  private SegmentDialog segmentDialog;
  private boolean countdownFinished;
  private int chapterIndex;
  private int pageIndex;
  private ReadAdapter readAdapter;
  private Animation slideTopInAnim;
  private Animation slideTopOutAnim;
  private Animation bottomShowAnim;
  private Animation bottomHideAnim;
  private Animation addBookshelfInAnim;
  private Animation addBookshelfOutAnim;
  private int prevChapterIndex;
  private int nextChapterIndex;
  private ViewGroup contentContainer;

  @BindView(R.id.rl_scrollChapter)
  RelativeLayout rlScroll;
  @BindView(R.id.tv_scrollChapter)
  TextView tvScrollChapter;
  @BindView(R.id.tv_scrollTime)
  TextView tvScrollTime;
  @BindView(R.id.rl_scrollRecycler)
  RelativeLayout rlRecycler;
  @BindView(R.id.rvList)
  MyRecyclerView rvList;

  @BindView(R.id.rlTop)
  RelativeLayout rlTop;
  @BindView(R.id.llBottom)
  LinearLayout llBottom;
  @BindView(R.id.llChapter)
  LinearLayout llChapter;
  @BindView(R.id.ll_read_light)
  LinearLayout llLight;
  @BindView(R.id.ll_read_setting)
  LinearLayout llSetting;
  @BindView(R.id.ll_read_subscribe)
  LinearLayout llSubscribe;
  @BindView(R.id.ll_read_listen)
  LinearLayout llListen;
  @Autowired(name = "bookId")
  @JvmField
  String bookId;
  @Autowired(name = "onShelf")
  @JvmField
  boolean onShelf;
  @Autowired(name = "subscribeAll")
  @JvmField
  boolean subscribeAll;
  @Autowired(name = "detail")
  @JvmField
  NovelDetail novelDetail;
  @Autowired(name = "chapter")
  @JvmField
  Chapter chapter;

  @BindView(R.id.ivCatalog)
  ImageView ivCatalog;
  @BindView(R.id.ivProgress)
  ImageView ivProgress;
  @BindView(R.id.ivLight)
  ImageView ivLight;
  @BindView(R.id.ivSetting)
  ImageView ivSetting;

  @BindView(R.id.tvCatalog)
  TextView tvCatalog;
  @BindView(R.id.tvProgress)
  TextView tvProgress;
  @BindView(R.id.tvLight)
  TextView tvLight;
  @BindView(R.id.tvSetting)
  TextView tvSetting;

  @BindView(R.id.mPageView)
  PageView mPageView;

  @BindView(R.id.tv_chapterInfo)
  TextView tvPage;
  @BindView(R.id.tvSegment)
  TextView tvSegment;
  @BindView(R.id.tv_read_shelf)
  TextView tvShelf;

  PageLoader pageLoader;
  boolean autoNext,autoNew;
  boolean isMember = false;
  private Double discount;
  private ScrollSubscribeView scrollSubscribeView;
  private ReadOptionsDialog readOptionsDialog;
  private int currentChapterSort;
  private boolean isScrollMode;
  private ListenUnit currentListenUnit;
  private boolean isListening;

  /**
   * Array index order is white, yellow, green, night.
   */
  public final PageStyle[] pageStyles =
      new PageStyle[] {PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};
  private int barColor;
  private RectF centerRect;
  public Runnable autoPageRunnable;
  private Runnable delayRunnable;
  public Runnable menuRunnable;
  public Runnable refreshRunnable;

  private void setListenMode(boolean listen){
    // The flag is kept even when the page view is not bound yet.
    isListening = listen;
    if (mPageView != null){
      mPageView.setListen(listen);
    }
  }

  @SuppressLint("checkResult")
  private void startCountdownTimer() {
    // Emits eleven ticks, i = 0 to 10, the first at once and then one per second, so the last
    // arrives after 10 seconds. Each i goes through subtract(10, i) before reaching
    // onCountdownTick. bindToLifecycle ends the stream with the screen's lifecycle.
    Observable.interval(0L, 1L, TimeUnit.SECONDS)
        .take(11)
        .map(i -> subtract(10, i))
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(i -> onCountdownTick(i));
  }

  private void setPageMode(int position) {
    /**
     * 以下为设置翻页模式部分
     */
    if (position == 0) {//无动画翻页
      // Leaving scroll mode hides the list views and clears the flag before skipToChapter, so the
      // current chapter is reloaded into the page view.
      if (ReadSettings.getInstance().isModeScroll()) { // 隐藏滚动、滚屏页面
        setScrollViewsVisible(false);
        ReadSettings.getInstance().setModeScroll(false);
        if (pageLoader != null && chapter != null) { // 重新加载当前章
          pageLoader.skipToChapter(chapter.getSortNum(),true);
        }
      }

      // The new page mode is stored only after any reload above; updateLayout then applies it.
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
      // Scroll is reached by two checks. If the stored page mode is already SCROLL, or the scroll
      // flag is set, nothing changes and the label is not updated.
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
          // This branch never calls setReadPageMode or updateLayout; the scroll flag alone selects
          // the list view.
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

  private void initInsertContainer() {
    // Inflated only once with no parent, so root layout params from the XML are not applied; the
    // hardware layer is set on that single instance.
    if (contentContainer == null){
      contentContainer = (ViewGroup) LayoutInflater.from(this)
          .inflate(R.layout.read_container_insert,null,false);
      contentContainer.setLayerType(View.LAYER_TYPE_HARDWARE,null);
    }
  }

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


  private void adjustLayoutMargins() {
    int area = ReadSettings.getInstance().getReadArea();
    int navHeight = ScreenHelper.getNavBarHeight(this);
    ViewGroup.MarginLayoutParams params ;
    params = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
    if (area == 0) {
      // Area 0 draws under the navigation bar, so the bottom menu is lifted by its height; other
      // areas need no lift.
      params.bottomMargin = navHeight;
    } else {
      params.bottomMargin = 0;
    }
    llBottom.setLayoutParams(params);
    // llListen receives the same params object as llBottom, so both share these margins.
    llListen.setLayoutParams(params);

    params = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
    if (area == 2) {
      params.topMargin = ScreenHelper.getTopMargin();
    } else {
      params.topMargin = 0;
      int statusHeight = SettingsManager.getInstance().getStatusHeight();
      // 确保 ImmersionBar 已初始化
      ImmersionBar.with(this);
      // When the saved status height exceeds the real status bar height, the top bar is pushed
      // down by the difference. For example, 100 saved and 72 real gives a 28 px margin.
      if (statusHeight > ImmersionBar.getStatusBarHeight(this)){
        int savedStatusHeight = SettingsManager.getInstance().getStatusHeight();
        ImmersionBar.with(this);
        params.topMargin = savedStatusHeight-ImmersionBar.getStatusBarHeight(this);
      }
    }
    rlTop.setLayoutParams(params);

    params = (ViewGroup.MarginLayoutParams) tvShelf.getLayoutParams();
    // The shelf button sits 85 dp below the bottom of the status bar, whatever the read area.
    params.topMargin = SizeUtils.dp2px(85) + ImmersionBar.getStatusBarHeight(this);
    tvShelf.setLayoutParams(params);
  }

  private void updateSegmentMode(int position) {
    // Values other than 0 to 2 change neither the label nor the setting.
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


  private void updateMenuState(int position) {
    PageStyle pageStyle = ReadSettings.getInstance().getReadBgStyle();
    // Every icon and label is first reset to the font colour. Then only the panel being opened is
    // tinted with the button colour, so a panel that is closed again is left untinted.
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

    // 0 closes all panels. 1 toggles progress, 2 light and 3 settings; opening one closes the
    // other two. Other values only reset the colours.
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

  private void applyHideBarMode() {
    int areaFlag = ReadSettings.getInstance().getReadArea();
    // Area 0 hides both system bars and area 1 only the status bar. Any other area leaves the bars
    // as they are.
    if (areaFlag == 0) { // 全屏
      ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    } else if (areaFlag == 1) {
      ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }
  }

  private void setFontSize(int value) {
    // The size is saved even without a page loader, so a loader created later can read it.
    ReadSettings.getInstance().setReadFontSize(value);
    if (pageLoader != null) {
      pageLoader.setTextSize(value);
    }
  }


  @SuppressLint("checkResult")
  private void scheduleReadingTimer(int minute) {
    // For example, 5 minutes gives a 300 second delay; 0 fires on the next scheduler pass.
    int seconds = minute * 60;
    // Only one reading timer may be pending. The earlier one is disposed so repeated calls restart
    // the delay rather than stacking banner loads.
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
            // The disposable is kept here so the next call can cancel this timer.
            timerDisposable = d;
          }

          @Override
          public void onNext(@NonNull Long aLong) {
            // Fires once per schedule. Errors are ignored and nothing reschedules, so a new timer
            // needs another call.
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

  private void initAnimations() {
    // All six animations are loaded together, so checking one field is enough to make repeat calls
    // cheap.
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

  private void showReadOptions(){
    // A new dialog is built on every call, carrying the current autoNew and autoNext values;
    // picked items go to handleActionClick.
    readOptionsDialog = new ReadOptionsDialog(this,novelDetail, autoNew, autoNext,index -> handleActionClick(index));
    if (!readOptionsDialog.isShow()){
      DialogHelper.show(this,readOptionsDialog);
    }
  }

  private void showSegmentComments(int segmentId, int commentIndex, int commentCount, String segment, int chapterId) {
    // Rapid repeat taps are dropped here before any dialog is built.
    if (!ClickThrottle.getInstance().isClickAllowed()){
      return;
    }
    if (chapter != null){
      // The dialog is shown before the request, so segmentDialog exists when comments arrive.
      DialogHelper.show(this,false,showSegmentDialog(segmentId, commentIndex, chapterId, segment, commentCount),fullScreenCallback);
      // A zero count or zero segment id skips the request and shows an empty first page instead.
      if (commentCount != 0 && segmentId != 0){
        getPresenter().loadSegmentComments(segmentId,commentIndex,1,segment);
      }else {
        if (segmentDialog != null){
          segmentDialog.showComments(new ArrayList<>(),1,segmentId,segment);
        }
      }
    }
  }

  private void initReadView() {
    isScrollMode = ReadSettings.getInstance().isModeScroll();
    if (this.chapter != null && !TextUtils.isEmpty(this.chapter.getChapterName())) {
      // Full-width ideographic spaces become ASCII spaces first, because String.trim only strips
      // characters up to U+0020 and would keep them.
      String title = this.chapter.getChapterName().replace('\u3000', ' ').trim();
      tvScrollChapter.setText(title);
    }
    // 24-hour clock, e.g. 09:05.
    tvScrollTime.setText(DateUtils.format(System.currentTimeMillis(), "HH:mm"));
    setupWindowInsets();
    updateEdgeMargins();
    // 初始化列表
    readAdapter = new ReadAdapter(this, bookId, novelDetail, subscribeAll);
    rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    rvList.setAdapter(readAdapter);
    if (rvList.getItemAnimator() != null) { // 列表 item 更新无动画
      // A zero change duration stops the item flash when a chapter item is updated in place.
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

  private void initSubscribeView() {
    // The subscribe view is built once, and its constructor arguments are those at first creation.
    // Later calls refresh only the detail, chapter and account.
    if (scrollSubscribeView == null) {
      scrollSubscribeView = new ScrollSubscribeView(this, chapter, userAccount, autoNext,
          isMember, 0, discount, adShowResult, adConfig3, new ScrollSubscribeView.OnBatchClickListener() {
        @Override
        public void onBatch(Chapter chapter) {
          // Without an account the chapters go to the download path; with one the subscribe dialog
          // opens.
          if (userAccount == null) {
            getPresenter().downloadChapters(bookId,0,true,chapter,false);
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
    // The reused view is removed before being added again, since a view already attached to a
    // parent cannot be added a second time.
    llSubscribe.removeAllViews();
    llSubscribe.addView(scrollSubscribeView);
  }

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
        // Runs 100 ms later on llBottom's queue, after the init call above has been issued.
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
      // Area 2 shows both bars in black with light status icons and no title-bar offset.
      ImmersionBar.with(this)
          .statusBarDarkFont(false)
          .fullScreen(false)
          .navigationBarColor(R.color.black)
          .statusBarColor(R.color.black)
          .hideBar(BarHide.FLAG_SHOW_BAR)
          .init();
    }
  }
}
