/*
 * Lists the NovelFrame books being added to a book list, each with cover, author, manga badge and
 * recommendation note. The user reorders rows by pressing the move icon. The adapter keeps the
 * SwipeRecyclerView it was built with and hands it to each holder on bind. The holder's touch
 * listener then asks that view to start a drag.
 */
package com.garrolin.apphub.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * @Description 书单创建添加书本
 */
public class CollectionAddAdapter extends BaseAdapter<NovelFrame, CollectionAddAdapter.ViewHolder> {
    private SwipeRecyclerView menuRecyclerView;

    public CollectionAddAdapter(@NonNull Context context, SwipeRecyclerView recyclerView) {
        super(context, R.layout.community_item_collection_new);
        this.menuRecyclerView = recyclerView;
    }

    @Override
    protected void convertItem(ViewHolder viewHolder, NovelFrame novelFrame) {
        viewHolder.tvTitle.setText(novelFrame.getBookName());
        viewHolder.tvDesc.setText(novelFrame.getAuthorName() + "");
        MyGlideApp.with(getContext()).loadCorner(novelFrame.getImgUrl(), 4).into(viewHolder.ivPoster);
        viewHolder.ivManga.setVisibility(novelFrame.isManga() ? View.VISIBLE : View.GONE);
        // A holder gets the recycler reference only here, so its move icon can start a drag only
        // after the row has been bound at least once.
        viewHolder.swipeRecyclerView = menuRecyclerView;
        // A null or empty note shows the prompt 点击写下推荐语 (tap to write a recommendation) instead.
        viewHolder.tvRec.setText(TextUtils.isEmpty(novelFrame.getRecomNotes()) ? "点击写下推荐语" : novelFrame.getRecomNotes());
    }

    public static class ViewHolder extends BaseViewHolder implements View.OnTouchListener {
        @BindView(3894)
        ImageView ivDelete;
        @BindView(3917)
        ImageView ivPoster;
        @BindView(3912)
        ImageView ivManga;
        @BindView(4396)
        TextView tvTitle;
        @BindView(4325)
        TextView tvDesc;
        @BindView(3914)
        ImageView ivMove;
        @BindView(4372)
        TextView tvRec;

        SwipeRecyclerView swipeRecyclerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Has to follow ButterKnife.bind, since that call is what sets ivMove.
            ivMove.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The drag starts on the first touch-down on the icon, with no long press needed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                swipeRecyclerView.startDrag(this);
            }
            // Returning false leaves the touch unconsumed, so other handlers still receive the
            // event after the drag starts.
            return false;
        }
    }
}
