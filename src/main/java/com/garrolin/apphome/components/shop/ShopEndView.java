/*
 * Draws the end-of-list footer of the shop page: a text between two divider lines. It switches
 * these colors between a day palette and a night palette, and initView starts it in the day
 * palette.
 */
package com.garrolin.apphome.components.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.view.BaseWidget;

public class ShopEndView extends BaseWidget {
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.tv_empty)
    TextView tv_empty;
    @BindView(R2.id.line_left)
    View lineLeft;
    @BindView(R2.id.line_right)
    View lineRight;

    public ShopEndView(Context context) {
        this(context, null);
    }

    public ShopEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true picks the night colors and false the day ones. The text and both lines always share one
     * color. The views must be bound when this is called.
     */
    public void setNight(boolean mode){
        rlContent.setBackgroundColor(ContextCompat.getColor(getContext(),mode ? R.color.color_white_night : R.color.color_bg));
        lineRight.setBackgroundColor(ContextCompat.getColor(getContext(),mode ? R.color.text_999_night : R.color.text_999));
        lineLeft.setBackgroundColor(ContextCompat.getColor(getContext(),mode ? R.color.text_999_night : R.color.text_999));
        tv_empty.setTextColor(ContextCompat.getColor(getContext(),mode ? R.color.text_999_night : R.color.text_999));
    }

    @Override
    protected void initView() {
        // Applies the day palette once the layout is ready, so the footer has set colors before
        // any setNight call.
        setNight(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_end;
    }
}
