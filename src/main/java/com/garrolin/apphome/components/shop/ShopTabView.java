/*
 * Shows a section's recommended content as a five-column grid and turns each item tap into a jump
 * through the listener plus a report keyed by page. The constructor stores the page, frame and
 * listener, initView builds the grid and loads the stored frame's list when there is one, and
 * updateFrame later swaps in a new frame and list. Both paths write the same frame field, so a tap
 * passes the frame that was last accepted.
 */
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

import com.garrolin.libservice.helpers.manager.AdReporter;

public class ShopTabView extends BaseShopView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    private LibraryAdapter adapter;
    private LibraryFrame libraryFrame;
    private String page;

    /**
     * The frame may be null; the grid then stays empty until updateFrame supplies one.
     */
    public ShopTabView(Context context, String page, LibraryFrame libraryFrame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.libraryFrame = libraryFrame;
        this.jumpListener = jumpListener;
        this.page = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_tab;
    }

    @Override
    protected void initView() {
        // With nested scrolling off, the grid does not take part in its parent's nested scroll.
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), LibraryAdapter.TYPE_TAB);
        // Five columns: a list of 12 items lays out as rows of 5, 5 and 2.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvList.setAdapter(adapter);
        if (libraryFrame != null && libraryFrame.getRecommendContentList() != null)
            adapter.setList(libraryFrame.getRecommendContentList());
        adapter.setOnItemClickListener(this::onItemClick);
        // A zero change duration makes setList refreshes replace items without the change
        // animation.
        if (rvList.getItemAnimator() !=null)
            rvList.getItemAnimator().setChangeDuration(0);
        llContent.setBackgroundResource(R.drawable.bg_white_8_day);
    }

    /**
     * The item is read from the adapter field, which the parameter of the same name hides; the
     * report runs even when no listener is set.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            jumpListener.onJump(this.adapter.getItem(position), libraryFrame);
        }
        AdReporter.report(page, this.adapter.getItem(position).getContentName());
    }

    @Override
    public void updateFrame(LibraryFrame libraryFrame) {
        // A non-null rvList means the views are bound; a null frame is ignored and the previous
        // list stays shown.
        if (rvList != null && libraryFrame != null) {
            this.libraryFrame = libraryFrame;
            adapter.setList(libraryFrame.getRecommendContentList());
        }
    }
}
