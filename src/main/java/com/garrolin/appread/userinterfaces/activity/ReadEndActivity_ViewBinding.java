/*
 * Binds the activity's layout under a root view and stores the views in the activity's fields.
 * Sixteen of them get a debounced click listener, and each listener forwards the clicked View to
 * the activity's single onClick. Most views, including labels, counters, the list, the banner, the
 * frame image and four HeaderView avatars, are bound as fields only. Every lookup is required, so
 * a missing id or a view of another type makes construction throw IllegalStateException. unbind
 * may run once: it nulls each activity field in the order the constructor set it, then detaches
 * the sixteen listeners through the views this binder kept.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.user.HeaderView;
import com.youth.banner.Banner;

public class ReadEndActivity_ViewBinding implements Unbinder {
  private ReadEndActivity target;

  /**
   * These copies serve only unbind, which has already nulled the matching activity fields by the
   * time it removes the listeners.
   */
  private View ivSwitchView;
  private View ivEndBackView;
  private View llRewardView;
  private View llKnifeView;
  private View llMonthView;
  private View llRecommendView;
  private View ivCommentsView;
  private View tvCommentsView;
  private View llCommentView;
  private View llShareView;
  private View llLikeView;
  private View tvEmptyWriteView;
  private View rlFansView;
  private View ivFansArrowView;
  private View tvShelfView;
  private View tvDetailView;

  @UiThread
  public ReadEndActivity_ViewBinding(ReadEndActivity target) {
    // The decor view is the search root, so the content must already be set, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadEndActivity_ViewBinding(final ReadEndActivity target, View source) {
    this.target = target;

    View view;
    // These four views are bound by type only and have no listener; findRequiredViewAsType does
    // the lookup and the cast in one step.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // ivSwitch is the first clickable view. Each clickable view is looked up once here and then
    // used both for the field and for its listener.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    // After one click gets through, the debouncing listener drops further clicks until the main
    // thread runs its queued reset, so a double tap on ivSwitch reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    target.tvAlso = Utils.findRequiredViewAsType(source, R.id.tv_also, "field 'tvAlso'", TextView.class);
    // The id iv_end_back goes into the field ivBack, while this binder's copy is named
    // ivEndBackView. The string is used only in the error message, but it should still name the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_end_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_end_back, "field 'ivBack'", ImageView.class);
    ivEndBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llReward is the clickable row; its icon, label and count just below are plain fields with no
    // listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_reward, "field 'llReward' and method 'onClick'");
    target.llReward = Utils.castView(view, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    llRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for display only; none of these three views forwards clicks to onClick from this
    // binder.
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_knife, "field 'llKnife' and method 'onClick'");
    target.llKnife = Utils.castView(view, R.id.ll_knife, "field 'llKnife'", LinearLayout.class);
    llKnifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivKnife = Utils.findRequiredViewAsType(source, R.id.iv_knife, "field 'ivKnife'", ImageView.class);
    target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", TextView.class);
    target.tvKnifeNum = Utils.findRequiredViewAsType(source, R.id.tv_knife_num, "field 'tvKnifeNum'", TextView.class);
    // The month row follows the same pattern as the reward and knife rows: a clickable container,
    // then its plain children.
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onClick'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    // tv_month is bound here as a plain TextView with no listener, unlike the clickable llMonth
    // row above it.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onClick'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    // ivComments, tvComments and llComment are three separate click targets that all call the same
    // onClick. The handler therefore sees whichever of the three views was tapped.
    view = Utils.findRequiredView(source, R.id.iv_comments, "field 'ivComments' and method 'onClick'");
    target.ivComments = Utils.castView(view, R.id.iv_comments, "field 'ivComments'", ImageView.class);
    ivCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tvComments' and method 'onClick'");
    target.tvComments = Utils.castView(view, R.id.tv_comments, "field 'tvComments'", TextView.class);
    tvCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The share and like rows repeat the container-plus-children pattern: only the row is
    // clickable.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    // From here to tvEmptyTip, only tvEmptyWrite gets a listener; the other views are display
    // fields.
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.ivCommentBg = Utils.findRequiredViewAsType(source, R.id.iv_comment_bg, "field 'ivCommentBg'", ImageView.class);
    target.llCircleEmpty = Utils.findRequiredViewAsType(source, R.id.ll_circle_empty, "field 'llCircleEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // tvEmptyWrite is clickable, while its neighbours ivEmpty and tvEmptyTip are bound as fields
    // only.
    view = Utils.findRequiredView(source, R.id.tv_empty_write, "field 'tvEmptyWrite' and method 'onClick'");
    target.tvEmptyWrite = Utils.castView(view, R.id.tv_empty_write, "field 'tvEmptyWrite'", TextView.class);
    tvEmptyWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    // The NestedScrollView is bound by exact class, so the layout must use that class or a
    // subclass at sc_view.
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", NestedScrollView.class);
    // Both the rlFans row and the ivFansArrow icon below are clickable, and onClick receives
    // whichever of them was hit.
    view = Utils.findRequiredView(source, R.id.rl_fans, "field 'rlFans' and method 'onClick'");
    target.rlFans = Utils.castView(view, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
    rlFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four HeaderView fields are bound by type only; using another view class at these ids
    // throws at construction.
    target.viewFansOne = Utils.findRequiredViewAsType(source, R.id.view_fans_one, "field 'viewFansOne'", HeaderView.class);
    target.viewFansTwo = Utils.findRequiredViewAsType(source, R.id.view_fans_two, "field 'viewFansTwo'", HeaderView.class);
    target.viewFansThree = Utils.findRequiredViewAsType(source, R.id.view_fans_three, "field 'viewFansThree'", HeaderView.class);
    target.viewFansFour = Utils.findRequiredViewAsType(source, R.id.view_fans_four, "field 'viewFansFour'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.iv_fans_arrow, "field 'ivFansArrow' and method 'onClick'");
    target.ivFansArrow = Utils.castView(view, R.id.iv_fans_arrow, "field 'ivFansArrow'", ImageView.class);
    ivFansArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // castView accepts the named class or a subclass, so rv_list must be a MyRecyclerView and
    // banner_circle a Banner, or construction throws.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.bannerCircle = Utils.findRequiredViewAsType(source, R.id.banner_circle, "field 'bannerCircle'", Banner.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    target.rlCircleContent = Utils.findRequiredViewAsType(source, R.id.rl_circle_content, "field 'rlCircleContent'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // tvShelf and tvDetail are the last two clickable views and feed the same onClick as the rest.
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    tvShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRec is the final binding and has no listener.
    target.llRec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'llRec'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadEndActivity target = this.target;
    // target is the bound flag; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the constructor's order. A binding added there needs a matching
    // line here, or the activity keeps a reference to that view after unbind.
    target.rlContent = null;
    target.rlTop = null;
    target.tvState = null;
    target.tvUpdate = null;
    target.ivSwitch = null;
    target.tvAuto = null;
    target.tvAlso = null;
    target.ivBack = null;
    target.llReward = null;
    target.tvReward = null;
    target.ivReward = null;
    target.tvRewardNum = null;
    target.llKnife = null;
    target.ivKnife = null;
    target.tvKnife = null;
    target.tvKnifeNum = null;
    target.llMonth = null;
    target.ivMonth = null;
    target.tvMonth = null;
    target.tvMonthNum = null;
    target.llRecommend = null;
    target.ivRecommend = null;
    target.tvRecommendNum = null;
    target.tvRecommend = null;
    target.ivComments = null;
    target.tvComments = null;
    target.llComment = null;
    target.ivComment = null;
    target.tvComment = null;
    target.llShare = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llLike = null;
    target.ivLike = null;
    target.tvLike = null;
    target.rlComment = null;
    target.ivCommentBg = null;
    target.llCircleEmpty = null;
    target.ivEmpty = null;
    target.tvEmptyWrite = null;
    target.tvEmptyTip = null;
    target.scView = null;
    target.rlFans = null;
    target.viewFansOne = null;
    target.viewFansTwo = null;
    target.viewFansThree = null;
    target.viewFansFour = null;
    target.ivFansArrow = null;
    target.tvEnd = null;
    target.tvEmpty = null;
    target.tvTotal = null;
    target.rvList = null;
    target.rlCircle = null;
    target.tvRank = null;
    target.tvCircle = null;
    target.bannerCircle = null;
    target.ivFrame = null;
    target.rlCircleContent = null;
    target.llInfo = null;
    target.tvShelf = null;
    target.tvDetail = null;
    target.llRec = null;

    // The listeners are removed through the binder's own copies, because the activity fields are
    // already null. Each removed listener had captured the activity.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivEndBackView.setOnClickListener(null);
    ivEndBackView = null;
    llRewardView.setOnClickListener(null);
    llRewardView = null;
    llKnifeView.setOnClickListener(null);
    llKnifeView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    ivCommentsView.setOnClickListener(null);
    ivCommentsView = null;
    tvCommentsView.setOnClickListener(null);
    tvCommentsView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    tvEmptyWriteView.setOnClickListener(null);
    tvEmptyWriteView = null;
    rlFansView.setOnClickListener(null);
    rlFansView = null;
    ivFansArrowView.setOnClickListener(null);
    ivFansArrowView = null;
    tvShelfView.setOnClickListener(null);
    tvShelfView = null;
    // After this, the binder holds neither the activity nor any view.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
