/*
 * Looks up the views of a ReadNovelActivity layout by resource id, stores them in the activity's
 * fields, and sends clicks on twenty of them to the activity's single onClick(View) method. The
 * constructor finds each view under a root view, casts it to the widget type the field expects and
 * assigns it to the target. Views that also take clicks are kept in this object's own fields so
 * their listeners can be removed later. unbind reverses both steps: it clears the activity's
 * fields, detaches every listener and drops the stored views, and it may run only once.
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
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.text.MyExpandTextView;
import com.youth.banner.Banner;

/**
 * Holds the bound activity plus one reference per clickable view; the activity's fields hold the
 * rest, so unbind has to release both sets.
 */
public class ReadNovelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ReadNovelActivity target;

  /**
   * Kept only so unbind can detach the listener attached in the constructor; each *View field
   * below follows the same pattern.
   */
  private View rlDiscountView;

  private View llReadView;

  private View tvAuthorTopView;

  private View ivPosterView;

  private View llRewardView;

  private View llKnifeView;

  private View llMonthView;

  private View llRecView;

  private View tvChaptersView;

  private View tvFansView;

  private View tvCommentsView;

  private View tvShareView;

  private View tvCommentView;

  private View rlLikeView;

  private View llAuthorView;

  private View tvShellView;

  private View tvReadView;

  private View ivBackView;

  private View ivShareView;

  /**
   * The chapter entry has no field on the activity, so this reference is the only handle left for
   * removing its listener.
   */
  private View llChapterView;

  @UiThread
  public ReadNovelActivity_ViewBinding(ReadNovelActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content; calling this before the layout is set fails on the first required lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadNovelActivity_ViewBinding(final ReadNovelActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the untyped lookup result while
    // that result is cast, saved and given its listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not a TextView, so a layout change fails here rather than as a later NullPointerException.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
    // For clickable views the lookup and the cast are split so the same untyped View can be saved
    // and given a listener; the quoted text names both the field and onClick for failure messages.
    view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onClick'");
    target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    rlDiscountView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has run its posted reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick with itself as the argument, so the
        // activity has to tell the source views apart, for instance by their ids.
        target.onClick(p0);
      }
    });
    target.tvReadFree = Utils.findRequiredViewAsType(source, R.id.tv_read_free, "field 'tvReadFree'", TextView.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onClick'");
    target.llRead = Utils.castView(view, R.id.ll_read, "field 'llRead'", RelativeLayout.class);
    llReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_author_top, "field 'tvAuthorTop' and method 'onClick'");
    target.tvAuthorTop = Utils.castView(view, R.id.tv_author_top, "field 'tvAuthorTop'", TextView.class);
    tvAuthorTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_frame, "field 'tvFrame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    ivPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reward, "field 'llReward' and method 'onClick'");
    target.llReward = Utils.castView(view, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    llRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_knife, "field 'llKnife' and method 'onClick'");
    target.llKnife = Utils.castView(view, R.id.ll_knife, "field 'llKnife'", LinearLayout.class);
    llKnifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onClick'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rec, "field 'llRec' and method 'onClick'");
    target.llRec = Utils.castView(view, R.id.ll_rec, "field 'llRec'", LinearLayout.class);
    llRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    // The custom widget lookups (MyRecyclerView, MyExpandTextView, Banner, MyRefresh,
    // NestedScrollView) use the same typed check, so the layout must declare these classes or
    // their subclasses under these ids.
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", MyRecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", MyExpandTextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chapters, "field 'tvChapters' and method 'onClick'");
    target.tvChapters = Utils.castView(view, R.id.tv_chapters, "field 'tvChapters'", TextView.class);
    tvChaptersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", MyRecyclerView.class);
    target.tvFansEmpty = Utils.findRequiredViewAsType(source, R.id.tv_fans_empty, "field 'tvFansEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tvComments' and method 'onClick'");
    target.tvComments = Utils.castView(view, R.id.tv_comments, "field 'tvComments'", TextView.class);
    tvCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is mBanner but the id is bannerCircle; the binding follows the id, so renaming
    // either side must keep this pair in step.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.bannerCircle, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    target.tvCircleEmpty = Utils.findRequiredViewAsType(source, R.id.tv_circle_empty, "field 'tvCircleEmpty'", TextView.class);
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'ivAuthor'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_author, "field 'llAuthor' and method 'onClick'");
    target.llAuthor = Utils.castView(view, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    llAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", MyRecyclerView.class);
    target.rvShortage = Utils.findRequiredViewAsType(source, R.id.rv_shortage, "field 'rvShortage'", MyRecyclerView.class);
    target.ivFrameRec = Utils.findRequiredViewAsType(source, R.id.iv_frame_rec, "field 'ivFrameRec'", ImageView.class);
    target.ivShortageRec = Utils.findRequiredViewAsType(source, R.id.iv_shortage_rec, "field 'ivShortageRec'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // scView is bound as a NestedScrollView; a different scroll container under this id fails the
    // cast.
    target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_shell, "field 'tvShell' and method 'onClick'");
    target.tvShell = Utils.castView(view, R.id.tv_shell, "field 'tvShell'", TextView.class);
    tvShellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.rlShort = Utils.findRequiredViewAsType(source, R.id.rl_short, "field 'rlShort'", RelativeLayout.class);
    // rlrec binds R.id.rl_rec, which is separate from rvRec and llRec above even though the names
    // are close.
    target.rlrec = Utils.findRequiredViewAsType(source, R.id.rl_rec, "field 'rlrec'", RelativeLayout.class);
    // Bound with findRequiredView and no cast, so lineAccount accepts any View type but still must
    // exist.
    target.lineAccount = Utils.findRequiredView(source, R.id.line_account, "field 'lineAccount'");
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefresh.class);
    target.tvLowest = Utils.findRequiredViewAsType(source, R.id.tv_lowest, "field 'tvLowest'", TextView.class);
    // The description names only the method because no activity field receives this view; it is
    // still required, so a layout without ll_chapter fails here.
    view = Utils.findRequiredView(source, R.id.ll_chapter, "method 'onClick'");
    llChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches the listeners, whose anonymous classes
   * capture the activity, so the binding no longer ties the views to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadNovelActivity target = this.target;
    // Guards against a double unbind; since target stays null, the binding cannot be reused
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that reads them after unbind
    // must check for null.
    target.tvDiscount = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.rlDiscount = null;
    target.tvReadFree = null;
    target.tvReadTime = null;
    target.llRead = null;
    target.ivBg = null;
    target.tvName = null;
    target.tvAuthorTop = null;
    target.tvInfo = null;
    target.tvValue = null;
    target.tvFrame = null;
    target.ivPoster = null;
    target.rlTop = null;
    target.tvReward = null;
    target.llReward = null;
    target.tvKnife = null;
    target.llKnife = null;
    target.tvMonth = null;
    target.llMonth = null;
    target.tvRec = null;
    target.llRec = null;
    target.llAccount = null;
    target.rvTags = null;
    target.tvDesc = null;
    target.tvUpdate = null;
    target.tvChapters = null;
    target.tvFans = null;
    target.rvFans = null;
    target.tvFansEmpty = null;
    target.tvComments = null;
    target.mBanner = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvLike = null;
    target.rlLike = null;
    target.rlCircle = null;
    target.tvCircleEmpty = null;
    target.ivAuthor = null;
    target.tvAuthor = null;
    target.tvAuthorDesc = null;
    target.llAuthor = null;
    target.rvRec = null;
    target.rvShortage = null;
    target.ivFrameRec = null;
    target.ivShortageRec = null;
    target.tvRight = null;
    target.scView = null;
    target.tvShell = null;
    target.tvRead = null;
    target.tvNameBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivMember = null;
    target.rlBar = null;
    target.llCount = null;
    target.llCircle = null;
    target.llFans = null;
    target.rlShort = null;
    target.rlrec = null;
    target.lineAccount = null;
    target.mFreshView = null;
    target.tvLowest = null;

    // Listeners are removed through the saved View references, because the activity's fields were
    // just nulled and ll_chapter never had one.
    rlDiscountView.setOnClickListener(null);
    rlDiscountView = null;
    llReadView.setOnClickListener(null);
    llReadView = null;
    tvAuthorTopView.setOnClickListener(null);
    tvAuthorTopView = null;
    ivPosterView.setOnClickListener(null);
    ivPosterView = null;
    llRewardView.setOnClickListener(null);
    llRewardView = null;
    llKnifeView.setOnClickListener(null);
    llKnifeView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    llRecView.setOnClickListener(null);
    llRecView = null;
    tvChaptersView.setOnClickListener(null);
    tvChaptersView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvCommentsView.setOnClickListener(null);
    tvCommentsView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    llAuthorView.setOnClickListener(null);
    llAuthorView = null;
    tvShellView.setOnClickListener(null);
    tvShellView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llChapterView.setOnClickListener(null);
    llChapterView = null;
  }
}
