/*
 * Shows a compact placeholder for when there are no comments. BaseWidget inflates the layout named
 * here, and no further setup is done.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.apphub.R;
import com.garrolin.libbase.base.view.BaseWidget;

/**
 * 暂无评论(精简)
 */
public class EmptyCommentView extends BaseWidget {

    public EmptyCommentView(Context context) {
        this(context, null);
    }

    public EmptyCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public EmptyCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        // All text and images of the placeholder live in this layout.
        return R.layout.community_view_comment_empty;
    }

}
