/*
 * Shows a selected sort option and a tip label. Tapping the option opens a SortValueDialog placed
 * at the option's top edge on screen. A choice made there updates the label and is reported to an
 * OnSortChangeListener. setSortValues replaces the option list and the selection without notifying
 * the listener, while selectSortValue, called back from the dialog, both updates the label and
 * notifies. initView re-applies whatever selection and tip are stored.
 */
package com.garrolin.apphome.components.headers;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.bean.SortValueItem;
import com.garrolin.apphome.ui.dialogs.SortValueDialog;
import com.garrolin.libbase.base.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.ui.dialog.DialogHelper;

public class SortHeader extends BaseWidget {
    @BindView(R2.id.tv_value)
    TextView tvValue;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    /**
     * Holds the widget's own list of options. setSortValues refills it with clear and addAll, so
     * later changes to the caller's list do not reach the dialog.
     */
    private List<SortValueItem> sortValues = new ArrayList<>();
    private String tipText;
    private SortValueItem selectedValue;
    private OnSortChangeListener sortChangeListener;

    public SortHeader(Context context) {
        this(context, null);
    }

    public SortHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null item keeps the current value text, and an empty tip keeps the current tip text.
     */
    private void updateText(SortValueItem sortValueItem, String tipText) {
        if (sortValueItem != null) {
            tvValue.setText(sortValueItem.getText());
        }
        if (!TextUtils.isEmpty(tipText)) {
            tvTip.setText(tipText);
        }
    }

    /**
     * Callback from the dialog. A position at or past the list size is ignored, so neither the
     * label nor the listener sees a change.
     */
    private void selectSortValue(int position) {
        if (sortValues != null && position < sortValues.size()) {
            selectedValue = sortValues.get(position);
            tvValue.setText(selectedValue.getText());
            if (sortChangeListener != null) {
                sortChangeListener.onSortChange(selectedValue);
            }
        }
    }

    /**
     * sortIndex is expected to be a valid index into the given list. A null or empty list, or a
     * tip view not yet bound, makes the call a no-op that stores nothing. The listener is not told
     * about this selection.
     */
    public void setSortValues(List<SortValueItem> sortValues, String tip, int sortIndex) {
        if (sortValues == null || sortValues.isEmpty() || tvTip == null) return;
        this.sortValues.clear();
        this.sortValues.addAll(sortValues);
        selectedValue = this.sortValues.get(sortIndex);
        this.tipText = tip;
        updateText(selectedValue, tip);
    }

    @OnClick(R2.id.tv_value)
    public void onClick() {
        // If tvValue is not bound, the rect stays all zero and the dialog gets a top of 0.
        Rect rect = new Rect();
        if (tvValue != null) tvValue.getGlobalVisibleRect(rect);
        DialogHelper.show(getContext(), new SortValueDialog(getContext(), selectedValue,
                rect.top, sortValues, this::selectSortValue));
    }

    public interface OnSortChangeListener {
        void onSortChange(SortValueItem sortValue);
    }

    public void setOnSortChangeListener(OnSortChangeListener sortChangeListener) {
        this.sortChangeListener = sortChangeListener;
    }

    @Override
    protected void initView() {
        updateText(selectedValue, tipText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_header_sort;
    }
}
