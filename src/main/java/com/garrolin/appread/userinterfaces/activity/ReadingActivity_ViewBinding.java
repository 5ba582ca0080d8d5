/*
 * Connects a ReadingActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's field after a type check. For controls that take
 * clicks, it also keeps the raw view in a field here and attaches a debounced listener that
 * forwards the click to target.onClick. Three controls (ll_auto_next, ll_auto_new, ll_close) get
 * only a listener and no activity field. unbind undoes all of this once: it nulls every activity
 * field, removes each stored listener and drops this class's view references. A second call to
 * unbind throws.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.components.seekbar.FontSeekBar;
import com.garrolin.appread.components.seekbar.LightSeekBar;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.appread.components.reading.PageView;
import com.garrolin.appread.components.seekbar.ParaSeekBar;
import com.garrolin.appread.components.seekbar.StyleSeekBar;
import com.garrolin.appread.components.seekbar.VoiceSeekBar;

/**
 * Binds the reader's views by the resource ids their field names give, and routes the clickable
 * ones (bound or click-only) to target.onClick. Each lookup is required.
 */
public class ReadingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses its
   * null value to detect a repeated call.
   */
  private ReadingActivity target;

  /**
   * Each View field of this kind holds a clickable control found in the constructor, only so that
   * unbind can remove its listener; no other code in this class reads these fields.
   */
  private View llListenView;

  /**
   * Click-only controls (this one, llAutoNewView and llCloseView) have no field in the activity,
   * so these references are unbind's only handle on them.
   */
  private View llAutoNextView;

  private View llAutoNewView;

  private View llSegmentView;

  private View llPageView;

  /**
   * Holds the view at ll_setting_more, which the activity knows as llMore; the names here do not
   * follow the id.
   */
  private View llSettingMoreView;

  private View ivListenLastView;

  private View ivListenNextView;

  private View ivListenPlayView;

  private View ivListenView;

  private View llCloseView;

  private View ivCatalogView;

  private View tvCatalogView;

  private View ivProgressView;

  private View tvProgressView;

  private View ivLightView;

  private View tvLightView;

  private View ivSettingView;

  private View tvSettingView;

  private View ivChapterPreView;

  private View ivChapterNextView;

  private View ivBackView;

  private View ivOptionView;

  private View ivRecommendView;

  private View ivRewardView;

  private View ivDownloadView;

  private View tvFollowView;

  private View tvShelfView;

  private View llRestView;

  private View tvRestAdView;

  private View llCountView;

  private View llEmotionView;

  private View llVoiceView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window.
   * setContentView must already have run, or the first required lookup (rl_plat) throws
   * IllegalStateException.
   */
  @UiThread
  public ReadingActivity_ViewBinding(ReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, which throw
   * IllegalStateException naming the field when the id is absent. castView and the AsType variant
   * throw the same exception when the view is not of the stated class. The steps run in order, so
   * a failure leaves the activity with only the fields assigned before it.
   */
  @UiThread
  public ReadingActivity_ViewBinding(final ReadingActivity target, View source) {
    // unbind reads this field. The listeners below capture the final parameter instead, so
    // clearing this field later does not stop them; only removing the listeners does.
    this.target = target;

    // Reused for every clickable control: it is found once as a plain View, then cast into the
    // activity's field and kept in the matching field here.
    View view;
    // The quoted description is used only in the exception message when this lookup or cast fails.
    target.rlPlat = Utils.findRequiredViewAsType(source, R.id.rl_plat, "field 'rlPlat'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // A control with both a field and a click handler is found as a plain View first, so the same
    // instance can be cast for the activity and stored here for unbind. Its description names both
    // uses, and a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still waiting for its re-enable post on the main thread. This holds
    // across all views that use it, so two quick taps on different controls here can produce a
    // single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every control forwards to the same onClick with the clicked view, so the activity can
        // tell the controls apart only through that view, for example by its id.
        target.onClick(p0);
      }
    });
    // Display-only views such as this one are fetched and cast in one call, because nothing else
    // needs the raw view.
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llLight = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    target.pbLight = Utils.findRequiredViewAsType(source, R.id.pb_light, "field 'pbLight'", LightSeekBar.class);
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
    target.pbPara = Utils.findRequiredViewAsType(source, R.id.pb_para, "field 'pbPara'", ParaSeekBar.class);
    target.pbFont = Utils.findRequiredViewAsType(source, R.id.pb_font, "field 'pbFont'", FontSeekBar.class);
    // The view at pb_chapter is cast to StyleSeekBar, while pb_light, pb_para and pb_font each
    // have their own seek bar class. A different class at any of these ids fails here at bind
    // time.
    target.pbChapter = Utils.findRequiredViewAsType(source, R.id.pb_chapter, "field 'pbChapter'", StyleSeekBar.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // ll_page and ll_segment are LinearLayouts that take clicks themselves. The clicks on them
    // reach onClick, not their children's handlers.
    view = Utils.findRequiredView(source, R.id.ll_page, "field 'llPage' and method 'onClick'");
    target.llPage = Utils.castView(view, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    llPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_segment, "field 'llSegment' and method 'onClick'");
    target.llSegment = Utils.castView(view, R.id.ll_segment, "field 'llSegment'", LinearLayout.class);
    llSegmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id ll_setting_more fills the activity field llMore, while this class keeps the view as
    // llSettingMoreView. Renaming the id means updating both.
    view = Utils.findRequiredView(source, R.id.ll_setting_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_setting_more, "field 'llMore'", LinearLayout.class);
    llSettingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_setting is bound without a listener, unlike ll_setting_more just above it.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_emotion, "field 'llEmotion' and method 'onClick'");
    target.llEmotion = Utils.castView(view, R.id.ll_emotion, "field 'llEmotion'", LinearLayout.class);
    llEmotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_listen takes clicks as a container. The listen buttons inside it (iv_listen_last,
    // iv_listen_play, iv_listen_next) each get their own listener further down.
    view = Utils.findRequiredView(source, R.id.ll_listen, "field 'llListen' and method 'onClick'");
    target.llListen = Utils.castView(view, R.id.ll_listen, "field 'llListen'", LinearLayout.class);
    llListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_subscribe is display-only here, so unbind only nulls it.
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    // ll_rest and tv_rest_ad both take clicks, but ll_rest_content, tv_rest_title and tv_rest_desc
    // between them do not.
    view = Utils.findRequiredView(source, R.id.ll_rest, "field 'llRest' and method 'onClick'");
    target.llRest = Utils.castView(view, R.id.ll_rest, "field 'llRest'", LinearLayout.class);
    llRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRestContent = Utils.findRequiredViewAsType(source, R.id.ll_rest_content, "field 'llRestContent'", LinearLayout.class);
    target.tvRestTitle = Utils.findRequiredViewAsType(source, R.id.tv_rest_title, "field 'tvRestTitle'", TextView.class);
    target.tvRestDesc = Utils.findRequiredViewAsType(source, R.id.tv_rest_desc, "field 'tvRestDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rest_ad, "field 'tvRestAd' and method 'onClick'");
    target.tvRestAd = Utils.castView(view, R.id.tv_rest_ad, "field 'tvRestAd'", TextView.class);
    tvRestAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast succeeds for MyRecyclerView or any subclass at rv_list; a plain RecyclerView there
    // fails binding. The same holds for rv_colors below.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_catalog, "field 'tvCatalog' and method 'onClick'");
    target.tvCatalog = Utils.castView(view, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    tvCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more is display-only, while tv_setting, tv_shelf and tv_follow after it take clicks.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    tvShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views have no listener. Making one clickable through this class would need a View
    // field here as well as a matching release in unbind.
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvSegment = Utils.findRequiredViewAsType(source, R.id.tv_segment, "field 'tvSegment'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // tv_light and iv_light are bound separately and both forward to onClick; the same applies to
    // the progress, setting and catalog pairs.
    view = Utils.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'onClick'");
    target.tvLight = Utils.castView(view, R.id.tv_light, "field 'tvLight'", TextView.class);
    tvLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onClick'");
    target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    tvProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tip through tv_auto_new are display-only. Their clickable parents for the auto toggles
    // are bound click-only at the end of the constructor.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvEmotion = Utils.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvEmotion'", TextView.class);
    target.tvAutoNext = Utils.findRequiredViewAsType(source, R.id.tv_auto_next, "field 'tvAutoNext'", TextView.class);
    target.tvAutoNew = Utils.findRequiredViewAsType(source, R.id.tv_auto_new, "field 'tvAutoNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onClick'");
    target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    ivCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each ImageView button from here on follows the same pattern: cast for the activity field,
    // stored here, listener attached.
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    ivRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onClick'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    ivListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    ivOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_recycler is display-only, unlike the image buttons around it.
    target.ivRecycler = Utils.findRequiredViewAsType(source, R.id.iv_recycler, "field 'ivRecycler'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_progress, "field 'ivProgress' and method 'onClick'");
    target.ivProgress = Utils.castView(view, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    ivProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    ivLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reward, "field 'ivReward' and method 'onClick'");
    target.ivReward = Utils.castView(view, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    ivRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These select indicators have no listener, so unbind just nulls them in the activity.
    target.ivVoiceSelect = Utils.findRequiredViewAsType(source, R.id.iv_voice_select, "field 'ivVoiceSelect'", ImageView.class);
    target.tvVoiceSelect = Utils.findRequiredViewAsType(source, R.id.tv_voice_select, "field 'tvVoiceSelect'", TextView.class);
    target.ivPageSelect = Utils.findRequiredViewAsType(source, R.id.iv_page_select, "field 'ivPageSelect'", ImageView.class);
    target.tvPageSelect = Utils.findRequiredViewAsType(source, R.id.tv_page_select, "field 'tvPageSelect'", TextView.class);
    target.ivSegmentSelect = Utils.findRequiredViewAsType(source, R.id.iv_segment_select, "field 'ivSegmentSelect'", ImageView.class);
    target.tvSegmentSelect = Utils.findRequiredViewAsType(source, R.id.tv_segment_select, "field 'tvSegmentSelect'", TextView.class);
    target.ivEmotionSelect = Utils.findRequiredViewAsType(source, R.id.iv_emotion_select, "field 'ivEmotionSelect'", ImageView.class);
    target.tvEmotionSelect = Utils.findRequiredViewAsType(source, R.id.tv_emotion_select, "field 'tvEmotionSelect'", TextView.class);
    target.ivMoreSelect = Utils.findRequiredViewAsType(source, R.id.iv_more_select, "field 'ivMoreSelect'", ImageView.class);
    // llCount is cast to RelativeLayout despite its ll prefix. Changing the container type at
    // ll_count makes binding throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onClick'");
    target.llCount = Utils.castView(view, R.id.ll_count, "field 'llCount'", RelativeLayout.class);
    llCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_auto_next and iv_auto_new are bound without listeners, while their ll_auto_next and
    // ll_auto_new parents take the clicks click-only below.
    target.ivAutoNext = Utils.findRequiredViewAsType(source, R.id.iv_auto_next, "field 'ivAutoNext'", ImageView.class);
    target.ivAutoNew = Utils.findRequiredViewAsType(source, R.id.iv_auto_new, "field 'ivAutoNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_listen_last, "field 'ivListenLast' and method 'onClick'");
    target.ivListenLast = Utils.castView(view, R.id.iv_listen_last, "field 'ivListenLast'", ImageView.class);
    ivListenLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen_play, "field 'ivListenPlay' and method 'onClick'");
    target.ivListenPlay = Utils.castView(view, R.id.iv_listen_play, "field 'ivListenPlay'", ImageView.class);
    ivListenPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen_next, "field 'ivListenNext' and method 'onClick'");
    target.ivListenNext = Utils.castView(view, R.id.iv_listen_next, "field 'ivListenNext'", ImageView.class);
    ivListenNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_listen_count, tv_listen_close and iv_listen_close are display-only. The click for closing
    // comes from ll_close, bound at the end.
    target.ivListenCount = Utils.findRequiredViewAsType(source, R.id.iv_listen_count, "field 'ivListenCount'", ImageView.class);
    target.tvListenClose = Utils.findRequiredViewAsType(source, R.id.tv_listen_close, "field 'tvListenClose'", TextView.class);
    target.ivListenClose = Utils.findRequiredViewAsType(source, R.id.iv_listen_close, "field 'ivListenClose'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // rl_scroll_content is cast to LinearLayout even though its rl prefix matches the
    // RelativeLayouts around it.
    target.rlScroll = Utils.findRequiredViewAsType(source, R.id.rl_scroll, "field 'rlScroll'", RelativeLayout.class);
    target.rlScrollContent = Utils.findRequiredViewAsType(source, R.id.rl_scroll_content, "field 'rlScrollContent'", LinearLayout.class);
    target.tvScrollChapter = Utils.findRequiredViewAsType(source, R.id.tv_scroll_chapter, "field 'tvScrollChapter'", TextView.class);
    target.tvScrollTime = Utils.findRequiredViewAsType(source, R.id.tv_scroll_time, "field 'tvScrollTime'", TextView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'rvColors'", MyRecyclerView.class);
    // The next and previous chapter buttons are bound in that order, but both forward to the same
    // onClick, so the order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.iv_chapter_next, "field 'ivChapterNext' and method 'onClick'");
    target.ivChapterNext = Utils.castView(view, R.id.iv_chapter_next, "field 'ivChapterNext'", ImageView.class);
    ivChapterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chapter_pre, "field 'ivChapterPre' and method 'onClick'");
    target.ivChapterPre = Utils.castView(view, R.id.iv_chapter_pre, "field 'ivChapterPre'", ImageView.class);
    ivChapterPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRecycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rlRecycler'", RelativeLayout.class);
    // pb_listen is a VoiceSeekBar, bound for display only with no click listener.
    target.pbListen = Utils.findRequiredViewAsType(source, R.id.pb_listen, "field 'pbListen'", VoiceSeekBar.class);
    // This is the one id here written as mPageView rather than in snake case, so the layout must
    // use exactly that name.
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.mPageView, "field 'mPageView'", PageView.class);
    // From here on the controls are click-only: the description mentions just the method, and
    // nothing is stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_auto_next, "method 'onClick'");
    llAutoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_new, "method 'onClick'");
    llAutoNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_close is the last lookup, so a missing ll_close throws only after every earlier field has
    // been assigned.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a second unbind throws
    // even if this one stopped part-way.
    ReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops the activity's references to its views. Activity code
    // that runs after unbind will see null in every one of them.
    target.rlPlat = null;
    target.rlTop = null;
    target.ivBack = null;
    target.tvChapter = null;
    target.llBottom = null;
    target.llLight = null;
    target.pbLight = null;
    target.llChapter = null;
    target.pbPara = null;
    target.pbFont = null;
    target.pbChapter = null;
    target.rlBg = null;
    target.llPage = null;
    target.llSegment = null;
    target.llMore = null;
    target.llSetting = null;
    target.llEmotion = null;
    target.llVoice = null;
    target.llListen = null;
    target.llSubscribe = null;
    target.llRest = null;
    target.llRestContent = null;
    target.tvRestTitle = null;
    target.tvRestDesc = null;
    target.tvRestAd = null;
    target.rvList = null;
    target.tvCatalog = null;
    target.tvMore = null;
    target.tvSetting = null;
    target.tvShelf = null;
    target.tvFollow = null;
    target.tvPage = null;
    target.tvSegment = null;
    target.tvVoice = null;
    target.tvLight = null;
    target.tvProgress = null;
    target.tvTip = null;
    target.tvCount = null;
    target.tvEmotion = null;
    target.tvAutoNext = null;
    target.tvAutoNew = null;
    target.ivCatalog = null;
    target.ivRecommend = null;
    target.ivListen = null;
    target.ivOption = null;
    target.ivRecycler = null;
    target.ivProgress = null;
    target.ivLight = null;
    target.ivSetting = null;
    target.ivDownload = null;
    target.ivReward = null;
    target.ivVoiceSelect = null;
    target.tvVoiceSelect = null;
    target.ivPageSelect = null;
    target.tvPageSelect = null;
    target.ivSegmentSelect = null;
    target.tvSegmentSelect = null;
    target.ivEmotionSelect = null;
    target.tvEmotionSelect = null;
    target.ivMoreSelect = null;
    target.llCount = null;
    target.ivAutoNext = null;
    target.ivAutoNew = null;
    target.ivListenLast = null;
    target.ivListenPlay = null;
    target.ivListenNext = null;
    target.ivListenCount = null;
    target.tvListenClose = null;
    target.ivListenClose = null;
    target.rlRight = null;
    target.rlScroll = null;
    target.rlScrollContent = null;
    target.tvScrollChapter = null;
    target.tvScrollTime = null;
    target.rvColors = null;
    target.ivChapterNext = null;
    target.ivChapterPre = null;
    target.rlRecycler = null;
    target.pbListen = null;
    target.mPageView = null;

    // Each anonymous listener holds the activity, so removing it stops any view still referenced
    // elsewhere from keeping the activity reachable and forwarding clicks to it.
    llListenView.setOnClickListener(null);
    llListenView = null;
    // Click-only controls are released through these fields too, since the activity never had a
    // reference to them.
    llAutoNextView.setOnClickListener(null);
    llAutoNextView = null;
    llAutoNewView.setOnClickListener(null);
    llAutoNewView = null;
    llSegmentView.setOnClickListener(null);
    llSegmentView = null;
    llPageView.setOnClickListener(null);
    llPageView = null;
    llSettingMoreView.setOnClickListener(null);
    llSettingMoreView = null;
    ivListenLastView.setOnClickListener(null);
    ivListenLastView = null;
    ivListenNextView.setOnClickListener(null);
    ivListenNextView = null;
    ivListenPlayView.setOnClickListener(null);
    ivListenPlayView = null;
    ivListenView.setOnClickListener(null);
    ivListenView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    ivCatalogView.setOnClickListener(null);
    ivCatalogView = null;
    tvCatalogView.setOnClickListener(null);
    tvCatalogView = null;
    ivProgressView.setOnClickListener(null);
    ivProgressView = null;
    tvProgressView.setOnClickListener(null);
    tvProgressView = null;
    ivLightView.setOnClickListener(null);
    ivLightView = null;
    tvLightView.setOnClickListener(null);
    tvLightView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivChapterPreView.setOnClickListener(null);
    ivChapterPreView = null;
    ivChapterNextView.setOnClickListener(null);
    ivChapterNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
    ivRecommendView.setOnClickListener(null);
    ivRecommendView = null;
    ivRewardView.setOnClickListener(null);
    ivRewardView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvShelfView.setOnClickListener(null);
    tvShelfView = null;
    llRestView.setOnClickListener(null);
    llRestView = null;
    tvRestAdView.setOnClickListener(null);
    tvRestAdView = null;
    llCountView.setOnClickListener(null);
    llCountView = null;
    llEmotionView.setOnClickListener(null);
    llEmotionView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
  }
}
