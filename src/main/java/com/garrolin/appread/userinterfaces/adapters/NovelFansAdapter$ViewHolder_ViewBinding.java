/*
 * Connects the nine views of a fan ranking row to NovelFansAdapter.ViewHolder, looking each one up
 * by id in the row view, and later sets them all to null. The holder's ButterKnife.bind call
 * creates this binder; unbind must run at most once, since a second call finds the holder
 * reference already cleared and throws.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.components.FansRankView;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.components.user.SmallGender;
import com.garrolin.libservice.components.user.SmallLevel;
import com.garrolin.libservice.components.user.SmallVip;
import com.garrolin.libservice.components.user.SmallYear;

public class NovelFansAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NovelFansAdapter.ViewHolder boundViewHolder;

    @UiThread
    public NovelFansAdapter$ViewHolder_ViewBinding(NovelFansAdapter.ViewHolder holder, View source) {
        // The holder is kept so that unbind can reach the same fields that are filled here.
        this.boundViewHolder = holder;
        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view found is of another class, such as a plain view where HeaderView or SmallVip is
        // expected.
        holder.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.viewFans = Utils.findRequiredViewAsType(source, R.id.viewFans, "field 'viewFans'", FansRankView.class);
        holder.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", SmallGender.class);
        holder.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
        holder.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
        holder.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        holder.viewYear = Utils.findRequiredViewAsType(source, R.id.viewYear, "field 'viewYear'", SmallYear.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelFansAdapter.ViewHolder holder = this.boundViewHolder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the holder first makes any later unbind hit the null check above.
            this.boundViewHolder = null;
            holder.ivRank = null;
            holder.ivHead = null;
            holder.tvName = null;
            holder.viewFans = null;
            holder.viewGender = null;
            holder.viewVip = null;
            holder.viewLevel = null;
            holder.tvValue = null;
            holder.viewYear = null;
        }
    }
}
