/*
 * Offers three display modes for segment comments, marks the active one with a check image and
 * reports the tapped choice by index before closing. The index follows the order of the selects
 * list: hide, end, right. initView takes the current mode's ordinal from ReadSettings, so that
 * enum's order must match this list. Saving the choice is left to the listener.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.List;

/**
 * 点评弹窗模式
 *
 */
public class SegmentModeDialog extends BaseBottomDialog {

    @BindView(R2.id.iv_hide)
    ImageView ivHide;
    @BindView(R2.id.rl_hide)
    RelativeLayout rlHide;
    @BindView(R2.id.iv_end)
    ImageView ivEnd;
    @BindView(R2.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.rl_right)
    RelativeLayout rlRight;
    /**
     * This order sets the indexes used by setCurrent and onModeIndex: 0 hide, 1 end, 2 right.
     */
    @BindViews({R2.id.iv_hide, R2.id.iv_end, R2.id.iv_right})
    List<ImageView> selects;

    private OnSegmentModeListener modeListener;

    public SegmentModeDialog(@NonNull Context context, OnSegmentModeListener listener) {
        super(context);
        this.modeListener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setCurrent(ReadSettings.getInstance().getSegmentMode().ordinal());
    }

    @Override
    public int getLayoutId() {
        // The layout depends on the reading background style.
        return ReadSettings.getInstance().getReadBgStyle().getSegmentModeLayout();

    }

    /**
     * Hides every marker, then shows the one at index. A negative index, or one of 3 or more,
     * throws IndexOutOfBoundsException.
     */
    private void setCurrent(int index) {
        for (int i = 0; i < selects.size(); i++) {
            selects.get(i).setVisibility(View.GONE);
        }
        selects.get(index).setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.rl_hide, R2.id.rl_right, R2.id.rl_end})
    public void onClick(View view) {
        // Each row marks itself, reports its index if a listener is set, and then dismisses the
        // dialog.
        if (view.getId() == R.id.rl_hide) {
            setCurrent(0);
            if (modeListener != null) {
                modeListener.onModeIndex(0);
            }
            dismiss();
        } else if (view.getId() == R.id.rl_end) {
            setCurrent(1);
            if (modeListener != null) {
                modeListener.onModeIndex(1);
            }
            dismiss();
        } else if (view.getId() == R.id.rl_right) {
            setCurrent(2);
            if (modeListener != null) {
                modeListener.onModeIndex(2);
            }
            dismiss();
        }
    }

    public interface OnSegmentModeListener {
        void onModeIndex(int index);
    }
}
