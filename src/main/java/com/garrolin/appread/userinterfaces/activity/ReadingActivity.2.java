package com.garrolin.appread.userinterfaces.activity;

import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.appread.R;
import com.garrolin.appread.components.AllSubscribeView;
import com.garrolin.appread.components.ScrollSubscribeView;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.components.reading.PageView;
import com.garrolin.appread.components.seekbar.LightSeekBar;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.managers.ScreenShotHelper;
import com.garrolin.appread.server.bean.ListenUnit;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.TtsRes;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadButtonAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.appread.userinterfaces.controller.ReadingPresenter;
import com.garrolin.appread.userinterfaces.dialogs.ChapterDialog;
import com.garrolin.appread.userinterfaces.dialogs.ReadOptionsDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libservice.helpers.manager.BrightnessHelper;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.garrolin.libservice.helpers.manager.FastLoginHelper;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.ui.dialog.CommentDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.util.file.LocalFileUtil;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;

import com.garrolin.libservice.helpers.manager.AccountManager;

import com.garrolin.libservice.util.file.StoragePaths;

import com.garrolin.libservice.ui.dialog.DialogHelper;

import com.garrolin.libservice.helpers.manager.AdReporter;

@Route(path = "/read/read")
public class ReadingActivity extends BasicPresenterActivity<ReadingPresenter>
        implements ReadingContract.IView {

    public static final int DEFAULT_SPEED = 0x0000000C;
    public static final int REFRESH_CODE = 0x00000001;
    public static final int SCROLL_MODE_LIST = 0x00000002;
    public static final String[] STYLE_NAMES = {"\u901a\u7528", "\u7eff\u8336", "\u50b2\u5a07", "\u5a07\u5a9a", "\u6545\u4e8b",
            "\u7535\u53f0"};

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

    private Chapter lastChapter2;

    @Autowired(name = "commentIndex")
    @JvmField
    int commentIndex;

    @Autowired(name = "detail")
    @JvmField
    NovelDetail novelDetail;

    @Autowired(name = "subscribeAll")
    @JvmField
    boolean subscribeAll;
    boolean fromShelf;

    private CommentDialog commentDialog;

    private ReadButtonAdapter buttonAdapter;

    ChapterDialog chapterDialog;

    private int currentChapterSort;
    private int prevChapterIndex;
    private int nextChapterIndex;
    String lastProgressText;

    private boolean isScrollMode;
    private boolean isSubscribeRequested;

    boolean autoNew;
    boolean autoNext;

    int downX;

    public final PageStyle[] pageStyles = {PageStyle.BG_WHITE, PageStyle.BG_YELLOW, PageStyle.BG_GREEN, PageStyle.BG_NIGHT};
    private Messenger serviceMessenger;
    private boolean isListening;

    private boolean bookEnd;

    private ListenUnit currentListenUnit;

    private Iterator<ListenUnit> listenIterator;

    ServiceConnection serviceConnection;

    private boolean isListenPaused;

    DownloadDialog downloadDialog;
    private Disposable timerDisposable;
    private boolean commentPending;
    private boolean countdownFinished;
    private boolean chapterStartPending;

    private ViewGroup contentContainer;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_scroll)
    RelativeLayout rlScroll;
    @BindView(R.id.rl_recycler)
    RelativeLayout rlRecycler;
    @BindView(R.id.tv_scroll_chapter)
    TextView tvScrollChapter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_listen)
    LinearLayout llListen;
    @BindView(R.id.iv_play)
    ImageView ivListenPlay;
    @BindView(R.id.pb_light)
    LightSeekBar pbLight;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_emotion)
    TextView tvEmotion;
    @BindView(R.id.tv_segment)
    TextView tvSegment;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private ScrollSubscribeView scrollSubscribeView;
    private AdConfig adConfig2;
    private AdShowResult adResult;
    private AdShowResult adResultB;
    PageLoader pageLoader;
    @BindView(R.id.reading_content_view)
    PageView mPageView;

    private ScreenShotHelper screenShotHelper;
    private AllSubscribeView allSubscribeView;
    private AdConfig adConfig3;
    private ReadOptionsDialog readOptionsDialog;
    private BroadcastReceiver batteryReceiver;
    private int notchHeight;
    private long pageStartTime;
    private Handler uiHandler;
    public Runnable hideChapterRunnable;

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
        if (which == R.id.tv_auto_new) {
            getPresenter().resetAutoSubscribe(bookId,
                    autoNew ? defaultValue : "1",
                    !autoNew);
            return;
        }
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
        if (which == R.id.tv_refresh) {
            if (chapter != null) {
                deleteChapterCache(chapter);
                if (pageLoader != null) {
                    pageLoader.jumpToChapter(chapter.getSortNum(), false, true);
                }
            }
            return;
        }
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
        if (iterator.hasNext() && !iterator.next().equals(target)) {
            skipToListenUnit(iterator, target);
        }
    }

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
        tvTip.setVisibility(index > 3 ? View.GONE : View.VISIBLE);
        tvVoice.setText(VOICE_NAMES[index]);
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
                int displayProgress = progress >= 99 ? 100 : progress;
                String message = "下载人声包：" + displayProgress + '%';
                if (!TextUtils.equals(message, lastProgressText)) {
                    lastProgressText = message;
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

            private void onDownloadFinished(int index) {
                ReadingActivity.this.applyVoiceSelection(index);
                if (ReadingActivity.this.llListen.getVisibility() == View.GONE) {
                    ReadingActivity.this.hideBottomBarIfShown();
                    ReadingActivity.this.toggleListenPanel();
                }
            }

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

    private void updateEdgeMargins() {
        int margin = getPageMarginDp(ReadSettings.getInstance().getParaPage());
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) tvScrollChapter.getLayoutParams();
        params1.leftMargin = margin;
        tvScrollChapter.setLayoutParams(params1);
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) rlRight.getLayoutParams();
        params2.rightMargin = margin;
        rlRight.setLayoutParams(params2);
    }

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
        File file = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_" +
                UserInfoManager.getInstance().getUserId() + "_encrypt.acg");
        if (file.exists()) {
            LocalFileUtil.deleteRecursively(file.getPath());
        }

        File file2 = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() +  "_encrypt.acg");
        if (file2.exists()) {
            LocalFileUtil.deleteRecursively(file2.getPath());
        }

        File file3 = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() +  "_clip_encrypt.acg");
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

    private void scrollToListenUnit(ListenUnit unit) {
        if (unit != null) {
            int index = unit.getIndex();
            mPageView.highlightComment(index);
        }
    }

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

    private void stopListenMode() {
        if (!ReadSettings.getInstance().isKeepOn()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        sendPauseCommand();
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

    private int findPageIndex(int page, List<TxtPage> pages) {
        int index = -1;
        if (pages == null || pages.isEmpty()) return index;
        for (int index1 = 0; index1 < pages.size(); index1++) {
            if (pages.get(index1).getChapterSort() == page) {
                return index1;
            }
        }
        return index;
    }

    private boolean hideBottomBarIfShown() {
        if (this.llBottom.getVisibility() == View.VISIBLE) {
            this.toggleToolbar(true);
            return true;
        }
        return false;
    }
}
