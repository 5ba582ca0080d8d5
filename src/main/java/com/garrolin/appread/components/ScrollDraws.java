/*
 * Places one illustration in the reading flow. The image is scaled to fit a square of side width
 * while keeping its aspect ratio, and pushed down by a top margin. A caption in the style's time
 * color sits below it. Tapping the image opens a single-image full-screen preview. The preview
 * starts from a rectangle rebuilt from the image's on-screen bottom and a horizontally centered
 * position.
 */
package com.garrolin.appread.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.components.preview.ImagePreview;
import com.garrolin.libservice.components.preview.PreviewActivity;
import com.garrolin.libservice.components.preview.PreviewFragment;
import com.garrolin.libservice.server.bean.reading.NovelDraw;

import java.util.ArrayList;
import java.util.List;

public class ScrollDraws extends BaseWidget {
    @BindView(R2.id.iv_draw)
    ImageView ivDraw;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    private int width;
    private int top;
    private NovelDraw novelDraw;

    private ImagePreview preview;
    private List<ImagePreview> previews;
    private Activity activity;
    /**
     * Captured once, in the constructor, for horizontal centering in openPreview.
     */
    private final int screenWidth;

    public ScrollDraws(@NonNull Context context, int top, NovelDraw novelDraw, int width) {
        super(context, null, 0);
        // The context must be an Activity, or this cast throws. The Activity is needed to start
        // the preview.
        this.activity = (Activity) context;
        this.top = top;
        this.novelDraw = novelDraw;
        this.width = width;
        this.screenWidth = ScreenUtils.getScreenWidth();
        previews = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_view_draw;
    }

    @Override
    protected void initView() {
        int drawWidth, drawHeight;
        // Worked example with width 300: a vertical 600x900 image gives drawWidth 600*300/900 =
        // 200 and drawHeight 300. A horizontal 900x600 image gives drawWidth 300 and drawHeight
        // 200. Integer division truncates, and a zero height or width throws ArithmeticException.
        if (novelDraw.isVertical()) {
            drawWidth = novelDraw.getWidthInt() * width / novelDraw.getHeightInt();
        } else {
            drawWidth = width;
        }
        if (novelDraw.isVertical()) {
            drawHeight = width;
        } else {
            drawHeight = novelDraw.getHeightInt() * width / novelDraw.getWidthInt();
        }
        // The top margin offsets the image within the widget. The size is applied afterwards to
        // the same layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivDraw.getLayoutParams();
        layoutParams.setMargins(0, top, 0, 0);
        ivDraw.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams lp = ivDraw.getLayoutParams();
        lp.width = drawWidth;
        lp.height = drawHeight;
        ivDraw.setLayoutParams(lp);
        MyGlideApp.with(getContext()).loadCorner(novelDraw.getImgUrl(), 3).into(ivDraw);
        tvDesc.setText(novelDraw.getImgName());
        tvDesc.setTextColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getReadBgStyle().getTimeColor()));
        // The computed size is passed to openPreview so the transition rectangle matches the shown
        // image.
        ivDraw.setOnClickListener(view -> openPreview(drawHeight, drawWidth, view));
    }

    /**
     * The rectangle keeps the visible bottom and extends drawHeight upward, so a partly
     * scrolled-off image still gets its full height. It is centered on the screen width. Example:
     * screen 1080 and drawWidth 200 give left 440 and right 640.
     */
    private void openPreview(int drawHeight, int drawWidth, View view) {
        Rect originRect = new Rect();
        view.getGlobalVisibleRect(originRect);
        originRect.bottom = originRect.bottom;
        originRect.top = originRect.bottom - drawHeight;
        originRect.left = (screenWidth - drawWidth) / 2;
        originRect.right = (screenWidth + drawWidth) / 2;
        preview = new ImagePreview(novelDraw.getImgUrl());
        preview.setBounds(originRect);
        // The list is cleared so that each tap previews exactly one image, at index 0.
        previews.clear();
        previews.add(preview);
        // Starts the preview activity with drag and single-fling dismissal and a numeric
        // indicator.
        GPreviewBuilder.from(activity)
                .setData(previews)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }
}
