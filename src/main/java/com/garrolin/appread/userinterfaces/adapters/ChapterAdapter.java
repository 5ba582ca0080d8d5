/*
 * Fills a chapter directory list in which each Chapter item is either a volume header or a chapter
 * row, with the row type chosen by Chapter.isVolume. Headers show a title and an expanded state
 * taken from expandedVolumes, which toggleVolume edits. Chapter rows show name, publish time,
 * comment count and lock and download icons, based on LocalFileUtil.isChapterEncrypted for this
 * book. toggleVolume only redraws header rows; it adds and removes no rows.
 */
package com.garrolin.appread.userinterfaces.adapters;

import com.garrolin.libservice.util.file.LocalFileUtil;
import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.server.bean.reading.Chapter;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends BaseMultiAdapter<Chapter, BaseViewHolder> {
    private List<Integer> expandedVolumes = new ArrayList<>();
    private int currentChapterId;
    private String bookId;

    public static final int TYPE_VOLUME = 0;
    public static final int TYPE_CHAPTER = 1;

    public ChapterAdapter(Context context, int currentChapterId, String bookId) {
        super(context);
        this.currentChapterId = currentChapterId;
        this.bookId = bookId;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VOLUME) {
            return new VolumeHolder(inflateView(R.layout.read_chapter_volume, parent));
        } else {
            return new ChapterHolder(inflateView(R.layout.read_chapter, parent));
        }
    }

    public void toggleVolume(Integer volumeId) {
        if (expandedVolumes.contains(volumeId)) {
            // volumeId is an Integer, so this calls remove(Object) and deletes the matching id
            // rather than the element at that index.
            expandedVolumes.remove(volumeId);
        } else {
            expandedVolumes.add(volumeId);
        }
        // Every header whose volume id matches is redrawn so its state icon reflects the toggle.
        // For example, toggling 3 while [3] is expanded empties the list and redraws volume 3's
        // header as collapsed.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isVolume() && getData().get(i).getVolumeId() == volumeId) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Chapter chapter) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_CHAPTER:
                ChapterHolder holder = (ChapterHolder) baseViewHolder;
                holder.tvTitle.setText(chapter.getChapterName());
                // The title is marked selected when the chapter is locked or isChapterEncrypted
                // returns false, so the selector colour below can tell those rows apart.
                holder.tvTitle.setSelected(!LocalFileUtil.isChapterEncrypted(chapter, bookId) || chapter.isLock());
                // Other chapters get a colour state list that follows the selected flag. The
                // current chapter gets one fixed colour, so its selected flag has no visible
                // effect.
                if (chapter.getChapterId() != currentChapterId) {
                    holder.tvTitle.setTextColor(ContextCompat.getColorStateList(context, R.color.read_text_chapter_lock_selector_white));
                } else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.read_color_button_white));
                }
                holder.tvTime.setText(DateUtils.formatTime(chapter.getPublishTime()));
                // A zero roast count hides the badge. The count is still written, so a recycled
                // holder shows no leftover number.
                holder.tvComment.setVisibility(chapter.getRoastCount() == 0 ? View.GONE : View.VISIBLE);
                holder.tvComment.setText(String.valueOf(chapter.getRoastCount()));
                holder.ivLock.setVisibility(chapter.isLock() ? View.VISIBLE : View.GONE);
                // The download icon appears only for an unlocked chapter for which
                // isChapterEncrypted returns false.
                holder.ivDownload.setVisibility((chapter.isLock() || LocalFileUtil.isChapterEncrypted(chapter, bookId)) ? View.GONE : View.VISIBLE);
                // These three resources are set on every bind, so the comment text, lock icon and
                // download icon always use their night variants.
                holder.tvComment.setTextColor(ContextCompat.getColor(getContext(), R.color.read_color_chapter_lock_night));
                holder.ivLock.setImageResource(R.drawable.icon_chapter_lock_night);
                holder.ivDownload.setImageResource(R.drawable.icon_chapter_download_night);
                break;
            case TYPE_VOLUME:
                VolumeHolder volumeHolder = (VolumeHolder) baseViewHolder;
                volumeHolder.tvTitle.setText(chapter.getTitle());
                // The state icon is selected when this volume's id is in expandedVolumes; this is
                // how toggleVolume's redraw shows the new state.
                volumeHolder.ivState.setSelected(expandedVolumes.contains(chapter.getVolumeId()));
                break;
        }
    }

    @Override
    protected int getItemType(int position) {
        if (getData().get(position).isVolume()) {
            return TYPE_VOLUME;
        } else {
            return TYPE_CHAPTER;
        }
    }

    /**
     * Only clears the list; rows are not redrawn here, so headers keep their old state until the
     * list is refreshed.
     */
    public void clearExpandedVolumes() {
        expandedVolumes.clear();
    }

    /**
     * Returns the live list, so any change by the caller alters which volumes convert draws as
     * expanded.
     */
    public List<Integer> getExpandedVolumes() {
        return expandedVolumes;
    }

    public static class ChapterHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.iv_lock)
        ImageView ivLock;
        @BindView(R2.id.iv_download)
        ImageView ivDownload;
        @BindView(R2.id.view_line)
        View viewLine;

        public ChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class VolumeHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.iv_state)
        ImageView ivState;

        public VolumeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
