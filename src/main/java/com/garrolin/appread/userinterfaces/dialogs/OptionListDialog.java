/*
 * Builds a bottom sheet with a title and one row for each option string, coloured from the saved
 * page style. Subclasses say which index is current and what a pick does. initView inflates each
 * row and compares its index with current(). A tap dismisses the sheet before it hands the row
 * index to onPick.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/**
 * A bottom list of the reader's choices (page modes, voices, emotions) in the reading colours;
 * the current one is marked, a tap picks one and closes the list.
 */
public abstract class OptionListDialog extends BaseBottomDialog {
    private final String title;
    private final String[] options;

    public OptionListDialog(@NonNull Context context, String title, String[] options) {
        super(context);
        this.title = title;
        this.options = options;
    }

    /**
     * Index of the saved choice; a value outside 0 to options.length - 1 leaves no row marked.
     */
    protected abstract int current();

    protected abstract void onPick(int position);

    @Override
    protected int getLayoutId() {
        return R.layout.read_dialog_options;
    }

    @Override
    protected void initView() {
        PageStyle style = ReadSettings.getInstance().getReadBgStyle();
        LinearLayout list = findViewById(R.id.ll_options);
        list.setBackgroundColor(ContextCompat.getColor(getContext(), style.getToolColor()));
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), style.getFontColor()));
        for (int i = 0; i < options.length; i++) {
            TextView item = (TextView) View.inflate(getContext(), R.layout.read_item_option, null);
            item.setText(options[i]);
            // current() is called once for each row, so it should be cheap and give the same
            // answer while the list is built.
            boolean selected = i == current();
            item.setSelected(selected);
            item.setTextColor(ContextCompat.getColor(getContext(), selected ? style.getSelectColor() : style.getFontColor()));
            // A copy of i fixed for this row, because the lambda can capture only an effectively
            // final local.
            int position = i;
            item.setOnClickListener(v -> {
                dismiss();
                onPick(position);
            });
            list.addView(item);
        }
    }
}
