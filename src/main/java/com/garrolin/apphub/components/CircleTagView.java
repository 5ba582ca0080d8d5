/*
 * Round tag icon that shows either a remote image or, when the tag has no image URL, the first
 * character of its name over an optional solid color. The text size comes from the TagImageView
 * styleable attribute and is applied to the label in initView.
 */
package com.garrolin.apphub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.CircleImageView;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.server.bean.reading.TagItem;

public class CircleTagView extends BaseWidget {
    @BindView(3904)
    CircleImageView ivTag;
    @BindView(4340)
    TextView tvTag;
    /**
     * Label size used when no attribute set is given or the attribute is absent. setTextSize
     * treats it as sp.
     */
    private float textSize = 25;

    public CircleTagView(Context context) {
        this(context, null);
    }

    public CircleTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TagImageView);
        textSize = ta.getInteger(R.styleable.TagImageView_my_text_size, 25);
        ta.recycle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_view_tag_follow;
    }

    @Override
    protected void initView() {
        tvTag.setTextSize(textSize);
    }

    public void setTag(TagItem tag) {
        // Clears the previous drawable so a reused view does not keep an old image in either
        // branch.
        ivTag.setImageDrawable(null);
        if (TextUtils.isEmpty(tag.getImgUrl())) {
            tvTag.setVisibility(View.VISIBLE);
            // The tag name wins over the circle name. If both are empty, the label keeps its
            // previous text.
            if (!TextUtils.isEmpty(tag.getTagName()))
                tvTag.setText(tag.getTagName().substring(0, 1));
            else if (!TextUtils.isEmpty(tag.getCircleName())) {
                tvTag.setText(tag.getCircleName().substring(0, 1));
            }
            if (!TextUtils.isEmpty(tag.getColor())) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                ivTag.setBackgroundColor(Color.parseColor(tag.getColor()));
            }
        } else {
            tvTag.setVisibility(View.GONE);
            GlideApp.with(getContext())
                    .load(tag.getImgUrl())
                    .into(ivTag);
        }
    }
}
