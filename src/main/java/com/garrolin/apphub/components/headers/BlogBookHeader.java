package com.garrolin.apphub.components.headers;

import android.content.Context;

import com.garrolin.apphub.R;
import com.garrolin.libbase.base.view.BaseWidget;

/** The title over the shelf's books when a book is picked for a post or a book list ("我的书架"). */
public class BlogBookHeader extends BaseWidget {
    public BlogBookHeader(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_blog_book;
    }

    @Override
    protected void initView() {
    }
}
