/*
 * Shows a row of text tabs in which one position is highlighted with an underline, a darker colour
 * and bold text. The caller stores the chosen position through setSelectedIndex, and convertItem
 * compares each holder's layout position with it when filling a row.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class GiftTabAdapter extends BaseAdapter<String, GiftTabAdapter.ViewHolder> {
    // Position of the highlighted tab
    private int selectedPosition = 0;

    public GiftTabAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_gift_tab);
    }

    @Override
    protected void convertItem(ViewHolder holder, String item) {
        // Both branches set the line, colour and boldness, because a recycled holder keeps
        // whatever its last row gave it; with selectedPosition 2, a holder that last showed tab 2
        // must be turned back to grey when it shows tab 0.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(context, R.color.text_style));
            holder.tvText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so tabs keep their height
            // when the selection moves.
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(context, R.color.text_666));
            holder.tvText.getPaint().setFakeBoldText(false);
        }
        holder.tvText.setText(item);
    }

    public void setSelectedIndex(int index) {
        selectedPosition = index;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_text)
        TextView tvText;
        @BindView(R2.id.view_line)
        View viewLine;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
