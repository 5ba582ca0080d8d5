/*
 * Connects each field of ReadAdapter.ViewHolder to its view in the item layout, and later releases
 * those references. The constructor runs once per holder. It looks up every view by its resource
 * id under the given root and casts it to the field's type. A missing view or a wrong type stops
 * binding with an exception that names the field. unbind reverses this by nulling the same fields.
 * It can succeed only once per binding object, because the first call clears the holder reference
 * it relies on.
 */
package com.garrolin.appread.userinterfaces.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libservice.components.user.HeaderView;

public class ReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It is non-null from construction until the first
   * unbind, and that null is how a repeated unbind is detected.
   */
  private ReadAdapter.ViewHolder holder;

  @UiThread
  public ReadAdapter$ViewHolder_ViewBinding(ReadAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup searches only below source, so every id must exist in this item layout. The
    // quoted field name is used only in the error raised when a view is absent or of another
    // class.
    holder.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    holder.rlBitmap = Utils.findRequiredViewAsType(source, R.id.rl_bitmap, "field 'rlBitmap'", RelativeLayout.class);
    holder.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    holder.llDraws = Utils.findRequiredViewAsType(source, R.id.ll_draws, "field 'llDraws'", RelativeLayout.class);
    // Bound as a plain View, so no type check is made for this field.
    holder.viewLineRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'viewLineRight'");
    holder.llDotRight = Utils.findRequiredViewAsType(source, R.id.ll_dot_right, "field 'llDotRight'", LinearLayout.class);
    holder.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    holder.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    holder.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    holder.ivKnife = Utils.findRequiredViewAsType(source, R.id.iv_knife, "field 'ivKnife'", ImageView.class);
    holder.tvKnifeNum = Utils.findRequiredViewAsType(source, R.id.tv_knife_num, "field 'tvKnifeNum'", TextView.class);
    holder.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", TextView.class);
    holder.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    holder.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", TextView.class);
    holder.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    holder.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    holder.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
    holder.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    holder.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    holder.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    holder.tvAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_author_title, "field 'tvAuthorTitle'", TextView.class);
    holder.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    holder.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The field ivHeader is bound to the iv_head id, and that view must be a HeaderView rather
    // than an ImageView.
    holder.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHeader'", HeaderView.class);
    holder.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    holder.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    holder.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.holder is cleared, so the fields can still be nulled after the
    // reference is dropped.
    ReadAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind on the same object fails here instead of silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // From here on the holder no longer points at the view tree, and any later use of these fields
    // throws NullPointerException.
    holder.rlContent = null;
    holder.rlBitmap = null;
    holder.llTools = null;
    holder.llDraws = null;
    holder.viewLineRight = null;
    holder.llDotRight = null;
    holder.ivReward = null;
    holder.tvRewardNum = null;
    holder.tvReward = null;
    holder.ivKnife = null;
    holder.tvKnifeNum = null;
    holder.tvKnife = null;
    holder.ivMonth = null;
    holder.tvMonthNum = null;
    holder.tvMonth = null;
    holder.ivRecommend = null;
    holder.tvRecommendNum = null;
    holder.tvRecommend = null;
    holder.llAuthor = null;
    holder.tvAuthor = null;
    holder.tvAuthorTitle = null;
    holder.tvComment = null;
    holder.ivArrow = null;
    holder.ivHeader = null;
    holder.tvWord = null;
    holder.llSubscribe = null;
    holder.llFrame = null;
  }
}
