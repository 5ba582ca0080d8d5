/*
 * Shows the user's monthly-ticket summary. initData asks TicketPresenter to load it, and the
 * presenter answers with onTicket to fill the counts, the progress and a hint text, or with
 * onError to show a toast. Tapping the vote or tip views opens other screens, and tapping the user
 * row copies the user's oid to the clipboard.
 */
package com.garrolin.appuser.userinterfaces.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.TicketFolder;
import com.garrolin.appuser.userinterfaces.contracts.TicketContracts;
import com.garrolin.appuser.userinterfaces.controller.TicketPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libservice.helpers.manager.UserInfoManager;

/**
 * 月票
 */
@Route(path = "/user/account_ticket")
public class TicketFragment extends BasePresenterFragment<TicketPresenter> implements TicketContracts.IView {
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.tv_month_tip)
    TextView tvMonthTip;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    @BindView(R2.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R2.id.tv_rec)
    TextView tvRec;
    @BindView(R2.id.tv_rec_tip)
    TextView tvRecTip;
    @BindView(R2.id.tv_vote)
    SuperTextView tvVote;
    @BindView(R2.id.tv_user)
    SuperTextView tvUser;

    @Override
    protected void initData() {
        super.initData();
        // The load starts from initData; results arrive through onTicket or onError.
        getPresenter().loadTicket();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_ticket;
    }

    @OnClick({R2.id.tv_vote, R2.id.tv_rec_tip, R2.id.tv_month_tip, R2.id.tv_user})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_vote) {
            ARouter.getInstance().build("/user/vote").navigation();
        } else if (id == R.id.tv_rec_tip) {
            ARouter.getInstance().build("/service/web").withString("url", "/explain/recommend").navigation();
        } else if (id == R.id.tv_month_tip) {
            ARouter.getInstance().build("/service/web").withString("url", "/explain/ticket").navigation();
        } else if (id == R.id.tv_user) {
            // Nothing happens when no user info is loaded, and nothing is copied when the oid is
            // empty.
            if (UserInfoManager.getInstance().getUserInfo() == null) return;
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getOid())) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The oid is placed on the clipboard as plain text labelled simple text, followed
                // by a confirmation toast.
                ClipData mClipData = ClipData.newPlainText("simple text", UserInfoManager.getInstance().getUserInfo().getOid());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
            }
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onTicket(TicketFolder ticketFolder) {
        // The progress text is already over total, for example 3/8.
        tvProgress.setText(ticketFolder.getAlready() + "/" + ticketFolder.getTotal());
        tvMonth.setText(String.valueOf(ticketFolder.getMonthCount()));
        tvRec.setText(String.valueOf(ticketFolder.getDayCount()));
        // The user row keeps its previous text when no user info is loaded.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            tvUser.setRightString(UserInfoManager.getInstance().getUserInfo().getOid());
        }
        // Integer percentage of already over total, with a total of 0 giving 0 instead of dividing
        // by zero; for 3 of 8 it is 300 / 8 = 37.
        pbProgress.setProgress(ticketFolder.getTotal() == 0 ? 0 : ticketFolder.getAlready() * 100 / ticketFolder.getTotal());
        // The hint says how many book coins from getNeed must still be spent on subscriptions this
        // month to earn one more ticket.
        tvMore.setText("本月再订阅" + ticketFolder.getNeed() + "书币即可获得一张");
    }
}
