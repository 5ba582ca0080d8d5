/*
 * Lists a frame's recommended items in a two-column grid through LibraryAdapter in its double
 * layout. A tapped item is sent to the jump listener together with the current frame. The adapter
 * is created in initView, so updateFrame, which reuses it, only acts once the list view is bound.
 */
package com.garrolin.apphome.components.shop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.main.LibraryFrame;

public class ShopDoubleView extends BaseShopView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    private LibraryAdapter libraryAdapter;
    private LibraryFrame frame;

    public ShopDoubleView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);

        this.frame = frame;

        this.jumpListener = jumpListener;

    }


    /**
     * position comes from the adapter's click callback, so getItem returns the entry that was
     * tapped.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            jumpListener.onJump(libraryAdapter.getItem(position),frame);
        }
    }

    @Override
    protected void initView() {
        // Keeps the grid out of nested scrolling with its parent.
        rvList.setNestedScrollingEnabled(false);
        libraryAdapter = new LibraryAdapter(getContext(), LibraryAdapter.TYPE_DOUBLE);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(libraryAdapter);
        // Unlike in the banner views, a null frame is tolerated here and leaves the grid empty.
        if (frame != null && frame.getRecommendContentList() != null) {
            libraryAdapter.setList(frame.getRecommendContentList());
        }
        libraryAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // A change duration of zero makes item updates apply at once instead of animating.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void updateFrame(LibraryFrame frame) {
        // Ignored while the grid is unbound or the frame is null. A null list still replaces the
        // stored frame, but the current items stay.
        if (frame != null && rvList != null) {
            this.frame = frame;
            if (this.frame.getRecommendContentList() != null)
                libraryAdapter.setList(this.frame.getRecommendContentList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_double;
    }
}
