/*
 * Shows one blog image sized to its aspect ratio. setBlogUrl fits the longer side to imageWidth,
 * scales the other side proportionally, applies that size to ivBlog and then loads the file URL
 * into it.
 */
package com.garrolin.apphub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.server.bean.hub.BlogUrl;

public class BlogImageView extends BaseWidget {
    @BindView(3890)
    ImageView ivBlog;
    /**
     * Sixty percent of the screen width after a 50 dp margin. For example, a screen 1080 px wide
     * at density 3 gives (1080 - 150) * 6 / 10 = 558 px. It is computed once per instance.
     */
    private int imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)) * 6 / 10;

    public BlogImageView(@NonNull Context context) {
        this(context, null);
    }

    public BlogImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlogImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_view_image;
    }

    @Override
    protected void initView() {

    }

    public void setBlogUrl(BlogUrl blogUrl) {
        // Returns without change if there is no URL data or ivBlog is not bound yet.
        if (blogUrl == null || ivBlog == null) {
            return;
        }
        ViewGroup.LayoutParams lp = ivBlog.getLayoutParams();
        int width = blogUrl.getWidthInt();
        int height = blogUrl.getHeightInt();
        if (width >= height) {
            // Landscape or square: width becomes imageWidth, so 800x400 with imageWidth 558 gives
            // height 558 * 400 / 800 = 279. A zero width falls back to a square.
            int toHeight = width > 0 ? imageWidth * height / width : imageWidth;
            lp.width = imageWidth;
            lp.height = toHeight;
        } else {
            // Portrait: height becomes imageWidth, so 400x800 gives width 279. Integer division
            // truncates the result.
            int toWidth = imageWidth * width / height;
            lp.height = imageWidth;
            lp.width = toWidth;
        }
        ivBlog.setLayoutParams(lp);
        MyGlideApp.with(getContext())
                .loadCornerHolder(blogUrl.getFileUrl(), 3)
                .into(ivBlog);
    }
}
