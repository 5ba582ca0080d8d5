/*
 * Drives a chapter-picking list in which volume header rows and chapter rows share one adapter,
 * tracking which volumes are expanded and which volumes and chapters are selected. Selection calls
 * for one chapter, a whole volume or everything update the selected chapter ids and the free and
 * paid lists split by each chapter's pay flag, then refresh rows. convert reads these lists to
 * draw selection marks, discounted prices and whether a chapter is on disk. Volume-wide work runs
 * over a separate chapters snapshot, so syncChapters must run after the data changes, and
 * setUserAccount before priced rows bind.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.utils.encrypt.EncryptUtils;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.MangaPage;
import com.garrolin.libservice.util.file.LocalFileUtil;

import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.util.file.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseMultiAdapter<Chapter, BaseViewHolder> {
    public static final int VIEW_TYPE_VOLUME = 0;
    public static final int VIEW_TYPE_CHAPTER = 1;
    /**
     * Snapshot of the adapter data that volume pricing and bulk selection iterate over. It is
     * empty until syncChapters copies getData() into it, so those features see nothing before that
     * call.
     */
    private List<Chapter> chapters;
    private List<Integer> expandedVolumeIds = new ArrayList<>();//记录所有展开集合
    private List<String> selectedChapterIds = new ArrayList<>();//记录选择集合
    /**
     * Each selection method adds or removes an id here or in the paid list in the same step as in
     * selectedChapterIds, choosing by the pay flag. The two lists together therefore match the
     * selection.
     */
    private List<String> freeChapterIds = new ArrayList<>();//记录免费集合
    private List<String> paidChapterIds = new ArrayList<>();//记录收费集合
    /**
     * Volume ids are kept as strings. Only toggleVolumeSelect and selectAll change this list, so
     * selecting every chapter of a volume one at a time does not mark the volume.
     */
    private List<String> selectedVolumeIds = new ArrayList<>();//这个选择指示是否所有的都被选择
    private String bookId;
    private int currentChapterId = -1;
    private boolean isManga;
    private PageStyle pageStyle = PageStyle.BG_WHITE;
    /**
     * Read through getDiscount() when a volume has locked chapters or a paid, unsubscribed chapter
     * is drawn, so it must be set before such rows bind. The discount string must also parse as a
     * double.
     */
    private UserAccount userAccount;

    public CustomAdapter(Context context, String bookId, int currentChapterId, boolean isComic) {
        super(context);
        this.bookId = bookId;
        this.chapters = new ArrayList<>();
        this.currentChapterId = currentChapterId;
        this.isManga = isComic;
    }

    /**
     * 当前卷名的全部章节购买价格
     *
     */
    private int getVolumeLockedPrice(int volumeId) {
        // Adds the discounted price of every locked chapter row whose volume id matches, skipping
        // volume rows. For example, locked chapters A and B plus an unlocked C in volume 3 give
        // discount(A) + discount(B). It reads the chapters snapshot, so it returns 0 before
        // syncChapters.
        int totalPrice = 0;
        if (chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                if (!chapter.isVolume()) {
                    if (chapter.isLock()) {
                        if (chapter.getVolumeId() == volumeId) {
                            totalPrice = totalPrice
                                    + TextFormatter.getDiscountPrice(chapter.getPrice(), Double.parseDouble(userAccount.getDiscount()));
                        }
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * 检查章节是否已缓存
     */
    private boolean isChapterCached(Chapter chapter) {
        // Non-manga books defer entirely to the shared download check; the rest of the method
        // handles manga page lists.
        if (!isManga) {
            return LocalFileUtil.isChapterDownloaded(chapter, bookId);
        }
        File file;
        // Free chapters use one file per chapter while paid ones include the user id, so a paid
        // chapter stored under another account counts as missing. For book 12, chapter 5 and user
        // 7, the paid file is 5_7.acg in the book's folder under CHAPTER_DIR.
        if (!chapter.isPay()) {
            file = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + ".acg");
        } else {
            file = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_" + UserInfoManager.getInstance().getUserId() + ".acg");
        }
        if (!file.exists()) {
            return false;
        } else {
            // Empty content and content without '[' fall through to true. A decrypt exception or
            // a readable page list with an image missing from disk marks the chapter as not
            // cached.
            String content = LocalFileUtil.readTextFile(file);
            if (!TextUtils.isEmpty(content)) {
                try {
                    content = EncryptUtils.decrypts(content, ServerConfig.get().getKey());
                    if (!TextUtils.isEmpty(content) && content.contains("[")) {
                        List<MangaPage> mangaPages = GsonUtil.fromJsonArray(content, MangaPage.class);
                        if (mangaPages != null && mangaPages.size() > 0) {
                            for (int i = 0; i < mangaPages.size(); i++) {
                                if (!isImageCached(mangaPages.get(i).getUrl(), chapter.getBookId(), chapter.getChapterId())) {
                                    return false;
                                }
                            }
                        }
                    }
                } catch (Exception ignore) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isImageCached(String url, String bookId, int chapterId) {
        // Only URLs containing the expected image prefix can map to a local file. Any other or
        // empty URL reports not cached, which makes the whole chapter count as uncached.
        if (!TextUtils.isEmpty(url) && url.contains("https://img.reader.example/files/")) {
            try {
                // The stored file name is the last path segment, so a URL ending in /files/abc.jpg
                // is looked up as abc.jpg inside IMAGE_DIR/bookId/chapterId/.
                url = url.substring(url.lastIndexOf("/") + 1);
                return LocalFileUtil.isFileExists(StoragePaths.IMAGE_DIR + bookId + File.separator + chapterId + File.separator + url);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Selects or clears every chapter row of one volume from the chapters snapshot, keeping the
     * free and paid lists in step. It does not refresh the view; its caller does.
     */
    private void selectVolumeChapters(int volumeId, boolean select) {
        if (chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter _chapter = chapters.get(i);
                if (_chapter.isVolume()) {
                    continue;
                }
                if (_chapter.getVolumeId() == volumeId) {
                    String chapterId = String.valueOf(_chapter.getChapterId());
                    if (select) {
                        // Only ids not already selected are added, so calling this on a partly
                        // selected volume leaves no duplicates in any of the three lists.
                        if (!selectedChapterIds.contains(chapterId)) {
                            selectedChapterIds.add(chapterId);
                            if (_chapter.isPay()) {
                                paidChapterIds.add(chapterId);
                            } else {
                                freeChapterIds.add(chapterId);
                            }
                        }
                    } else {
                        if (selectedChapterIds.contains(chapterId)) {
                            selectedChapterIds.remove(chapterId);
                            if (_chapter.isPay()) {
                                paidChapterIds.remove(chapterId);
                            } else {
                                freeChapterIds.remove(chapterId);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the volume header layout and any other value gets the chapter layout;
        // getItemType decides which.
        if (viewType == VIEW_TYPE_VOLUME) {
            return new VolumeHolder(inflateView(R.layout.read_item_custom_volume, parent));
        } else {
            return new ChapterHolder(inflateView(R.layout.read_item_custom_chapter, parent));
        }
    }

    /**
     * 记录选择的章节
     */
    public void toggleChapterSelect(String chapterId, boolean pay) {
        // Flips one chapter. The caller's pay flag picks the free or paid list, so it has to match
        // the chapter or the two lists drift from the selection. Volume selection marks are left
        // unchanged.
        if (selectedChapterIds.contains(chapterId)) {
            selectedChapterIds.remove(chapterId);
            if (pay) {
                paidChapterIds.remove(chapterId);
            } else {
                freeChapterIds.remove(chapterId);
            }
        } else {
            selectedChapterIds.add(chapterId);
            if (pay) {
                paidChapterIds.add(chapterId);
            } else {
                freeChapterIds.add(chapterId);
            }
        }
        notifyDataSetChanged();
    }

    public void toggleVolumeExpand(Integer volumeId) {
        if (expandedVolumeIds.contains(volumeId)) {
            expandedVolumeIds.remove(volumeId);
        } else {
            expandedVolumeIds.add(volumeId);
        }
        // Only the header rows of that volume are rebound, so their expanded marker updates
        // without a full refresh.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isVolume() && getData().get(i).getVolumeId() == volumeId) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 记录选择的单卷章节
     *
     */
    public void toggleVolumeSelect(int volumeId) {
        // Decides by the volume's own mark, not by its chapters: if the volume is marked, all its
        // chapters are cleared, otherwise all are added. Every row then redraws.
        if (selectedVolumeIds.contains(String.valueOf(volumeId))) {
            selectedVolumeIds.remove(String.valueOf(volumeId));
            selectVolumeChapters(volumeId, false);
        } else {
            selectedVolumeIds.add(String.valueOf(volumeId));
            selectVolumeChapters(volumeId, true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Chapter item) {
        switch (helper.getItemViewType()) {
            case VIEW_TYPE_VOLUME:
                VolumeHolder volumeHolder = (VolumeHolder) helper;
                volumeHolder.tvTitle.setText(item.getTitle());
                // 标记此卷是否已展开
                volumeHolder.tvState.setSelected(expandedVolumeIds.contains(item.getVolumeId()));
                volumeHolder.ivSelect.setSelected(selectedVolumeIds.contains(String.valueOf(item.getVolumeId())));

                // 重置布局参数
                ViewGroup.MarginLayoutParams volumeParams = (ViewGroup.MarginLayoutParams) volumeHolder.rlVolume.getLayoutParams();
                // Holders are recycled, so the margin is reset to 0 on every other row. Only the
                // row at the final data position keeps the 115dp bottom gap.
                volumeParams.bottomMargin = helper.getLayoutPosition() == getData().size() - 1 ? SizeUtils.dp2px(115) : 0;
                volumeHolder.rlVolume.setLayoutParams(volumeParams);

                // 更新卷状态文本
                int requiredPrice = getVolumeLockedPrice(item.getVolumeId());
                volumeHolder.tvState.setText(requiredPrice > 0 ? requiredPrice + "书币" : "免费");
                break;

            case VIEW_TYPE_CHAPTER:
                ChapterHolder chapterHolder = (ChapterHolder) helper;
                chapterHolder.tvTitle.setText(item.getChapterName());

                // 更新布局可见性和选取状态
                chapterHolder.viewLine.setVisibility(item.isVolumeLast() ? View.GONE : View.VISIBLE);
                chapterHolder.ivChapterSelect.setSelected(selectedChapterIds.contains(String.valueOf(item.getChapterId())));

                // 更新状态文本
                chapterHolder.tvState.setText(item.isPay() ? item.isSubscribe() ? "已订"
                        : TextFormatter.getDiscountPrice(item.getPrice(), Double.parseDouble(userAccount.getDiscount())) + "书币"
                        : "免费");

                ViewGroup.MarginLayoutParams chapterParams = (ViewGroup.MarginLayoutParams) chapterHolder.rlChapter.getLayoutParams();
                chapterParams.bottomMargin = helper.getLayoutPosition() == getData().size() - 1 ? SizeUtils.dp2px(115) : 0;
                chapterHolder.rlChapter.setLayoutParams(chapterParams);

                // 更新标题的选取状态
                chapterHolder.tvTitle.setSelected(!isChapterCached(item) || item.isLock());
                // 根据页面样式和当前章节ID设置文字颜色
                if (item.getChapterId() != currentChapterId) {
                    chapterHolder.tvTitle.setTextColor(ContextCompat.getColorStateList(context, pageStyle.getChapterListText()));
                } else {
                    chapterHolder.tvTitle.setTextColor(context.getResources().getColor(pageStyle.getButtonColor()));
                }
                break;
        }
    }

    /**
     * Must run whenever the adapter data changes, since pricing, volume selection and selectAll
     * read only this copy.
     */
    public void syncChapters() {
        chapters.clear();
        chapters.addAll(getData());
    }

    public void selectAll(boolean selectAll) {
        // 首先清除当前所有的选择状态
        selectedChapterIds.clear();
        selectedVolumeIds.clear();
        freeChapterIds.clear();
        paidChapterIds.clear();
        // 只有在有章节的情况下进行
        if (chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter _chapter = chapters.get(i);
                if (selectAll) {
                    // 全选时，根据chapter的类型来决定如何处理
                    if (_chapter.isVolume()) {
                        selectedVolumeIds.add(String.valueOf(_chapter.getVolumeId()));
                    } else {
                        selectedChapterIds.add(String.valueOf(_chapter.getChapterId()));
                    }
                    // 根据chapter是否为付费，更新相应的列表
                    if (!_chapter.isVolume() && _chapter.isPay()) {
                        paidChapterIds.add(String.valueOf(_chapter.getChapterId()));
                    } else if (!_chapter.isVolume()) {
                        freeChapterIds.add(String.valueOf(_chapter.getChapterId()));
                    }
                }
            }
        }
        // 通知适配器数据已更改，需要视图更新
        notifyDataSetChanged();
    }

    @Override
    protected int getItemType(int position) {
        return getData().get(position).isVolume() ? VIEW_TYPE_VOLUME : VIEW_TYPE_CHAPTER;
    }

    public void clearExpandedVolumes() {
        // No refresh happens here, so header rows keep their old expanded marker until they are
        // next bound.
        expandedVolumeIds.clear();
    }

    /**
     * These getters return the live lists themselves, so changes made by callers alter the
     * adapter's state directly.
     */
    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<Integer> getExpandedVolumeIds() {
        return expandedVolumeIds;
    }

    public List<String> getSelectedChapterIds() {
        return selectedChapterIds;
    }

    public List<String> getFreeChapterIds() {
        return freeChapterIds;
    }

    public List<String> getPaidChapterIds() {
        return paidChapterIds;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public static class VolumeHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_state)
        TextView tvState;
        @BindView(R2.id.iv_select)
        ImageView ivSelect;
        @BindView(R2.id.rl_volume)
        RelativeLayout rlVolume;

        public VolumeHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching binding class; creation fails if the
            // row layout lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }

    public static class ChapterHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_state)
        TextView tvState;
        @BindView(R2.id.rl_chapter)
        RelativeLayout rlChapter;
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.iv_chapter_select)
        ImageView ivChapterSelect;

        public ChapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
