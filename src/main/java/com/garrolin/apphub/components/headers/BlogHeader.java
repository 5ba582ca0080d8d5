/*
 * Renders the header of a single blog post: author avatar and name, post time, text, tags, reply
 * count, pinned marker, attached images and a card-style background, plus a sort toggle for the
 * replies below it. The binding class injects the layout's views, and initView then wires the
 * nine-grid adapter and click handlers and binds the stored post; setDetail rebinds later. Images
 * open in a full-screen preview activity, a single image through the poster view and several
 * through the grid. The reply label and the sort view's visibility follow the post's reply number,
 * and sort toggles reach an optional listener before the sort view is updated.
 */
package com.garrolin.apphub.components.headers;

import com.garrolin.libbase.utils.text.DateUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.BlogImageView;
import com.garrolin.apphub.components.FollowStrokeButton;
import com.garrolin.apphub.components.MyTagView;
import com.garrolin.apphub.server.bean.BlogDetails;
import com.garrolin.apphub.ui.adapters.nine.NineGridAdapter;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.components.community.SortView;
import com.garrolin.libservice.components.preview.ImagePreview;
import com.garrolin.libservice.components.preview.PreviewActivity;
import com.garrolin.libservice.components.preview.PreviewFragment;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.UserTagView;
import com.garrolin.libservice.server.bean.hub.BlogUrl;

import java.util.ArrayList;
import java.util.List;

public class BlogHeader extends BaseWidget {
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.ngl_images)
    NineGridImageView nglImages;
    @BindView(R2.id.viewTag)
    MyTagView viewTag;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.iv_poster)
    BlogImageView ivPoster;
    @BindView(R2.id.viewUserTag)
    UserTagView viewUserTag;
    @BindView(R2.id.viewSort)
    SortView viewSort;
    @BindView(R2.id.view_follow)
    FollowStrokeButton viewFollow;
    @BindView(R2.id.tv_top)
    TextView tvTop;
    @BindView(R2.id.iv_frame)
    ImageView ivFrame;
    @BindView(R2.id.ll_item)
    LinearLayout llItem;

    private NineGridAdapter nineAdapter;
    /**
     * Reused list that hands the single poster preview to the preview screen; each poster click
     * clears and refills it.
     */
    private List<ImagePreview> previews;
    /**
     * Post being shown; bindDetail reads the book name, the tag list and the sort visibility from
     * this field rather than from its argument.
     */
    private BlogDetails detail;
    private OnSortResetListener sortResetListener;

    /**
     * Callback for the reply sort; it receives the value the sort view reports after a user
     * toggle.
     */
    public interface OnSortResetListener {
        void onSortChange(boolean isHot);
    }

    /**
     * Copies each grid cell's on-screen rectangle into the preview at the same index, so the
     * preview screen can start from the thumbnail's position; a null child leaves an empty Rect.
     * The list needs at least as many entries as the grid has children.
     */
    private void prepareImagePreviews(List<ImagePreview> previewList) {
        for (int i = 0; i < nglImages.getChildCount(); i++) {
            View v = nglImages.getChildAt(i);
            Rect bounds = new Rect();
            if (v != null) {
                ImageView thumbView = (ImageView) v;
                thumbView.getGlobalVisibleRect(bounds);
            }
            previewList.get(i).setBounds(bounds);
            previewList.get(i).setUrl(previewList.get(i).getUrl());
        }
    }
    /**
     * Wraps each attachment's file URL in a new preview in the same order, so grid indices match
     * URL indices.
     */
    private List<ImagePreview> toImagePreviews(List<BlogUrl> urlList) {
        List<ImagePreview> previewList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            previewList.add(new ImagePreview(urlList.get(i).getFileUrl()));
        }
        return previewList;
    }
    /**
     * Grid click handler: it records the thumbnail bounds, then launches the preview activity at
     * the tapped index with a numeric page indicator, drag and single fling enabled. The context
     * is cast to Activity, so any other context type throws ClassCastException.
     */
    private void openImagePreview(Context context, ImageView imageView, int index, List list) {
        prepareImagePreviews(list);
        GPreviewBuilder.from((Activity) context)
                .setData(list)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }
    private ImagePreview clickedPreview;
    /**
     * Notifies the listener first and then moves the sort view to the same state.
     */
    private void onSortToggled(boolean sort) {
        if (sortResetListener != null) {
            sortResetListener.onSortChange(sort);
        }
        setSortHot(sort);
    }

    /**
     * Keeps the post so the binding calls can read it.
     */
    public BlogHeader(Context context, BlogDetails detail) {
        super(context, null, 0);
        this.detail = detail;
    }

    public BlogHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_header_blog;
    }

    /**
     * Creates the preview list and the grid adapter before binding, because bindDetail may fill
     * the grid. It then binds the post, selects the hot sort as the starting state and hooks the
     * sort view to onSortToggled.
     */
    @Override
    protected void initView() {
        previews = new ArrayList<>();
        nineAdapter = new NineGridAdapter();
        nglImages.setAdapter(nineAdapter);
        nglImages.setItemImageClickListener((context, imageView, index, list) -> this.openImagePreview(context, imageView, index, list));
        bindDetail(detail);
        setSortHot(true);
        viewSort.setOnViewSortClickListener(this::onSortToggled);
    }

    /**
     * Called after a reply is added: it raises the count stored on the post, then redraws the
     * label and the sort view from it. Example: 0 replies become 1, the label changes from the
     * bare "评论" to "评论（1）" and the sort view appears. Nothing happens while the views are unbound
     * or no post is set.
     */
    public void increaseReplyCount() {
        if (detail != null && tvCount != null) {
            detail.setReplyNum(detail.getReplyNum() + 1);
            tvCount.setText(detail.getReplyNum() == 0 ? "评论" : "评论（" + detail.getReplyNum() + "）");
            viewSort.setVisibility(detail.getReplyNum() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Subtracts num removed replies from the stored count. For example, 2 minus 2 gives 0, which
     * restores the bare label and hides the sort view.
     */
    public void decreaseReplyCount(int num) {
        if (detail != null && tvCount != null) {
            detail.setReplyNum(detail.getReplyNum() - num);
            tvCount.setText(detail.getReplyNum() == 0 ? "评论" : "评论（" + detail.getReplyNum() + "）");
            viewSort.setVisibility(detail.getReplyNum() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills every view from the post; it returns early while the views are unbound, which a null
     * ivHead signals.
     */
    public void bindDetail(BlogDetails detail) {
        if (ivHead == null) {
            return;
        }

        ivHead.setHeaderInfoWithAuthor(detail.getUserImgUrl(), detail.getFrame(), String.valueOf(detail.getCmUserId()), true, false);
        tvName.setText(detail.getNickName());
        tvTime.setText(DateUtils.formatTime(detail.getCreateTime()));
        tvContent.setText(detail.getPostContent());
        viewTag.setTags(this.detail.getBookName(), this.detail.getTagList(), detail);
        tvCount.setText(detail.getReplyNum() == 0 ? "评论" : "评论（" + detail.getReplyNum() + "）");
        tvTop.setVisibility(detail.isTop() ? VISIBLE : GONE);
        // The image layout depends on the URL count, and getUrls must not be null here. No URLs
        // hide both image views, exactly one uses the large poster, and two or more use the
        // nine-grid; three URLs, for example, produce three grid previews.
        if (detail.getUrls().isEmpty()) {
            ivPoster.setVisibility(GONE);
            nglImages.setVisibility(GONE);
        } else if (detail.getUrls().size() == 1) {
            ivPoster.setVisibility(VISIBLE);
            nglImages.setVisibility(GONE);
            ivPoster.setBlogUrl(detail.getUrls().get(0));
        } else {
            ivPoster.setVisibility(GONE);
            nglImages.setVisibility(VISIBLE);
            nglImages.setImagesData(toImagePreviews(detail.getUrls()), 0);
        }
        viewUserTag.setBlogType(detail.getUserRole());
        viewSort.setVisibility(this.detail.getReplyNum() > 0 ? View.VISIBLE : View.GONE);
        // The card look applies only when a color code, a preview image URL and a nonzero card id
        // are all present; otherwise a white background and a plain drawable are used.
        // Color.parseColor throws IllegalArgumentException on an unparsable code, and the catch
        // absorbs it before the background is set.
        try{
            if (!TextUtils.isEmpty(detail.getColorCode()) && !TextUtils.isEmpty(detail.getPreviewImgUrl()) && detail.getCardId() != 0) {
                llItem.setBackgroundColor(Color.parseColor(detail.getColorCode()));
                MyGlideApp.with(getContext()).load(detail.getPreviewImgUrl()).into(ivFrame);
            } else {
                llItem.setBackgroundColor(Color.parseColor("#ffffff"));
                GlideApp.with(getContext()).load(R.drawable.bg_white_8).into(ivFrame);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Poster tap: opens the single image in the preview activity, starting from the poster's
     * on-screen bounds. The tap is ignored unless the post has exactly one URL.
     */
    @OnClick({R2.id.iv_poster})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_poster) {
            if (detail.getUrls() != null && detail.getUrls().size() == 1) {
                Rect bounds = new Rect();
                ivPoster.getGlobalVisibleRect(bounds);
                clickedPreview = new ImagePreview(detail.getUrls().get(0).getFileUrl());
                clickedPreview.setBounds(bounds);
                previews.clear();
                previews.add(clickedPreview);
                GPreviewBuilder.from((Activity) getContext())
                        .setData(previews)
                        .setSingleFling(true)
                        .setUserFragment(PreviewFragment.class)
                        .setDrag(true)
                        .setCurrentIndex(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .to(PreviewActivity.class)
                        .start();
            }
        }
    }

    /**
     * Replaces the post and rebinds. The field is assigned first because bindDetail reads
     * this.detail for the tags and the sort visibility.
     */
    public void setDetail(BlogDetails detail) {
        this.detail = detail;
        bindDetail(detail);
    }

    public void setOnSortResetListener(OnSortResetListener onSortResetListener) {
        this.sortResetListener = onSortResetListener;
    }

    /**
     * Only updates the sort view; unlike a user toggle, it does not notify sortResetListener.
     */
    public void setSortHot(boolean isHot) {
        viewSort.setSortHot(isHot);
    }
}
