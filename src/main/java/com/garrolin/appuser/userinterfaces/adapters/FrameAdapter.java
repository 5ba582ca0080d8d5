/*
 * Binds avatar frames into user_item_frame and keeps one marked position; setSelectedPosition
 * moves the mark and rebinds every row.
 */
package com.garrolin.appuser.userinterfaces.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.utils.image.MyGlideApp;

/** Avatar frames, "no frame" (id -1) first; the selected one is marked, owned ones are full-coloured. */
public class FrameAdapter extends BaseAdapter<UserFrame, BaseViewHolder> {
    /**
     * Adapter position of the marked frame; each bind compares it with getItemPosition of the
     * bound frame.
     */
    private int selectedPosition = -1;

    public FrameAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_frame);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the previously marked row and the newly marked row
        // change.
        notifyDataSetChanged();
    }

    @Override
    protected void convertItem(BaseViewHolder holder, UserFrame frame) {
        boolean none = frame.getFrameId() == -1;
        holder.setText(R.id.tv_title, none ? "无头像框" : frame.getFrameName());
        ImageView image = holder.getView(R.id.iv_frame);
        if (none) {
            image.setImageResource(R.drawable.user_cards_none);
        } else {
            // Only real frames load a remote image; the placeholder row uses a bundled drawable.
            MyGlideApp.with(context).loadPoster(frame.getImgUrl(), 6).into(image);
        }
        // Full opacity for the placeholder or an owned frame, half for a frame not yet got.
        image.setAlpha(none || frame.isGot() ? 1f : 0.5f);
        holder.getView(R.id.iv_select).setSelected(getItemPosition(frame) == selectedPosition);
    }
}
