/*
 * Shows a number over a background drawable picked from the current reading style's thumb
 * resource. The constructor stores the starting value, and initView passes it to setProgress.
 * setProgress redraws both the background and the text whenever it is called.
 */
package com.garrolin.appread;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.libbase.base.view.BaseWidget;

public class NumThumb extends BaseWidget {
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.tv_size)
    TextView tvSize;

    private int progress;

    public NumThumb(Context context, int progress) {
        this(context, null, 0);
        this.progress = progress;
    }

    public NumThumb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Does nothing until both bound views are set. It re-reads the reading style on every call, so
     * a style change appears at the next call. The argument is displayed but not stored in the
     * progress field.
     */
    public void setProgress(int progress) {
        if (rlContent != null && tvSize != null) {
            PageStyle style = ReadSettings.getInstance().getReadBgStyle();
            rlContent.setBackground(getResources().getDrawable(style.getThumb()));
            tvSize.setText(String.valueOf(progress));
        }
    }

    @Override
    protected void initView() {
        setProgress(progress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_item_num_thumb;
    }
}
