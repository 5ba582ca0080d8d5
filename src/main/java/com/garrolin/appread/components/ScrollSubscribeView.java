/*
 * Builds the purchase panel shown in scroll reading for a chapter. It fills the price, balance,
 * clock and VIP-promotion labels from the Chapter and UserAccount. It shows a reward row when the
 * ad result asks for it and reports each showing. Taps go either to the host's
 * OnBatchClickListener or to web pages through ARouter. initView calls bindChapter first,
 * bindChapter can be called again to refresh the view, and setResult and setConfig update the ad
 * state later.
 */
package com.garrolin.appread.components;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.common.result.AdShowResult;
import com.garrolin.libservice.server.bean.mine.UserAccount;
import com.garrolin.libservice.server.bean.reading.Chapter;

import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.helpers.manager.AdReporter;

/**
 * @Desc 小说阅读订阅视图
 */
public class ScrollSubscribeView extends BaseWidget  {
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_auto)
    TextView tvAuto;
    @BindView(R2.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R2.id.tv_batch)
    TextView tvBatch;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    @BindView(R2.id.tv_member)
    TextView tvMember;
    @BindView(R2.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R2.id.rl_reward)
    RelativeLayout rlReward;
    @BindView(R2.id.tv_discount)
    TextView tvDiscount;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_button)
    TextView tvButton;

    private Chapter chapter;
    private AdShowResult adResult;
    private UserAccount account;
    private boolean autoSubscribe, member;
    private OnBatchClickListener batchListener;
    private AdConfig adConfig;
    /**
     * Count written into tvInfo by bindChapter.
     */
    private int segment;
    private double discountRate = 1;

    /**
     * Only stores its inputs; the bound views are filled later, in initView.
     */
    public ScrollSubscribeView(@NonNull Context context, Chapter chapter, UserAccount account, boolean autoSubscribe, boolean member,  int segment, Double discountRate, AdShowResult adResult, AdConfig adConfig, OnBatchClickListener batchListener) {
        super(context, null, 0);
        this.chapter = chapter;
        this.account = account;
        this.autoSubscribe = true;
        this.member = member;
        this.batchListener = batchListener;
        this.segment = segment;
        this.adResult = adResult;
        this.adConfig = adConfig;
    }


    @Override
    protected void initView() {
        bindChapter(chapter, account);
        // The reward row is shown only when a result exists and asks to be shown.
        boolean isShow = adResult != null && adResult.shouldShow();
        rlReward.setVisibility(isShow ? VISIBLE : GONE);
        // bindChapter has already reported the showing unless it returned early on a null chapter
        // or account, so this report covers only that case.
        if (isShow && adConfig != null && (chapter == null || account == null))
            AdReporter.reportShow(adConfig.getIsRule(), adResult.getLevelName());
        // tvInfo stays hidden even though bindChapter and setCommentNum write its text.
        tvInfo.setVisibility(GONE);
    }

    /**
     * Stores the pair even when it returns early, so a later initView binds the latest values;
     * view work is skipped if either is null or the views are not bound yet.
     */
    public void bindChapter(Chapter chapter, UserAccount account) {
        this.chapter = chapter;
        this.account = account;
        if (chapter == null || account == null)
            return;
        if (tvInfo == null || tvSubscribe == null)
            return;
        tvInfo.setText("次元说：" + segment + "条");
        // The same getDiscountPrice(price, 1.0) value is compared with the balance and shown in
        // whichever label applies.
        if (account.getTotal() < TextFormatter.getDiscountPrice(chapter.getPrice(), 1.0)) {
            tvSubscribe.setText("余额不足：" + TextFormatter.getDiscountPrice(chapter.getPrice(), 1.0) + "书币");
        } else {
            // Only the affordable branch hides tvDiscount. A balance of 100 against a price of 80
            // lands here, while a balance of 50 shows the insufficient-balance label.
            tvDiscount.setVisibility(GONE);
            tvSubscribe.setText("订阅本章：" + TextFormatter.getDiscountPrice(chapter.getPrice(), 1.0) + "书币");
        }
        // Reapplies the stored choice, so a rebind keeps what the user toggled.
        tvAuto.setSelected(autoSubscribe);
        tvUser.setText(account.getVipLevelName());
        // The VIP level name is set, but the label stays hidden.
        tvUser.setVisibility(GONE);
        // The promotion row, with its fixed text, appears only for users who are not VIP.
        if (!UserInfoManager.getInstance().isVip()) {
            rlMember.setVisibility(VISIBLE);
            tvMember.setText("【全站书籍】免费读");
            tvTitle.setText("包年VIP");
            tvButton.setText("开通包年");
            tvPrice.setText("0.2元");
        } else {
            rlMember.setVisibility(GONE);
        }
        // The clock shows the time of binding as HH:mm and is not updated afterwards.
        tvTime.setText(TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm"));
        boolean isShow = adResult != null && adResult.shouldShow();
        if (rlReward != null)
            rlReward.setVisibility(isShow ? VISIBLE : GONE);
        // Every call that shows the row reports again, so bindChapter, setResult and initView can
        // each produce a report.
        if (isShow && adConfig != null)
            AdReporter.reportShow(adConfig.getIsRule(), adResult.getLevelName());
    }

    @OnClick({R2.id.tv_user, R2.id.tv_batch, R2.id.rl_subscribe, R2.id.tv_auto, R2.id.tv_button, R2.id.rl_reward})
    public void onClick(View view) {
        int i = view.getId();
        // Views are told apart by id; a click on any other id does nothing.
        if (i == R.id.rl_subscribe) {
            if (batchListener != null) {
                // Passes tvAuto's current selected state, which includes any toggles made since
                // binding.
                batchListener.onSingle(chapter, tvAuto.isSelected());
            }
        }
        else if (i == R.id.tv_batch) {
            if (batchListener != null) {
                batchListener.onBatch(chapter);
            }
        }
        else if (i == R.id.tv_user) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/member?theme=1")
                    .navigation();
        }
        else if (i == R.id.tv_auto) {
            // Toggling changes only local state and the label; nothing goes to the listener until
            // a single-subscribe tap.
            autoSubscribe = !autoSubscribe;
            tvAuto.setSelected(autoSubscribe);
        }
        else if (i == R.id.tv_button) {
            ARouter.getInstance().build("/service/web")
                    .withString("url", "/yearVip")
                    .navigation();
        }
        else if (i == R.id.rl_reward) {
            if (batchListener != null)
                batchListener.onReward();
        }
    }

    /**
     * Does nothing if the views are not bound yet.
     */
    public void setCommentNum(int commentNum) {
        if (tvInfo != null)
            tvInfo.setText("段评：" + commentNum + "条");
    }

    /**
     * Unlike bindChapter, this updates the reward row even when chapter or account is null. It
     * reports when the row is shown and a config is present.
     */
    public void setResult(AdShowResult result) {
        this.adResult = result;
        boolean isShow = result != null && result.shouldShow();
        if (rlReward != null)
            rlReward.setVisibility(isShow ? VISIBLE : GONE);
        if (isShow && adConfig != null)
            AdReporter.reportShow(adConfig.getIsRule(), result.getLevelName());
    }

    @Override
    protected int getLayoutId() {
        // The layout depends on the current reading background style at the time the view
        // inflates.
        return ReadSettings.getInstance().getReadBgStyle().getScrollSubscribe();
    }

    /**
     * A null config is ignored, and the previous one is kept.
     */
    public void setConfig(AdConfig adConfig) {
        if (adConfig != null) {
            this.adConfig = adConfig;
        }
    }

    public void setDetail(NovelDetail detail) {
        // detail must not be null.
        member = detail.isMember();
    }

    /**
     * Host callbacks for buying a single chapter with the auto-subscribe choice, buying in batch,
     * and tapping the reward row.
     */
    public interface OnBatchClickListener {
        void onSingle(Chapter chapter, boolean autoSubscribe);

        void onBatch(Chapter chapter);

        void onReward();
    }
}
