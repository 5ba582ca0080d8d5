/*
 * Binds reading-history entries into user_item_history and passes load-more end and complete
 * through to the adapter's module for the screen that pages the history.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;

/**
 * Reading history rows; the row button (tv_option) reads on for a book on the shelf, says the book
 * is off sale, or adds it to the shelf.
 */
public class ReadRecordAdapter extends BaseAdapter<ReadHistory, BaseViewHolder> {

    public ReadRecordAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_history);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ReadHistory history) {
        holder.setText(R.id.tv_title, history.getBookName());
        // A null chapter name leaves the line blank instead of showing the prefix with no chapter
        // after it.
        holder.setText(R.id.tv_desc, history.getReadChapterName() == null ? "" : "读到：" + history.getReadChapterName());
        holder.setText(R.id.tv_time, history.getReadTime());
        // The label is chosen by two flags: isShelf with isLocal gives the read-on text, isShelf
        // alone gives the off-sale text, and without isShelf the add-to-shelf text shows whatever
        // isLocal is.
        holder.setText(R.id.tv_option, history.isShelf() ? (history.isLocal() ? "继续阅读" : "已下架") : "加入书架");
        MyGlideApp.with(context).loadPoster(history.getImgUrl(), 6).into((ImageView) holder.getView(R.id.iv_poster));
    }

    public void loadMoreEnd() {
        getLoadMoreModule().loadMoreEnd();
    }

    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }
}
