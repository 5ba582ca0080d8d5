/*
 * Renders a feed of book lists (CollectionList) as cards and pages in more items through
 * LoadMoreModule. Each card shows the author's avatar and name, the creation time and book count,
 * the title, notes, collect/share/comment counters and up to four book covers. convertItem does a
 * full fill when payloads is null; otherwise it only refreshes the collect state and the counters.
 * The book strip and the colors are rebuilt on every call. A tap on the option icon goes to
 * handleOptionClick, which measures the icon on screen and passes ownership, position and list id
 * to the listener set by setOptionClickListener.
 */
package com.garrolin.apphub.ui.adapters;

import com.garrolin.libbase.utils.text.DateUtils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.ui.adapters.nine.NineGridAdapter;
import com.garrolin.libbase.base.adapter.BasePayloadAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import java.util.List;

/**
 * @Description 书单
 */
public class CollectionAdapter extends BasePayloadAdapter<CollectionList, CollectionAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Optional; while it is null, taps on the option icon do nothing.
     */
    private OnOptionClickListener optionClickListener;

    public CollectionAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_collection);
    }

    public void setOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.optionClickListener = onOptionClickListener;
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, CollectionList collectionList, List<?> payloads) {
        // On the full path every text and image is written again, because a recycled holder still
        // shows the previous card's values.
        if (payloads == null) {
            viewHolder.tvName.setText(collectionList.getNickName());
            // For a list holding 3 books this shows the formatted create time followed by " · 共3本"
            // (3 books in total).
            viewHolder.tvTime.setText(DateUtils.formatTime(collectionList.getCreateTime()) + " · 共" + collectionList.getBookCount() + "本");
            viewHolder.tvContent.setText(collectionList.getListNotes());
            viewHolder.tvTitle.setText(collectionList.getListName());
            viewHolder.ivHead.setHeaderInfoWithAuthor(collectionList.getImgUrl(), collectionList.getFrame(), String.valueOf(collectionList.getCmUserId()), true, false);
            // A zero count shows the word label 收藏 (collect) instead of "0"; a count of 12 shows
            // "12". The share and comment counters follow the same rule.
            viewHolder.tvStar.setText(collectionList.getCollectCount() == 0 ? "收藏" : String.valueOf(collectionList.getCollectCount()));
            viewHolder.tvShare.setText(collectionList.getShareNum() == 0 ? "分享" : String.valueOf(collectionList.getShareNum()));
            // No path in this adapter makes the top badge visible.
            viewHolder.tvTop.setVisibility(View.GONE);
            viewHolder.tvStar.setSelected(collectionList.isCollect());
            viewHolder.tvComment.setText(collectionList.getReplyNum() == 0 ? "评论" : String.valueOf(collectionList.getReplyNum()));
            // The listener is attached again on each full bind, so the lambda captures this card's
            // CollectionList and not the item the recycled holder showed before.
            viewHolder.ivOption.setOnClickListener(v -> handleOptionClick(viewHolder, collectionList, v));
        } else {
            // With payloads present, only the collect state and the three counters change. The
            // avatar, texts and option listener keep what the last full bind set.
            viewHolder.tvStar.setSelected(collectionList.isCollect());
            viewHolder.tvStar.setText(collectionList.getCollectCount() == 0 ? "收藏" : String.valueOf(collectionList.getCollectCount()));
            viewHolder.tvShare.setText(collectionList.getShareNum() == 0 ? "分享" : String.valueOf(collectionList.getShareNum()));
            viewHolder.tvComment.setText(collectionList.getReplyNum() == 0 ? "评论" : String.valueOf(collectionList.getReplyNum()));
        }
        List<NovelFrame> frameList = collectionList.getBookList();
        // An empty book list hides the whole strip. getBookList must return a list here, not null.
        if (frameList.size() > 0) {
            viewHolder.llBooks.setVisibility(View.VISIBLE);
            // All four slots are first set to INVISIBLE, which keeps their space in the row, so a
            // recycled card that showed four books keeps no stale covers. Example: with 2 books,
            // slots 1 and 2 become visible and slots 3 and 4 stay invisible. Books after the
            // fourth are never shown.
            viewHolder.ivList1.setVisibility(View.INVISIBLE);
            viewHolder.ivList2.setVisibility(View.INVISIBLE);
            viewHolder.ivList3.setVisibility(View.INVISIBLE);
            viewHolder.ivList4.setVisibility(View.INVISIBLE);
            viewHolder.tvList1.setVisibility(View.INVISIBLE);
            viewHolder.tvList2.setVisibility(View.INVISIBLE);
            viewHolder.tvList3.setVisibility(View.INVISIBLE);
            viewHolder.tvList4.setVisibility(View.INVISIBLE);
            if (frameList.size() > 0) {
                viewHolder.tvList1.setText(frameList.get(0).getBookName());
                viewHolder.ivList1.setVisibility(View.VISIBLE);
                viewHolder.tvList1.setVisibility(View.VISIBLE);
                MyGlideApp.with(getContext()).loadPoster(frameList.get(0).getImgUrl(), 6).into(viewHolder.ivList1);
            }
            if (frameList.size() > 1) {
                viewHolder.tvList2.setText(frameList.get(1).getBookName());
                viewHolder.ivList2.setVisibility(View.VISIBLE);
                viewHolder.tvList2.setVisibility(View.VISIBLE);
                MyGlideApp.with(getContext()).loadPoster(frameList.get(1).getImgUrl(), 6).into(viewHolder.ivList2);
            }
            if (frameList.size() > 2) {
                viewHolder.tvList3.setText(frameList.get(2).getBookName());
                viewHolder.ivList3.setVisibility(View.VISIBLE);
                viewHolder.tvList3.setVisibility(View.VISIBLE);
                MyGlideApp.with(getContext()).loadPoster(frameList.get(2).getImgUrl(), 6).into(viewHolder.ivList3);
            }

            if (frameList.size() > 3) {
                viewHolder.tvList4.setText(frameList.get(3).getBookName());
                viewHolder.ivList4.setVisibility(View.VISIBLE);
                viewHolder.tvList4.setVisibility(View.VISIBLE);
                MyGlideApp.with(getContext()).loadPoster(frameList.get(3).getImgUrl(), 6).into(viewHolder.ivList4);
            }
        } else {
            viewHolder.llBooks.setVisibility(View.GONE);
        }

        // The colors, option icon tint and frame background are reset on both paths, so every card
        // ends up with the same styling whatever a recycled view carried.
        viewHolder.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        viewHolder.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
        viewHolder.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.text_666));
        viewHolder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        viewHolder.ivOption.clearColorFilter();
        viewHolder.tvList1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        viewHolder.tvList2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        viewHolder.tvList3.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        viewHolder.tvList4.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        viewHolder.llFrame.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colors_white));
    }

    /**
     * The icon's visible rectangle is read at tap time in global coordinates, so rect.top reflects
     * where the card has scrolled to.
     */
    private void handleOptionClick(ViewHolder viewHolder, CollectionList collectionList, View view) {
        Rect rect = new Rect();
        viewHolder.ivOption.getGlobalVisibleRect(rect);
        if (optionClickListener != null) {
            // isMaster is true when the list owner's id, turned into text, equals the current
            // user's id. The position subtracts the header rows: with one header, the card at
            // layout position 3 reports 2, its index in the data list.
            optionClickListener.onOptionClick(TextUtils.equals(String.valueOf(collectionList.getCmUserId()), UserInfoManager.getInstance().getUserId()), rect.top, viewHolder.getLayoutPosition() - getHeaderLayoutCount(), collectionList.getListId());
        }
    }

    /**
     * Receives, for the tapped card: the ownership flag, the top y of the option icon, the
     * position in the data list and the list id.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean isMaster, int top, int position, int id);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(3899)
        HeaderView ivHead;
        @BindView(4354)
        TextView tvName;
        @BindView(4394)
        TextView tvTime;
        @BindView(3915)
        ImageView ivOption;
        @BindView(4321)
        TextView tvContent;
        @BindView(4396)
        TextView tvTitle;
        @BindView(4397)
        TextView tvTop;
        @BindView(4319)
        TextView tvComment;
        @BindView(4380)
        TextView tvShare;
        @BindView(4384)
        TextView tvStar;
        @BindView(3897)
        ImageView ivFrame;
        @BindView(3956)
        LinearLayout llFrame;

        @BindView(3908)
        MyImageView ivList1;
        @BindView(3909)
        MyImageView ivList2;
        @BindView(3910)
        MyImageView ivList3;
        @BindView(3911)
        MyImageView ivList4;
        @BindView(3948)
        LinearLayout llBooks;
        @BindView(4345)
        TextView tvList1;
        @BindView(4346)
        TextView tvList2;
        @BindView(4347)
        TextView tvList3;
        @BindView(4348)
        TextView tvList4;

        private NineGridAdapter gridHelper = new NineGridAdapter();

        /**
         * ButterKnife fills every view field here, before convertItem first runs for this holder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
