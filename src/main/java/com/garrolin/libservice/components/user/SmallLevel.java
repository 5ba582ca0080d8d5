package com.garrolin.libservice.components.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * The small reader level icon of fan and rank rows: one icon per level code (1 to 6, higher codes
 * show the top icon); no code or 0 hides it.
 */
public class SmallLevel extends BaseWidget {
    static final int[] LEVEL_ICONS = {R.drawable.icon_level_1, R.drawable.icon_level_2, R.drawable.icon_level_3,
            R.drawable.icon_level_4, R.drawable.icon_level_5, R.drawable.icon_level_6};

    @BindView(R2.id.iv_level)
    ImageView ivLevel;

    public SmallLevel(Context context) {
        this(context, null);
    }

    public SmallLevel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallLevel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_level_small;
    }

    @Override
    protected void initView() {
    }

    /** readerLevelCode from the server ("1", "3"...). */
    public void setLevel(String code) {
        int level = UserBadges.parseCode(code);
        if (level <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ivLevel.setImageResource(LEVEL_ICONS[Math.min(level, LEVEL_ICONS.length) - 1]);
    }
}
