/*
 * Shows one book's detail screen. It reads the routed book id and asks the presenter for detail,
 * chapters, fans, circle posts, recommendations, charge items and discount data, then binds each
 * result as the presenter calls back through the view interface. Binding the detail decides which
 * read button, countdown and lowest-discount label appear, and a finished countdown reloads the
 * detail, which can rebind and restart it. Taps open gift dialogs, add the book to the shelf,
 * toggle likes on the shown circle post, open the reader or route elsewhere through ARouter.
 * Created payment orders go to the WeChat or Alipay SDK, and a reported success reloads the
 * discount data.
 */
package com.garrolin.appread.userinterfaces.activity;

import com.garrolin.libbase.utils.text.DateUtils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.userinterfaces.adapters.NovelFansAdapter;
import com.garrolin.appread.userinterfaces.adapters.NovelRecAdapter;
import com.garrolin.appread.userinterfaces.adapters.NovelTagAdapter;
import com.garrolin.appread.userinterfaces.adapters.banner.NovelCircleAdapter;
import com.garrolin.appread.userinterfaces.contracts.NovelContract;
import com.garrolin.appread.userinterfaces.controller.NovelPresenter;
import com.garrolin.appread.userinterfaces.dialogs.GiftDialog;
import com.garrolin.appread.userinterfaces.dialogs.SubscribeDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.deco.HorizontalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.text.MyExpandTextView;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.helpers.manager.DrawCacheManager;
import com.garrolin.libservice.helpers.manager.AuthorWordCache;
import com.garrolin.libservice.helpers.manager.ReadRecordCache;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.server.bean.hub.UserFans;
import com.garrolin.libservice.server.bean.mine.Payment;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.pay.PayResult;
import com.garrolin.libservice.server.bean.reading.AuthorInfo;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.garrolin.libservice.server.bean.reading.ReadRecord;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.helpers.manager.AdReporter;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmField;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 作品详情
 *
 */
@Route(path = "/read/novel")
public class ReadNovelActivity extends BasicPresenterActivity<NovelPresenter> implements NovelContract.IView {

    /**
     * Scroll offset in pixels past which the top bar switches to its opaque style. dp2px runs once
     * when the class loads, so 201dp becomes about 603px on a 3x density screen.
     */
    public static final int TITLE_SCROLL_THRESHOLD = SizeUtils.dp2px(201);
    /**
     * Message code that startAlipay uses to hand the SDK result to payHandler, which ignores any
     * other code.
     */
    private static final int MSG_PAY_RESULT = 0x01;

    @BindView(R2.id.ll_reward)
    LinearLayout llReward;
    @BindView(R2.id.ll_knife)
    LinearLayout llKnife;
    @BindView(R2.id.ll_month)
    LinearLayout llMonth;
    @BindView(R2.id.ll_rec)
    LinearLayout llRec;
    @BindView(R2.id.tv_reward)
    TextView tvReward;
    @BindView(R2.id.tv_knife)
    TextView tvKnife;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_author_top)
    TextView tvAuthorTop;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_value)
    TextView tvValue;
    @BindView(R2.id.tv_frame)
    TextView tvFrame;
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_desc)
    MyExpandTextView tvDesc;
    @BindView(R2.id.rv_tags)
    MyRecyclerView rvTags;
    @BindView(R2.id.ll_account)
    LinearLayout llAccount;
    @BindView(R2.id.line_account)
    View lineAccount;
    @BindView(R2.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_comments)
    TextView tvComments;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.scView)
    NestedScrollView scView;
    @BindView(R2.id.tv_read)
    TextView tvRead;
    @BindView(R2.id.tv_read_free)
    TextView tvReadFree;
    @BindView(R2.id.ll_read)
    RelativeLayout llRead;
    @BindView(R2.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R2.id.tv_hour)
    TextView tvHour;
    @BindView(R2.id.tv_min)
    TextView tvMin;
    @BindView(R2.id.tv_sec)
    TextView tvSec;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R2.id.iv_author)
    ImageView ivAuthor;
    @BindView(R2.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R2.id.ll_count)
    LinearLayout llCount;
    @BindView(R2.id.ll_fans)
    LinearLayout llFans;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.rv_fans)
    MyRecyclerView rvFans;
    @BindView(R2.id.tv_fans_empty)
    TextView tvFansEmpty;
    @BindView(R2.id.tv_circle_empty)
    TextView tvCircleEmpty;
    @BindView(R2.id.bannerCircle)
    Banner<Blog, NovelCircleAdapter> mBanner;
    @BindView(R2.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R2.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_author_desc)
    TextView tvAuthorDesc;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.iv_member)
    ImageView ivMember;
    @BindView(R2.id.rv_rec)
    MyRecyclerView rvRec;
    @BindView(R2.id.iv_frame_rec)
    ImageView ivFrameRec;
    @BindView(R2.id.iv_shortage_rec)
    ImageView ivShortageRec;
    @BindView(R2.id.rl_short)
    RelativeLayout rlShort;
    @BindView(R2.id.rv_shortage)
    MyRecyclerView rvShortage;
    @BindView(R2.id.rl_rec)
    RelativeLayout rlrec;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.tv_chapters)
    TextView tvChapters;
    @BindView(R2.id.tv_shell)
    TextView tvShell;
    @BindView(R2.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R2.id.tv_discount)
    TextView tvDiscount;
    @BindView(R2.id.tv_lowest)
    TextView tvLowest;

    /**
     * Book id from the novel_id extra. It is passed as a string to the presenter loads and routes,
     * and only loadReadRecord parses it as an int.
     */
    @JvmField
    @Autowired(name = "novel_id")
    String novelId;
    /**
     * Source page label from page_from. It is sent once with the book-open report, and exitPage
     * routes home first when it equals the welcome-page label.
     */
    @JvmField
    @Autowired(name = "page_from")
    String pageFrom;
    /**
     * Source title label from title_from, sent only with the book-open report.
     */
    @JvmField
    @Autowired(name = "title_from")
    String titleFrom;

    /**
     * True while the top bar has its transparent style with white icons. onScrollChanged restyles
     * only when a scroll crosses the threshold in the direction that flips this flag.
     */
    private boolean titleDark = true;
    private boolean hasLoaded;
    /**
     * Index into circleBlogs of the post whose stats are shown, or -1 before any post list
     * arrives. The like button does nothing while it is -1.
     */
    private int currentBlogIndex = -1;
    /**
     * Post ids, as strings, that have a like or unlike request in flight. An id is added on tap
     * and removed on either the success or the error callback, so a second tap on that post is
     * ignored in the meantime.
     */
    private List<String> likingPostIds = new ArrayList<>();

    /**
     * Holds the last gift dialog opened; each gift tap replaces it.
     */
    private GiftDialog giftDialog;
    private SubscribeDialog subscribeDialog;
    /**
     * Posts shown in the banner. onLikeSucc updates counts in this list by index, so the list must
     * match the banner's order.
     */
    private List<Blog> circleBlogs;
    private Blog currentBlog;
    /**
     * Charge options from onChargeList, emptied and refilled on each result.
     */
    private List<ChargeItem> chargeItems = new ArrayList<>();
    private NovelTagAdapter tagAdapter;
    private NovelFansAdapter fansAdapter;
    private NovelRecAdapter recAdapter;
    private NovelRecAdapter shortageAdapter;
    private NovelCircleAdapter circleAdapter;

    /**
     * Latest detail from the presenter, null until the first onDetailSucc. Click handlers that
     * need it return or do nothing while it is null.
     */
    private NovelDetail novelDetail;
    /**
     * Account data from onDiscount. bindDetail uses its discount to lower the displayed lowest
     * rate, and it stays null until that callback runs.
     */
    private UserAccount userAccount;
    private List<Chapter> chapterList;
    /**
     * Chapter chosen by the presenter for reading. When it is set, the read button opens the
     * reader directly instead of going through ChapterManager.
     */
    private Chapter readChapter;
    /**
     * Reading position from ReadRecordCache. It is reloaded before each chapter load, so the
     * presenter and the chapter list screen get the current position.
     */
    private ReadRecord readRecord;
    /**
     * Book name from the first successful detail. It stays empty until then, which is what limits
     * the book-open report to once per screen instance.
     */
    private String novelName;

    /**
     * Subscription of the running read-button countdown. It is disposed before a new countdown
     * starts, or when the detail is neither limited free nor limited discount.
     */
    private Disposable countdownDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_novel;
    }

    @Override
    protected void initView() {
        // The status bar is made transparent with light icons so the header image shows beneath
        // it; onScrollChanged switches this style later.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colors_trans)
                .init();
        ViewGroup.LayoutParams layoutParams = rlTop.getLayoutParams();
        // The header is drawn under the transparent status bar, so its height is 245dp in pixels
        // plus the bar's pixel height, which keeps the same visible area below the bar.
        layoutParams.height = SizeUtils.dp2px(245) + ImmersionBar.getStatusBarHeight(this);
        rlTop.setLayoutParams(layoutParams);

        // 标签适配器
        tagAdapter = new NovelTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new HorizontalDeco(0, 7));

        // 粉丝适配器
        fansAdapter = new NovelFansAdapter(this);
        rvFans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFans.setAdapter(fansAdapter);

        // 推荐适配器
        recAdapter = new NovelRecAdapter(this);
        rvRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRec.setAdapter(recAdapter);
        rvRec.addItemDecoration(new HorizontalDeco(0, 7));

        // A second recommendation list with its own adapter and click handler, shown in the
        // shortage section.
        shortageAdapter = new NovelRecAdapter(this);
        rvShortage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvShortage.setAdapter(shortageAdapter);
        rvShortage.addItemDecoration(new HorizontalDeco(0, 7));

        // The circle section starts hidden. Post results toggle rlCircle and the empty label
        // inside it.
        llCircle.setVisibility(View.GONE);
        circleAdapter = new NovelCircleAdapter(this);
        // The banner loops every 4000 ms. Its page listener keeps currentBlog, currentBlogIndex
        // and the like, share and comment labels in step with the visible post.
        mBanner.setAdapter(circleAdapter)
                .setIndicator(new CircleIndicator(this))
                .setLoopTime(4000)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Ignores positions outside the adapter's item count, for instance any
                        // position while the banner is still empty.
                        if (position < 0 || position >= circleAdapter.getItemCount()) {
                            return;
                        }
                        Blog blog = circleAdapter.getData(position);
                        currentBlog = blog;
                        currentBlogIndex = position;
                        // Uses the same rules as bindBlogStats: a zero count shows the word label
                        // instead of a number.
                        tvLike.setSelected(blog.isLike());
                        tvLike.setText(blog.getThumbNum() == 0 ? "点赞" : TextFormatter.formatCount(blog.getThumbNum()));
                        tvShare.setText(blog.getShareNum() > 0 ? TextFormatter.formatCount(blog.getShareNum()) : "分享");
                        tvComment.setText(blog.getReplyNum() == 0 ? "评论" : TextFormatter.formatCount(blog.getReplyNum()));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener(ReadNovelActivity::onBannerClick);
        // Nested scrolling is turned off so the lists move with the outer NestedScrollView instead
        // of handling scroll themselves.
        rvRec.setNestedScrollingEnabled(false);
        rvShortage.setNestedScrollingEnabled(false);
        rvFans.setNestedScrollingEnabled(false);
        rvTags.setNestedScrollingEnabled(false);
        // Young mode hides the account row, tags, circle, fans, both recommendation sections, the
        // author block and the top author name. Their data is still loaded and bound.
        if (SettingsManager.getInstance().isYoungMode()) {
            llAccount.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            rvTags.setVisibility(View.GONE);
            llCircle.setVisibility(View.GONE);
            llFans.setVisibility(View.GONE);
            rlrec.setVisibility(View.GONE);
            rlShort.setVisibility(View.GONE);
            llAuthor.setVisibility(View.GONE);
            tvAuthorTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Pull to refresh goes through refreshData, which reloads the per-book data except charge
        // items and discount.
        mFreshView.setOnRefreshListener(this::refreshData);
        // The cast selects NestedScrollView's listener interface for the method reference, which
        // receives both the new and the old scroll offsets.
        scView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        tagAdapter.setOnItemClickListener(ReadNovelActivity::onTagClick);
        recAdapter.setOnItemClickListener(this::onRecItemClick);
        shortageAdapter.setOnItemClickListener(this::onShortageItemClick);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both lists are created here and later only cleared and refilled, so the chapter and post
        // callbacks can rely on them being non-null.
        this.circleBlogs = new ArrayList<>();
        this.chapterList = new ArrayList<>();
        // These loads run once per screen. Detail, chapters, fans and posts load in onResume each
        // time the screen comes to the front.
        getPresenter().loadChargeList();
        getPresenter().loadDefaultRecBooks(novelId);
        getPresenter().loadShortage(novelId);
        getPresenter().loadDiscount(novelId, false);
        DrawCacheManager.getInstance().loadDrawsByNovel(novelId);
        AuthorWordCache.getInstance().loadWordsByNovel(novelId);
    }

    @Override
    public void onDetailSucc(NovelDetail detail) {
        // The refresh indicator is cleared on both success and error, since this load is part of
        // every refresh.
        mFreshView.finishRefresh();
        novelDetail = detail;
        bindDetail(detail);
        // novelName is empty only until the first success, so the book-open report goes out once,
        // not on every resume, refresh or countdown reload.
        if (TextUtils.isEmpty(novelName)) {
            novelName = detail.getBookName();
            AdReporter.reportBookOpen(novelId, novelName, pageFrom, titleFrom, detail.isShelf() ? "1" : "0", detail.getStatus());
        }
        // Caches author info in Hawk under the book id as a string, for example key "123" for book
        // 123, and overwrites it on every detail load.
        Hawk.put(String.valueOf(detail.getBookId()), new AuthorInfo(String.valueOf(detail.getBookId()), detail.getBookName(), detail.getAuthorPhoto(), detail.getAuthorId(), detail.getAuthorName()));
    }

    @Override
    public void onDetailError(Throwable e) {
        // Only ends the refresh; the previously bound detail stays on screen.
        mFreshView.finishRefresh();
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapters, boolean last) {
        // The list is replaced, not appended to.
        this.chapterList.clear();
        this.chapterList.addAll(chapters);
    }

    @Override
    public void onChaptersEmpty() {

    }

    @Override
    public void onChaptersError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShellSucc() {
        // Marks the cached detail as shelved, so later isShelf checks see it without a reload.
        // novelDetail is set here, because the shelf tap returns early when it is null.
        novelDetail.setIsRack("1");
        tvShell.setSelected(true);
        tvShell.setText("已在书架");
    }

    @Override
    public void onShellError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShareSucc(int postId) {
        // A share changes the post counts, so the circle posts are reloaded.
        getPresenter().loadBlogs(novelId);
    }

    @Override
    public void onCreate(Payment payment, boolean isWx) {
        // WeChat orders carry a JSON string in orderInfo whose fields fill a PayReq. Alipay orders
        // pass orderInfo unchanged.
        if (isWx) {
            // A missing key or malformed JSON throws here and is swallowed, so no request is sent
            // and no message is shown.
            try {
                JSONObject object = new JSONObject(payment.getOrderInfo());
                PayReq request = new PayReq();
                request.appId = object.getString("appid");
                request.partnerId = object.getString("partnerid");
                request.prepayId = object.getString("prepayid");
                request.packageValue = object.getString("package");
                request.nonceStr = object.getString("noncestr");
                request.timeStamp = object.getString("timestamp");
                request.sign = object.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(request);
            } catch (Exception ignored) {
            }
        } else {
            // Alipay's payV2 blocks until the user finishes, so it runs on a new thread and its
            // result returns to the main thread through payHandler.
            Runnable payRunnable = () -> startAlipay(payment);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onCreateError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onFansList(ArrayList<UserFans> list) {
        if (list == null || list.isEmpty()) {
            fansAdapter.setList(new ArrayList<>());
            tvFansEmpty.setVisibility(View.VISIBLE);
            tvFans.setVisibility(View.GONE);
        } else {
            fansAdapter.setList(list);
            tvFansEmpty.setVisibility(View.GONE);
            tvFans.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On error only the empty label is shown; tvFans keeps the visibility the last success gave
     * it.
     */
    @Override
    public void onFansError() {
        fansAdapter.setList(new ArrayList<>());
        tvFansEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListResult(ArrayList<Blog> list) {
        // A null or empty result hides the banner but leaves circleBlogs and the current post as
        // they were.
        if (list == null || list.isEmpty()) {
            rlCircle.setVisibility(View.GONE);
            tvCircleEmpty.setVisibility(View.VISIBLE);
        } else {
            rlCircle.setVisibility(View.VISIBLE);
            circleBlogs.clear();
            circleBlogs.addAll(list);
            mBanner.setDatas(circleBlogs);
            // The first post's stats are bound and it becomes the current post, matching the
            // banner's first page. The like button then acts on index 0.
            bindBlogStats(list.get(0));
            currentBlog = list.get(0);
            currentBlogIndex = 0;
            tvCircleEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListError() {
        rlCircle.setVisibility(View.GONE);
        tvCircleEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecBooks(ArrayList<NovelFrame> list) {
        // A null list is ignored. An empty one clears the adapter and hides the section's header
        // image.
        if (list != null) {
            recAdapter.setList(list);
            ivFrameRec.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRecBooksError() {
        // Only stops a running refresh; the old recommendations stay.
        mFreshView.finishIfRefreshing();
    }

    @Override
    public void onShortage(ArrayList<NovelFrame> list) {
        if (list != null) {
            shortageAdapter.setList(list);
            ivShortageRec.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onChargeList(ArrayList<ChargeItem> list) {
        // The list is cleared first, so a null or empty result leaves no stale items.
        this.chargeItems.clear();
        if (list == null || list.isEmpty()) {
        } else {
            this.chargeItems.addAll(list);
        }
    }

    @Override
    public void onChargeListError(Throwable e) {

    }

    @Override
    public void onLikeSucc(int position, String postId, boolean like) {
        // The position is checked again because a post reload may have replaced the list while the
        // request ran. An out-of-range index skips the count update but still frees the post id.
        if (position >= 0 && position < circleBlogs.size()) {
            if (like) {
                circleBlogs.get(position).addThumb();
            } else {
                circleBlogs.get(position).removeThumb();
            }
            mBanner.getAdapter().notifyItemChanged(position);
            // Labels are rebound only when the liked post is the one on screen; otherwise only the
            // banner item is refreshed.
            if (position == currentBlogIndex) {
                bindBlogStats(circleBlogs.get(position));
            }
        }
        // Removing the post id lets the next tap on that post through again.
        likingPostIds.remove(postId);
    }

    @Override
    public void onLikeError(String postId) {
        likingPostIds.remove(postId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Event registration lasts only while the screen is in front; onPause unregisters.
        EventPoster.register(this);
        // The read record must load before loadChapters, which receives it. Each return to the
        // screen fetches the detail, chapters, fans and posts again, so progress made in the
        // reader is picked up.
        loadReadRecord();
        getPresenter().loadDetail(novelId);
        getPresenter().loadChapters(novelId, false, readRecord);
        getPresenter().loadFans(novelId);
        getPresenter().loadBlogs(novelId);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R2.id.iv_poster, R2.id.ll_author, R2.id.tv_author_top, R2.id.tv_chapters,
            R2.id.ll_chapter, R2.id.tv_shell, R2.id.tv_read, R2.id.ll_read, R2.id.iv_share,
            R2.id.iv_back, R2.id.tv_fans, R2.id.tv_comments, R2.id.tv_share, R2.id.rl_like,
            R2.id.tv_comment,R2.id.ll_reward, R2.id.ll_knife, R2.id.ll_month, R2.id.ll_rec,R2.id.rl_discount})
    public void onClick(View v) {
        int viewId = v.getId();
        // Each gift button opens a GiftDialog with a type from 0 to 3, in the order reward, knife,
        // month, rec. Its callback schedules a detail reload so the counters refresh.
        if (viewId == R.id.ll_reward) {
            DialogHelper.show(this, true
                    , giftDialog = new GiftDialog(this, 0, novelId, this::rewardReward));
        } else if (viewId == R.id.ll_knife) {
            DialogHelper.show(this, true
                    , giftDialog = new GiftDialog(this, 1, novelId, this::rewardKnife));
        } else if (viewId == R.id.ll_month) {
            DialogHelper.show(this, true
                    , giftDialog = new GiftDialog(this, 2, novelId, this::rewardMonth));
        } else if (viewId == R.id.ll_rec) {
            DialogHelper.show(this, true
                    , giftDialog = new GiftDialog(this, 3, novelId, this::rewardRec));
        } else if (viewId == R.id.tv_fans) {
            ARouter.getInstance()
                    .build("/read/novel/fans")
                    .withString("novel_id", String.valueOf(novelId))
                    .withString("novel_name", novelName)
                    .navigation();
        } else if (viewId == R.id.tv_author_top || viewId == R.id.ll_author) {
            if (novelDetail != null) {
                ARouter.getInstance()
                        .build("/community/user/page")
                        .withString("user_id", String.valueOf(novelDetail.getAuthorId()))
                        .withBoolean("isAuthor", true)
                        .navigation();
            }
        } else if (viewId == R.id.tv_chapters || viewId == R.id.ll_chapter) {
            if (novelDetail != null) {
                ARouter.getInstance()
                        .build("/read/chapters")
                        .withString("bookId", novelId)
                        .withString("bookName", novelDetail.getBookName())
                        .withInt("current", readRecord == null ? novelDetail.getFirstChapterId() : readRecord.getChapter_id())
                        .withBoolean("onShelf", novelDetail.isShelf())
                        .withBoolean("isLocal", novelDetail.isLocal())
                        .withBoolean("isLimit", novelDetail.isLimitFree())
                        .withBoolean("isMember", novelDetail.isMember())
                        .withBoolean("subscribeAll", TextUtils.equals(novelDetail.getFeeStyle(), "2"))
                        .navigation();
            }
        } else if (viewId == R.id.tv_shell) {
            if (novelDetail == null) {
                return;
            }
            // Only a book not yet on the shelf is added, and onShellSucc then updates the label. A
            // tap while the book is shelved does nothing.
            if (!novelDetail.isShelf()) {
                getPresenter().addToShelf(String.valueOf(novelDetail.getBookId()));
                AdReporter.report("书籍详情", "加入书架",
                        String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
            }
        } else if (viewId == R.id.tv_read || viewId == R.id.ll_read) {
            if (novelDetail != null) {
                // With a presenter-chosen chapter, the reader opens at that chapter and receives
                // the whole detail. Without one, ChapterManager resolves the chapter and shows a
                // loading state while it does.
                if (readChapter != null) {
                    // A book whose isLocal is false gets a taken-down toast and is not opened.
                    // This check applies only on the direct-open path.
                    if (!novelDetail.isLocal()){
                        ToastUtils.showShort("书籍已下架");
                        return;
                    }
                    ARouter.getInstance()
                            .build("/read/read")
                            .withString("bookId", novelId)
                            .withSerializable("chapter", readChapter)
                            .withBoolean("isLocal", true)
                            .withString("bookName", novelDetail.getBookName())
                            .withBoolean("subscribeAll", TextUtils.equals(novelDetail.getFeeStyle(), "2"))
                            .withBoolean("onShelf", novelDetail.isShelf())
                            .withParcelable("detail", novelDetail)
                            .navigation();
                } else {
                    ChapterManager.getInstance().openChapterReader(false, String.valueOf(novelDetail.getBookId()), "", novelDetail.isLocal(), novelDetail.isShelf(),
                            new ChapterManager.OnChaptersListener() {
                                @Override
                                public void onStart() {
                                    ReadNovelActivity.this.showLoading();
                                }

                                @Override
                                public void onEnd(String msg) {
                                    ReadNovelActivity.this.dismissLoading();
                                    // Only a non-empty message is shown; an empty one produces no
                                    // toast.
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtils.showShort(msg);
                                    }
                                }
                            });
                }
            }
        } else if (viewId == R.id.iv_share) {

        } else if (viewId == R.id.iv_back) {
            exitPage();
        } else if (viewId == R.id.tv_comment) {
            if (currentBlog != null) {
                ARouter.getInstance()
                        .build("/community/blog/detail")
                        .withInt("postId", currentBlog.getPostId())
                        .withBoolean("scroll", true)
                        .navigation();
            }
        } else if (viewId == R.id.rl_like) {
            // Acts on the post at currentBlogIndex in circleBlogs, checked against the list size
            // in case the list shrank.
            if (currentBlog != null && currentBlogIndex != -1 && currentBlogIndex < circleBlogs.size()) {
                Blog blog = circleBlogs.get(currentBlogIndex);
                // A tap while a request for this post is in flight is dropped. The id stays listed
                // until onLikeSucc or onLikeError runs.
                if (likingPostIds.contains(String.valueOf(blog.getPostId()))) {
                    return;
                }
                likingPostIds.add(String.valueOf(blog.getPostId()));
                // An already-thumbed post is unliked, otherwise it is liked. The index is sent
                // along so the callback can update the right banner item.
                if (blog.isThumb()) {
                    getPresenter().likeComment(blog.getPostId(), currentBlogIndex, false);
                } else {
                    getPresenter().likeComment(blog.getPostId(), currentBlogIndex, true);
                }
            }
        } else if (viewId == R.id.rl_discount) {
            ARouter.getInstance().build("/service/web").withString("url", "/yearVip").navigation();
        }
    }

    @Override
    public void onDiscount(UserAccount userAccount, boolean isPay) {
        // Only stored here. bindDetail reads it at the next detail bind, so a new discount appears
        // after the following detail load.
        this.userAccount = userAccount;
    }

    @Override
    public void onReadChapter(Chapter chapter) {
        readChapter = chapter;
    }

    /**
     * Switches the top bar between two styles at TITLE_SCROLL_THRESHOLD. Past it, the bar is white
     * with the book name, dark icons and dark status text; above it, the bar is transparent with
     * white icons. titleDark makes each switch run once per crossing, so scrolling from 100 to
     * 700px on a 3x screen restyles once, not on every frame.
     */
    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > TITLE_SCROLL_THRESHOLD) {
            if (titleDark) {
                ivShare.clearColorFilter();
                ivBack.clearColorFilter();
                titleDark = false;
                // The bar name is taken from the detail at the moment of switching.
                if (novelDetail != null) {
                    tvNameBar.setText(novelDetail.getBookName());
                }
                int color = R.color.colors_white;
                rlBar.setBackgroundColor(ContextCompat.getColor(this, color));
                tvNameBar.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.drawable.read_novel_back_dark);
                ivShare.setImageResource(R.drawable.read_novel_share_dark);
                ImmersionBar.with(this)
                        .statusBarColor(color)
                        .statusBarDarkFont(true)
                        .init();
            }
        } else {
            if (!titleDark) {
                ivBack.clearColorFilter();
                ivShare.clearColorFilter();
                titleDark = true;
                tvNameBar.setVisibility(View.GONE);
                int color = R.color.colors_trans;
                rlBar.setBackgroundColor(ContextCompat.getColor(this, color));
                ivBack.setImageResource(R.drawable.icon_bar_back_white);
                ivShare.setImageResource(R.drawable.read_novel_share_white);
                ImmersionBar.with(this)
                        .statusBarColor(color)
                        .statusBarDarkFont(false)
                        .init();
            }
        }
    }

    /**
     * Routes to the manga or novel detail screen depending on the item's type. Novel items open
     * another instance of this screen, tagged with this page as their source.
     */
    private void onRecItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame frame = recAdapter.getItem(position);
        ARouter.getInstance()
                .build(frame.isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", String.valueOf(frame.getBookId()))
                .withString("page_from", "书籍详情")
                .withString("title_from", "书籍详情")
                .navigation();
    }

    /**
     * Same routing as onRecItemClick, reading from the shortage list instead.
     */
    private void onShortageItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelFrame frame = shortageAdapter.getItem(position);
        ARouter.getInstance()
                .build(frame.isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", String.valueOf(frame.getBookId()))
                .withString("page_from", "书籍详情")
                .withString("title_from", "书籍详情")
                .navigation();
    }

    /**
     * Writes the detail fields into the views and chooses the read button state and discount
     * labels. It runs on every successful detail load, including the reload at the end of a
     * countdown.
     */
    private void bindDetail(NovelDetail novelDetail) {
        tvReward.setText(TextFormatter.formatCount(novelDetail.getRewardAmount()));
        tvKnife.setText(TextFormatter.formatCount(novelDetail.getBladeCount()));
        tvMonth.setText(TextFormatter.formatCount(novelDetail.getTotalMonthCount()));
        tvRec.setText(TextFormatter.formatCount(novelDetail.getTicketDayCount()));
        tvName.setText(novelDetail.getBookName());
        tvAuthorTop.setText(novelDetail.getAuthorName());
        tvRight.setText(novelDetail.getCopyrightNotes());
        // Builds "A · B | words | status". The " · " and the second class appear only when the
        // second class name is non-empty; otherwise the text is "A | words | status".
        tvInfo.setText(novelDetail.getFirstClassifyName()
                + (TextUtils.isEmpty(novelDetail.getSecondClassifyName()) ? "" : " · ")
                + (TextUtils.isEmpty(novelDetail.getSecondClassifyName()) ? "" : novelDetail.getSecondClassifyName())
                + " | " + TextFormatter.formatWordCount(novelDetail.getWordCount())
                + " | " + novelDetail.getStatus());
        tvValue.setText(TextFormatter.formatCount(novelDetail.getPvCount()));
        tvFrame.setText("人气    "+novelDetail.getTopStr());

        MyGlideApp.with(this).loadPoster(novelDetail.getImgUrl(), 8).into(ivPoster);
        // The same image URL with an image-processing query appended gives the blurred backdrop,
        // which fades in over 900 ms.
        GlideApp.with(this).load(novelDetail.getImgUrl() + "?x-oss-process=image/blur,r_30,s_30")
                .transition(DrawableTransitionOptions.withCrossFade(900))
                .into(ivBg);
        // Any exception while setting the description is swallowed, leaving the previous text.
        try {
            if (!TextUtils.isEmpty(novelDetail.getNotes())) {
                tvDesc.setContent(novelDetail.getNotes());
            }
        } catch (Exception ignored) {
        }

        // A null or empty tag list leaves the previous tags in place.
        if (novelDetail.getTagList() == null || novelDetail.getTagList().isEmpty()) {
        } else {
            tagAdapter.setList(novelDetail.getTagList());
        }
        tvAuthor.setText(novelDetail.getAuthorName());
        tvAuthorDesc.setText(novelDetail.getAuthorNotes());
        Glide.with(this)
                .load(novelDetail.getAuthorPhoto())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivAuthor);

        // Finished books show the chapter count. Ongoing ones show the latest chapter name and its
        // formatted update time.
        if (novelDetail.isEnd()) {
            tvUpdate.setText("共" + novelDetail.getChapterCount() + "章");
            tvChapters.setText(" · 已完结");
        } else {
            tvUpdate.setText("连载至"+novelDetail.getLatestChapterName());
            tvChapters.setText(" · "+DateUtils.formatUpdateTime(novelDetail.getLatestUpdateTime()));
        }
        tvShell.setSelected(novelDetail.isShelf());
        tvShell.setText(novelDetail.isShelf() ? "已在书架" : "加入书架");
        // When the book is neither limited free nor limited discount, the countdown stops and the
        // plain read button shows. The blocks below can still override this for paid books.
        if (!novelDetail.isLimitFree() && !novelDetail.isLimitDiscount()) {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            llRead.setVisibility(View.GONE);
            tvRead.setVisibility(View.VISIBLE);
            ivMember.setVisibility(View.GONE);
        }
        // For paid books these checks run in order, each match overwrites the button state, and
        // the last match wins: limited free beats member, which beats full discount and limited
        // discount. A member book that is also limited free with 60s left shows the free
        // countdown. Free books skip all of this and keep the earlier state and lowest label.
        if (!novelDetail.isFree()) {
            if (novelDetail.isLimitDiscount() && novelDetail.getDiscountCountdownTime() > 0) {
                llRead.setVisibility(View.VISIBLE);
                tvRead.setVisibility(View.GONE);
                ivMember.setVisibility(View.GONE);
                tvReadFree.setText(novelDetail.getDiscountInt() + "折阅读");
                startCountdown(novelDetail.getDiscountCountdownTime());
            }
            if (novelDetail.isFullDiscount()) {
                llRead.setVisibility(View.VISIBLE);
                tvRead.setVisibility(View.GONE);
                ivMember.setVisibility(View.GONE);
                tvReadFree.setText("开始阅读");
                startCountdown(novelDetail.getFullDiscountCountdownTime());
            }
            if (novelDetail.isMember()) {
                llRead.setVisibility(View.GONE);
                tvRead.setVisibility(View.VISIBLE);
                ivMember.setVisibility(View.VISIBLE);
            }
            if (novelDetail.isLimitFree() && novelDetail.getFreeCountdownTime() > 0) {
                llRead.setVisibility(View.VISIBLE);
                tvRead.setVisibility(View.GONE);
                ivMember.setVisibility(View.GONE);
                tvReadFree.setText("免费阅读");
                startCountdown(novelDetail.getFreeCountdownTime());
            }
            // The lowest-rate label appears only when some discount applies and the book is not
            // limited free.
            if (novelDetail.isFullDiscount() || novelDetail.isLimitDiscount() || (userAccount != null && userAccount.hasDiscount())) {
                if (novelDetail.isLimitFree() || novelDetail.isFree()) {
                    tvLowest.setVisibility(View.GONE);
                } else {
                    double fullDiscount = novelDetail.getFullDiscount();
                    double knifeDiscount = novelDetail.getDiscount();
                    double discount;
                    if (userAccount != null && userAccount.hasDiscount()) {
                        // The lowest rate is the smaller of the full discount and the knife
                        // discount, with the knife discount scaled by the account's rate when
                        // there is one. With full 0.8, knife 0.9 and account "0.85", 0.9 × 0.85 =
                        // 0.765, which is below 0.8, so 0.765 is used.
                        discount = Math.min(fullDiscount, knifeDiscount * Double.parseDouble(userAccount.getDiscount()));
                    } else {
                        discount = Math.min(fullDiscount, knifeDiscount);
                    }
                    // A rate of exactly 1 means no reduction and hides the label; rates are
                    // fractions of the full price.
                    if (discount == 1) {
                        tvLowest.setVisibility(View.GONE);
                    } else {
                        tvLowest.setVisibility(View.VISIBLE);
                        // Rounds the rate to tenths on a ten-point scale. 0.8 gives Math.round(80)
                        // / 10.0 = 8.0, a whole number shown without decimals. 0.765 gives 77 /
                        // 10.0 = 7.7, so discount × 10 = 7.65 is formatted by NumberUtils with one
                        // decimal.
                        double tenths = Math.round(discount * 100) / 10.0;
                        if (((int) tenths) == tenths) {
                            tvLowest.setText("最低 " + ((int) tenths) + " 折");
                        } else {
                            tvLowest.setText("最低" + NumberUtils.format(discount * 10, 1) + "折");
                        }
                    }
                }
            } else {
                tvLowest.setVisibility(View.GONE);
            }
        }
        // The count row is always hidden, and the yearly VIP banner shows only to users who are
        // not VIP.
        llCount.setVisibility(View.GONE);
        tvDiscount.setText("开通包年VIP免费读，最低0.2元/天起");
        if (!UserInfoManager.getInstance().isVip()){
            rlDiscount.setVisibility(View.VISIBLE);
        }else {
            rlDiscount.setVisibility(View.GONE);
        }

    }

    /**
     * Parses the book id as an int. A null or non-numeric id throws, the exception is swallowed,
     * and readRecord keeps its earlier value, which is null on the first load.
     */
    private void loadReadRecord() {
        try {
            readRecord = ReadRecordCache.getInstance().getRecordByNovelId(Integer.parseInt(novelId));
        } catch (Exception ignored) {
        }
    }

    /**
     * Gift dialog callback. After 250 ms the detail reloads so the reward counter updates, and an
     * event is reported when the book is not on the shelf.
     */
    private void rewardReward() {
        tvReward.postDelayed(this::reloadAfterReward, 250);
        if (novelDetail != null && !novelDetail.isShelf()) {
            AdReporter.report("书籍详情", "打赏加入书架",
                    String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Same as rewardReward, reloading through reloadAfterKnife.
     */
    private void rewardKnife() {
        tvReward.postDelayed(this::reloadAfterKnife, 250);
        if (novelDetail != null && !novelDetail.isShelf()) {
            AdReporter.report("书籍详情", "打赏加入书架",
                    String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Same as rewardReward, reloading through reloadAfterMonth.
     */
    private void rewardMonth() {
        tvReward.postDelayed(this::reloadAfterMonth, 250);
        if (novelDetail != null && !novelDetail.isShelf()) {
            AdReporter.report("书籍详情", "打赏加入书架",
                    String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Same as rewardReward, reloading through reloadAfterRec.
     */
    private void rewardRec() {
        tvReward.postDelayed(this::reloadAfterRec, 250);
        if (novelDetail != null && !novelDetail.isShelf()) {
            AdReporter.report("书籍详情", "打赏加入书架",
                    String.valueOf(novelDetail.getBookId()), novelDetail.getBookName());
        }
    }

    /**
     * Runs on the worker thread started in onCreate because payV2 blocks. The result map goes to
     * payHandler on the main thread.
     */
    private void startAlipay(Payment payment) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = MSG_PAY_RESULT;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Pull-to-refresh reload. The record is read first because loadChapters receives it. Charge
     * items and discount are not fetched again.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        loadReadRecord();
        getPresenter().loadDetail(novelId);
        getPresenter().loadFans(novelId);
        getPresenter().loadBlogs(novelId);
        getPresenter().loadDefaultRecBooks(novelId);
        getPresenter().loadShortage(novelId);
        getPresenter().loadChapters(novelId, false, readRecord);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventPoster.unregister(this);
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        event.getCode();
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler uses the main
     * looper and handleMessage can update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String status = payResult.getResultStatus();
                    // Only the status string "9000" counts as success. Success reloads the
                    // discount data with isPay true.
                    if (TextUtils.equals(status, "9000")) {
                        ToastUtils.showShort("支付成功！");
                        getPresenter().loadDiscount(novelId, true);
                    } else {
                        ToastUtils.showShort("支付失败，请重试!");
                    }
                    break;
            }
        }
    };

    /**
     * WeChat payment responses arrive here as BaseResp events on the main thread while the screen
     * is registered. errCode 0 counts as success and any other value as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        if (resp.errCode == 0) {
            ToastUtils.showShort("支付成功！");
            getPresenter().loadDiscount(novelId, true);
        } else {
            ToastUtils.showShort("支付失败，请重试!");
        }
    }
    /**
     * Each of the four reloadAfter methods only reloads the detail, and each gift callback posts
     * its own one.
     */
    private void reloadAfterKnife() {
        getPresenter().loadDetail(novelId);
    }

    private void reloadAfterMonth() {
        getPresenter().loadDetail(novelId);
    }

    private void reloadAfterRec() {
        getPresenter().loadDetail(novelId);
    }

    private void reloadAfterReward() {
        getPresenter().loadDetail(novelId);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Counts down once per second from time to 0 on an io-thread timer and delivers on the main
     * thread. With time 3, take(4) emits ticks 0, 1, 2 and 3, which map to 3, 2, 1 and 0. Values 3
     * to 1 update the digits, and 0 reloads the detail, whose rebind may start a fresh countdown.
     */
    private void startCountdown(int time) {
        // Disposing the old subscription first keeps at most one countdown writing to the labels.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // bindUntilDestroy ends the timer with the activity, so ticks stop once the screen is
        // destroyed.
        Observable.interval(0,1, TimeUnit.SECONDS,
                Schedulers.io())
                .take(time+1)
                .map(aLong -> time - aLong)
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored on subscribe so the next startCountdown or bindDetail can cancel
                        // it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (aLong==0){
                            getPresenter().loadDetail(novelId);
                        }else {
                            // Values never exceed the int time passed in, so the Long's text fits
                            // an int.
                            showCountdown(Integer.parseInt(aLong.toString()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Splits a count of seconds into hour, minute and second text through DateUtils, and fills
     * both the separate digit boxes and the combined label.
     */
    private void showCountdown(int time) {
        tvSec.setText(DateUtils.getSeconds(time));
        tvMin.setText(DateUtils.getMinutes(time));
        tvHour.setText(DateUtils.getHours(time));
        tvReadTime.setText(DateUtils.getHours(time) + "时" + DateUtils.getMinutes(time) + "分" + DateUtils.getSeconds(time) + "秒");
    }

    /**
     * Shows the post's like state and counts. A zero count (for shares, a count that is not
     * positive) shows its word label instead of a number formatted by TextFormatter.
     */
    private void bindBlogStats(Blog blog) {
        tvLike.setSelected(blog.isLike());
        tvLike.setText(blog.getThumbNum() == 0 ? "点赞" : TextFormatter.formatCount(blog.getThumbNum()));
        tvShare.setText(blog.getShareNum() > 0 ? TextFormatter.formatCount(blog.getShareNum()) : "分享");
        tvComment.setText(blog.getReplyNum() == 0 ? "评论" : TextFormatter.formatCount(blog.getReplyNum()));
    }

    /**
     * When pageFrom equals the welcome-page label, the home route opens first and this screen
     * finishes in onArrival; otherwise it finishes at once.
     */
    private void exitPage() {
        if (TextUtils.equals("欢迎页", pageFrom)) {
            ARouter.getInstance().build("/home/home").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Ignores data that is not a Blog, and opens the post detail without the scroll flag that the
     * comment button passes.
     */
    private static void onBannerClick(Object data, int position) {
        if (data == null || !(data instanceof Blog)) {
            return;
        }
        Blog blog = (Blog) data;
        ARouter.getInstance()
                .build("/community/blog/detail")
                .withInt("postId", blog.getPostId())
                .navigation();
    }

    private static void onTagClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
