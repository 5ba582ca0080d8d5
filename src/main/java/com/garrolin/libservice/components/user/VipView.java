/*
 * Displays a VIP level by mapping codes "0" to "4" to a background drawable for the whole widget
 * and a label string in tvLevel. initView applies code "0", so the widget starts at the normal
 * level. VipView_ViewBinding assigns the bound fields, and setVip does nothing until it has.
 */
package com.garrolin.libservice.components.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

/**
 * 类描述：vip信息view
 */
public class VipView extends BaseWidget {
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    @BindView(R2.id.tv_level)
    TextView tvLevel;
    @BindView(R2.id.rl_bg)
    LinearLayout rlBg;

    public VipView(@NonNull Context context) {
        super(context);
    }

    public VipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Gives the widget the normal-level look before any caller sets a real level.
        setVip("0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_vip;
    }

    public void setVip(String vip) {
        // The binding assigns rlBg after tvLevel, so a non-null rlBg also means tvLevel is set
        // before it is used below.
        if (null == rlBg) return;
        // A switch on a String throws NullPointerException for null vip. An unmatched code such as
        // "5" hits no case and keeps the previous background and label.
        switch (vip) {
            case "0":
                // The background goes on the widget itself, not on rlBg.
                setBackgroundResource(R.drawable.background_vip_normal);
                tvLevel.setText(getResources().getString(R.string.vip_normal));
                break;
            case "1":
                setBackgroundResource(R.drawable.background_vip_standard);
                tvLevel.setText(getResources().getString(R.string.vip_standard));
                break;
            case "2":
                setBackgroundResource(R.drawable.background_vip_medium);
                tvLevel.setText(getResources().getString(R.string.vip_medium));
                break;
            case "3":
                setBackgroundResource(R.drawable.background_vip_high);
                tvLevel.setText(getResources().getString(R.string.vip_high));
                break;
            case "4":
                setBackgroundResource(R.drawable.background_vip_diamond);
                tvLevel.setText(getResources().getString(R.string.vip_diamond));
                break;
        }
    }
}
