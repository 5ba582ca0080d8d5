/*
 * List adapter for purchase records. Each row shows the record's resource name and a poster loaded
 * through MyGlideApp into the row's ImageView. Rows use the read_auto_purchase layout, and each
 * ViewHolder binds its views with ButterKnife when it is created.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.bean.Purchase;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;

import org.jetbrains.annotations.NotNull;

public class AutoPurchaseAdapter extends BaseAdapter<Purchase, AutoPurchaseAdapter.ViewHolder> implements LoadMoreModule {

    public AutoPurchaseAdapter(@NonNull Context context) {
        // This layout must contain iv_poster, tv_close and tv_novel, or the ButterKnife binding in
        // ViewHolder fails.
        super(context, R.layout.read_auto_purchase);
    }

    @Override
    protected void convertItem(ViewHolder holder, Purchase item) {
        holder.tvNovel.setText(item.getResourceName());
        MyGlideApp.with(getContext()).loadPoster(item.getImgUrl(), 5).into(holder.ivPoster);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_close)
        TextView tvClose;
        @BindView(R2.id.tv_novel)
        TextView tvNovel;

        public ViewHolder(@NotNull View view) {
            super(view);
            // Because binding happens in the constructor, a holder's fields are set before
            // convertItem ever runs on it.
            ButterKnife.bind(this, view);
        }
    }
}
