/*
 * Bottom-sheet dialog that spends currency or tickets on a book from four tabs: gift tips, blades,
 * monthly tickets and recommendation tickets. initView builds the tab grid and gift grid, then
 * setupTab fills the panel for the current tab and calls updateBalance. When no account is cached,
 * updateBalance fetches one through loadDiscount, whose result comes back into updateBalance. The
 * send button and the custom-amount dialog both end in buyGift or vote. On success, the count
 * resets to 1 and the account is refreshed. The fields tabIndex, count, selectedGift and account
 * are shared by all these paths.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrolin.libbase.utils.event.EventPoster;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.ReadApi;
import com.garrolin.appread.server.bean.ItemGift;
import com.garrolin.appread.server.bean.result.GiftResult;
import com.garrolin.appread.server.requests.BuyRequest;
import com.garrolin.appread.server.requests.VoteRequest;
import com.garrolin.appread.userinterfaces.adapters.GiftAdapter;
import com.garrolin.appread.userinterfaces.adapters.GiftTabAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.rx.RxUtil;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.reading.result.DiscountResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.NovelRequest;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.garrolin.libservice.ui.dialog.DialogHelper;

public class GiftDialog extends BaseBottomDialog {

    /**
     * Tab captions in display order; a tab's position here is the tabIndex the rest of the class
     * switches on (0 tip, 1 blade, 2 monthly ticket, 3 recommendation ticket).
     */
    public static final String[] TAB_TITLES = new String[]{"打赏", "刀片", "月票", "推荐票"};
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_item)
    TextView tvItem;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.rl_other)
    LinearLayout rlOther;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.iv_less)
    ImageView ivLess;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_go)
    TextView tvGo;
    @BindView(R2.id.rvTab)
    MyRecyclerView rvTab;
    @BindView(R2.id.rl_charge)
    RelativeLayout rlCharge;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    private List<String> tabTitles;

    private GiftAdapter giftAdapter;

    /**
     * Gifts of type 4 from the last gift-list response, kept so that returning to tab 0 reuses
     * them instead of requesting again.
     */
    private List<ItemGift> gifts;

    private String bookId;
    private ItemGift selectedGift;
    private int tabIndex;
    /**
     * Amount to send for the current tab; the buttons and every successful send or tab change keep
     * it at 1 or above.
     */
    private int count = 1;
    private OnConsumeListener consumeListener;
    /**
     * Account snapshot from the latest discount response; null until the first one arrives, which
     * gates the custom-amount dialog and the balance text.
     */
    private UserAccount account;
    /**
     * Only the gift-list request is stored here, so onDismiss can cancel it.
     */
    private Disposable requestDisposable;
    private boolean nightMode;

    public GiftDialog(@NonNull Context context, int index, String bookId) {
        super(context);
        this.tabIndex = index;
        this.bookId = bookId;
    }

    public GiftDialog(@NonNull Context context, int index, String bookId, OnConsumeListener consumeListener) {
        super(context);
        this.tabIndex = index;
        this.bookId = bookId;
        this.consumeListener = consumeListener;
    }


    /**
     * The tvGo check makes this a no-op until views are bound, so a caller can invoke it early
     * without a null dereference.
     */
    public void refresh() {
        if (tvGo != null) {
            loadDiscount(tabIndex);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_gift_day;
    }

    @Override
    public void initData() {
        // Must be set before setupTab runs, because setupTab checks it for cached gifts; setupTab
        // also relies on giftAdapter and the bound views from initView.
        gifts = new ArrayList<>();
        setupTab(tabIndex);
    }

    @Override
    public void initListener() {
        giftAdapter.setOnItemClickListener((adapter, view, position) -> onGiftItemClick(adapter, view, position));
    }

    @Override
    public void initView() {
        tabTitles = Arrays.asList(TAB_TITLES);
        GiftTabAdapter tabAdapter = new GiftTabAdapter(getContext());
        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(tabAdapter, adapter, view, position));
        tabAdapter.setList(tabTitles);
        tabAdapter.setSelectedIndex(tabIndex);
        // Sizes the content box for two rows of four gift cells with a 106:76 height-to-width
        // ratio, plus 45dp. For example, width 1080px at density 3: (1080−222)/4=214,
        // 214*106/76=298, times 2 is 596, plus 135 gives 731px. Integer division truncates at each
        // step, so the order of operations matters.
        int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74)) / 4 * 106 / 76 * 2 + SizeUtils.dp2px(45);
        ViewGroup.LayoutParams params = rlContent.getLayoutParams();
        params.height = height;
        rlContent.setLayoutParams(params);
        giftAdapter = new GiftAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvList.setAdapter(giftAdapter);
        if (nightMode) {
            ivLess.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_title_night));
            ivMore.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_title_night));
        }
    }

    @OnClick({R2.id.iv_less, R2.id.iv_more, R2.id.tv_count, R2.id.tv_balance, R2.id.rl_charge, R2.id.tv_go})
    public void onClick(View view) {
        // Ids are compared against R, while the bindings use R2; both refer to the same views.
        if (view.getId() == R.id.iv_less) {
            if (count > 1)
                tvCount.setText(String.valueOf(--count));
        } else if (view.getId() == R.id.iv_more) {
            tvCount.setText(String.valueOf(++count));
        } else if (view.getId() == R.id.tv_count) {
            // The custom-amount dialog needs the account snapshot, so taps before the first
            // discount response are ignored.
            if (account == null)
                return;
            // The custom dialog is given tabIndex as its mode, so onCustomGift receives the same
            // 0–3 meaning.
            DialogHelper.show(getContext(), new GiftNumDialog(getContext(), tabIndex, selectedGift, account, (mode, selectedGift, selectedCount) -> onCustomGift(mode, selectedGift, selectedCount)));
        } else if (view.getId() == R.id.tv_balance) {
            String url = "";
            // Chooses an explanation page per tab; if tabIndex were outside 0–3, the url would
            // stay empty and the web route would still open.
            switch (tabIndex) {
                case 0:
                    url = "/explain/reward";
                    break;
                case 1:
                    url = "/explain/blade";
                    break;
                case 2:
                    url = "/explain/ticket";
                    break;
                case 3:
                    url = "/explain/recommend";
                    break;
            }
            ARouter.getInstance().build("/service/web").withString("url", url).navigation();
        } else if (view.getId() == R.id.rl_charge) {
            ARouter.getInstance().build("/user/charge").withString("from", "礼物弹框").withString("viewType", "4").withString("bookId", bookId).navigation();
        } else if (view.getId() == R.id.tv_go) {
            // Tips need a selected gift and send its gift id; blades always send product id 1;
            // both other tabs are votes. The index argument is 0 here, and updateBalance formats 0
            // and 1 alike.
            if (tabIndex == 0) {
                if (selectedGift != null)
                    buyGift("4", "2", bookId, selectedGift.getGiftId(), count, 0);
            } else if (tabIndex == 1) {
                buyGift("4", "3", bookId, 1, count, 0);
            } else {
                vote(count, bookId, tabIndex);
            }
        }
    }


    /**
     * Shows the gift grid for tab 0 and the single-item panel for the other tabs, resets the count
     * to 1, and finishes with a balance refresh. An index outside 0–3 changes no widgets but still
     * refreshes the balance.
     */
    private void setupTab(int index) {
        if (index == 0) {
            // Reuses the cached list when present; otherwise it requests the list, and
            // onGiftsLoaded fills the adapter later.
            if (!gifts.isEmpty()) {
                giftAdapter.setNewInstance(gifts);
            } else {
                requestDisposable = RxUtilsKtx.Companion.create(ServerManager.get().getRetrofit().create(ReadApi.class)::getGift)
                        .compose(RxUtil.applyScheduler())
                        .subscribe(it -> onGiftsLoaded(it), it -> onIgnoreError(it));
            }
            tvGo.setText("打赏");
            rvList.setVisibility(View.VISIBLE);
            rlOther.setVisibility(View.GONE);
            tvType.setText("打赏数量：");
            count = 1;
            tvCount.setText(String.valueOf(count));
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
        } else if (index == 1) {
            tvGo.setText("催更");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.read_icon_blade);
            tvItem.setText("催更刀片100书币");
            tvTip.setText("你不急我不慌，作者何时发新章~");
            tvType.setText("催更数量：");
            count = 1;
            tvCount.setText(String.valueOf(count));
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
        } else if (index == 2) {
            tvGo.setText("投票");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.read_gift_month);
            tvItem.setText("月票");
            tvTip.setText("每月月票记得投，作品上榜不用愁~");
            tvType.setText("投票数量：");
            count = 1;
            tvCount.setText(String.valueOf(count));
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            // The remaining quota is shown only once an account exists; otherwise updateBalance
            // fills it after the fetch.
            if (account != null)
                tvInfo.setText("本作品每月限投5票，还可投" + account.getQuotaCount() + "票");
        } else if (index == 3) {
            tvGo.setText("投票");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.read_gift_recommend);
            tvItem.setText("推荐票");
            tvTip.setText("要想作品快出道，每天必投推荐票~");
            tvType.setText("投票数量：");
            count = 1;
            tvCount.setText(String.valueOf(count));
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("推荐票仅当日有效，请及时使用");
        }
        updateBalance(account, tabIndex);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Disposing stops onGiftsLoaded from touching the adapter after the dialog has gone.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    private void vote(int count, String bookId, int index) {
        // The vote type is "1" for tab 2 (monthly tickets) and "2" for any other index; in
        // practice only 3 reaches here besides 2.
        RxUtilsKtx.Companion.create(new VoteRequest(index == 2 ? "1" : "2", String.valueOf(count), bookId), ServerManager.get().getRetrofit().create(ReadApi.class)::vote)
                .compose(RxUtil.applyScheduler())
                .subscribe(it -> onGiveResult(index, it), it -> onVoteError(it));
    }

    /**
     * viewType is always "4" from the callers here; consumeType "2" is a tip and "3" is a blade,
     * and onBuyResult uses it to pick the toast. index is only passed on to reload the balance for
     * that tab.
     */
    private void buyGift(String viewType, String consumeType, String bookId, int productId, int count, int index) {
        RxUtilsKtx.Companion.create(new BuyRequest(viewType, consumeType, bookId, String.valueOf(productId), String.valueOf(count)),
                ServerManager.get().getRetrofit().create(ReadApi.class)::buyChapters)
                .compose(RxUtil.applyScheduler())
                .subscribe(it -> onBuyResult(consumeType, index, it), it -> onBuyError(it));
    }

    private void loadDiscount(int index) {
        // Despite the name, callers use this request for the account snapshot carried inside
        // DiscountResult.
        RxUtilsKtx.Companion.create(new NovelRequest(bookId), ServerManager.get().getRetrofit().create(ServiceApi.class)::getDiscount)
                .compose(RxUtil.applyScheduler())
                .subscribe(it -> onDiscountLoaded(index, it), it -> onIgnoreError(it));
    }


    /**
     * With no account, this fetches one and returns; onDiscountLoaded calls back here with the
     * result, which completes the loop. Currency tabs show the coin balance, tab 2 shows owned
     * monthly tickets plus remaining quota, and tab 3 shows recommendation tickets.
     */
    private void updateBalance(UserAccount account, int index) {
        if (account == null) {
            loadDiscount(index);
            return;
        }
        if (index == 0 || index == 1) {
            tvBalance.setText("余额：" + account.getCurrencyBalance() + "书币");
        } else if (index == 2) {
            tvBalance.setText("拥有：" + account.getMonthCount() + "月票");
            tvInfo.setText("本作品每月限投5票，还可投" + account.getQuotaCount() + "票");
        } else if (index == 3) {
            tvBalance.setText("拥有：" + account.getDayCount() + "推荐票");
        }
    }

    /**
     * Code "102" shows the insufficient-balance toast and returns before the count reset, event
     * and refresh, so the user's chosen amount survives.
     */
    private void onBuyResult(String consumeType, int index, CodeResult result) throws Throwable {
        // code "102": balance is insufficient
        if (!TextUtils.isEmpty(result.getCode()) && TextUtils.equals(result.getCode(), "102")) {
            ToastUtils.showShort("账户余额不足");
            return;
        }
        if (TextUtils.equals("2", consumeType)) {
            ToastUtils.showShort("打赏成功");
        } else {
            ToastUtils.showShort("催更成功");
        }
        // Broadcasts MyEvent 39 through EventPoster before resetting local state; buy and vote
        // successes post the same event.
        EventPoster.post(new MyEvent<>(39));
        count = 1;
        tvCount.setText(String.valueOf(count));
        loadDiscount(index);
        if (consumeListener != null)
            consumeListener.onConsume();
    }

    private void onGiveResult(int type, NullResult result) throws Throwable {
        ToastUtils.showShort("赠送成功");
        EventPoster.post(new MyEvent<>(39));
        count = 1;
        tvCount.setText(String.valueOf(count));
        // Re-fetches the account so that ticket counts and quota reflect the vote just cast.
        loadDiscount(type);
        if (consumeListener != null)
            consumeListener.onConsume();
    }

    private void onDiscountLoaded(int index, DiscountResult result) throws Throwable {
        // A response without account info leaves the old snapshot and text untouched and ends the
        // refresh loop.
        if (result != null && result.getAccountInfo() != null) {
            account = result.getAccountInfo();
            updateBalance(account, index);
        }
    }

    /**
     * Used for background loads, where a failure just leaves the current display as it is.
     */
    private static void onIgnoreError(Throwable throwable) throws Throwable {
    }

    private static void onVoteError(Throwable throwable) throws Throwable {
        ToastUtils.showShort(throwable.getMessage());
    }

    private static void onBuyError(Throwable throwable) throws Throwable {
        ToastUtils.showShort(throwable.getMessage());
    }

    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        giftAdapter.setSelectedIndex(position);
        // The selection is stored on both the adapter (for highlighting) and selectedGift (for
        // sending).
        selectedGift = giftAdapter.getItem(position);
    }

    private void onTabClick(GiftTabAdapter tabAdapter, BaseQuickAdapter adapter, View view, int position) {
        tabIndex = position;
        tabAdapter.setSelectedIndex(tabIndex);
        setupTab(tabIndex);
        // This repeats the reset setupTab already did, so the count is 1 whichever branch setupTab
        // took.
        count = 1;
        tvCount.setText(String.valueOf(count));
    }

    /**
     * Mode mirrors tabIndex: 0 tips the chosen gift, 1 sends blades, and anything else votes with
     * the mode as the tab index. The custom count is used directly and the count field is left
     * alone.
     */
    private void onCustomGift(int mode, ItemGift selectedGift, int selectedCount) {
        if (mode == 0) {
            if (selectedGift != null)
                buyGift("4", "2", bookId, selectedGift.getGiftId(), selectedCount, mode);
        } else if (mode == 1)
            buyGift("4", "3", bookId, 1, selectedCount, mode);
        else
            vote(selectedCount, bookId, mode);
    }

    private void onGiftsLoaded(GiftResult result) throws Throwable {
        // Only items whose type is 4 are kept; the first one is preselected, so tapping send works
        // without picking a gift. A null result or list leaves the previous gifts in place.
        if (result != null && result.getList() != null) {
            gifts.clear();
            for (int i = 0; i < result.getList().size(); i++){
                if (((ItemGift) result.getList().get(i)).getType() == 4)
                    gifts.add((ItemGift) result.getList().get(i));
            }
            giftAdapter.setList(gifts);
            if (!gifts.isEmpty())
                selectedGift = gifts.get(0);
        }
    }

    /**
     * Notified after each successful buy or vote from this dialog, but not after failures or
     * insufficient balance.
     */
    public interface OnConsumeListener {

        void onConsume();
    }
}
