/*
 * Shows the header of a circle: cover image, book name, follower and post counts, and a follow
 * button. setCircleDetail must run before setFollowed, which reads the stored details. Follow taps
 * reach OnFollowClickListener with the book id. Taps on the cover or the name open the book's page
 * through ARouter, with the manga or novel route chosen from the details.
 */
package com.garrolin.apphub.components.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.FollowButton;
import com.garrolin.apphub.server.bean.CircleDetails;
import com.garrolin.apphub.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.MyGlideApp;

import com.garrolin.libbase.utils.text.TextFormatter;

public class CircleDetailHeader extends BaseWidget {
    @BindView(R2.id.view_tag)
    ImageView viewTag;
    @BindView(R2.id.tv_tag)
    TextView tvTag;
    @BindView(R2.id.follow_button)
    FollowButton followButton;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;

    private OnFollowClickListener followListener;
    private CircleDetails detail;

    public CircleDetailHeader(Context context) {
        this(context, null);
    }

    public CircleDetailHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_circle_detail;
    }

    @Override
    protected void initView() {

    }

    /**
     * Clicks are ignored until details are set. The follow tap also needs a listener and always
     * passes 0 as the second argument.
     */
    @OnClick({R2.id.follow_button, R2.id.view_tag, R2.id.tv_tag})
    public void onClick(View view) {
        if (view.getId() == R.id.follow_button) {
            if (followListener != null && detail != null) {
                followListener.onListenClick(String.valueOf(detail.getBookId()), 0);
            }
        } else if (view.getId() == R.id.view_tag || view.getId() == R.id.tv_tag) {
            if (detail != null) {
                ARouter.getInstance()
                        .build(detail.isManga() ? "/read/manga/detail" : "/read/novel")
                        .withString("novel_id", String.valueOf(detail.getBookId()))
                        .withString("page_from", "书圈")
                        .withString("title_from", "书圈")
                        .navigation();
            }
        }
    }

    /**
     * detail must be non-null; it is stored first so that later clicks and setFollowed can read
     * it.
     */
    public void setCircleDetail(CircleDetails detail) {
        this.detail = detail;
        tvTag.setText(detail.getBookName());
        tvDesc.setText("关注：" + TextFormatter.formatCount(detail.getFansNum()) + "    帖子：" + TextFormatter.formatCount(detail.getPostNum()));
        MyGlideApp.with(getContext()).loadPoster(detail.getImgUrl(), 4).into(viewTag);
        followButton.setFollow(detail.isFollowed());
    }

    public void setOnFollowClickListener(OnFollowClickListener followListener) {
        this.followListener = followListener;
    }

    /**
     * Updates the button and stores the status string, "2" when followed and "1" otherwise. It
     * then rewrites the description from the stored counts, which this method leaves unchanged.
     */
    public void setFollowed(boolean followed) {
        followButton.setFollow(followed);
        detail.setAttStatus(followed ? "2" : "1");
        tvDesc.setText("关注：" + TextFormatter.formatCount(detail.getFansNum()) + "    帖子：" + TextFormatter.formatCount(detail.getPostNum()));
    }
}
