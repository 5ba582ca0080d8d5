/*
 * Header for a book circle. setCircleDetail stores the detail and fills in the title, the fan and
 * post counts, the poster and the follow state; setFollowed later updates the button and the
 * stored status. Taps on the follow button go to the registered OnFollowClickListener, and taps on
 * the poster open the book's reading route. Both click paths do nothing until setCircleDetail has
 * stored a detail.
 */
package com.garrolin.apphub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.server.bean.CircleDetails;
import com.garrolin.apphub.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.MyGlideApp;

import com.garrolin.libbase.utils.text.TextFormatter;

public class CircleBarHeader extends BaseWidget {
    @BindView(4388)
    TextView tvTagBar;
    @BindView(4326)
    TextView tvDescBar;
    @BindView(3826)
    BarFollowButton followTiny;
    @BindView(4443)
    ImageView viewTag;
    private CircleDetails circleDetail;
    private OnFollowClickListener followClickListener;

    public CircleBarHeader(Context context) {
        this(context, null);
    }

    public CircleBarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_circle_bar;
    }

    @Override
    protected void initView() {

    }

    /**
     * detail must not be null. It is kept so that setFollowed and onClick can use it later.
     */
    public void setCircleDetail(CircleDetails detail) {
        this.circleDetail = detail;
        tvTagBar.setText(detail.getBookName());
        String desc = "关注：" + TextFormatter.formatCount(detail.getFansNum()) + "    帖子：" + TextFormatter.formatCount(detail.getPostNum());
        tvDescBar.setText(desc);
        MyGlideApp.with(getContext())
                .loadPoster(detail.getImgUrl(), 2)
                .into(viewTag);
        followTiny.setFollow(detail.isFollowed());
    }

    /**
     * Requires setCircleDetail first, since circleDetail is used here without a null check. Stores
     * the status as "2" when following and "1" otherwise, then rewrites the description from the
     * stored counts.
     */
    public void setFollowed(boolean isFollow) {
        followTiny.setFollow(isFollow);
        circleDetail.setAttStatus(isFollow ? "2" : "1");
        String desc = "关注：" + TextFormatter.formatCount(circleDetail.getFansNum()) + "    帖子：" + TextFormatter.formatCount(circleDetail.getPostNum());
        tvDescBar.setText(desc);
    }

    public void setOnFollowClickListener(OnFollowClickListener clickListener) {
        this.followClickListener = clickListener;
    }

    @OnClick({3826, 4443})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.follow_tiny) {
            if (followClickListener != null && circleDetail != null) {
                // Passes the book id as a string and leaves the request itself to the listener.
                followClickListener.onListenClick(String.valueOf(circleDetail.getBookId()), 0);
            }
        } else if (id == R.id.view_tag) {
            if (circleDetail != null) {
                // Chooses the manga detail route when the circle is a manga and the novel route
                // otherwise. Both routes receive the same id and origin extras.
                ARouter.getInstance().build(circleDetail.isManga() ? "/read/manga/detail" : "/read/novel")
                        .withString("novel_id", String.valueOf(circleDetail.getBookId()))
                        .withString("page_from", "书圈")
                        .withString("title_from", "书圈")
                        .navigation();
            }
        }
    }
}
