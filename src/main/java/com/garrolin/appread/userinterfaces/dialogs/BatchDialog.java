/*
 * A bottom dialog for buying a run of locked chapters that starts at a given chapter. Opening it
 * requests the user's account and discount; once that arrives, the balances are shown, the locked
 * chapters from the start chapter onward are collected, and the seek bar and price labels are set
 * up. Moving the seek bar sets the chapter count and recomputes the price through setPrice.
 * Confirm either opens the recharge page or passes the start chapter and count to the listener,
 * and dismissing the dialog cancels the pending request.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.utils.rx.RxUtil;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.result.DiscountResult;
import com.garrolin.libservice.server.request.NovelRequest;

import com.garrolin.libbase.utils.text.TextFormatter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BatchDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.pb_purchase)
    SeekBar pbPurchase;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_replace)
    TextView tvReplace;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Updated on every setPrice call; confirm sends this value, so it always matches the count on
     * the label.
     */
    private int batchCount = 10;
    private Chapter startChapter;
    private List<Chapter> chapters;
    /**
     * Holds the chapters still locked at or after the start chapter, in list order;
     * refreshChapters appends to it.
     */
    private List<Chapter> unlockedChapters;
    private OnBatchPurchaseListener listener;
    private String bookId;
    private UserAccount account;
    private Disposable disposable;
    private int totalPrice;

    private void getDiscount() {
        // Errors go to onError, whose body is empty, so account stays null and setPrice does
        // nothing until a later load succeeds.
        disposable = RxUtilsKtx.Companion.create(new NovelRequest(bookId), ((ServiceApi) ServerManager.get().getRetrofit().create(ServiceApi.class))::getDiscount)
                .compose(RxUtil.applyScheduler())
                .subscribe(this::onDiscountLoaded, BatchDialog::onError);
    }

    private void onDiscountLoaded(DiscountResult data) throws Throwable {
        // Null data or missing account info leaves the dialog showing its layout texts.
        if (data != null && data.getAccountInfo() != null) {
            account = data.getAccountInfo();
            showAccount(account);
            // Must follow the account assignment, because setPrice returns at once while account
            // is null.
            refreshChapters();
        }
    }

    private void refreshChapters() {
        // A null start chapter or an empty list leaves the locked list empty.
        if (startChapter != null && !chapters.isEmpty()) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getSortNum() >= startChapter.getSortNum() && chapters.get(i).isLock()) {
                    unlockedChapters.add(chapters.get(i));
                }
            }
        }
        if (unlockedChapters.size() > 0) {
            // The start moves to the first chapter that is really locked, so already unlocked
            // chapters are never bought.
            startChapter = unlockedChapters.get(0);
            // Above ten chapters the bar covers counts from 10 up to the total: 25 locked gives a
            // max of 15, progress 0 meaning 10 chapters and progress 15 meaning 25. Otherwise it
            // covers 0 to the total and starts full.
            if (unlockedChapters.size() > 10) {
                pbPurchase.setMax(unlockedChapters.size() - 10);
                pbPurchase.setProgress(0);
            } else {
                pbPurchase.setMax(unlockedChapters.size());
                pbPurchase.setProgress(unlockedChapters.size());
            }
            // Matches the starting bar position: 10 chapters for a long list, all of them for a
            // short one.
            setPrice(Math.min(unlockedChapters.size(), 10));
        } else {
            // With nothing locked the labels show zero and the confirm label stays on the value
            // that onClick treats as confirm.
            pbPurchase.setMax(0);
            tvTotal.setText(0 + "书币");
            tvConfirm.setText("确定");
            tvCount.setText("后" + 0 + '章');
        }
        tvStart.setText("起始章节：" + startChapter.getChapterName());
    }

    public BatchDialog(@NonNull Context context, Chapter chapterListBean, List<Chapter> chapters
            , String bookId, OnBatchPurchaseListener onBatchPurchaseListener) {
        super(context);
        this.listener = onBatchPurchaseListener;
        // The caller's list is copied, so later changes to it don't alter this dialog.
        this.chapters = new ArrayList<>();
        this.chapters.addAll(chapters);
        this.unlockedChapters = new ArrayList<>();
        this.startChapter = chapterListBean;
        this.bookId = bookId;
    }

    @Override
    public void initData() {
        getDiscount();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        pbPurchase.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (unlockedChapters.size() > 10) {
                    // Adds the same offset of 10 that refreshChapters used when it set the max,
                    // turning the bar position back into a chapter count.
                    setPrice(progress + 10);
                } else {
                    setPrice(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_purchase;
    }

    /**
     * Adds the discounted price of the first batchCount locked chapters; counts past the end of
     * the list add nothing.
     */
    private void setPrice(int batchCount) {
        if (account == null) {
            return;
        }
        totalPrice = 0;
        this.batchCount = batchCount;
        // The discount arrives as a string, so a value that is not numeric throws here.
        double discount = Double.parseDouble(account.getDiscount());
        for (int i = 0; i < batchCount; i++) {
            if (i < unlockedChapters.size()) {
                totalPrice = totalPrice + TextFormatter.getDiscountPrice(unlockedChapters.get(i).getPrice(), discount);
            }
        }
        // The discount prefix appears only when the discount is not exactly 1.
        tvTotal.setText((discount == 1 ? "" : "折后：") + totalPrice + "书币");
        // The test is strict: a balance of 30 plus a coupon balance of 20 against a total of 50
        // still shows the recharge label.
        if (account.getCurrencyBalance() + account.getCouponBalance() > totalPrice) {
            tvConfirm.setText("确定");
        } else {
            tvConfirm.setText("余额不足，点击充值");
        }
        tvCount.setText("后" + batchCount + '章');
    }

    public void showAccount(UserAccount account) {
        if (account == null) {
            return;
        }
        tvBalance.setText(account.getCurrencyBalance() + "书币");
        tvReplace.setText(account.getCouponBalance() + "代币");
        if (account.getVipLevelCode().equals("0")) {
            tvVip.setText("成为VIP用户, 可享更多优惠");
        } else {
            // Turns the multiplier into the tenths form shown on the label; 0.85 becomes 8.5.
            double discount = (Double.parseDouble(account.getDiscount()) * 100) / 10.0;
            tvVip.setText("你已是" + this.account.getVipLevelName() + "，享" + discount + "折优惠");
        }
    }

    @OnClick({R2.id.iv_close, R2.id.tv_vip, R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_vip) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1")
                    .navigation();
        } else if (id == R.id.tv_confirm) {
            // The choice rests on the label text set by setPrice or refreshChapters, so those
            // literals and this one must change together.
            if (!TextUtils.equals(tvConfirm.getText(), "确定")) {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "批量购买弹框")
                        .withString("viewType", "4")
                        .withString("bookId", bookId)
                        .navigation();
            } else {
                // A count of 0, reachable only on the short-list bar, sends nothing.
                if (listener != null && batchCount != 0) {
                    listener.onBatch(startChapter, batchCount);
                }
            }
            // The dialog closes after either branch.
            dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancels the discount request if it is still running, so its result can't reach views
        // after the dialog closes.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private static void onError(Throwable throwable) throws Throwable {
    }

    /**
     * 批量购买回调
     */
    public interface OnBatchPurchaseListener {
        /**
         * 批量购买
         */
        void onBatch(Chapter startChapter, int batchCount);
    }
}
