/*
 * Shows the reader settings and writes most choices to ReadSettings as soon as they are tapped.
 * initListener reads the stored values and highlights the matching option in each group of views.
 * onClick records that something changed, updates the highlight and saves the choice, except for
 * page mode, which is only kept in pageMode. If any click happened, onDestroy posts a
 * REFRESH_READ_SETTING event carrying pageMode.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolin.libbase.utils.event.EventPoster;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.libbase.base.activity.BasicRxActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;

import java.util.List;

/**
 * 阅读-设置
 */
@Route(path = "/read/read_config")
public class ReadConfigActivity extends BasicRxActivity {
    /**
     * Each group lists its options in index order, and the select methods use that index. For
     * lines and spaces, the same index is the value stored in ReadSettings.
     */
    @BindViews({R2.id.tv_line_1, R2.id.tv_line_2, R2.id.tv_line_3, R2.id.tv_line_4, R2.id.tv_line_5})
    List<TextView> viewLines;
    @BindViews({R2.id.tv_space_1, R2.id.tv_space_2, R2.id.tv_space_3, R2.id.tv_space_4, R2.id.tv_space_5})
    List<TextView> viewSpaces;
    /**
     * Page modes are indexed 0 to 4 as none, cover, scroll, simulate and vertical, matching the
     * values that onClick sets.
     */
    @BindViews({R2.id.tv_none, R2.id.tv_cover, R2.id.tv_scroll, R2.id.tv_simulate, R2.id.tv_vertical})
    List<TextView> viewPages;
    @BindViews({R2.id.tv_seg_hide, R2.id.tv_seg_end, R2.id.tv_seg_right})
    List<TextView> viewSegments;
    @BindView(R2.id.tv_line_1)
    TextView tvLine1;
    @BindView(R2.id.tv_line_2)
    TextView tvLine2;
    @BindView(R2.id.tv_line_3)
    TextView tvLine3;
    @BindView(R2.id.tv_line_4)
    TextView tvLine4;
    @BindView(R2.id.tv_line_5)
    TextView tvLine5;
    @BindView(R2.id.tv_space_1)
    TextView tvSpace1;
    @BindView(R2.id.tv_space_2)
    TextView tvSpace2;
    @BindView(R2.id.tv_space_3)
    TextView tvSpace3;
    @BindView(R2.id.tv_space_4)
    TextView tvSpace4;
    @BindView(R2.id.tv_space_5)
    TextView tvSpace5;
    @BindView(R2.id.tv_none)
    TextView tvNone;
    @BindView(R2.id.tv_cover)
    TextView tvCover;
    @BindView(R2.id.tv_scroll)
    TextView tvScroll;
    @BindView(R2.id.tv_simulate)
    TextView tvSimulate;
    @BindView(R2.id.tv_vertical)
    TextView tvVertical;
    @BindView(R2.id.tv_seg_hide)
    TextView tvSegHide;
    @BindView(R2.id.tv_seg_end)
    TextView tvSegEnd;
    @BindView(R2.id.tv_seg_right)
    TextView tvSegRight;
    @BindView(R2.id.iv_single)
    ImageView ivSingle;
    @BindView(R2.id.iv_keep)
    ImageView ivKeep;
    @BindView(R2.id.iv_volume)
    ImageView ivVolume;
    @BindView(R2.id.ll_segment)
    LinearLayout llSegment;
    /**
     * Set by any click, so even toggling a switch makes onDestroy post the event.
     */
    private boolean hasChanged;
    /**
     * Stays null unless a page mode option is tapped, and in that case the posted event carries
     * null.
     */
    private PageMode pageMode;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_config;
    }

    @Override
    protected void initView() {
        // The segment row is hidden, but its selection is still initialized and its clicks stay
        // bound.
        llSegment.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // When isModeScroll is set, index 2 (scroll) is selected. Otherwise the PageMode ordinal
        // is used as the index, so PageMode's declaration order must match the order of viewPages.
        // The same rule holds for SegmentMode and viewSegments on the next line.
        if (ReadSettings.getInstance().isModeScroll()) {
            selectPageMode(2);
        } else {
            selectPageMode(ReadSettings.getInstance().getReadPageMode().ordinal());
        }
        selectSegmentMode(ReadSettings.getInstance().getSegmentMode().ordinal());
        // selectSpace and selectLine also write their index back to ReadSettings, so opening the
        // screen stores the current values again. The stored values must be 0 to 4, or get()
        // throws.
        selectSpace(ReadSettings.getInstance().getParaPage());
        selectLine(ReadSettings.getInstance().getParaLine());
        ivVolume.setSelected(ReadSettings.getInstance().isPageVolume());
        ivKeep.setSelected(ReadSettings.getInstance().isKeepOn());
        ivSingle.setSelected(ReadSettings.getInstance().isSingleMode());
        ivVolume.setImageResource(R.drawable.switch_selector);
        ivKeep.setImageResource(R.drawable.switch_selector);
        ivSingle.setImageResource(R.drawable.switch_selector);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R2.id.tv_line_1, R2.id.tv_line_2, R2.id.tv_line_3, R2.id.tv_line_4, R2.id.tv_line_5, R2.id.tv_space_1, R2.id.tv_space_2,
            R2.id.tv_space_3, R2.id.tv_space_4, R2.id.tv_space_5, R2.id.tv_none, R2.id.tv_cover, R2.id.tv_simulate, R2.id.tv_vertical,
    R2.id.tv_scroll, R2.id.tv_seg_hide, R2.id.tv_seg_end, R2.id.tv_seg_right, R2.id.iv_keep, R2.id.iv_volume, R2.id.iv_single})
    public void onClick(View view) {
        int id = view.getId();
        // Set before the branch, so any click counts as a change, even one that picks the value
        // already chosen.
        hasChanged = true;
        if (id == R.id.tv_line_1) {
            selectLine(0);
        } else if (id == R.id.tv_line_2) {
            selectLine(1);
        } else if (id == R.id.tv_line_3) {
            selectLine(2);
        } else if (id == R.id.tv_line_4) {
            selectLine(3);
        } else if (id == R.id.tv_line_5) {
            selectLine(4);
        } else if (id == R.id.tv_space_1) {
            selectSpace(0);
        } else if (id == R.id.tv_space_2) {
            selectSpace(1);
        } else if (id == R.id.tv_space_3) {
            selectSpace(2);
        } else if (id == R.id.tv_space_4) {
            selectSpace(3);
        } else if (id == R.id.tv_space_5) {
            selectSpace(4);
        } else if (id == R.id.tv_none) {
            // Page mode clicks only update the highlight and pageMode; nothing is written to
            // ReadSettings here. The choice is passed on only through the event in onDestroy.
            selectPageMode(0);
            pageMode = PageMode.NONE;
        } else if (id == R.id.tv_cover) {
            selectPageMode(1);
            pageMode = PageMode.COVER;
        } else if (id == R.id.tv_scroll) {
            selectPageMode(2);
            pageMode= PageMode.SCROLL;
        } else if (id == R.id.tv_simulate) {
            selectPageMode(3);
            pageMode = PageMode.SIMULATION;
        } else if (id == R.id.tv_vertical) {
            selectPageMode(4);
            pageMode = PageMode.VERTICAL;
        }else if (id == R.id.tv_seg_hide) {
            selectSegmentMode(0);
            // Segment mode is saved immediately, unlike page mode.
            ReadSettings.getInstance().setSegmentMode(SegmentMode.HIDE);
        } else if (id == R.id.tv_seg_end) {
            selectSegmentMode(1);
            ReadSettings.getInstance().setSegmentMode(SegmentMode.END);
        } else if (id == R.id.tv_seg_right) {
            selectSegmentMode(2);
            ReadSettings.getInstance().setSegmentMode(SegmentMode.RIGHT);
        } else if (id == R.id.iv_keep) {
            // Each switch flips the stored flag, then reads it back to set the icon's selected
            // state.
            ReadSettings.getInstance().setKeepOn(!ReadSettings.getInstance().isKeepOn());
            ivKeep.setSelected(ReadSettings.getInstance().isKeepOn());
        } else if (id == R.id.iv_volume) {
            ReadSettings.getInstance().setPageVolume(!ReadSettings.getInstance().isPageVolume());
            ivVolume.setSelected(ReadSettings.getInstance().isPageVolume());
        } else if (id == R.id.iv_single) {
            ReadSettings.getInstance().setSingleMode(!ReadSettings.getInstance().isSingleMode());
            ivSingle.setSelected(ReadSettings.getInstance().isSingleMode());
        }
    }

    /**
     * Clears all five highlights, marks the chosen one and saves the index as the line setting. A
     * position outside 0 to 4 makes get() throw.
     */
    private void selectLine(int position) {
        for (int i = 0; i < viewLines.size(); i++) {
            viewLines.get(i).setSelected(false);
        }
        viewLines.get(position).setSelected(true);
        ReadSettings.getInstance().setParaLine(position);
    }

    /**
     * Works like selectLine but for paragraph spacing, saving the index with setParaPage.
     */
    private void selectSpace(int position) {
        for (int i = 0; i < viewSpaces.size(); i++) {
            viewSpaces.get(i).setSelected(false);
        }
        viewSpaces.get(position).setSelected(true);
        ReadSettings.getInstance().setParaPage(position);
    }

    /**
     * Only moves the highlight; callers keep or save the mode themselves.
     */
    private void selectPageMode(int position) {
        for (int i = 0; i < viewPages.size(); i++) {
            viewPages.get(i).setSelected(false);
        }
        viewPages.get(position).setSelected(true);
    }

    private void selectSegmentMode(int position) {
        for (int i = 0; i < viewSegments.size(); i++) {
            viewSegments.get(i).setSelected(false);
        }
        viewSegments.get(position).setSelected(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing is posted if the screen closes without any click.
        if (hasChanged) {
            EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_READ_SETTING, pageMode));
        }
    }
}
