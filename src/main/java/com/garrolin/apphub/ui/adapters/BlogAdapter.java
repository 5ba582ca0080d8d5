/*
 * Binds Blog posts to rows of a paged post list: author, time, text, tags, counters, images and a
 * decorative frame. convertItem has two modes. Non-null payloads refresh only the like state and
 * the three counters, while null payloads rebind every view and reattach the click handlers. A
 * single image is shown in ivPoster and several in a nine-grid. Tapping either opens a full-screen
 * preview whose start bounds are the tapped view's on-screen rectangle. Option taps are passed to
 * an OnOptionClickListener with an ownership flag, the icon's screen top, the data index and the
 * post id.
 */
package com.garrolin.apphub.ui.adapters;

import com.garrolin.libbase.utils.text.DateUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.BlogImageView;
import com.garrolin.apphub.components.MyTagView;
import com.garrolin.apphub.ui.adapters.nine.NineGridAdapter;
import com.garrolin.libbase.base.adapter.BasePayloadAdapter;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.components.preview.ImagePreview;
import com.garrolin.libservice.components.preview.PreviewActivity;
import com.garrolin.libservice.components.preview.PreviewFragment;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.UserTagView;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.server.bean.hub.BlogUrl;
import com.garrolin.libbase.utils.text.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴子列表
 */
public class BlogAdapter extends BasePayloadAdapter<Blog, BlogAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Shared by every row. previewSingleImage replaces singlePreview and empties previewList on
     * each tap, so the list holds only the last tapped poster.
     */
    private ImagePreview singlePreview;
    private List<ImagePreview> previewList = new ArrayList<>();
    /**
     * Stays null until setOptionClickListener is called. Until then, option taps do nothing.
     */
    private OnOptionClickListener optionClickListener;

    public BlogAdapter(@NonNull Context context) {
        // The layout must contain every id that ViewHolder binds, or creating a holder throws.
        super(context, R.layout.community_item_blog);
    }

    /**
     * Keeps URL order, so grid cell i maps to urls.get(i) and to the preview index passed on a
     * grid tap. A null list throws NullPointerException.
     */
    private List<ImagePreview> toImagePreviews(List<BlogUrl> urls) {
        List<ImagePreview> previews = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            previews.add(new ImagePreview(urls.get(i).getFileUrl()));
        }
        return previews;
    }

    /**
     * view is not used. The user id is sent as a string, for example 42 becomes "42", together
     * with the post's fromAuthor flag.
     */
    private static void openAuthorPage(Blog blog, View view) {
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(blog.getCmUserId()))
                .withBoolean("isAuthor", blog.fromAuthor())
                .navigation();
    }

    /**
     * Acts only when the post has exactly one URL, the same case in which convertItem shows ivPoster.
     * The poster's on-screen rectangle becomes the preview's bounds. mContext must be an Activity
     * or the cast throws ClassCastException.
     */
    private void previewSingleImage(Blog blog, ViewHolder holder, View view) {
        if (blog.getUrls() != null && blog.getUrls().size() == 1) {
            Rect bounds = new Rect();
            // The rectangle is read at tap time, not at bind time, so it reflects where the poster
            // is on screen after any scrolling.
            holder.ivPoster.getGlobalVisibleRect(bounds);
            singlePreview = new ImagePreview(blog.getUrls().get(0).getFileUrl());
            singlePreview.setBounds(bounds);
            // Emptied before adding, so the preview gets one image and setCurrentIndex(0) always
            // points at it.
            previewList.clear();
            previewList.add(singlePreview);
            GPreviewBuilder.from((Activity) mContext).setData(previewList)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class).start();
        }
    }

    private void notifyOptionClick(ViewHolder holder, Blog blog, View view) {
        Rect bounds = new Rect();
        // bounds.top is the option icon's y position on screen, handed to the listener as its top
        // argument.
        holder.ivOption.getGlobalVisibleRect(bounds);
        if (optionClickListener != null) {
            // TextUtils.equals accepts nulls, so a missing current user id just yields owner =
            // false. The position is the layout position minus the header count, for example
            // layout position 3 with 1 header gives data index 2.
            optionClickListener.onOptionClick(TextUtils.equals(String.valueOf(blog.getCmUserId()), UserInfoManager.getInstance().getUserId()),
                    bounds.top, holder.getLayoutPosition() - getHeaderLayoutCount(), blog.getPostId());
        }
    }

    @Override
    protected void convertItem(ViewHolder holder, Blog item, List<?> payloads) {
        // Any non-null payload list takes this path, even an empty one, and touches only likes,
        // shares and comments. Zero likes shows the label "点赞". Shares use <= 0, so a negative
        // count also shows "分享".
        if (payloads != null) {
            holder.tvLike.setSelected(item.isLike());
            holder.tvLike.setText(item.getThumbNum() == 0 ? "点赞" : TextFormatter.formatCount(item.getThumbNum()));
            holder.tvShare.setText(item.getShareNum() <= 0 ? "分享" : TextFormatter.formatCount(item.getShareNum()));
            holder.tvComment.setText(item.getReplyNum() == 0 ? "评论" : TextFormatter.formatCount(item.getReplyNum()));
        } else {
            // Listeners are reattached on every full bind because a recycled holder would
            // otherwise keep lambdas that capture the previous item.
            holder.tvName.setOnClickListener(view -> openAuthorPage(item, view));
            holder.tvName.setText(item.getNickName());
            holder.tvTime.setText(DateUtils.formatTime(item.getCreateTime()));
            holder.tvContent.setText(item.getPostContent());
            holder.ivHead.setHeaderInfoWithAuthor(item.getUserImgUrl(), item.getFrame(),
                    String.valueOf(item.getCmUserId()), true,  false);
            // Hidden here and then decided again by the URL-count branch below.
            holder.nglImages.setVisibility(View.GONE);
            holder.tvLike.setText(item.getThumbNum() == 0 ? "点赞" : TextFormatter.formatCount(item.getThumbNum()));
            holder.tvShare.setText(item.getShareNum() <= 0 ? "分享" : TextFormatter.formatCount(item.getShareNum()));
            holder.tvTop.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
            holder.tvTop.setTextColor(ContextCompat.getColor(getContext(), R.color.color_top));
            holder.tvTop.setBackgroundResource(R.drawable.community_blog_top_day);
            // getTagList() must not be null here. The tag view appears if there is a book name or
            // at least one tag, and both values go to setTags.
            if (TextUtils.isEmpty(item.getBookName()) && item.getTagList().isEmpty()) {
                holder.viewTag.setVisibility(View.GONE);
            } else {
                holder.viewTag.setVisibility(View.VISIBLE);
                holder.viewTag.setTags(item.getBookName(), item.getTagList(), item);
            }
            holder.tvLike.setSelected(item.isLike());
            holder.tvComment.setText(item.getReplyNum() == 0 ? "评论" : TextFormatter.formatCount(item.getReplyNum()));
            holder.viewUserTag.setBlogType(item.getUserRole());
            // Chooses by URL count: 0 hides both image views, 1 uses the poster, and 2 or more use
            // the grid. Unlike previewSingleImage, this line calls getUrls() without a null check.
            if (item.getUrls().isEmpty()) {
                holder.ivPoster.setVisibility(View.GONE);
                holder.nglImages.setVisibility(View.GONE);
            } else if (item.getUrls().size() == 1) {
                holder.ivPoster.setVisibility(View.VISIBLE);
                holder.nglImages.setVisibility(View.GONE);
                holder.ivPoster.setBlogUrl(item.getUrls().get(0));
            } else {
                holder.ivPoster.setVisibility(View.GONE);
                holder.nglImages.setVisibility(View.VISIBLE);
                holder.nglImages.setImagesData(toImagePreviews(item.getUrls()), 0);
            }
            // Attached even when the poster is hidden. previewSingleImage rechecks the count
            // itself.
            holder.ivPoster.setOnClickListener(view -> previewSingleImage(item, holder, view));
            holder.ivOption.setOnClickListener(view -> notifyOptionClick(holder, item, view));
        }
        // A custom frame needs all three: a colour code, a preview URL and a non-zero card id. Any
        // exception here, for example the IllegalArgumentException that Color.parseColor throws
        // on a malformed code, falls back to the default frame.
        try {
            if (!TextUtils.isEmpty(item.getColorCode()) && !TextUtils.isEmpty(item.getPreviewImgUrl()) && item.getCardId() != 0) {
                holder.llFrame.setBackgroundColor(Color.parseColor(item.getColorCode()));
                MyGlideApp.with(getContext())
                        .load(item.getPreviewImgUrl())
                        .into(holder.ivFrame);
            } else {
                // Used when any of the three frame values is missing. The same white look is used
                // by the catch below.
                holder.llFrame.setBackgroundColor(Color.parseColor("#ffffff"));
                GlideApp.with(getContext())
                        .load(R.drawable.bg_white_8_day)
                        .into(holder.ivFrame);
            }
        } catch (Exception e) {
            holder.llFrame.setBackgroundColor(Color.WHITE);
            GlideApp.with(getContext())
                    .load(R.drawable.bg_white_8_day)
                    .into(holder.ivFrame);
        }
        // Runs for both payload and full binds, so these colours are reset on every update.
        holder.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        holder.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.text_888));
        holder.tvTop.setTextColor(ContextCompat.getColor(getContext(), R.color.color_top));
        holder.tvTop.setBackgroundResource(R.drawable.community_blog_top_day);
        holder.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        // Removes any tint from the option icon, so a recycled row never keeps a filter.
        holder.ivOption.clearColorFilter();
    }

    public void setOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /** Removes the post's row where it stands now (a reload may have moved it); no row, nothing. */
    public void removePost(int postId) {
        // Compares against the live data on each call and removes only the first match. getItem(i)
        // uses data indices, so headers do not shift the index.
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).getPostId() == postId) {
                removeAt(i);
                break;
            }
        }
    }

    /**
     * One holder per row. Its fields are set by ButterKnife in the constructor, and each holder
     * owns its own grid adapter.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.viewUserTag)
        UserTagView viewUserTag;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_option)
        ImageView ivOption;
        @BindView(R2.id.iv_poster)
        BlogImageView ivPoster;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.ngl_images)
        NineGridImageView<ImagePreview> nglImages;
        @BindView(R2.id.viewTag)
        MyTagView viewTag;
        @BindView(R2.id.tv_share)
        TextView tvShare;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.tv_like)
        TextView tvLike;
        @BindView(R2.id.tv_top)
        TextView tvTop;
        @BindView(R2.id.ll_frame)
        LinearLayout llFrame;
        @BindView(R2.id.iv_frame)
        ImageView ivFrame;
        private NineGridAdapter nineGridAdapter = new NineGridAdapter();

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the grid setup below, because nglImages is null until bound.
            ButterKnife.bind(this, itemView);
            nglImages.setAdapter(nineGridAdapter);
            // Grid taps are handled inside the holder. They need only the tapped position and the
            // list the grid holds.
            nglImages.setItemImageClickListener((context, view, position, list) -> previewNineGridImages(context, view, position, list));
        }

        /**
         * Assumes previews has an entry for every grid child, with child i matching preview i. A
         * null child leaves an empty rectangle as that image's bounds.
         */
        private void fillImageRects(List<ImagePreview> previews) {
            for (int i = 0; i < nglImages.getChildCount(); i++) {
                View childAt = nglImages.getChildAt(i);
                Rect rect = new Rect();
                if (childAt != null) {
                    ((ImageView) childAt).getGlobalVisibleRect(rect);
                }
                previews.get(i).setBounds(rect);
                previews.get(i).setUrl(previews.get(i).getUrl());
            }
        }

        private void previewNineGridImages(Context context, ImageView imageView, int position, List<ImagePreview> previews) {
            fillImageRects(previews);
            // The context is cast to Activity, so a non-Activity context throws
            // ClassCastException. position selects the image shown first.
            GPreviewBuilder.from((Activity) context).setData(previews)
                    .setSingleFling(true)
                    .setUserFragment(PreviewFragment.class)
                    .setDrag(true)
                    .setCurrentIndex(position)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class).start();
        }
    }

    /**
     * owner is true when the post's user id equals the current user's id. position is a data index
     * with headers excluded.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean owner, int top, int position, int postId);
    }
}
