/*
 * Bottom dialog where the reader either picks a batch of chapters to unlock or downloads chapters,
 * and the pay button changes between subscribe, recharge and download depending on the balance.
 * The constructor copies its inputs, and charge items are sorted by currency count. initView
 * creates the grid adapter that initData and initListener both use, so it has to run first.
 * Picking a batch goes through updatePayState, which compares the batch cost with the balance and
 * chooses a charge item when the balance is short. A click on the pay row then calls the listener
 * to recharge, unlock the batch, or download the free and paid chapter ids.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.SubscribeBatch;
import com.garrolin.appread.userinterfaces.adapters.SubscribeAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.pay.ChargeItem;
import com.garrolin.libservice.server.bean.reading.Chapter;

import com.garrolin.libbase.utils.text.ListJoiner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.garrolin.libservice.helpers.manager.CacheManager;

/**
 * <p>描述：阅读框架订阅view</p>
 */
public class SubscribeDialog extends BaseBottomDialog {

  @BindView(R2.id.iv_close)
  ImageView ivClose;
  @BindView(R2.id.iv_pay)
  ImageView ivPay;
  @BindView(R2.id.tv_start)
  TextView tvStart;
  @BindView(R2.id.tv_download)
  TextView tvDownload;
  @BindView(R2.id.ll_pay)
  LinearLayout llPay;
  @BindView(R2.id.rv_list)
  MyRecyclerView rvList;
  @BindView(R2.id.tv_pay)
  TextView tvPay;
  @BindView(R2.id.tv_more)
  TextView tvMore;
  @BindView(R2.id.rl_more)
  RelativeLayout rlMore;
  @BindView(R2.id.tv_balance)
  TextView tvBalance;
  @BindView(R2.id.tv_user)
  TextView tvUser;

  /**
   * True while the download tab is chosen and no batch is selected; selecting a batch through
   * updatePayState sets it back to false.
   */
  private boolean downloadMode;
  private SubscribeAdapter adapter;

  private List<Chapter> chapters;
  private List<SubscribeBatch> batches;
  private List<ChargeItem> chargeItems;
  /**
   * Non-null only while a chosen batch costs more than the balance; a non-null value makes a click
   * on the pay row start a recharge.
   */
  private ChargeItem selectedCharge;
  private SubscribeBatch selectedBatch;
  private List<String> downloadPayIds;
  private List<String> downloadFreeIds;

  private int maxSelect = 10;
  private UserAccount account;
  private Chapter startChapter;
  private String bookId;
  /**
   * fromNovel picks the fixed white layout in getLayoutId and is passed on to the adapter.
   */
  private boolean fromNovel, download;
  private String listLaterName;
  private OnSubscribeListener listener;
  private double limitDiscount, fullDiscount;

  public SubscribeDialog(
      @NonNull Context context,
      Chapter start,
      UserAccount account,
      List<Chapter> chapters,
      String bookId,
      List<ChargeItem> items,
      boolean fromNovel,
      boolean isDownload,
      double limitDiscount,
      double fullDiscount,
      List<SubscribeBatch> batches,
      List<String> downloadPayIds,
      List<String> downloadFreeIds,
      String listLaterName,
      OnSubscribeListener listener) {
    super(context);
    this.listener = listener;
    // The lists are copied into new ArrayLists, so the sort below and later reads do not depend on
    // the caller's lists.
    this.chapters = new ArrayList<>();
    this.chargeItems = new ArrayList<>();
    this.chapters.addAll(chapters);
    this.startChapter = start;
    this.account = account;
    this.bookId = bookId;
    this.chargeItems.addAll(items);
    this.fromNovel = fromNovel;
    this.download = isDownload;
    this.limitDiscount = limitDiscount;
    if (!this.chargeItems.isEmpty()) {
      // Ascending currency count is the order that findChargeItem walks; for example, counts 1000,
      // 300 and 600 become 300, 600, 1000.
      Collections.sort(this.chargeItems, (o1, o2) -> o1.getCurrencyCount() - o2.getCurrencyCount());
    }
    this.batches = new ArrayList<>();
    this.downloadPayIds = new ArrayList<>();
    this.downloadFreeIds = new ArrayList<>();
    this.batches.addAll(batches);
    this.downloadPayIds.addAll(downloadPayIds);
    this.downloadFreeIds.addAll(downloadFreeIds);
    this.listLaterName = listLaterName;
    this.fullDiscount = fullDiscount;
  }

  @Override
  public void initData() {
    // With no chapters nothing is filled in: the batch grid stays empty and no batch is
    // preselected.
    if (!chapters.isEmpty()) {
      adapter.setList(batches);
      // A non-empty listLaterName takes precedence over the start chapter's name; a null start
      // chapter gives an empty name after the label.
      if (!TextUtils.isEmpty(listLaterName)) {
        tvStart.setText("起始章节：" + listLaterName);
      } else {
        tvStart.setText("起始章节：" + (startChapter == null ? "" : startChapter.getChapterName()));
      }
      if (account != null) {
        tvBalance.setText("余额：" + account.getTotal() + "币");
        if (account.getVipLevelCode().equals("0")) {
          tvUser.setText("普通用户");
        } else {
          tvUser.setText(account.getVipLevelName());
        }
      }
      // The dialog starts in a disabled download state: pay label set to download, pay icon
      // hidden, download tab selected but not clickable.
      tvPay.setText("下载");
      ivPay.setVisibility(View.GONE);
      tvDownload.setSelected(true);
      tvDownload.setEnabled(false);
      // Preselect the first enabled batch
      for (int i = 0; i < batches.size(); i++) {
        if (batches.get(i).getEnable()) {
          selectedBatch = batches.get(i);
          if (selectedBatch.getEnable()) {
            adapter.setSelectedPosition(i);
            tvDownload.setEnabled(true);
            tvDownload.setSelected(false);
            updatePayState(selectedBatch);
          }
          // Only the first enabled batch is taken; if no batch is enabled, selectedBatch stays
          // null and the download tab stays disabled.
          break;
        }
      }
    }
  }

  @Override
  public int getLayoutId() {
    if (fromNovel) {
      // Opened from the novel page, the dialog always uses the white style's layout; otherwise it
      // follows the reader's current background style.
      return PageStyle.BG_WHITE.getDialogSubscribe();
    } else {
      return ReadSettings.getInstance().getReadBgStyle().getDialogSubscribe();
    }
  }

  @Override
  public void initListener() {
    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  @Override
  public void initView() {
    // The cached payment preference picks between the two pay icon drawables.
    ivPay.setImageResource(
        CacheManager
            .getInstance()
            .isWxPay()
        ? R.drawable.read_subscribe_wx
        : R.drawable.read_subscribe_ali);
    ivPay.clearColorFilter();
    tvPay.setTextColor(Color.parseColor("#ffffff"));
    // limitDiscount, account and fullDiscount reach the adapter here, at creation; the 3 in the
    // grid manager gives three columns.
    adapter = new SubscribeAdapter(getContext(), fromNovel, false, limitDiscount, account,fullDiscount);
    rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    rvList.setAdapter(adapter);
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The cell at position 5 opens the custom range page instead of selecting a batch, passing -1
    // as start_id when there is no start chapter.
    if (position == 5) {
      ARouter
          .getInstance()
          .build("/read/read_custom")
          .withString("novel_id", bookId)
          .withInt("start_id",
              startChapter == null ? -1 : startChapter.getChapterId())
              .withDouble("limit_discount",limitDiscount)
              .navigation();
      dismiss();
    } else {
      // A disabled batch is still stored as selectedBatch, but the highlight and pay state change
      // only for enabled ones.
      selectedBatch = this.adapter.getItem(position);
      if (selectedBatch.getEnable()) {
        this.adapter.setSelectedPosition(position);
        updatePayState(selectedBatch);
      }
    }
  }

  private void updatePayState(SubscribeBatch batch) {
    // The batch total is the cost compared with the balance; with a null account nothing in the
    // pay area changes.
    int min = batch.getTotal();
    if (account != null) {
      // Choosing a batch leaves download mode and unselects the download tab.
      if (downloadMode) {
        downloadMode = false;
        tvDownload.setSelected(downloadMode);
        if (downloadMode) {
          ivPay.setVisibility(View.GONE);
          tvPay.setText("订阅下载");
        }
      }
      // Short on balance: without charge items the label becomes the recharge text that onClick
      // matches; with items, the "more" row and pay icon are shown.
      if (min > account.getTotal()) {
        ivPay.setVisibility(View.GONE);
        if (chargeItems.isEmpty()) {
          rlMore.setVisibility(View.GONE);
          tvPay.setText("去充值");
        } else {
          rlMore.setVisibility(View.VISIBLE);
          ivPay.setVisibility(View.VISIBLE);
          // Example: batch total 120, balance 50: the shortfall is 70 and findChargeItem(70) picks
          // the pack shown on the button, with its price divided by 100.
          selectedCharge = findChargeItem(min - account.getTotal());
          if (selectedCharge.getCouponCount() > 0) {
            tvPay.setText(
                "￥"
                    + selectedCharge.getPresentPrice() / 100
                    + ":"
                    + "充"
                    + selectedCharge.getCurrencyCount()
                    + " 送"
                    + selectedCharge.getCouponCount());
          } else {
            tvPay.setText(
                "￥"
                    + selectedCharge.getPresentPrice() / 100
                    + ":"
                    + "充"
                    + selectedCharge.getCurrencyCount());
          }
        }
      } else {
        // With enough balance no charge is pending, so a click on the pay row falls through to
        // unlocking the batch.
        selectedCharge = null;
        ivPay.setVisibility(View.GONE);
        rlMore.setVisibility(View.GONE);
        tvPay.setText("订阅下载");
      }
    }
  }

  public void updateAccount(UserAccount account) {
    this.account = account;
    if (this.account != null) {
      // Here the label shows getCurrencyBalance, while updatePayState compares the cost with
      // getTotal; a null account leaves every label unchanged.
      tvBalance.setText("余额：" + this.account.getCurrencyBalance() + "币");
      if (account.getVipLevelCode().equals("0")) {
        tvUser.setText("普通用户");
      } else {
        tvUser.setText(account.getVipLevelName());
      }
      // The pay state is recomputed against the new balance, so a batch that was short may now
      // show the subscribe label.
      if (selectedBatch != null) {
        updatePayState(selectedBatch);
      }
    }
  }

  // First charge item covering the difference, else the largest one
  private ChargeItem findChargeItem(int diff) {
    // The match must be strictly greater: with totals 300, 600 and 1200, a shortfall of 500 or of
    // 600 picks 1200 only in the second case, a shortfall of 1500 falls back to the last item; an
    // empty list would throw, which updatePayState avoids by checking first.
    for (int i = 0; i < chargeItems.size(); i++) {
      if (chargeItems.get(i).getTotal() > diff) {
        return chargeItems.get(i);
      }
    }
    return chargeItems.get(chargeItems.size() - 1);
  }

  @OnClick({
      R2.id.iv_close,
      R2.id.rl_more,
      R2.id.tv_download,
      R2.id.ll_pay,
      R2.id.tv_balance,
      R2.id.tv_user
  })
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_close) {
      dismiss();
    } else if (id == R.id.rl_more) {
      ARouter
          .getInstance()
          .build("/user/charge")
          .withString("from", "批量购买")
          .withString("viewType", "2")
          .withString("bookId", bookId)
          .navigation();
    } else if (id == R.id.tv_download) {
      // Entering download mode clears both selections, so a later click on the pay row reaches the
      // download branch.
      if (!downloadMode) {
        downloadMode = true;
        tvDownload.setSelected(downloadMode);
        adapter.setSelectedPosition(-1);
        selectedBatch = null;
        selectedCharge = null;
        ivPay.setVisibility(View.GONE);
        tvPay.setText("下载");
        rlMore.setVisibility(View.GONE);
      }
    } else if (id == R.id.ll_pay) {
      // The recharge case is recognised by the label text, which updatePayState sets only when the
      // balance is short and there are no charge items.
      if (TextUtils.equals(tvPay.getText().toString(), "去充值")) {
        ARouter
            .getInstance()
            .build("/user/charge")
            .withString("from", "批量购买")
            .withString("viewType", "2")
            .withString("bookId", bookId)
            .navigation();
      } else if (selectedCharge != null) {
        // A pending charge takes priority over unlocking a batch.
        if (listener != null) {
          listener.onCharge(selectedCharge, CacheManager.getInstance().isWxPay());
        }
      } else if (selectedBatch != null
          && selectedBatch.getEnable()
          && listener != null
          && selectedBatch.getLockCount() > 0) {
        // The batch is unlocked only if it is enabled and has locked chapters; isAll is true for
        // the batch whose index is 4.
        listener.onBatch(
            selectedBatch.getFirstLock(),
            selectedBatch.getLockCount(),
            selectedBatch.getChapterIds(),
            selectedBatch.getIndex() == 4);
        dismiss();
      } else {
        if (listener != null) {
          // Download mode or no usable batch: free ids are sent before paid ones, each list joined
          // into one string, and the toast appears only when both lists are empty.
          if (!downloadFreeIds.isEmpty()) {
            listener.onDownloadAll(ListJoiner.join(downloadFreeIds), false);
          }
          if (!downloadPayIds.isEmpty()) {
            listener.onDownloadAll(ListJoiner.join(downloadPayIds), true);
          }
          if (downloadPayIds.isEmpty() && downloadFreeIds.isEmpty()) {
            ToastUtils.showShort("已下载");
          }
          // The dialog closes here only when a listener is set.
          dismiss();
        }
      }
    } else if (id == R.id.tv_balance) {
      ARouter.getInstance().build("/user/account").navigation();
    } else if (id == R.id.tv_user) {
      ARouter
          .getInstance()
          .build("/service/web")
          .withString("url", "/member?theme=1")
          .navigation();
    }
  }

  /**
   * Only the field changes, and it is used for later navigation to the custom range page; a null
   * argument throws on unboxing.
   */
  public void setLimitDiscount(Double limitDiscount) {
    this.limitDiscount = limitDiscount;
  }

  /**
   * Implemented by the dialog's owner to carry out the batch unlock, recharge and download chosen
   * here.
   */
  public interface OnSubscribeListener {
    /**
     * @param firstLock     首个未解锁章节
     * @param lockCount     未解锁数量
     * @param batchChapters 章节集合
     * @param isAll
     */
    void onBatch(
        Chapter firstLock, int lockCount, String batchChapters, boolean isAll
    );

    /**
     * 充值
     *
     * @param item  充值套餐
     * @param isWx  是否微信支付
     */
    void onCharge(ChargeItem item, boolean isWx);

    /**
     * 批量下载
     *
     * @param chapterIds 章节ids
     * @param isPay      是否下载付费章节
     */
    void onDownloadAll(String chapterIds, boolean isPay);
  }
}
