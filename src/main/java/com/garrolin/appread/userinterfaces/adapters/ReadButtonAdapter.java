/*
 * Shows a row of style buttons, one per Drawable background, and outlines the selected one.
 * selectedIndex picks the stroke drawable used for every item and also decides which position
 * shows it. setSelectedIndex rebinds all items, so the previous selection loses its stroke.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class ReadButtonAdapter extends BaseAdapter<Drawable, ReadButtonAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first item is outlined before any call.
     */
    private int selectedIndex = 0;

    public ReadButtonAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_sytle_button);
    }

    @Override
    protected void convertItem(ViewHolder holder, Drawable item) {
        holder.ivNight.setVisibility(View.GONE);
        // Values outside 0 to 3 match no case and leave the stroke's background as it was.
        switch (selectedIndex) {
            case 0:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_white);
                break;
            case 1:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_yellow);
                break;
            case 2:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_green);
                break;
            case 3:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_night);
                break;
        }
        // Only the item whose position equals the selection shows the stroke.
        if (holder.getLayoutPosition() == selectedIndex) {
            holder.ivStroke.setVisibility(View.VISIBLE);
        } else {
            holder.ivStroke.setVisibility(View.GONE);
        }
        // This view depends only on position 3, not on which item is selected.
        holder.ivNight.setVisibility(holder.getLayoutPosition() == 3 ? View.VISIBLE : View.GONE);
        holder.rlBg.setBackground(item);
    }

    public void setSelectedIndex(int mIndex) {
        this.selectedIndex = mIndex;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_stroke)
        ImageView ivStroke;
        @BindView(R2.id.iv_night)
        ImageView ivNight;
        @BindView(R2.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
