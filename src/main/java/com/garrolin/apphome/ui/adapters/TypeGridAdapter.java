/*
 * Grid adapter that shows each SortParams entry's classifyName under its logo image. convertItem
 * sets the text, then loads the logo address through MyGlideApp's loadCorner with a value of 4
 * into the holder's WeightImageView.
 */
package com.garrolin.apphome.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libservice.components.common.WeightImageView;
import com.garrolin.libservice.server.bean.main.SortParams;

public class TypeGridAdapter extends BaseAdapter<SortParams, TypeGridAdapter.ViewHolder> {

    public TypeGridAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_type);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortParams item) {
        holder.tvParam.setText(item.getClassifyName());
        MyGlideApp.with(context).loadCorner(item.getLogo(), 4).into(holder.ivParam);
    }

    public static class ViewHolder extends BaseViewHolder {
        /**
         * Annotations use R2 ids because annotation values must be compile-time constants; the
         * binding class looks the same names up through R.
         */
        @BindView(R2.id.iv_param)
        WeightImageView ivParam;
        @BindView(R2.id.tv_param)
        TextView tvParam;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
