/*
 * Shows a tag's name, three formatted counts and a follow button from a TagDetails object, and
 * reports follow taps through OnFollowClickListener. setDetail must run before setFollowed,
 * because setFollowed writes the follow status back into the stored detail. A tap changes nothing
 * on screen until the caller passes the result to setFollowed.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.BarFollowButton;
import com.garrolin.apphub.server.bean.TagDetails;
import com.garrolin.apphub.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.components.community.TagImageView;

import com.garrolin.libbase.utils.text.TextFormatter;

public class TagBarHeader extends BaseWidget {
    @BindView(R2.id.view_tag_bar)
    TagImageView viewTag;
    @BindView(R2.id.tv_tag_bar)
    TextView tvTagBar;
    @BindView(R2.id.tv_desc_bar)
    TextView tvDescBar;
    @BindView(R2.id.follow_tiny)
    BarFollowButton followTiny;
    private OnFollowClickListener followListener;

    private TagDetails tagDetails;

    public TagBarHeader(Context context) {
        this(context, null);
    }

    public TagBarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_tag_bar;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R2.id.follow_tiny)
    public void onClick(View view) {
        if (view.getId() == R.id.follow_tiny) {
            if (followListener != null && tagDetails != null) {
                // Fires only when both a listener and a detail are set, and passes the tag id with
                // a fixed 0.
                followListener.onListenClick(tagDetails.getTagId(), 0);
            }
        }
    }

    public void setDetail(TagDetails detail) {
        tagDetails = detail;
        tvTagBar.setText(detail.getFormatName());
        // Each count goes through TextFormatter.formatCount, and the three labelled parts are
        // joined with four spaces. detail must not be null, since it is read right away.
        tvDescBar.setText("作品：" + TextFormatter.formatCount(tagDetails.getBookNum())
                + "    关注：" + TextFormatter.formatCount(tagDetails.getFansNum())
                + "    动态：" + TextFormatter.formatCount(tagDetails.getPostNum()));
        // The detail object itself is stored as the image view's View tag.
        viewTag.setTag(tagDetails);
        followTiny.setFollow(tagDetails.isFollowed());
    }

    public void setFollowed(boolean followed) {
        followTiny.setFollow(followed);
        // Writes "2" when followed and "1" otherwise. This throws if setDetail has not run,
        // because tagDetails is still null.
        tagDetails.setAttStatus(followed ? "2" : "1");
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        followListener = onFollowClickListener;
    }
}
