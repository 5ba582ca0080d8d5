/*
 * Shows a frame's recommended items in a two-column grid and forwards each tap, along with the
 * frame, to the jump listener. The constructor only stores the frame and listener. initView builds
 * the adapter and fills it, so it has to run after the views are bound. updateFrame then replaces
 * both the list and the frame that later taps report.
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

public class ShopGridView extends BaseShopView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    /**
     * Created in initView; onItemClick and updateFrame both read items through it.
     */
    private LibraryAdapter adapter;
    private LibraryFrame frame;

    public ShopGridView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = jumpListener;
    }

    /**
     * The parameter named adapter shadows the field. this.adapter is the one built in initView.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current list, which updateFrame may have replaced
        // since initView.
        if (jumpListener != null) {
            jumpListener.onJump(this.adapter.getItem(position), frame);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_grid;
    }

    @Override
    protected void initView() {
        // Keeps this list out of nested scrolling with any enclosing scroller.
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), LibraryAdapter.TYPE_GRID);
        // A span count of 2 lays the items out in two columns, filling row by row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(adapter);
        // A missing frame or a missing list leaves the adapter empty instead of passing null in.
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
        // rvList is null before binding and after unbind; at those times the call is ignored and
        // the frame is not stored.
        if (frame == null || rvList == null) return;
        this.frame = frame;
        // Replaces the whole list; the frame stored above is the one later taps pass on.
        adapter.setList(frame.getRecommendContentList());
    }
}
