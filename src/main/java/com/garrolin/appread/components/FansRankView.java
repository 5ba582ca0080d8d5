/*
 * Shows a fan level name as a badge. setLevel chooses the text color and background drawable from
 * the level code. initView does nothing, so the badge keeps its layout defaults until setLevel is
 * called.
 */
package com.garrolin.appread.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.view.BaseRxWidget;

public class FansRankView extends BaseRxWidget {
    @BindView(R2.id.tv_item)
    TextView tvItem;
    @BindView(R2.id.rl_item)
    RelativeLayout rlItem;

    public FansRankView(@NonNull Context context) {
        this(context, null);
    }

    public FansRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FansRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Codes "1" to "7" share the normal style; "8", "9" and "10" each have their own white-text
     * background. Example: "9" gives white text on the high background. Any other code changes
     * only the text and keeps the previous colors. A null code throws, because a switch on a
     * String dereferences it. The bound views must already be set.
     */
    public void setLevel(String levelName, String levelCode) {
        tvItem.setText(levelName);
        switch (levelCode) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.text_rank));
                rlItem.setBackgroundResource(R.drawable.read_fans_rank_normal);
                break;
            case "8":
                tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.colors_white));
                rlItem.setBackgroundResource(R.drawable.read_fans_rank_medium);
                break;
            case "9":
                tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.colors_white));
                rlItem.setBackgroundResource(R.drawable.read_fans_rank_high);
                break;
            case "10":
                tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.colors_white));
                rlItem.setBackgroundResource(R.drawable.read_fans_rank_prime);
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_fans_rank;
    }
}
