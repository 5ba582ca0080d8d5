/*
 * Fits a comment picture into a 120 dp square while keeping its aspect ratio. The short side is
 * held to at least a third of the square. The picture is then loaded through MyGlideApp.
 */
package com.garrolin.libservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.hub.BlogUrl;

/**
 * The picture attached to a comment: sized to the picture's own proportions within a 120 dp square
 * (a square when the size is unknown) and shown with rounded corners.
 */
public class CommentImageView extends AppCompatImageView {
    private static final int MAX_SIDE_DP = 120;

    public CommentImageView(Context context) {
        this(context, null);
    }

    public CommentImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBlogUrl(BlogUrl blogUrl) {
        // With max at 240 px, an 800×400 picture gets 240×120. A 1000×100 one would get 240×24 but
        // is held at 80 high, and a 300×900 one gets 80×240.
        int max = SizeUtils.dp2px(MAX_SIDE_DP);
        int width = blogUrl.getWidthInt();
        int height = blogUrl.getHeightInt();
        int viewWidth = max;
        int viewHeight = max;
        if (width > 0 && height > 0) {
            if (width >= height) {
                viewHeight = Math.max(max / 3, max * height / width);
            } else {
                viewWidth = Math.max(max / 3, max * width / height);
            }
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // With no layout params yet, as before the view is added to a parent, no size is set, but
        // the picture still loads.
        if (params != null) {
            params.width = viewWidth;
            params.height = viewHeight;
            setLayoutParams(params);
        }
        MyGlideApp.with(getContext()).loadCornerHolder(blogUrl.getFileUrl(), 4).into(this);
    }
}
