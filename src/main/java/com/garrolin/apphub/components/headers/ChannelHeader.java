/*
 * Builds the header of a channel page: a three-column grid of entry shortcuts, a horizontal row of
 * sort options and an empty message shown when the channel has no posts. The data constructor
 * copies the entry and sort lists, with null becoming empty, for initView to load into the two
 * adapters; updateData and setSorts replace them later. Tapping a sort selects it and passes its
 * value to OnChannelClickListener. Tapping an entry hands its link fields to RouteJumpHelper when
 * the entry asks for a jump. The sort flagged default is preselected whenever a sort list loads.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.server.bean.ChannelJumpInfo;
import com.garrolin.apphub.server.bean.ChannelSortItem;
import com.garrolin.apphub.ui.adapters.ChannelHeaderAdapter;
import com.garrolin.apphub.ui.adapters.ChannelSortAdapter;
import com.garrolin.apphub.ui.adapters.deco.ChannelSortDecoration;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helpers.manager.RouteJumpHelper;
import com.garrolin.libservice.server.bean.hub.Blog;

import java.util.ArrayList;
import java.util.List;

public class ChannelHeader extends BaseWidget {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.rv_sorts)
    MyRecyclerView rvSorts;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;

    private ChannelHeaderAdapter headerAdapter;
    private ChannelSortAdapter sortAdapter;
    private List<ChannelJumpInfo> jumpInfos;
    private List<ChannelSortItem> sortItems;
    private OnChannelClickListener clickListener;

    /**
     * Receives the value of the sort option the user picked.
     */
    public interface OnChannelClickListener {
        void onSortClick(String type);
    }

    /**
     * 排序列表点击
     * @param adapter   adapter
     * @param view      view
     * @param position  position
     */
    private void onSortItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection moves before the listener is notified, so the highlighted option already
        // matches the value the listener gets.
        sortAdapter.setSelectedIndex(position);
        ChannelSortItem item = sortAdapter.getItem(position);
        if (clickListener != null) {
            clickListener.onSortClick(item.getValue());
        }
    }

    /**
     * 入口列表点击
     * @param adapter   adapter
     * @param view      view
     * @param position  position
     */
    private void onJumpItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Entries whose needJump is false do nothing when tapped; the jump passes the same fixed
        // label as both of its trailing arguments.
        ChannelJumpInfo item = headerAdapter.getItem(position);
        if (item.needJump()) {
            RouteJumpHelper.getInstance().jump(item.getConnType(), item.getJumpParam(), item.getConnUrl(), "社区", "社区");
        }
    }

    /**
     * Copies the lists so later changes to the caller's lists do not reach the adapters; blogs is
     * only checked for emptiness to toggle the empty message.
     */
    public ChannelHeader(Context context, List<ChannelJumpInfo> infos, List<ChannelSortItem> sorts, List<Blog> blogs) {
        this(context, null, 0);
        jumpInfos = new ArrayList<>();
        sortItems = new ArrayList<>();
        if (infos != null) {
            jumpInfos.addAll(infos);
        }
        if (sorts != null) {
            sortItems.addAll(sorts);
        }
        if (blogs == null || blogs.isEmpty()) {
            tvEmpty.setVisibility(VISIBLE);
        } else {
            tvEmpty.setVisibility(GONE);
        }
    }

    public ChannelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_heder_channel;
    }

    /**
     * Entries use a three-column grid, and sorts use a non-reversed horizontal list with
     * ChannelSortDecoration between items. Each list loads only when it is non-null, and the click
     * listeners are attached last.
     */
    @Override
    protected void initView() {
        headerAdapter = new ChannelHeaderAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(headerAdapter);
        if (rvList != null && jumpInfos != null && headerAdapter != null) {
            headerAdapter.setList(jumpInfos);
        }

        sortAdapter = new ChannelSortAdapter(getContext());
        rvSorts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSorts.setAdapter(sortAdapter);
        rvSorts.addItemDecoration(new ChannelSortDecoration());
        setSorts(sortItems);

        sortAdapter.setOnItemClickListener(this::onSortItemClick);
        headerAdapter.setOnItemClickListener(this::onJumpItemClick);
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Redraws the sort row without changing its data or its selection.
     */
    public void refreshSortAdapter() {
        if (sortAdapter != null) {
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the entries only for a non-null list, so a null infos keeps the current ones, then
     * recomputes the empty message from blogs.
     */
    public void updateData(List<ChannelJumpInfo> infos, List<Blog> blogs) {
        if (rvList != null && infos != null && headerAdapter != null) {
            headerAdapter.setList(infos);
        }

        if (blogs == null || blogs.isEmpty()) {
            tvEmpty.setVisibility(VISIBLE);
        } else {
            tvEmpty.setVisibility(GONE);
        }
    }

    /**
     * Loads the sort options and selects the first one flagged default; default flags of false,
     * true, true select index 1. If none is flagged, the adapter's selection is left untouched.
     * Nothing happens when the views or the adapter are not ready or sorts is null.
     */
    public void setSorts(List<ChannelSortItem> sorts) {
        if (rvSorts != null && sorts != null && sortAdapter != null) {
            sortAdapter.setList(sorts);
            if (!sorts.isEmpty()) {
                for (int i = 0; i < sorts.size(); i++) {
                    if (sorts.get(i).isDefault()) {
                        sortAdapter.setSelectedIndex(i);
                        break;
                    }
                }
            }
        }
    }
}
