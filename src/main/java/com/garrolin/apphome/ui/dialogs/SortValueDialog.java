/*
 * Shows a list of sort options in a card placed a caller-given distance from the top. It
 * highlights the option whose value equals the current selection, and reports the tapped position
 * to a listener before closing. The constructor only stores its inputs, and the views are touched
 * only in initView, which needs viewCard and rvList already bound. The reported position indexes
 * the list given to the constructor, because the adapter is fed this dialog's copy of that list in
 * the same order.
 */
package com.garrolin.apphome.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garrolin.apphome.R;
import com.garrolin.apphome.server.bean.SortValueItem;
import com.garrolin.apphome.ui.adapters.SortValueAdapter;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SortValueDialog extends BasePositionDialog {
    @BindView(4397)
    CardView viewCard;
    @BindView(4125)
    MyRecyclerView rvList;
    private int topMargin;
    /**
     * This is the dialog's own list, filled from the constructor argument, so later changes to the
     * caller's list do not reach the dialog. The argument must not be null, because addAll is
     * called on it.
     */
    private List<SortValueItem> items = new ArrayList<>();
    private SortValueAdapter sortAdapter;
    private SortValueItem selectedItem;
    private OnSortListener sortListener;

    public SortValueDialog(@NonNull Context context, SortValueItem selectedItem, int topMargin, List<SortValueItem> items, OnSortListener sortListener) {
        super(context, null);
        this.topMargin = topMargin;
        this.items.addAll(items);
        this.selectedItem = selectedItem;
        this.sortListener = sortListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dialog_sort_value;
    }

    @Override
    protected void initView() {
        // The cast needs margin-aware layout params from the card's parent. Setting the params
        // back is what applies the new top margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewCard.getLayoutParams();
        marginLayoutParams.topMargin = topMargin;
        viewCard.setLayoutParams(marginLayoutParams);
        sortAdapter = new SortValueAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(sortAdapter);
        if (items != null) {
            sortAdapter.setList(items);
            if (!items.isEmpty()) {
                // Mark the item matching the current sort value
                for (int i = 0; i < items.size(); i++) {
                    // Items are matched by value text, not by object, and TextUtils.equals treats
                    // two null values as equal. Every match calls setSelectIndex, so with
                    // duplicate values the last matching index is the final call. With no
                    // selectedItem, nothing is marked.
                    if (selectedItem != null && TextUtils.equals(selectedItem.getValue(), items.get(i).getValue())) {
                        sortAdapter.setSelectIndex(i);
                    }
                }
            }
        }
        // Without a listener, a tap neither reports a position nor closes the dialog.
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (sortListener != null) {
                sortListener.onSortValue(position);
                dismiss();
            }
        });
    }

    public interface OnSortListener {
        void onSortValue(int position);
    }
}
