/*
 * Header for the book-list collection screen, with a "mine" tab and a "collected" tab. Tab clicks
 * report to an optional OnCollectionListener and call setCurrent. setCurrent recolors the tabs,
 * changes the action button and tip texts, and records createMode so the action button knows
 * whether it means creating a list or viewing lists. setEmptyState shows or hides the bottom block
 * that holds the tip and the action.
 */
package com.garrolin.appuser.components.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseWidget;

/**
 * @Description 书单收藏头部
 */
public class CollectionHeader extends BaseWidget {
    @BindView(R2.id.tv_mine)
    TextView tvMine;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.tv_view)
    TextView tvView;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.iv_new)
    ImageView ivNew;
    /**
     * Optional. Every call through it is null-checked, so clicks before setOnCollectionListener
     * only switch the tab.
     */
    private OnCollectionListener listener;
    /**
     * True while the "mine" tab is current. A tv_view click reads it to tell the listener whether
     * its action means creating a list.
     */
    private boolean createMode = true;

    public CollectionHeader(@NonNull Context context) {
        super(context);
    }

    public CollectionHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_collection;
    }

    @Override
    protected void initView() {
        // Starts on the "mine" tab, which also sets createMode to true.
        setCurrent(false);
    }

    @OnClick({R2.id.tv_mine, R2.id.tv_collect, R2.id.tv_view, R2.id.ll_new})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_mine) {
            // The listener is notified before the tab visuals change.
            if (listener != null) listener.onCollect(false);
            setCurrent(false);
        } else if (id == R.id.tv_collect) {
            if (listener != null) listener.onCollect(true);
            setCurrent(true);
        } else if (id == R.id.tv_view) {
            // Passes createMode: true on the "mine" tab, false on the "collected" tab.
            if (listener != null) listener.onCollection(createMode);
        } else if (id == R.id.ll_new) {
            // ll_new always requests creation, whichever tab is current.
            if (listener != null) listener.onCollection(true);
        }
    }

    public void setCurrent(boolean isCollect) {
        // createMode is the inverse of isCollect. For example, setCurrent(true) makes createMode
        // false, so tv_view then reports onCollection(false).
        createMode = !isCollect;
        if (isCollect) {
            tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
            tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            tvView.setText("查看热门书单");
            tvTip.setText("阁下的收藏空空如也啊");
        } else {
            tvMine.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
            tvCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            tvView.setText("新建书单");
            tvTip.setText("阁下还没有创建过书单");
        }
        // These styles are the same for both tabs and are reapplied on every call.
        tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        ivNew.setImageResource(R.drawable.user_group_add);
        tvView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvView.setBackgroundResource(R.drawable.bg_style_gradient_16_day);
        tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.text_666));
    }

    public void setEmptyState(boolean empty) {
        // Only llBottom is toggled here; llTop keeps whatever visibility it has.
        if (empty) {
            llBottom.setVisibility(VISIBLE);
        } else {
            llBottom.setVisibility(GONE);
        }
    }

    public void setOnCollectionListener(OnCollectionListener onCollectionListener) {
        this.listener = onCollectionListener;
    }

    /**
     * onCollect gets true for the collected tab and false for the mine tab. onCollection gets true
     * when a new list should be created.
     */
    public interface OnCollectionListener{
        void onCollect(boolean collect);
        void onCollection(boolean create);
    }
}
