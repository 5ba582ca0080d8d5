/*
 * Shows the end-of-book page for a novel or manga, coloured to match the reader's current page
 * style. Route extras fill the title fields. initView builds the horizontal recommendation list
 * and the blog banner and applies the style. initListener sets the wording and asks the presenter
 * for book detail, fans and circle blogs, and the IView callbacks below put those results into the
 * views. initData depends on recommendAdapter, which initView creates. circleBlogs, currentBlog,
 * currentBlogIndex and likedIds are shared by the banner, the like button and the like callbacks,
 * so a like result can be matched to the banner page it belongs to.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.userinterfaces.adapters.NovelRecAdapter;
import com.garrolin.appread.userinterfaces.adapters.banner.EndCircleAdapter;
import com.garrolin.appread.userinterfaces.contracts.ReadEndContract;
import com.garrolin.appread.userinterfaces.controller.ReadEndPresenter;
import com.garrolin.appread.userinterfaces.dialogs.GiftDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.server.bean.hub.UserFans;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.text.TextFormatter;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

/**
 * 阅读-书末
 */
@Route(path = "/read/read/end")
public class ReadEndActivity extends BasicPresenterActivity<ReadEndPresenter> implements ReadEndContract.IView {
    /**
     * Starts from the route extra, and onNovelDetail then replaces it with the server's end state.
     */
    @Autowired(name = "isEnd")
    @JvmField
    boolean isEnd;
    /**
     * Passed to each presenter load, each gift dialog and the fans, detail and circle routes
     * opened from this page.
     */
    @Autowired(name = "bookId")
    @JvmField
    String bookId;

    @Autowired(name = "bookName")
    @JvmField
    String bookName;

    /**
     * Chooses novel or manga wording and the detail route, and hides the info and fans rows for
     * manga.
     */
    @Autowired(name = "isManga")
    @JvmField
    boolean isManga;
    /**
     * Shown in tvUpdate while the title is unfinished; onNovelDetail overwrites it with the latest
     * chapter name.
     */
    @Autowired(name = "lastChapter")
    @JvmField
    String lastChapter;

    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R2.id.tv_auto)
    TextView tvAuto;
    @BindView(R2.id.tv_also)
    TextView tvAlso;
    @BindView(R2.id.iv_end_back)
    ImageView ivBack;
    @BindView(R2.id.ll_reward)
    LinearLayout llReward;
    @BindView(R2.id.tv_reward)
    TextView tvReward;
    @BindView(R2.id.iv_reward)
    ImageView ivReward;
    @BindView(R2.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R2.id.ll_knife)
    LinearLayout llKnife;
    @BindView(R2.id.iv_knife)
    ImageView ivKnife;
    @BindView(R2.id.tv_knife)
    TextView tvKnife;
    @BindView(R2.id.tv_knife_num)
    TextView tvKnifeNum;
    @BindView(R2.id.ll_month)
    LinearLayout llMonth;
    @BindView(R2.id.iv_month)
    ImageView ivMonth;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_month_num)
    TextView tvMonthNum;
    @BindView(R2.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R2.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R2.id.tv_recommend_num)
    TextView tvRecommendNum;
    @BindView(R2.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R2.id.iv_comments)
    ImageView ivComments;
    @BindView(R2.id.tv_comments)
    TextView tvComments;
    @BindView(R2.id.ll_comment)
    LinearLayout llComment;
    @BindView(R2.id.iv_comment)
    ImageView ivComment;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.ll_share)
    LinearLayout llShare;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.ll_like)
    LinearLayout llLike;
    @BindView(R2.id.iv_like)
    ImageView ivLike;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    @BindView(R2.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R2.id.iv_comment_bg)
    ImageView ivCommentBg;
    @BindView(R2.id.ll_circle_empty)
    LinearLayout llCircleEmpty;
    @BindView(R2.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R2.id.tv_empty_write)
    TextView tvEmptyWrite;
    @BindView(R2.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R2.id.sc_view)
    NestedScrollView scView;
    @BindView(R2.id.rl_fans)
    RelativeLayout rlFans;
    @BindView(R2.id.view_fans_one)
    HeaderView viewFansOne;
    @BindView(R2.id.view_fans_two)
    HeaderView viewFansTwo;
    @BindView(R2.id.view_fans_three)
    HeaderView viewFansThree;
    @BindView(R2.id.view_fans_four)
    HeaderView viewFansFour;
    @BindView(R2.id.iv_fans_arrow)
    ImageView ivFansArrow;
    @BindView(R2.id.tv_end)
    TextView tvEnd;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R2.id.tv_rank)
    TextView tvRank;
    @BindView(R2.id.tv_circle)
    TextView tvCircle;
    /**
     * Pages through circleBlogs; each page change updates currentBlog and the like, share and
     * comment counts row.
     */
    @BindView(R2.id.banner_circle)
    Banner bannerCircle;
    @BindView(R2.id.iv_frame)
    ImageView ivFrame;
    @BindView(R2.id.rl_circle_content)
    RelativeLayout rlCircleContent;
    @BindView(R2.id.ll_info)
    LinearLayout llInfo;
    @BindView(R2.id.tv_shelf)
    TextView tvShelf;
    @BindView(R2.id.tv_detail)
    TextView tvDetail;
    @BindView(R2.id.ll_rec)
    LinearLayout llRec;
    /**
     * Created in initView; initData sets its click listener, so it must exist before initData
     * runs.
     */
    private NovelRecAdapter recommendAdapter;
    /**
     * Holds the most recently opened gift dialog, so event code 35 can refresh it while it is
     * showing.
     */
    private GiftDialog giftDialog;

    /**
     * Local copy of the auto-subscribe state. The switch click sends the opposite value but does
     * not flip this field; only onNovelDetail and onAutoSubscribeReset change it.
     */
    private boolean autoSubscribe;
    private EndCircleAdapter circleAdapter;
    /**
     * The same list the banner is given, so banner positions, currentBlogIndex and like-callback
     * indices all refer to one ordering.
     */
    private List<Blog> circleBlogs;
    /**
     * Null until the first non-empty list result or page selection; comment and like taps do
     * nothing while it is null.
     */
    private Blog currentBlog;
    /**
     * Position of currentBlog in circleBlogs. A like result redraws the counts row only when its
     * index equals this value.
     */
    private int currentBlogIndex;
    /**
     * Post ids, as strings, that have a like request in flight. A second tap on the same post is
     * ignored until onLikeSucc or onLikeError removes its id.
     */
    private List<String> likedIds;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_end;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turning the event bus on is what lets onMyEvent below receive posted MyEvents.
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Created before the presenter loads below, so the list and like callbacks find non-null
        // collections.
        circleBlogs = new ArrayList<>();
        likedIds = new ArrayList<>();
        // For example, a finished novel reads "全书完" and a finished manga "已完结"; either kind reads
        // "未完待续" while unfinished.
        tvState.setText(isManga ? isEnd ? "已完结" : "未完待续" : isEnd ? "全书完" : "未完待续");
        // While unfinished this shows lastChapter, which stays null if the extra was absent, until
        // onNovelDetail supplies the server value.
        tvUpdate.setText(isManga ? isEnd ? "本漫画已完结" : lastChapter : isEnd ? "本书已完结" : lastChapter);
        tvAuto.setText(isManga ? "自动订阅最新话" : "自动订阅最新章节");
        tvAlso.setText(isManga ? "阅读此漫的人还在看" : "阅读此书的人还在看");
        tvDetail.setText(isManga ? "漫画详情" : "书籍详情");
        tvCircle.setText(isManga ? "漫圈" : "书圈");
        tvEmptyWrite.setText(isManga ? "写漫评" : "写书评");
        llInfo.setVisibility(isManga ? View.GONE : View.VISIBLE);
        rlFans.setVisibility(isManga ? View.GONE : View.VISIBLE);
        // autoSubscribe is still false here, so the switch shows off until the detail result or a
        // reset arrives.
        ivSwitch.setSelected(autoSubscribe);
        // The three loads are independent of each other, and their results reach this page through
        // the callbacks further down.
        getPresenter().loadNovelDetail(bookId);
        getPresenter().loadFans(bookId);
        getPresenter().loadBlogs(bookId);
        EventPoster.post(new MyEvent(1));
        // Youth mode hides the info, fans, circle, comment and recommendation sections, overriding
        // the manga-based visibility set above. The loads still run, and onListResult checks this
        // mode again before showing the circle.
        if (SettingsManager.getInstance().isYoungMode()) {
            llInfo.setVisibility(View.GONE);
            rlFans.setVisibility(View.GONE);
            rlCircle.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            llRec.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        // Only code 35 is handled here. An open gift dialog reloads its contents, while a
        // dismissed or never-created dialog is left alone.
        if (event.getCode() == 35) {
            if (giftDialog != null && giftDialog.isShow()) {
                giftDialog.refresh();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Throws if initView has not yet created recommendAdapter.
        recommendAdapter.setOnItemClickListener(this::onRecommendClick);
        // All four avatars open the same fans list page for this book.
        viewFansOne.setOnHeaderClickListener(this::openFansOne);
        viewFansTwo.setOnHeaderClickListener(this::openFansTwo);
        viewFansThree.setOnHeaderClickListener(this::openFansThree);
        viewFansFour.setOnHeaderClickListener(this::openFansFour);
    }

    @Override
    protected void initView() {
        // The style is read here only for the banner indicator colours; applyReadStyle reads it
        // again for everything else.
        PageStyle style = ReadSettings.getInstance().getReadBgStyle();
        recommendAdapter = new NovelRecAdapter(this);
        // Recommendations scroll horizontally. Nested scrolling is turned off so vertical drags go
        // to the enclosing scroll view.
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(recommendAdapter);
        rvList.setNestedScrollingEnabled(false);
        applyReadStyle();
        circleAdapter = new EndCircleAdapter(this);
        // The banner auto-advances every 4000 ms. Tapping a page runs openBlogDetail, and page
        // changes go through the listener below.
        bannerCircle.setAdapter(circleAdapter).setIndicator(new CircleIndicator(this))
                .setIndicatorSelectedColor(ContextCompat.getColor(this, style.getIndicatorSelected()))
                .setIndicatorNormalColor(ContextCompat.getColor(this, style.getIndicatorNormal()))
                .setLoopTime(4000)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Skips positions outside the adapter, so a stale index after the data has
                        // been replaced cannot be read.
                        if (position >= 0 && position < circleAdapter.getItemCount()) {
                            Blog data = circleAdapter.getData(position);
                            currentBlog = data;
                            currentBlogIndex = position;
                            // Same display rules as bindBlogCounts, with the selected blog also
                            // recorded as the target of the like and comment buttons.
                            ivLike.setSelected(data.isLike());
                            tvLike.setText(data.getThumbNum() == 0 ? "点赞" : TextFormatter.formatCount(data.getThumbNum()));
                            tvShare.setText(data.getShareNum() > 0 ? TextFormatter.formatCount(data.getShareNum()) : "分享");
                            tvComment.setText(data.getReplyNum() == 0 ? "评论" : TextFormatter.formatCount(data.getReplyNum()));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setOnBannerListener(ReadEndActivity::openBlogDetail);
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Status bar icons are dark for every style except night, and the bar colour follows the
        // page background.
        ImmersionBar.with(this).statusBarDarkFont(ReadSettings.getInstance().getReadBgStyle() != PageStyle.BG_NIGHT).statusBarColor(ReadSettings.getInstance().getReadBgStyle().getBgColor()).init();
    }

    @OnClick({R2.id.iv_switch, R2.id.iv_end_back, R2.id.ll_reward, R2.id.ll_knife, R2.id.ll_month, R2.id.ll_recommend,
            R2.id.iv_fans_arrow, R2.id.tv_shelf, R2.id.tv_detail, R2.id.tv_comments, R2.id.iv_comments, R2.id.ll_share,
            R2.id.ll_comment, R2.id.ll_like, R2.id.tv_empty_write, R2.id.rl_fans})
    public void onClick(View view) {
        // ButterKnife sends every id listed above to this method. Ids with no branch here, such as
        // tv_empty_write and ll_share, do nothing.
        int id = view.getId();
        if (id == R.id.iv_switch) {
            // The last two arguments both carry the requested new state: "1" with true when
            // currently off, "0" with false when on. The switch changes only when
            // onAutoSubscribeReset answers.
            getPresenter().setAutoSubscribe("2", bookId, autoSubscribe ? "0" : "1", !autoSubscribe);
        } else if (id == R.id.ll_reward) {
            // The four gift rows differ only in the kind number and the callback. Each callback
            // reloads the book detail 150 ms later so the counters refresh, and the dialog is kept
            // in giftDialog for event code 35.
            giftDialog = new GiftDialog(ReadEndActivity.this, 0, bookId, ReadEndActivity.this::postReloadReward);
            DialogHelper.show(ReadEndActivity.this, true, giftDialog);
        } else if (id == R.id.ll_knife) {
            giftDialog = new GiftDialog(ReadEndActivity.this, 1, bookId, ReadEndActivity.this::postReloadKnife);
            DialogHelper.show(ReadEndActivity.this, true, giftDialog);
        } else if (id == R.id.ll_month) {
            giftDialog = new GiftDialog(ReadEndActivity.this, 2, bookId, ReadEndActivity.this::postReloadMonth);
            DialogHelper.show(ReadEndActivity.this, true, giftDialog);
        } else if (id == R.id.ll_recommend) {
            giftDialog = new GiftDialog(ReadEndActivity.this, 3, bookId, ReadEndActivity.this::postReloadRecommend);
            DialogHelper.show(ReadEndActivity.this, true, giftDialog);
        } else if (id == R.id.iv_end_back) {
            finish();
        } else if (id == R.id.iv_fans_arrow || id == R.id.rl_fans) {
            // Both the arrow and the whole fans row open the fans list.
            ARouter.getInstance().build("/read/novel/fans").withString("novel_id", bookId).withString("novel_name", bookName).navigation();
        } else if (id == R.id.tv_shelf) {
            // SHELL_GO is posted only once the home route has arrived, so its subscribers already
            // exist when it is sent.
            ARouter.getInstance().build("/home/home").navigation(ReadEndActivity.this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    EventPoster.post(new MyEvent(MyEventCode.SHELL_GO));
                }
            });
        } else if (id == R.id.tv_detail) {
            // The route depends on isManga, and both routes tag this page as the source through
            // page_from and title_from.
            ARouter.getInstance().build(isManga ? "/read/manga/detail" :
                            "/read/novel")
                    .withString("novel_id", bookId).withString("page_from", "书末页")
                    .withString("title_from", "书末页")
                    .navigation();
        } else if (id == R.id.tv_comments || id == R.id.iv_comments) {
            ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", bookId).navigation();
        } else if (id == R.id.ll_comment) {
            // Opens the current blog with scroll set to true, unlike a banner tap, which sends no
            // scroll flag.
            if (currentBlog != null) {
                ARouter.getInstance().build("/community/blog/detail").withInt("postId", currentBlog.getPostId()).withBoolean("scroll", true).navigation();
            }
        } else if (id == R.id.ll_like) {
            // The index is checked against circleBlogs so a stale position cannot throw. The
            // likedIds check drops repeat taps while a request for that post is pending.
            if (currentBlog != null && currentBlogIndex != -1 && currentBlogIndex < circleBlogs.size()) {
                Blog blog = circleBlogs.get(currentBlogIndex);
                if (!likedIds.contains(String.valueOf(blog.getPostId()))) {
                    likedIds.add(String.valueOf(blog.getPostId()));
                    // If the post is already thumbed, the request is sent with false to remove the
                    // like; otherwise it is sent with true.
                    if (blog.isThumb()) {
                        getPresenter().likeComment(blog.getPostId(), currentBlogIndex, false);
                    } else {
                        getPresenter().likeComment(blog.getPostId(), currentBlogIndex, true);
                    }
                }
            }
        }
    }

    @Override
    public void onAutoSubscribeReset(boolean isAuto) {
        // The only path besides onNovelDetail that updates the stored state and the switch
        // together.
        autoSubscribe = isAuto;
        ivSwitch.setSelected(isAuto);
    }

    @Override
    public void onFansList(ArrayList<UserFans> arrayList) {
        // A null or empty list shows the empty text and hides the total.
        if (arrayList != null && arrayList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            tvTotal.setVisibility(View.VISIBLE);
            // The total counts the whole list, while at most four avatars are filled. With 7 fans,
            // for example, it reads "共7位粉丝" and shows fans 0 to 3.
            tvTotal.setText("共" + arrayList.size() + "位粉丝");
            if (arrayList.size() > 0) {
                viewFansOne.setVisibility(View.VISIBLE);
                viewFansOne.setHeader(arrayList.get(0).getImgUrl(), "", String.valueOf(arrayList.get(0).getCmUserId()), false);
            }
            if (arrayList.size() > 1) {
                viewFansTwo.setVisibility(View.VISIBLE);
                viewFansTwo.setHeader(arrayList.get(1).getImgUrl(), "", String.valueOf(arrayList.get(1).getCmUserId()), false);
            }
            if (arrayList.size() > 2) {
                viewFansThree.setVisibility(View.VISIBLE);
                viewFansThree.setHeader(arrayList.get(2).getImgUrl(), "", String.valueOf(arrayList.get(2).getCmUserId()), false);
            }
            if (arrayList.size() > 3) {
                viewFansFour.setVisibility(View.VISIBLE);
                viewFansFour.setHeader(arrayList.get(3).getImgUrl(), "", String.valueOf(arrayList.get(3).getCmUserId()), false);
            }
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFansError() {
    }

    @Override
    public void onLikeError(String id) {
        // Unblocks the post for another tap. The id must equal the String.valueOf(postId) added in
        // onClick for this removal to match.
        likedIds.remove(id);
    }

    @Override
    public void onLikeSucc(int index, String id, boolean isLiked) {
        // index is the one sent with the request; it is checked against the current list before
        // the blog is changed.
        if (index >= 0 && index < circleBlogs.size()) {
            if (isLiked) {
                // Adjusts the local thumb count, then redraws only that banner page.
                circleBlogs.get(index).addThumb();
            } else {
                circleBlogs.get(index).removeThumb();
            }

            bannerCircle.getAdapter().notifyItemChanged(index);
            // The counts row is redrawn only if the changed blog is the page on screen.
            if (index == currentBlogIndex) {
                bindBlogCounts(circleBlogs.get(index));
            }
        }
        // Runs even when the index is out of range, so the post never stays blocked in likedIds.
        likedIds.remove(id);
    }

    @Override
    public void onListError() {
    }

    @Override
    public void onListResult(ArrayList<Blog> blogs) {
        // The circle section appears even for an empty result, which then shows the empty
        // placeholder, but never in youth mode.
        if (!SettingsManager.getInstance().isYoungMode())
            rlCircle.setVisibility(View.VISIBLE);
        if (blogs != null && !blogs.isEmpty()) {
            // Copies into circleBlogs so like indices and the banner share one list.
            circleBlogs.clear();
            circleBlogs.addAll(blogs);
            bannerCircle.setDatas(circleBlogs);
            // Binds the first blog and resets the index to 0, so the like and comment buttons
            // target page 0 before any page change.
            bindBlogCounts(blogs.get(0));
            currentBlog = blogs.get(0);
            currentBlogIndex = 0;
            // The label counts the blogs returned; for example, 5 blogs give "评论(5)".
            tvComments.setText("评论(" + blogs.size() + ")");
            llCircleEmpty.setVisibility(View.GONE);
            rlCircleContent.setVisibility(View.VISIBLE);
        } else {
            rlCircleContent.setVisibility(View.GONE);
            llCircleEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNovelDetail(NovelDetail novelDetail) {
        // Only the end state "1" counts as finished. Any other value, including null, which
        // TextUtils.equals accepts, means unfinished.
        isEnd = TextUtils.equals(novelDetail.getEndState(), "1");
        autoSubscribe = novelDetail.isAuto();
        lastChapter = novelDetail.getLatestChapterName();
        // Same wording rules as initListener, now using the server's end state and latest chapter.
        tvState.setText(isManga ? isEnd ? "已完结" : "未完待续" : isEnd ? "全书完" : "未完待续");
        tvUpdate.setText(isManga ? isEnd ? "本漫画已完结" : lastChapter : isEnd ? "本书已完结" : lastChapter);
        ivSwitch.setSelected(autoSubscribe);
        // The reload callbacks of the gift dialogs end here, refreshing all four counters at once.
        tvRewardNum.setText(TextFormatter.formatCount(novelDetail.getRewardAmount()));
        tvMonthNum.setText(TextFormatter.formatCount(novelDetail.getTotalMonthCount()));
        tvKnifeNum.setText(TextFormatter.formatCount(novelDetail.getBladeCount()));
        tvRecommendNum.setText(TextFormatter.formatCount(novelDetail.getTicketDayCount()));
    }

    @Override
    public void onNovelError(Throwable error) {
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onRecBooks(ArrayList<NovelFrame> arrayList) {
        // Replaces the whole recommendation list with the new result.
        recommendAdapter.setList(arrayList);
    }

    @Override
    public void onShareSucc(int id) {
    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showShort(str);
    }

    /**
     * Plain colours come from the PageStyle getters. The switch below sets drawables and fixed
     * colours per style, and a style outside its four cases gets only the colours set before it.
     */
    private void applyReadStyle() {
        PageStyle style = ReadSettings.getInstance().getReadBgStyle();
        rlContent.setBackgroundColor(ContextCompat.getColor(this, style.getBgColor()));
        rlTop.setBackgroundColor(ContextCompat.getColor(this, style.getBgColor()));
        tvState.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvAuto.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvAlso.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        ivBack.setColorFilter(ContextCompat.getColor(this, style.getFontColor()));
        tvKnifeNum.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvMonthNum.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvRecommendNum.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvRewardNum.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvRank.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvCircle.setTextColor(ContextCompat.getColor(this, style.getFontColor()));
        tvEnd.setTextColor(ContextCompat.getColor(this, style.getTimeColor()));
        tvReward.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvMonth.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvKnife.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvRecommend.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvEmpty.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvTotal.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvComments.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvShare.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        ivShare.setColorFilter(ContextCompat.getColor(this, style.getOptionColor()));
        ivComments.setColorFilter(ContextCompat.getColor(this, style.getOptionColor()));
        tvComment.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        ivLike.setColorFilter(ContextCompat.getColor(this, style.getOptionColor()));
        tvLike.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        tvEmptyTip.setTextColor(ContextCompat.getColor(this, style.getOptionColor()));
        // The write-review link is underlined in every style.
        tvEmptyWrite.getPaint().setUnderlineText(true);
        switch (style) {
            case BG_WHITE:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_white));
                ivSwitch.setImageResource(R.drawable.read_auto_white_selector);

                ivReward.setImageResource(R.drawable.read_end_reward_white);
                ivMonth.setImageResource(R.drawable.read_end_month_white);
                ivKnife.setImageResource(R.drawable.read_end_knife_white);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_white);

                tvShelf.setBackgroundResource(R.drawable.read_end_shelf_button_white);
                tvDetail.setBackgroundResource(R.drawable.read_end_detail_button_white);
                tvShelf.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_white));
                tvEmptyWrite.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_white));
                tvDetail.setTextColor(ContextCompat.getColor(this, R.color.colors_white));

                ivFansArrow.setImageResource(R.drawable.icon_arrow_white);
                ivComments.setImageResource(R.drawable.icon_arrow_white);
                ivFrame.setImageResource(R.drawable.read_end_frame_white);

                ivCommentBg.setBackgroundResource(R.drawable.read_end_comment_bg_white);
                llCircleEmpty.setBackgroundResource(R.drawable.read_end_comment_bg_white);
                ivEmpty.setImageResource(R.drawable.read_comment_empty);
                break;
            case BG_YELLOW:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_yellow));
                ivSwitch.setImageResource(R.drawable.read_auto_yellow_selector);

                ivReward.setImageResource(R.drawable.read_end_reward_yellow);
                ivMonth.setImageResource(R.drawable.read_end_month_yellow);
                ivKnife.setImageResource(R.drawable.read_end_knife_yellow);
                ivRecommend.setImageResource(R.drawable.icon_recommend_yellow);

                tvShelf.setBackgroundResource(R.drawable.read_end_shelf_button_yellow);
                tvDetail.setBackgroundResource(R.drawable.read_end_detail_button_yellow);
                tvShelf.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_yellow));
                tvEmptyWrite.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_yellow));
                tvDetail.setTextColor(ContextCompat.getColor(this, R.color.colors_white));

                ivFansArrow.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivComments.setImageResource(R.drawable.read_subscribe_arrow_yellow);
                ivFrame.setImageResource(R.drawable.read_end_frame_yellow);

                ivCommentBg.setBackgroundResource(R.drawable.read_end_comment_bg_yellow);
                llCircleEmpty.setBackgroundResource(R.drawable.read_end_comment_bg_yellow);
                ivEmpty.setImageResource(R.drawable.read_comment_empty);
                break;
            case BG_GREEN:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_green));
                ivSwitch.setImageResource(R.drawable.read_auto_green_selector);

                ivReward.setImageResource(R.drawable.read_end_reward_green);
                ivMonth.setImageResource(R.drawable.read_end_month_green);
                ivKnife.setImageResource(R.drawable.read_end_knife_green);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_green);

                tvShelf.setBackgroundResource(R.drawable.read_end_shelf_button_green);
                tvDetail.setBackgroundResource(R.drawable.read_end_detail_button_green);
                tvShelf.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_green));
                tvEmptyWrite.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_green));
                tvDetail.setTextColor(ContextCompat.getColor(this, R.color.colors_white));

                ivFansArrow.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivComments.setImageResource(R.drawable.read_subscribe_arrow_green);
                ivFrame.setImageResource(R.drawable.read_end_frame_green);

                ivCommentBg.setBackgroundResource(R.drawable.read_end_comment_bg_green);
                llCircleEmpty.setBackgroundResource(R.drawable.read_end_comment_bg_green);
                ivEmpty.setImageResource(R.drawable.read_comment_empty);
                break;
            case BG_NIGHT:
                tvUpdate.setTextColor(ContextCompat.getColor(this, R.color.read_color_end_update_night));
                ivSwitch.setImageResource(R.drawable.read_auto_night_selector);

                ivReward.setImageResource(R.drawable.read_end_reward_night);
                ivMonth.setImageResource(R.drawable.read_end_month_night);
                ivKnife.setImageResource(R.drawable.read_end_knife_night);
                ivRecommend.setImageResource(R.drawable.read_end_recommend_night);

                tvShelf.setBackgroundResource(R.drawable.read_end_shelf_button_night);
                tvDetail.setBackgroundResource(R.drawable.read_end_detail_button_night);
                tvShelf.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_night));
                tvEmptyWrite.setTextColor(ContextCompat.getColor(this, R.color.read_color_subscribe_stroke_night));
                tvDetail.setTextColor(ContextCompat.getColor(this, R.color.text_style_white_night));

                ivFansArrow.setImageResource(R.drawable.icon_arrow_night);
                ivComments.setImageResource(R.drawable.icon_arrow_night);
                ivFrame.setImageResource(R.drawable.read_end_frame_night);

                ivCommentBg.setBackgroundResource(R.drawable.read_end_comment_bg_night);
                llCircleEmpty.setBackgroundResource(R.drawable.read_end_comment_bg_night);
                ivEmpty.setImageResource(R.drawable.read_comment_empty_night);
                break;
        }
    }

    /**
     * A zero count shows the label word in place of a number. Shares use a greater-than-zero test,
     * so a negative share count also shows the label.
     */
    private void bindBlogCounts(Blog blog) {
        ivLike.setSelected(blog.isLike());
        tvLike.setText(blog.getThumbNum() == 0 ? "点赞" : TextFormatter.formatCount(blog.getThumbNum()));
        tvShare.setText(blog.getShareNum() > 0 ? TextFormatter.formatCount(blog.getShareNum()) : "分享");
        tvComment.setText(blog.getReplyNum() == 0 ? "评论" : TextFormatter.formatCount(blog.getReplyNum()));
    }

    /**
     * Static because it needs no activity state. A null item or one that is not a Blog is ignored.
     */
    private static void openBlogDetail(Object data, int index) {
        if (data != null && data instanceof Blog) {
            Blog blog = (Blog) data;
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", blog.getPostId()).navigation();
        }
    }

    private void onRecommendClick(BaseQuickAdapter adapter, View view, int i) {
        // i is the adapter position. The route follows the item's own isManga, not this page's,
        // and its numeric book id is sent as a string.
        NovelFrame item = recommendAdapter.getItem(i);
        ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" :
                        "/read/novel")
                .withString("novel_id", String.valueOf(item.getBookId())).withString("page_from", "书末页")
                .withString("title_from", "书末页")
                .navigation();
    }

    /**
     * The four avatar handlers are identical, so a click on any avatar opens the full fans list
     * for this book, not that fan.
     */
    private void openFansOne() {
        ARouter.getInstance().build("/read/novel/fans").withString("novel_id", bookId).withString("novel_name", bookName).navigation();
    }

    private void openFansTwo() {
        ARouter.getInstance().build("/read/novel/fans").withString("novel_id", bookId).withString("novel_name", bookName).navigation();
    }

    private void openFansThree() {
        ARouter.getInstance().build("/read/novel/fans").withString("novel_id", bookId).withString("novel_name", bookName).navigation();
    }

    private void openFansFour() {
        ARouter.getInstance().build("/read/novel/fans").withString("novel_id", bookId).withString("novel_name", bookName).navigation();
    }

    private void reloadMonth() {
        // Every reload fetches the whole book detail, so any one gift refreshes all four counters
        // through onNovelDetail.
        getPresenter().loadNovelDetail(bookId);
    }

    private void postReloadMonth() {
        // Posting through tvReward delays the reload by 150 ms and runs it on the main thread
        // after the dialog callback has returned.
        tvReward.postDelayed(ReadEndActivity.this::reloadMonth, 150);
    }

    private void reloadRecommend() {
        getPresenter().loadNovelDetail(bookId);
    }

    private void postReloadRecommend() {
        // Same 150 ms posted reload as postReloadMonth, used by the recommend gift dialog.
        tvReward.postDelayed(ReadEndActivity.this::reloadRecommend, 150);
    }

    private void reloadReward() {
        getPresenter().loadNovelDetail(bookId);
    }

    private void postReloadReward() {
        // Same 150 ms posted reload, used by the reward gift dialog.
        tvReward.postDelayed(ReadEndActivity.this::reloadReward, 150);
    }

    private void reloadKnife() {
        getPresenter().loadNovelDetail(bookId);
    }

    private void postReloadKnife() {
        // Same 150 ms posted reload, used by the knife gift dialog.
        tvReward.postDelayed(ReadEndActivity.this::reloadKnife, 150);
    }
}
