/*
 * Shows a book's table of contents as volume headers with their chapters listed beneath, in
 * ascending or descending order as stored in ReadSettings. initListener creates the lists and
 * maps, then asks the presenter for chapters. onChapters copies the result into an ascending list
 * and a reversed list, then calls buildVolumes. buildVolumes groups each run of chapters that
 * share a volume id under a new header Chapter and fills the adapter with every volume expanded.
 * Tapping a header expands or collapses it, tapping a chapter opens the reader, the download icon
 * calls the presenter, and the bar's right button flips the order and rebuilds the list.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.userinterfaces.adapters.ChapterAdapter;
import com.garrolin.appread.userinterfaces.contracts.ChaptersContract;
import com.garrolin.appread.userinterfaces.controller.ChaptersPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.components.common.StateView;
import com.garrolin.libservice.helpers.manager.DrawCacheManager;
import com.garrolin.libservice.helpers.manager.AuthorWordCache;
import com.garrolin.libservice.server.bean.reading.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmField;

/**
 * 阅读-目录
 */
@Route(path = "/read/chapters")
public class ReadChaptersActivity extends BasicPresenterActivity<ChaptersPresenter> implements ChaptersContract.IView {
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @Autowired(name = "bookId")
    @JvmField
    String bookId;
    @Autowired(name = "bookName")
    @JvmField
    String bookName;
    /**
     * Chapter id of the chapter being read. It is handed to the adapter, and buildVolumes uses it
     * to find the row to scroll to.
     */
    @Autowired(name = "current")
    @JvmField
    int current;
    @Autowired(name = "onShelf")
    @JvmField
    boolean onShelf;
    @Autowired(name = "isLocal")
    @JvmField
    boolean isLocal;
    @Autowired(name = "isLimit")
    @JvmField
    boolean isLimit;
    @Autowired(name = "subscribeAll")
    @JvmField
    boolean subscribeAll;

    private ChapterAdapter chapterAdapter;
    /**
     * chapters keeps the presenter's order and reversedChapters holds the same items reversed.
     * volumes holds the header Chapters built by the latest buildVolumes call.
     */
    private List<Chapter> chapters, reversedChapters, volumes;
    /**
     * Each map links a header Chapter to its chapters, one map for each order. After a rebuild
     * only the map for the current order is filled and the other is empty. Lookups use the same
     * header objects that were added to the adapter.
     */
    private Map<Chapter, List<Chapter>> ascVolumeChapters, descVolumeChapters;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_chapters;
    }

    @Override
    protected void initView() {
        chapterAdapter = new ChapterAdapter(this, current, bookId);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(chapterAdapter);
        // Registers the download icon as a child view, so taps on it go to the child click
        // listener.
        chapterAdapter.addChildClickViewIds(R.id.iv_download);
    }

    @Override
    protected void initListener() {
        super.initListener();
        barView.setTitle(bookName);
        barView.setRightText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
        // These collections must exist before loadChapters runs, because onChapters and
        // buildVolumes write into them without null checks.
        ascVolumeChapters = new HashMap<>();
        descVolumeChapters = new HashMap<>();
        chapters = new ArrayList<>();
        reversedChapters = new ArrayList<>();
        volumes = new ArrayList<>();
        getPresenter().loadChapters("1", bookId);
    }

    @Override
    protected void initData() {
        super.initData();
        chapterAdapter.setOnItemClickListener((adapter, view, position) -> onChapterClick(adapter, view, position));
        chapterAdapter.setOnItemChildClickListener((adapter, view, position) -> onChapterChildClick(adapter, view, position));
        barView.setRightListener(this::onSortClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 点击目录
     */
    private void onChapterClick(BaseQuickAdapter adapter, View view, int position) {
        // When isLocal is false, every tap on a header or a chapter only shows a toast and
        // returns.
        if (!isLocal) {
            ToastUtils.showShort("书籍已下架");
            return;
        }
        Chapter chapter = chapterAdapter.getItem(position);
        if (chapter == null) return;
        // These two calls run for header taps as well as chapter taps.
        DrawCacheManager.getInstance().reset(bookId);
        AuthorWordCache.getInstance().loadWordsByNovel(bookId);
        // A header tap first calls toggleVolume to flip the adapter's expanded state. If the
        // header's first child is absent from the adapter, its children from the current order's
        // map are inserted right after the header; otherwise they are removed. Example: a
        // collapsed header at position 4 with children [c7, c8] has c7 absent, so both are
        // inserted at positions 5 and 6.
        if (chapter.isVolume()) {
            chapterAdapter.toggleVolume(chapter.getVolumeId());
            List<Chapter> chapters;
            if (ReadSettings.getInstance().isChapterSort()) {
                chapters = ascVolumeChapters.get(chapterAdapter.getItem(position));
            } else {
                chapters = descVolumeChapters.get(chapterAdapter.getItem(position));
            }
            if (chapters == null || chapters.isEmpty()) {
                return;
            }
            if (!chapterAdapter.getData().contains(chapters.get(0))) {
                chapterAdapter.addData(position + 1, chapters);
            } else {
                chapterAdapter.removeItems(position + 1, chapters);
            }
        } else {
            // Opens the reader at the tapped chapter and passes along this screen's book flags. It
            // then finishes, so pressing back in the reader does not return to this list.
            ARouter.getInstance().build("/read/read")
                    .withString("bookId", bookId)
                    .withSerializable("chapter", chapter)
                    .withBoolean("isLocal", isLocal)
                    .withString("bookName", bookName)
                    .withBoolean("onShelf", onShelf)
                    .withBoolean("subscribeAll", subscribeAll)
                    .navigation();
            finish();
        }
    }

    private void onChapterChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_download) {
            // When isLimit is true, the download tap only shows a toast and the presenter is not
            // called.
            if (isLimit) {
                ToastUtils.showShort("限免书籍暂不支持下载");
                return;
            }
            // The chapter id is sent to the presenter as a string, together with the chapter's pay
            // flag.
            getPresenter().download(String.valueOf(chapterAdapter.getItem(position).getChapterId()), bookId, chapterAdapter.getItem(position).isPay());
        }
    }

    /**
     * 升序降序切换
     */
    private void onSortClick(View view) {
        // Flips the stored order, then rebuilds from the lists already loaded. If no chapters are
        // loaded, buildVolumes returns at once and only the setting and the label change.
        ReadSettings.getInstance().setChapterSort(!ReadSettings.getInstance().isChapterSort());
        buildVolumes(ReadSettings.getInstance().isChapterSort());
        barView.setRightText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
    }

    /**
     * 构造卷
     */
    private void buildVolumes(boolean sortAsc) {
        // Returning early leaves the adapter untouched. For an empty load, onChapters has already
        // emptied it.
        if (chapters == null || chapters.isEmpty()) return;
        // The previous layout is dropped completely, including the adapter's expanded set, so the
        // loops below start from an empty list.
        volumes.clear();
        ascVolumeChapters.clear();
        descVolumeChapters.clear();
        chapterAdapter.clearExpandedVolumes();
        chapterAdapter.setList(null);
        if (sortAsc) {
            // Walks chapters in order and starts a new header whenever a chapter's volume id
            // differs from the current header's, so each run of equal ids becomes one volume. Each
            // header takes its id and title from the first chapter of its run. Example: ids [1, 1,
            // 2] give header A(1) with [c0, c1]; at i=2, A is stored and header B(2) starts with
            // [c2], and the last-index check stores B. A volume id that reappears after a
            // different one gets a second header.
            List<Chapter> tmpVolumes = new ArrayList<>();
            Chapter tmpChapter = chapters.get(0);
            Chapter volume = new Chapter(tmpChapter.getVolumeId(), tmpChapter.getTitle(), true);
            volumes.add(volume);
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                if (chapter.getVolumeId() == volume.getVolumeId()) {
                    tmpVolumes.add(chapters.get(i));
                } else {
                    ascVolumeChapters.put(volume, tmpVolumes);
                    volume = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
                    volumes.add(volume);
                    tmpVolumes = new ArrayList<>();
                    tmpVolumes.add(chapter);
                }
                if (i == chapters.size() - 1) {
                    ascVolumeChapters.put(volume, tmpVolumes);
                }
            }
            // Adds each header, marks it expanded, then appends its chapters, so every volume
            // starts open.
            for (int i = 0; i < volumes.size(); i++) {
                chapterAdapter.addData(volumes.get(i));
                chapterAdapter.toggleVolume(volumes.get(i).getVolumeId());
                List<Chapter> chapters = ascVolumeChapters.get(volumes.get(i));
                if (chapters == null || chapters.isEmpty()) continue;
                if (!chapterAdapter.getData().contains(chapters.get(0))) {
                    chapterAdapter.addData(chapters);
                }
            }
            // 定位位置
            for (int i = 0; i < chapterAdapter.getData().size(); i++) {
                // Each row whose chapter id equals current posts a scroll to run 50 ms later. If
                // several rows match, each one posts, and the last match scrolls last.
                if (chapterAdapter.getItem(i) != null && chapterAdapter.getItem(i).getChapterId() == current) {
                    int index = i;
                    barView.postDelayed(() -> scrollToIndex(index), 50);
                }
            }
        } else {
            // Same grouping as above, but over reversedChapters, so volumes and their chapters
            // come out in reverse order. Each header therefore takes its title from the last
            // chapter of its volume in the original order.
            List<Chapter> tmpVolumes = new ArrayList<>();
            Chapter tmpChapter = reversedChapters.get(0);
            Chapter volume = new Chapter(tmpChapter.getVolumeId(), tmpChapter.getTitle(), true);
            volumes.add(volume);
            for (int i = 0; i < reversedChapters.size(); i++) {
                Chapter chapter = reversedChapters.get(i);
                if (chapter.getVolumeId() == volume.getVolumeId()) {
                    tmpVolumes.add(reversedChapters.get(i));
                } else {
                    descVolumeChapters.put(volume, tmpVolumes);
                    volume = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
                    volumes.add(volume);
                    tmpVolumes = new ArrayList<>();
                    tmpVolumes.add(chapter);
                }
                if (i == reversedChapters.size() - 1) {
                    descVolumeChapters.put(volume, tmpVolumes);
                }
            }
            for (int i = 0; i < volumes.size(); i++) {
                chapterAdapter.addData(volumes.get(i));
                chapterAdapter.toggleVolume(volumes.get(i).getVolumeId());
                List<Chapter> chapters = descVolumeChapters.get(volumes.get(i));
                if (chapters == null || chapters.isEmpty()) continue;
                if (!chapterAdapter.getData().contains(chapters.get(0))) {
                    chapterAdapter.addData(chapters);
                }
            }
            for (int i = 0; i < chapterAdapter.getData().size(); i++) {
                if (chapterAdapter.getItem(i) != null && chapterAdapter.getItem(i).getChapterId() == current) {
                    int index = i;
                    barView.postDelayed(() -> scrollToIndexDesc(index), 50);
                }
            }
        }
    }

    @Override
    public void onChaptersEmpty() {

    }

    @Override
    public void onChaptersError(Throwable throwable) {
        mFreshView.finishIfRefreshing();
        ToastUtils.showShort("目录加载失败");
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapters) {
        // The adapter is emptied first, so a load that returns no chapters shows an empty list
        // rather than the previous one.
        chapterAdapter.setList(new ArrayList<>());
        mFreshView.finishIfRefreshing();
        // Both lists are rebuilt from the same result, with reversedChapters reversed in place,
        // before buildVolumes reads whichever list matches the stored order.
        this.chapters.clear();
        reversedChapters.clear();
        this.chapters.addAll(chapters);
        reversedChapters.addAll(chapters);
        Collections.reverse(reversedChapters);
        buildVolumes(ReadSettings.getInstance().isChapterSort());
    }

    @Override
    public void onDownload() {
        // Redraws every row after the presenter reports a download.
        chapterAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Index 1 is mapped to 0, so when the current chapter is the first row after the first header,
     * that header stays in view. Example: index 1 scrolls to 0, and index 5 scrolls to 5.
     */
    private void scrollToIndex(int index) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(index == 1 ? 0 : index, 0);
    }

    /**
     * Same mapping as scrollToIndex, used by the descending layout.
     */
    private void scrollToIndexDesc(int index) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(index == 1 ? 0 : index, 0);
    }

    /**
     * Reloads with the same "1" argument as the first load. onChapters and onChaptersError both
     * stop the refresh indicator.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadChapters("1", bookId);
    }
}
