/*
 * Shelf list header with two sort tabs (reading time and update time), a new-group entry and a
 * browse button. The sort choice is saved in SettingsManager, reported to an optional
 * OnShelfSortListener and shown through setCurrent's coloring; initView restores it from the saved
 * setting. setEmptyState swaps between the top bar and the bottom block.
 */
package com.garrolin.appuser.components.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;

import com.garrolin.libservice.helpers.manager.SettingsManager;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 书架头部item
 */
public class ShelfHeader extends BaseWidget {
    @BindView(R2.id.tv_view)
    TextView tvView;
    @BindView(R2.id.tv_read)
    TextView tvRead;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.iv_new)
    ImageView ivNew;
    /**
     * Optional; every use is null-checked.
     */
    private OnShelfSortListener sortListener;


    public ShelfHeader(Context context) {
        this(context, null);
    }

    public ShelfHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_shell;
    }

    @Override
    protected void initView() {
        // The saved isSortByUpdate flag is the inverse of isRecently. For example, when the shelf
        // is sorted by update the flag is true, so setCurrent(false) highlights the update tab.
        setCurrent(!SettingsManager.getInstance().isSortByUpdate());
    }


    @OnClick({R2.id.tv_view, R2.id.tv_read, R2.id.tv_update, R2.id.ll_new})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_view) {
            // Posts LIBRARY_GO straight to the default EventBus; unlike the empty-history header,
            // this does not finish the host.
            EventBus.getDefault().post(new MyEvent<>(MyEventCode.LIBRARY_GO));
        } else if (view.getId() == R.id.tv_read) {
            // 按阅读时间排序
            SettingsManager.getInstance().setSortUpdate(false);
            // onSortRead(true) means sort by reading time.
            if (sortListener != null) sortListener.onSortRead(true);
            setCurrent(true);
        } else if (view.getId() == R.id.tv_update) {
            // 按更新时间排序
            SettingsManager.getInstance().setSortUpdate(true);
            if (sortListener != null) sortListener.onSortRead(false);
            setCurrent(false);
        } else if (view.getId() == R.id.ll_new) {
            // Creating a group leaves the sort tab unchanged.
            if (sortListener != null) sortListener.onNewGroup();
        }
    }

    public void setCurrent(boolean isRecently) {
        if (isRecently) {
            tvRead.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
            tvUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        } else {
            tvUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
            tvRead.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        }
        // The new-group styling is the same for both tabs and is reapplied on every call.
        tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        ivNew.setImageResource(R.drawable.user_group_add);
    }

    public void setEmptyState(boolean empty) {
        // Exactly one of llTop and llBottom is visible after each call.
        if (empty) {
            llTop.setVisibility(GONE);
            llBottom.setVisibility(VISIBLE);
        } else {
            llTop.setVisibility(VISIBLE);
            llBottom.setVisibility(GONE);
        }
    }

    public void setOnShelfSortListener(OnShelfSortListener onShelfSortListener) {
        this.sortListener = onShelfSortListener;
    }

    public interface OnShelfSortListener {
        /**
         * isRecently is true for reading-time order and false for update-time order.
         */
        void onSortRead(boolean isRecently);

        void onNewGroup();
    }
}
