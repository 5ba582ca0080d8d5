/*
 * Renders a three-column grid of upload cells. Each cell is either an add placeholder or a picked
 * image with an upload progress bar. Cell height comes from a screen-width share computed once.
 * Tapping an image builds a one-entry preview list from that item's local path and opens a
 * full-screen preview activity. previewImage and previewList are shared by all cells and rebuilt
 * on each tap.
 */
package com.garrolin.apphub.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.components.preview.ImagePreview;
import com.garrolin.libservice.components.preview.PreviewActivity;
import com.garrolin.libservice.components.preview.PreviewFragment;
import com.garrolin.libservice.server.bean.common.UploadItem;

import java.util.ArrayList;
import java.util.List;

public class UploadAdapter extends BaseAdapter<UploadItem, UploadAdapter.ViewHolder> {
    /**
     * Screen width minus 42dp, split in three. For example, a 1080px screen at density 3 gives
     * (1080 - 126) / 3 = 318px.
     */
    private int itemSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42)) / 3;
    private ImagePreview previewImage;
    /**
     * Cleared before every preview opens, so it holds at most one image.
     */
    private List<ImagePreview> previewList = new ArrayList<>();

    public UploadAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_upload);
    }

    @Override
    protected void convertItem(ViewHolder holder, UploadItem item) {
        // The progress bar is scaled so that item progress reads as a percent.
        holder.pbProgress.setMax(100);
        ViewGroup.LayoutParams layoutParams = holder.rlContent.getLayoutParams();
        // Only the height is forced. Width is left to the layout and the item decoration.
        layoutParams.height = itemSize;
        holder.rlContent.setLayoutParams(layoutParams);
        // Add cells hide the image layer and load nothing.
        if (item.isAdd()) {
            holder.rlAdded.setVisibility(View.GONE);
        } else {
            holder.rlAdded.setVisibility(View.VISIBLE);
            // A thumbnail is loaded only when a local path exists, using 3 as the corner argument.
            if (!TextUtils.isEmpty(item.getLocal_path())) {
                MyGlideApp.with(context).loadCorner(item.getLocal_path(), 3).into(holder.ivItem);
            }
        }
        // The listener is attached on every bind, including add cells, and replaces the previous
        // one on a recycled holder.
        holder.ivItem.setOnClickListener(v -> openPreview(holder, v));
        // With no file path, the bar tracks progress until it reaches 100. For example, progress
        // 40 shows the bar at 40 of 100. Once a file path is set, the bar is always hidden.
        if (TextUtils.isEmpty(item.getFile_path())) {
            if (item.getProgress() == 100) {
                holder.pbProgress.setVisibility(View.GONE);
            } else {
                holder.pbProgress.setVisibility(View.VISIBLE);
                holder.pbProgress.setProgress(item.getProgress());
            }
        } else {
            holder.pbProgress.setVisibility(View.GONE);
        }
        // Alpha is reset on each bind so a recycled holder starts fully opaque.
        holder.ivAdd.setAlpha(1f);
    }

    /**
     * Reads the thumbnail's on-screen rectangle so the preview can start from the image's current
     * position and size.
     */
    private void openPreview(ViewHolder holder, View view) {
        Rect rect = new Rect();
        holder.ivItem.getGlobalVisibleRect(rect);
        // The adapter position is one ahead of the data index, so adapter position 1 reads
        // getData().get(0).
        previewImage = new ImagePreview(getData().get(holder.getAdapterPosition() - 1).getLocal_path());
        previewImage.setBounds(rect);
        previewList.clear();
        previewList.add(previewImage);
        // The context must be an Activity, or the cast throws. Index 0 is the only image in the
        // list.
        GPreviewBuilder.from((Activity) context)
                .setData(previewList)
                .setSingleFling(true)
                .setUserFragment(PreviewFragment.class)
                .setDrag(true)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_add)
        ImageView ivAdd;
        @BindView(R2.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R2.id.iv_item)
        ImageView ivItem;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R2.id.rl_added)
        RelativeLayout rlAdded;
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the item view. It must run after super so the holder
            // already owns the view.
            ButterKnife.bind(this, view);
        }
    }
}
