package com.garrolin.libservice.components.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * The reader level badge of the Mine tab: the level's name on a pill; hidden while there is none.
 */
public class LevelView extends BaseWidget {
    @BindView(R2.id.tv_level)
    TextView tvLevel;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_level;
    }

    @Override
    protected void initView() {
    }

    /** The level's name (e.g. 书生); null or empty hides the badge. */
    public void setLevel(String levelName) {
        tvLevel.setText(levelName);
        setVisibility(TextUtils.isEmpty(levelName) ? GONE : VISIBLE);
    }
}
