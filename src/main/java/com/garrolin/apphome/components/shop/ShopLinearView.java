/*
 * Shows a frame's recommended items as a vertical list under a title view. The constructor stores
 * the page, frame and listener. initView builds the adapter, gives the frame and page to the title
 * view and fills the list, so it needs the bound views. Taps go to the jump listener with the
 * current frame, and updateFrame replaces the list and that frame.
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
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.main.LibraryFrame;

public class ShopLinearView extends BaseShopView {

    @BindView(R2.id.view_title)
    ShopTitleView viewTitle;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    /**
     * Created in initView; onItemClick and updateFrame reach the items through it.
     */
    private LibraryAdapter adapter;
    /**
     * Read only when the title view is bound in initView.
     */
    private String page;
    private LibraryFrame frame;

    public ShopLinearView(Context context, String page, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = jumpListener;
        this.page = page;
    }

    /**
     * The adapter parameter shadows the field. this.adapter is the one set up in initView.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (jumpListener != null) {
            // The position is looked up in the adapter's current list, which may have been
            // replaced by updateFrame.
            jumpListener.onJump(this.adapter.getItem(position), frame);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_linear;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), LibraryAdapter.TYPE_LINEAR);
        // A vertical layout that is not reversed stacks items top to bottom.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        // The title view gets the frame held at this point; later frames from updateFrame do not
        // reach it.
        viewTitle.bind(frame, page);
        // A missing frame or a missing list leaves the list empty instead of handing null to the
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
        // rvList is null before binding and after unbind; in those states the call returns without
        // storing the frame.
        if (frame == null || rvList == null) return;
        this.frame = frame;
        adapter.setList(frame.getRecommendContentList());
    }
}
