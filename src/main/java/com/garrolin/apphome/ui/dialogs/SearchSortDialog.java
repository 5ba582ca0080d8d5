/*
 * Top dialog that lets the user pick one of four sort orders and report it by index. setCurrent
 * keeps ivSorts and tvSorts in step by their position in the two lists and stores the chosen index
 * in rankType. initView draws the starting choice, and each click redraws it, calls
 * OnSortClickListener with the index and closes the dialog.
 */
package com.garrolin.apphome.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.dialog.BaseTopDialog;

import java.util.List;

/**
 * 搜索的排序
 */
public class SearchSortDialog extends BaseTopDialog {

    @BindView(R2.id.rl_sales)
    RelativeLayout rlSales;
    @BindViews({3883, 3861, 3886, 3896})
    List<ImageView> ivSorts;
    @BindViews({R2.id.tv_rec, R2.id.tv_fame, R2.id.tv_sale, R2.id.tv_update})
    List<TextView> tvSorts;

    private int rankType;// 当前选中的排序下标
    private boolean isCollection;
    private OnSortClickListener sortListener;

    /**
     * rankType is the starting index to highlight; isCollection decides whether rlSales is hidden.
     */
    public SearchSortDialog(@NonNull Context context, int rankType, boolean isCollection, OnSortClickListener sortListener) {
        super(context);
        this.sortListener = sortListener;
        this.rankType = rankType;
        this.isCollection = isCollection;
    }

    /**
     * Every icon is hidden and every label deselected first, then only index rankType is shown and
     * selected. An index outside 0 to 3 leaves nothing selected but is still stored. tvSorts must
     * be at least as long as ivSorts.
     */
    private void setCurrent(int rankType) {
        for (int i = 0; i < ivSorts.size(); i++) {
            ivSorts.get(i).setVisibility(View.GONE);
            tvSorts.get(i).setSelected(false);
            if (rankType == i) {
                ivSorts.get(i).setVisibility(View.VISIBLE);
                tvSorts.get(i).setSelected(true);
            }
        }
        this.rankType = rankType;
    }

    @Override
    protected void initView() {
        if (isCollection) {
            rlSales.setVisibility(View.GONE);
        }
        // The stored rankType is drawn here, once the views are bound.
        setCurrent(rankType);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R2.id.tv_rec, R2.id.tv_fame, R2.id.tv_sale, R2.id.tv_update})
    public void onClick(View v) {
        int id = v.getId();
        // The index sent to onSort is the position of the label in tvSorts: tv_rec 0, tv_fame 1,
        // tv_sale 2, tv_update 3. The dialog closes even when no listener is set.
        if (id == R.id.tv_rec) {
            setCurrent(0);
            if (sortListener != null) {
                sortListener.onSort(0);
            }
            dismiss();
        } else if (id == R.id.tv_fame) {
            setCurrent(1);
            if (sortListener != null) {
                sortListener.onSort(1);
            }
            dismiss();
        } else if (id == R.id.tv_sale) {
            setCurrent(2);
            if (sortListener != null) {
                sortListener.onSort(2);
            }
            dismiss();
        } else if (id == R.id.tv_update) {
            setCurrent(3);
            if (sortListener != null) {
                sortListener.onSort(3);
            }
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_search_sort;
    }

    public interface OnSortClickListener {
        void onSort(int sortType);
    }
}
