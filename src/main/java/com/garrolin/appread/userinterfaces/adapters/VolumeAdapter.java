/*
 * Shows a table of contents as one flat list of Chapter items, where isVolume decides whether an
 * item is a volume header or a chapter row. getItemType maps each item to a view type, and
 * onCreateDefViewHolder inflates the matching layout from the current reading style. Volume
 * expansion is kept as a list of volume ids: toggleVolume flips membership and refreshes only the
 * matching header rows. It does not add or remove chapter rows, so toggling changes only the
 * header's state icon. Chapter rows show lock, download and comment state, and the current chapter
 * gets its own colour.
 */
package com.garrolin.appread.userinterfaces.adapters;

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
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.util.file.LocalFileUtil;
import com.garrolin.libbase.utils.text.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 卷目录
 */
public class VolumeAdapter extends BaseMultiAdapter<Chapter, BaseViewHolder> {
    public static final int TYPE_VOLUME = 0;
    public static final int TYPE_CHAPTER = 1;

    /**
     * The chapter with this id is drawn in the style's button colour instead of the normal list
     * colour.
     */
    private int currentChapterId;
    private String bookId;
    private List<Integer> expandedVolumeIds = new ArrayList<>();  // 记录展开的卷ID

    private PageStyle pageStyle;

    public VolumeAdapter(Context context, int currentChapterId, String bookId) {
        super(context);
        this.pageStyle = ReadSettings.getInstance().getReadBgStyle();
        this.currentChapterId = currentChapterId;
        this.bookId = bookId;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_VOLUME gets a chapter layout.
        if (viewType == TYPE_VOLUME) {
            return new VolumeHolder(inflateView(pageStyle.getVolumeListLayout(), parent));
        } else {
            return new ChapterHolder(inflateView(pageStyle.getChapterListLayout(), parent));
        }
    }

    // 方法用于更新展开状态
    public void toggleVolume(Integer volumeId) {
        // volumeId is an Integer, so remove resolves to remove(Object) and deletes the id itself;
        // an int argument would remove by index instead.
        if (expandedVolumeIds.contains(volumeId)) {
            expandedVolumeIds.remove(volumeId);  // 收起卷
        } else {
            expandedVolumeIds.add(volumeId);  // 展开卷
        }
        // 通知该卷所在的行更新
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isVolume() && getData().get(i).getVolumeId() == volumeId) {
                notifyItemChanged(i);  // 更新当前卷
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Chapter item) {
        switch (holder.getItemViewType()) {
            case TYPE_VOLUME: {
                VolumeHolder volumeHolder = (VolumeHolder) holder;
                volumeHolder.tvTitle.setText(item.getTitle());
                // The state icon is marked selected exactly when the volume's id is in the
                // expanded list.
                volumeHolder.ivState.setSelected(expandedVolumeIds.contains(item.getVolumeId()));
                break;
            }
            case TYPE_CHAPTER: {
                ChapterHolder chapterHolder = (ChapterHolder) holder;
                chapterHolder.tvTitle.setText(item.getChapterName());
                // The title is marked not selected only for a chapter that isLocked reports as
                // unlocked and that LocalFileUtil.isChapterEncrypted reports as true for this
                // book; every other case marks it selected.
                chapterHolder.tvTitle.setSelected(LocalFileUtil.isChapterEncrypted(item, bookId) && !item.isLock() ? false : true);
                // Other chapters get a colour state list, which can react to the selected flag set
                // above.
                if (item.getChapterId() != currentChapterId) {
                    chapterHolder.tvTitle.setTextColor(ContextCompat.getColorStateList(context, pageStyle.getChapterListText()));
                } else {
                    chapterHolder.tvTitle.setTextColor(context.getResources().getColor(pageStyle.getButtonColor()));
                }
                chapterHolder.tvTime.setText(DateUtils.formatTime(item.getPublishTime()));
                // Zero comments hides the counter, but its text is still set to "0".
                chapterHolder.tvComment.setVisibility(item.getRoastCount() == 0 ? View.GONE : View.VISIBLE);
                chapterHolder.tvComment.setText(String.valueOf(item.getRoastCount()));
                chapterHolder.ivLock.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
                // The download icon appears only for an unlocked chapter that is not yet encrypted
                // locally.
                chapterHolder.ivDownload.setVisibility(item.isLock() ? View.GONE : LocalFileUtil.isChapterEncrypted(item, bookId) ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected int getItemType(int position) {
        return getData().get(position).isVolume() ? TYPE_VOLUME : TYPE_CHAPTER;
    }

    /**
     * This does not notify the list, so header icons already on screen stay unchanged until their
     * next rebind.
     */
    public void clearExpandedVolumes() {
        expandedVolumeIds.clear();  // 清空展开卷ID列表
    }

    /**
     * Returns the live list, not a copy, so the caller's changes alter which volumes this adapter
     * treats as expanded.
     */
    public List<Integer> getExpandedVolumeIds() {
        return expandedVolumeIds;
    }


    /**
     * The fields are filled by ButterKnife.bind through the matching binding class; viewLine is
     * bound but not used in convert.
     */
    public static class VolumeHolder extends BaseViewHolder {
        @BindView(R2.id.iv_state)
        ImageView ivState;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.view_line)
        View viewLine;

        public VolumeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound the same way as VolumeHolder; convert sets every field here except viewLine.
     */
    public static class ChapterHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.iv_lock)
        ImageView ivLock;
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.iv_download)
        ImageView ivDownload;

        public ChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
