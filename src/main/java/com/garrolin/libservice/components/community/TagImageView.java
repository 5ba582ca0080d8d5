/*
 * Draws a tag's picture in one of two ways. With an image address it hides the letter and loads
 * the image through MyGlideApp with corner radius 6. Without one it clears the image and shows a
 * single character over a rounded background in the tag's colour. The letter size is read from XML
 * in the constructor and applied in initView.
 */
package com.garrolin.libservice.components.community;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.server.bean.reading.TagItem;

/**
 * A tag's picture: its image, or, without one, the first character of its name (else of its
 * circle) on the tag's colour. The letter's size is the XML attribute my_text_size (sp, default
 * 25).
 */
public class TagImageView extends BaseWidget {
    @BindView(R2.id.iv_tag)
    ImageView ivTag;
    @BindView(R2.id.tv_tag)
    TextView tvTag;

    private float textSize = 25;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagImageView);
            // Read as a whole number and later passed to setTextSize, which treats it as sp.
            // Without the attribute it stays 25.
            textSize = ta.getInteger(R.styleable.TagImageView_my_text_size, 25);
            ta.recycle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tag_image;
    }

    @Override
    protected void initView() {
        tvTag.setTextSize(textSize);
    }

    public void setTag(TagItem tag) {
        // Returns early, so none of the letter setup runs when an image is loaded.
        if (!TextUtils.isEmpty(tag.getImgUrl())) {
            tvTag.setVisibility(GONE);
            MyGlideApp.with(getContext()).loadCorner(tag.getImgUrl(), 6).into(ivTag);
            return;
        }
        // Clears an image loaded earlier, so a reused view shows only the letter and its colour.
        ivTag.setImageDrawable(null);
        String name = !TextUtils.isEmpty(tag.getTagName()) ? tag.getTagName() : tag.getCircleName();
        // Uses the tag name first, else the circle name, else "#". E.g. an empty tag name with
        // circle name "Fantasy" shows "F".
        tvTag.setText(TextUtils.isEmpty(name) ? "#" : name.substring(0, 1));
        tvTag.setVisibility(VISIBLE);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(SizeUtils.dp2px(6));
        background.setColor(parseColor(tag.getColor()));
        ivTag.setBackground(background);
    }

    private int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // Accepts colours with or without a leading #, e.g. "ff6600" becomes "#ff6600". An
                // empty, null or unparseable value falls to text_style.
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException ignored) {
                // falls back to the app colour
            }
        }
        return ContextCompat.getColor(getContext(), R.color.text_style);
    }
}
