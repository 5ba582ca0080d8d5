package com.garrolin.libservice.components.community;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * The comment order switch: 最热 (hot) / 最新 (new). A tap on the order not shown tells the
 * listener first, then switches; the chosen one is bold and darker, in day or night colours.
 */
public class SortView extends BaseWidget {
    @BindView(R2.id.tv_hot)
    TextView tvHot;
    @BindView(R2.id.tv_new)
    TextView tvNew;

    private boolean sortHot = true;
    private boolean night;
    private OnViewSortClickListener listener;

    public SortView(Context context) {
        this(context, null);
    }

    public SortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sort;
    }

    @Override
    protected void initView() {
        tvHot.setOnClickListener(v -> choose(true));
        tvNew.setOnClickListener(v -> choose(false));
        render();
    }

    public void setOnViewSortClickListener(OnViewSortClickListener listener) {
        this.listener = listener;
    }

    public void setSortHot(boolean sortHot) {
        this.sortHot = sortHot;
        render();
    }

    public boolean isSortHot() {
        return sortHot;
    }

    public void setNight(boolean night) {
        this.night = night;
        render();
    }

    private void choose(boolean hot) {
        if (hot == sortHot) {
            return;
        }
        if (listener != null) {
            listener.onSortClick(hot);
        }
        setSortHot(hot);
    }

    private void render() {
        int chosen = ContextCompat.getColor(getContext(), night ? R.color.text_night : R.color.text_222);
        int other = ContextCompat.getColor(getContext(), night ? R.color.text_night_dim : R.color.text_999);
        tvHot.setTextColor(sortHot ? chosen : other);
        tvNew.setTextColor(sortHot ? other : chosen);
        tvHot.setTypeface(null, sortHot ? Typeface.BOLD : Typeface.NORMAL);
        tvNew.setTypeface(null, sortHot ? Typeface.NORMAL : Typeface.BOLD);
    }

    public interface OnViewSortClickListener {
        /** @param hot true for 最热, false for 最新 */
        void onSortClick(boolean hot);
    }
}
