/*
 * Shows a frame's recommended items in a single horizontal row under a title view, with a
 * decorative frame image. The constructor stores the page, frame and listener. initView then
 * builds the adapter, hands the frame and page to the title view and fills the row, so it depends
 * on the views being bound first. Taps go to the jump listener with the current frame, and
 * updateFrame swaps in a new list and frame.
 */
package com.garrolin.apphome.components.shop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.main.LibraryFrame;

public class ShopLineView extends BaseShopView {

    @BindView(R2.id.view_title)
    ShopTitleView viewTitle;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.iv_frame)
    MyImageView ivFrame;
    /**
     * Created in initView; onItemClick and updateFrame read items through it.
     */
    private LibraryAdapter adapter;
    /**
     * Used only for the title view binding in initView.
     */
    private String page;
    private LibraryFrame frame;

    public ShopLineView(Context context, String page, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = jumpListener;
        this.page = page;
    }

    /**
     * The adapter parameter shadows the field. Items are read from this.adapter, built in
     * initView.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            // The position indexes whatever list the adapter holds now, which may be one set later
            // by updateFrame.
            jumpListener.onJump(this.adapter.getItem(position), frame);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_line;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), LibraryAdapter.TYPE_LINE);
        // A horizontal layout that is not reversed places items left to right in one scrolling
        // row.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        // The title view receives the frame as it stands here; updateFrame does not pass it a
        // later frame.
        viewTitle.bind(frame, page);
        // A missing frame or a missing list leaves the row empty instead of giving null to the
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
        ivFrame.setImageResource(R.drawable.list_frame_right_day);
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
