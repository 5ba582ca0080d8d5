/*
 * Lets the reader pick chapters of one novel, shows their discounted cost against the account
 * balance, and buys, recharges or downloads them. Startup loads the charge tiers and the account
 * discount, and the account reply then triggers the chapter directory load. The directory is
 * grouped into volume headers with their chapters beneath. Each selection change reruns
 * calculateAmount, which updates the total, the title count, the action button text and the
 * recharge bar. Payments go through WeChat or Alipay, and a successful result on either path
 * reloads the account and recomputes the total.
 */
package com.garrolin.appread.userinterfaces.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.userinterfaces.adapters.CustomAdapter;
import com.garrolin.appread.userinterfaces.contracts.CustomContract;
import com.garrolin.appread.userinterfaces.controller.CustomPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.helpers.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.bean.mine.Payment;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.pay.PayResult;
import com.garrolin.libservice.server.bean.reading.Chapter;

import com.garrolin.libbase.utils.text.ListJoiner;

import com.garrolin.libbase.utils.text.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmField;

import com.garrolin.libbase.utils.text.DiscountFormatter;

import com.garrolin.libservice.helpers.manager.CacheManager;
import com.garrolin.libservice.helpers.manager.SettingsManager;

import com.garrolin.libbase.utils.event.EventPoster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/read/read_custom")
public class ReadCustomActivity extends BasicPresenterActivity<CustomPresenter>
        implements CustomContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.iv_charge)
    ImageView ivCharge;
    @BindView(R2.id.tv_charge)
    TextView tvCharge;
    @BindView(R2.id.rl_charge)
    LinearLayout rlCharge;
    @BindView(R2.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_sub)
    TextView tvSub;
    @BindView(R2.id.tv_all)
    TextView tvAll;
    @BindView(R2.id.mFreshView)
    MyRefresh mFreshView;
    @BindView(R2.id.tv_discount)
    TextView tvDiscount;

    /**
     * Message code the Alipay worker uses to hand its result to messageHandler.
     */
    public static final int PAY_RESULT_WHAT = 1;
    private CustomAdapter adapter;
    /**
     * Maps each volume header built in groupByVolume to its chapters; lookups use the same header
     * instances the adapter holds.
     */
    private Map<Chapter, List<Chapter>> volumeChapterMap;
    private List<Chapter> chapters;
    private List<Chapter> volumeHeads;
    private List<ChargeItem> chargeItems;
    /**
     * Tier chosen by calculateAmount for the current shortfall; null when the balance covers the
     * selection, which makes the charge button do nothing.
     */
    private ChargeItem selectedChargeItem;
    private UserAccount account;
    private boolean allSelected;
    /**
     * Set once a purchase succeeds and reported in the event posted from onDestroy.
     */
    private boolean subscribed;

    /**
     * initView passes these route extras into the adapter, so they must be injected before it
     * runs.
     */
    @Autowired(name = "novel_id")
    @JvmField
    String novelId;
    @Autowired(name = "start_id")
    @JvmField
    int startId;
    @Autowired(name = "is_manga")
    @JvmField
    boolean isManga;
    @Autowired(name = "limit_discount")
    @JvmField
    double limitDiscount;

    /**
     * Created on the activity's thread, so the Alipay result produced on a worker thread is
     * handled on the UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showShort("支付成功！");
                        // isSub true makes onDiscount only recompute the total instead of
                        // reloading the directory.
                        getPresenter().loadDiscount(novelId, true, false);
                    } else {
                        ToastUtils.showShort("支付失败，请重试!");
                    }
                    break;
            }
        }
    };

    @Override
    protected void initCommon() {
        super.initCommon();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Shows a zero total until an account and a selection exist.
        tvTotal.setText(Html.fromHtml(String.format(getString(R.string.read_custom_total), "0币")));
        getPresenter().loadChargeList();
        // With both flags false, onDiscount goes on to load the directory, so the list only
        // appears after the account arrives.
        getPresenter().loadDiscount(novelId, false, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Listeners go on the adapter created in initView, so that must already have run.
        mFreshView.setOnRefreshListener(this::refreshData);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initView() {
        volumeChapterMap = new HashMap<>();
        chapters = new ArrayList<>();
        volumeHeads = new ArrayList<>();
        chargeItems = new ArrayList<>();
        adapter = new CustomAdapter(this, novelId, startId, isManga);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        if (rvList.getItemAnimator() != null) {
            // Zero change duration keeps selection toggles, which rebind items, from playing the
            // change animation.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        // Only iv_select reports child clicks, which onItemChildClick treats as selecting a
        // volume.
        adapter.addChildClickViewIds(R.id.iv_select);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_activty_custom;
    }

    private void refreshData(RefreshLayout layout) {
        // Reloads the whole directory with empty pay and free id lists; onDirectory stops the
        // refresh indicator.
        getPresenter().loadDirectory(novelId, "", "");
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Chapter chapter = this.adapter.getItem(position);
        if (chapter != null) {
            // Expands or collapses a volume header. Whether the volume's chapters are inserted or
            // removed right after the header depends on whether its first chapter is already in
            // the list.
            if (chapter.isVolume()) {
                this.adapter.toggleVolumeExpand(chapter.getVolumeId());
                List<Chapter> volumeChapters = volumeChapterMap.get(this.adapter.getItem(position));
                if (volumeChapters != null && !volumeChapters.isEmpty()) {
                    if (!this.adapter.getData().contains(volumeChapters.get(0))) {
                        this.adapter.addData(position + 1, volumeChapters);
                    } else {
                        this.adapter.removeItems(position + 1, volumeChapters);
                    }
                }

            } else {
                // Toggles a plain chapter's selection, keyed by chapter id as a string, and
                // recalculates the total.
                this.adapter.toggleChapterSelect(String.valueOf(this.adapter.getItem(position).getChapterId()), this.adapter.getItem(position).isPay());
                tvTotal.setText(Html.fromHtml(String.format(getString(R.string.read_custom_total), calculateAmount(this.adapter.getSelectedChapterIds(), account) + "币")));
            }
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_select) {
            // The select icon toggles selection for the whole volume id of the tapped row.
            this.adapter.toggleVolumeSelect(this.adapter.getItem(position).getVolumeId());
            tvTotal.setText(Html.fromHtml(String.format(getString(R.string.read_custom_total), calculateAmount(this.adapter.getSelectedChapterIds(), account) + "币")));
        }
    }

    /**
     * Runs on the worker thread started in onCreate because payV2 blocks until the Alipay flow
     * returns. The result map is passed to messageHandler rather than touching views here.
     */
    private void payByAlipay(Payment payment) {
        PayTask alipay = new PayTask(ReadCustomActivity.this);
        Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = PAY_RESULT_WHAT;
        msg.obj = result;
        messageHandler.sendMessage(msg);
    }

    /**
     * Rebuilds the list from a flat chapter list, treating each run of equal volume ids as one
     * volume. Each header takes its id and title from the run's first chapter. Volume ids 1,1,2
     * give header A with two chapters and header B with one. A repeated id that is not adjacent
     * gets a second header. A null or empty list leaves the current list untouched.
     */
    private void groupByVolume(List<Chapter> chapters) {
        if (chapters != null && !chapters.isEmpty()) {
            // Old headers, groups and expansion state are cleared first, so a refresh does not
            // duplicate entries.
            volumeHeads.clear();
            volumeChapterMap.clear();
            adapter.clearExpandedVolumes();
            adapter.setList(null);

            List<Chapter> group = new ArrayList<>();
            Chapter head = chapters.get(0);
            Chapter chapter = new Chapter(head.getVolumeId(), head.getTitle(), true);
            volumeHeads.add(chapter);
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter1 = chapters.get(i);
                if (chapter1.getVolumeId() == chapter.getVolumeId()) {
                    group.add(chapters.get(i));
                } else {
                    // A change of volume id closes the current group under its header and starts a
                    // new group with this chapter.
                    volumeChapterMap.put(chapter, group);

                    chapter = new Chapter(chapter1.getVolumeId(), chapter1.getTitle(), true);
                    volumeHeads.add(chapter);
                    group = new ArrayList<>();
                    group.add(chapter1);
                }
                // The last group is never closed by a change of id, so it is stored here; this
                // also covers a one-chapter list.
                if (i == chapters.size() - 1) {
                    volumeChapterMap.put(chapter, group);
                }
            }
            for (int i = 0; i < volumeHeads.size(); i++) {
                adapter.addData(volumeHeads.get(i));
                // Every header starts expanded, with its chapters appended right after it and the
                // final chapter flagged as the end of the volume.
                adapter.toggleVolumeExpand(volumeHeads.get(i).getVolumeId());
                List<Chapter> volumeChapters = volumeChapterMap.get(volumeHeads.get(i));
                if (volumeChapters != null && !volumeChapters.isEmpty()) {
                    if (!adapter.getData().contains(volumeChapters.get(0))) {
                        volumeChapters.get(volumeChapters.size() - 1).setVolumeLast(true);
                        adapter.addData(volumeChapters);
                    }
                }
            }
            adapter.syncChapters();
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Every item whose chapter id equals startId triggers a scroll that puts it at the
                // top, so with several matches the last one wins.
                if (adapter.getItem(i) != null && adapter.getItem(i).getChapterId() == startId) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(i, 0);

                }
            }
        }
    }

    /**
     * Sums the discounted price of selected chapters that are locked, skipping headers and
     * unlocked chapters. It then updates the title count, the action button and the recharge bar.
     * With no account yet or no selection list it returns 0 and shows zero selected.
     */
    private int calculateAmount(List<String> selects, UserAccount account) {
        // Reset on every call, so a tier chosen for a larger selection is not kept; the button
        // text is reset too.
        selectedChargeItem = null;
        tvSub.setText("订阅下载");
        int currentPrice = 0;
        if (selects != null && this.account != null) {
            if (selects.size() > 0 && adapter.getData().size() > 0) {
                barView.setTitle("已选" + selects.size() + "章");
                List<Chapter> chapters = adapter.getChapters();
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter c = chapters.get(i);
                    if (c.isVolume() || !c.isLock()) continue;
                    if (selects.contains(String.valueOf(c.getChapterId()))) {
                        currentPrice += TextFormatter.getDiscountPrice(c.getPrice(), Double.parseDouble(account.getDiscount()));
                    }
                }
            } else {
                barView.setTitle("已选" + 0 + "章");
            }
            // Shortfall case: with a 120 total and a balance of 100, needToPay is 20 and the
            // recharge bar replaces the action button.
            if (currentPrice > account.getTotal()) {
                llBottom.setVisibility(View.VISIBLE);
                int needToPay = currentPrice - account.getTotal();
                tvCharge.setText("还需支付：￥" + TextFormatter.formatPrice(needToPay));
                if (!chargeItems.isEmpty()) {
                    // A tier is only picked once tiers have loaded; otherwise selectedChargeItem
                    // stays null.
                    selectedChargeItem = pickChargeItem(needToPay);
                    if (selectedChargeItem.getCouponCount() > 0) {
                        tvCharge.setText("￥" + selectedChargeItem.getPresentPrice() / 100 + ":充" + selectedChargeItem.getCurrencyCount() + " 送" + selectedChargeItem.getCouponCount());
                    } else {
                        tvCharge.setText("￥" + selectedChargeItem.getPresentPrice() / 100 + ":充" + selectedChargeItem.getCurrencyCount());
                    }
                }
                ivCharge.setImageResource(CacheManager.getInstance().isWxPay() ? R.drawable.read_subscribe_wx : R.drawable.read_subscribe_ali);
                tvSub.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.GONE);
                // The balance covers the cost, so the button shows only with a selection. It reads
                // 下载 when nothing is payable, and onClick tells download from purchase by that
                // text.
                tvSub.setVisibility(selects.isEmpty() ? View.GONE : View.VISIBLE);
                if (currentPrice == 0) {
                    tvSub.setText("下载");
                }
            }
        } else {
            barView.setTitle("已选" + 0 + "章");
        }
        return currentPrice;
    }

    /**
     * Returns the first tier whose total exceeds the shortfall, else the last tier. With totals
     * 10, 30, 50, a shortfall of 20 picks 30 and a shortfall of 60 picks 50. The caller ensures
     * the list is not empty.
     */
    private ChargeItem pickChargeItem(int needToPay) {
        for (int i = 0; i < chargeItems.size(); i++) {
            if (chargeItems.get(i).getTotal() > needToPay) {
                return chargeItems.get(i);
            }
        }
        return chargeItems.get(chargeItems.size() - 1);
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        // Event code 73 reloads the account and recomputes the total, as a payment does.
        if (event.getCode() == 73) {
            getPresenter().loadDiscount(novelId, true, false);
        }
    }

    @Override
    public void onChargeList(ArrayList<ChargeItem> chargeItems) {
        this.chargeItems.clear();
        if (chargeItems != null && !chargeItems.isEmpty()) {
            this.chargeItems.addAll(chargeItems);
        }
    }

    @OnClick({R2.id.tv_balance, R2.id.rl_charge, R2.id.rl_more, R2.id.tv_all, R2.id.tv_sub})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_balance) {
            ARouter.getInstance().build("/user/account").navigation();
        } else if (i == R.id.rl_charge) {
            // Without a tier chosen by calculateAmount a tap does nothing, and in young mode no
            // order is created.
            if (selectedChargeItem != null) {
                if (SettingsManager.getInstance().isYoungMode()) {
                    ToastUtils.showShort("青少年模式下无法操作");
                    return;
                }
                // The pay channel follows the cached WeChat setting, which onResume also shows in
                // the icon.
                getPresenter().createPayOrder(selectedChargeItem.getGearId(), "2", novelId, CacheManager.getInstance().isWxPay());

            }
        } else if (i == R.id.rl_more) {
            ARouter.getInstance().build("/user/charge")
                    .withString("from", "自定义购买")
                    .withString("viewType", "2")
                    .withString("bookId", novelId)
                    .navigation();

        } else if (i == R.id.tv_all) {
            // Each tap flips select-all, and the label shows the opposite action.
            allSelected = !allSelected;
            tvAll.setText(allSelected ? "取消全选" : "全选");
            adapter.selectAll(allSelected);
            tvTotal.setText(Html.fromHtml(String.format(getString(R.string.read_custom_total), calculateAmount(adapter.getSelectedChapterIds(), account) + "币")));
        } else if (i == R.id.tv_sub) {
            List<String> selectedIds = adapter.getSelectedChapterIds();
            if (!selectedIds.isEmpty()) {
                // The 下载 label means download only, with free and paid ids sent in separate
                // requests. Any other label sends the selected ids to buyChapters.
                if (TextUtils.equals(tvSub.getText().toString(), "下载")) {
                    List<String> freeIds = adapter.getFreeChapterIds();
                    List<String> payIds = adapter.getPaidChapterIds();
                    if (!freeIds.isEmpty()) {
                        getPresenter().downloadContent(ListJoiner.join(freeIds), novelId, false, true, isManga);
                    }
                    if (!payIds.isEmpty()) {
                        getPresenter().downloadContent(ListJoiner.join(payIds), novelId, true, true, isManga);
                    }
                } else {
                    getPresenter().buyChapters(novelId, ListJoiner.join(selectedIds));
                }
            }
        }
    }

    @Override
    public void onCreate(Payment data, boolean isWX) {
        if (isWX) {
            try {
                JSONObject json = new JSONObject(data.getOrderInfo());
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.sign = json.getString("sign");
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);

            } catch (Exception ignored) {

            }
        } else {
            Runnable runnable = () -> payByAlipay(data);
            new Thread(runnable).start();
        }
    }

    @Override
    public void onCreateError(Throwable e) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports, under event code 80, whether any purchase succeeded on this screen.
        EventPoster.post(new MyEvent<>(80, subscribed));
    }

    @Override
    public void onDirectory(ArrayList<Chapter> data) {
        mFreshView.finishIfRefreshing();
        this.chapters.addAll(data);
        groupByVolume(data);
    }

    @Override
    public void onDirectoryError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDiscount(UserAccount data, boolean isSub, boolean isOnlyAccount) {
        this.account = data;
        tvBalance.setText("余额：" + data.getTotal() + "币");
        adapter.setUserAccount(account);
        if (!isOnlyAccount) {
            if (isSub) {
                calculateAmount(adapter.getSelectedChapterIds(), account);
            } else {
                getPresenter().loadDirectory(novelId, "", "");
            }
        }
        // Combined discount in tenths. limitDiscount 0.8 with an account discount of 0.9 gives
        // 7.2, shown as a limited-time label. limitDiscount 1 with 0.85 gives 8.5, shown as VIP. A
        // value of zero or 10 and above, or a manga, hides the label; limitDiscount defaults to 0
        // without its extra.
        double dis = limitDiscount * Double.parseDouble(account.getDiscount()) * 10;
        if (dis > 0 && dis < 10 && !isManga) {
            tvDiscount.setVisibility(View.VISIBLE);
            if (limitDiscount != 1) {
                tvDiscount.setText("限时" + DiscountFormatter.format(dis) + "折");
            } else {
                tvDiscount.setText("VIP " + DiscountFormatter.format(dis) + " 折");
            }
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDiscountError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDownload(String payIds, String freeIds) {
        if (!TextUtils.isEmpty(freeIds)) {
            getPresenter().downloadContent(freeIds, novelId, false, false, isManga);
        }
        if (!TextUtils.isEmpty(payIds)) {
            getPresenter().downloadContent(payIds, novelId, true, false, isManga);
        }
    }

    @Override
    public void onDownloadSucc(boolean single) {
        // single true clears the whole selection and the total; otherwise the list is only
        // redrawn.
        if (single) {
            allSelected = false;
            tvAll.setText("全选");
            adapter.selectAll(false);
            tvTotal.setText(Html.fromHtml(String.format(getString(R.string.read_custom_total), calculateAmount(adapter.getSelectedChapterIds(), account) + "币")));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp event) {
        if (event.errCode == 0) {
            ToastUtils.showShort("支付成功！");
            getPresenter().loadDiscount(novelId, true, false);
        } else {
            ToastUtils.showShort("支付失败，请重试!");
        }
    }

    @Override
    public void onChargeListError(Throwable throwable) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The pay channel can change on another screen, so the charge icon is refreshed each time
        // this one resumes.
        ivCharge.setImageResource(CacheManager.getInstance().isWxPay() ? R.drawable.read_subscribe_wx : R.drawable.read_subscribe_ali);
    }

    @Override
    public void onSubscribeSucc() {
        subscribed = true;
        String freeIds = ListJoiner.join(adapter.getFreeChapterIds());
        String payIds = ListJoiner.join(adapter.getPaidChapterIds());
        ToastUtils.showShort("订阅成功");
        allSelected = false;
        tvAll.setText("全选");
        adapter.selectAll(false);
        tvTotal.setText(Html.fromHtml(String.format(getString(R.string.read_custom_total), calculateAmount(adapter.getSelectedChapterIds(), account) + "币")));
        getPresenter().loadDiscount(novelId, false, true);
        getPresenter().loadDirectory(novelId, payIds, freeIds);
    }
}
