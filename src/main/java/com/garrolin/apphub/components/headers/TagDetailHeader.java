/*
 * Larger tag header that shows a tag's image, name, three formatted counts and a follow button
 * from a TagDetails object. Follow taps go to OnFollowClickListener with the tag id. Image taps go
 * to OnImageClickListener with the image's on-screen rectangle and URL. setDetail stores the
 * object that both click paths and setFollowed read, so it must run first. setFollowed then
 * updates the button, the stored status and the count line together.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.FollowButton;
import com.garrolin.apphub.server.bean.TagDetails;
import com.garrolin.apphub.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.components.community.TagImageView;

import com.garrolin.libbase.utils.text.TextFormatter;

public class TagDetailHeader extends BaseWidget {
    @BindView(R2.id.view_tag)
    TagImageView viewTag;
    @BindView(R2.id.tv_tag_name)
    TextView tvTag;
    @BindView(R2.id.follow_button)
    FollowButton followButton;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    private OnFollowClickListener followListener;
    private OnImageClickListener imageClickListener;
    private TagDetails tagDetails;

    public TagDetailHeader(Context context) {
        this(context, null);
    }

    public TagDetailHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_tag_detail;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R2.id.follow_button, R2.id.view_tag})
    public void onClick(View view) {
        if (view.getId() == R.id.follow_button) {
            if (followListener != null && tagDetails != null) {
                followListener.onListenClick(tagDetails.getTagId(), 0);
            }
        } else if (view.getId() == R.id.view_tag) {
            // The tap is ignored unless there is a listener, a detail and a non-empty image URL.
            if (imageClickListener != null && tagDetails != null && !TextUtils.isEmpty(tagDetails.getImgUrl())) {
                Rect mRect = new Rect();
                // Fills the rectangle with the visible part of the image in root-view coordinates,
                // so the listener knows where the image sits on screen.
                viewTag.getGlobalVisibleRect(mRect);
                imageClickListener.onClick(mRect, tagDetails.getImgUrl());
            }
        }
    }

    public void setDetail(TagDetails detail) {
        tagDetails = detail;
        tvTag.setText(detail.getFormatName());
        // setFollowed builds this same line, so any change to the labels or the format must be
        // made in both places.
        tvDesc.setText("作品：" + TextFormatter.formatCount(tagDetails.getBookNum())
                + "    关注：" + TextFormatter.formatCount(tagDetails.getFansNum())
                + "    帖子：" + TextFormatter.formatCount(tagDetails.getPostNum()));
        viewTag.setTag(tagDetails);
        followButton.setFollow(detail.isFollowed());
    }

    public void setFollowed(boolean followed) {
        followButton.setFollow(followed);
        // Writes "2" when followed and "1" otherwise, then rebuilds the count line from the stored
        // detail's current values. This throws if setDetail has not run.
        tagDetails.setAttStatus(followed ? "2" : "1");
        tvDesc.setText("作品：" + TextFormatter.formatCount(tagDetails.getBookNum())
                + "    关注：" + TextFormatter.formatCount(tagDetails.getFansNum())
                + "    帖子：" + TextFormatter.formatCount(tagDetails.getPostNum()));
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        followListener = onFollowClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        imageClickListener = onImageClickListener;
    }

    /**
     * Receives the image's visible rectangle and its non-empty URL.
     */
    public interface OnImageClickListener {
        void onClick(Rect mRect, String imgUrl);
    }
}
