package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrolin.apphub.R;
import com.garrolin.libbase.base.view.BaseWidget;

/**
 * Over the tag search results: offers to create the typed tag when no result bears its name
 * (updateTag(key)); hidden with updateTag(null). A tap hands the new tag's introduction (none)
 * and name to the create listener.
 */
public class AddTagHeader extends BaseWidget {
    private TextView tvAdd;
    private String tag;
    private OnCreateListener createListener;

    public interface OnCreateListener {
        void onCreate(String content, String name);
    }

    public AddTagHeader(Context context) {
        super(context);
        tvAdd = findViewById(R.id.tv_add_tag);
        tvAdd.setOnClickListener(view -> {
            if (createListener != null && tag != null) createListener.onCreate("", tag);
        });
        updateTag(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_add_tag;
    }

    @Override
    protected void initView() {
    }

    public void updateTag(String tag) {
        this.tag = tag;
        if (tag == null) {
            tvAdd.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            tvAdd.setText("创建新标签：#" + tag);
        }
    }

    public void setOnCreateListener(OnCreateListener createListener) {
        this.createListener = createListener;
    }
}
