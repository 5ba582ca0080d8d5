/*
 * Shows a frame's recommended items in a three-column grid under a title header and sends item
 * taps to the jump listener. The constructor stores the frame, page and listener. initView needs
 * the bound layout fields; it builds the grid from the stored frame and sets the content
 * container's background. updateFrame later swaps in a new frame and its list. Each tap sends the
 * tapped item together with the frame held at that moment.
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

/**
 * @ClassName ShopNineView
 * @Description 首页（商城）book
 */
public class ShopNineView extends BaseShopView {

    @BindView(R2.id.view_title)
    ShopTitleView viewTitle;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    private LibraryAdapter adapter;
    private LibraryFrame libraryFrame;
    private String page;

    /**
     * Keeps the frame, page and listener for initView and updateFrame. A null frame or null
     * content list leaves the grid empty.
     */
    public ShopNineView(Context context, String page, LibraryFrame libraryFrame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.libraryFrame = libraryFrame;
        this.jumpListener = jumpListener;
        this.page = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_rec;
    }

    @Override
    protected void initView() {
        // Turns off the grid's own nested scrolling so scroll gestures pass to its parent.
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), LibraryAdapter.TYPE_NINE);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(adapter);
        viewTitle.bind(libraryFrame, page);
        if (libraryFrame != null && libraryFrame.getRecommendContentList() != null) {
            adapter.setList(libraryFrame.getRecommendContentList());
        }
        adapter.setOnItemClickListener(this::onItemClicked);
        // A zero change duration makes list updates redraw changed items at once instead of
        // animating the change.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
        llContent.setBackgroundResource(R.drawable.bg_white_8_day);
    }

    /**
     * The adapter argument is not used. The item is read from the field adapter at the tapped
     * position, so positions match the list last given to setList.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            jumpListener.onJump(this.adapter.getItem(position), libraryFrame);
        }
    }

    @Override
    public void updateFrame(LibraryFrame libraryFrame) {
        // rvList is null until the layout is bound and after unbind, and adapter only exists after
        // initView. This guard skips updates outside that window. A null frame keeps the current
        // frame and list.
        if (libraryFrame == null || rvList == null) {
            return;
        }
        this.libraryFrame = libraryFrame;
        adapter.setList(libraryFrame.getRecommendContentList());
    }

}
