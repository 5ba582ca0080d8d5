package com.garrolin.apphome.components.shop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.main.LibraryFrame;

/**
 * Shows a frame's recommended items in a two-column grid under a title view, with the adapter
 * built for its TYPE_MANGA item type. The constructor stores the page, frame and listener.
 * initView creates the adapter, gives the frame and page to the title view and fills the grid, so
 * it depends on the bound views. Taps reach the jump listener with the current frame, and
 * updateFrame replaces the list and that frame.
 */
public class ShopMangaView extends BaseShopView {

    @BindView(R2.id.view_title)
    ShopTitleView viewTitle;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    /**
     * Created in initView; onItemClick and updateFrame read it.
     */
    private LibraryAdapter adapter;
    /**
     * Only passed to the title view in initView.
     */
    private String page;
    private LibraryFrame frame;

    public ShopMangaView(Context context, String page, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = jumpListener;
        this.page = page;
    }

    /**
     * The adapter parameter shadows the field. Items come from this.adapter, created in
     * initView.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            // The position indexes the adapter's current list, which may have been replaced by
            // updateFrame.
            jumpListener.onJump(this.adapter.getItem(position), frame);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_manga;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), LibraryAdapter.TYPE_MANGA);
        // A span count of 2 lays items out two per row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(adapter);
        // The title view gets the frame held here; later frames from updateFrame are not passed to
        // it.
        viewTitle.bind(frame, page);
        // A missing frame or a missing list leaves the grid empty instead of handing null to the
        // adapter.
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // A zero change duration makes changed items redraw at once instead of animating.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
        llContent.setBackgroundResource(R.drawable.bg_white_8_day);
    }

    @Override
    public void updateFrame(LibraryFrame frame) {
        // rvList is null before binding and after unbind, so a call made then is ignored and the
        // frame is kept.
        if (frame == null || rvList == null) return;
        this.frame = frame;
        adapter.setList(frame.getRecommendContentList());
    }
}
