/*
 * Shows one lucky bag, found by bagId. initListener starts three separate loads: detail, ranking
 * and chat. Their answers come back through onBagDetail, onRankList and onChatList in any order.
 * Opening the bag calls clickBag, and onClickResult reloads the detail and ranking so the state
 * text, the button and the ranking match. Sending passes the input text and bagId to sendChat.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.server.entity.BagDetail;
import com.garrolin.appmsg.server.entity.BonusUser;
import com.garrolin.appmsg.server.entity.ClickResult;
import com.garrolin.appmsg.ui.adapters.BagChatAdapter;
import com.garrolin.appmsg.ui.adapters.BonusUserAdapter;
import com.garrolin.appmsg.ui.contracts.BonusContract;
import com.garrolin.appmsg.ui.controller.BonusPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.user.HeaderView;
import com.garrolin.libservice.server.bean.main.MessageBody;

import java.util.ArrayList;

/**
 * @Desc 福袋详情: the bag (sender, words, what is left), opening it, who got how much, and its chat.
 */
@Route(path = "/msg/bag/detail")
public class BonusActivity extends BasicPresenterActivity<BonusPresenter> implements BonusContract.IView {
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_call)
    TextView tvCall;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_open)
    TextView tvOpen;
    @BindView(R2.id.rv_rank)
    MyRecyclerView rvRank;
    @BindView(R2.id.rv_chat)
    MyRecyclerView rvChat;
    @BindView(R2.id.et_chat)
    EditText etChat;
    /**
     * Read from the "bagId" extra by BonusActivity$$ARouter$$Autowired; every presenter call uses
     * it.
     */
    @Autowired(name = "bagId")
    String bagId;
    private BonusUserAdapter rankAdapter;
    private BagChatAdapter chatAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_bonus;
    }

    @Override
    protected void initView() {
        rankAdapter = new BonusUserAdapter(this);
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvRank.setAdapter(rankAdapter);
        chatAdapter = new BagChatAdapter(this);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(chatAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The three requests are independent, so one failing does not stop the other two.
        getPresenter().loadBagDetail(bagId);
        getPresenter().loadRank(bagId);
        getPresenter().loadChat(bagId);
    }

    @OnClick({R2.id.tv_open, R2.id.tv_send})
    void onClick(View v) {
        if (v.getId() == R.id.tv_open) {
            getPresenter().clickBag(bagId);
        } else if (v.getId() == R.id.tv_send) {
            // The text is sent as typed; onChatList clears the field later.
            getPresenter().sendChat(etChat.getText().toString(), bagId);
        }
    }

    /**
     * The open button shows only while the reader has not opened the bag and it is not over.
     */
    @Override
    public void onBagDetail(BagDetail bagDetail) {
        // The header gets the sender's avatar and the sender's id as a string.
        ivHead.setHeaderInfo(bagDetail.getSendUserImgUrl(), "", String.valueOf(bagDetail.getSendUserId()), true);
        tvName.setText(bagDetail.getSendUserName() + "的福袋");
        tvCall.setText(bagDetail.getNoticeContent());
        // Example: with isReceive "1" and receiveCount 12, the text is "已领取12代币". Otherwise,
        // couponCount 100, remaining 3 and bagCount 10 give "共100代币，剩余3/10个".
        boolean received = "1".equals(bagDetail.getIsReceive());
        tvState.setText(received ? "已领取" + bagDetail.getReceiveCount() + "代币"
                : "共" + bagDetail.getCouponCount() + "代币，剩余" + bagDetail.getRemaining() + "/" + bagDetail.getBagCount() + "个");
        tvOpen.setVisibility(received || "1".equals(bagDetail.getIsEnd()) ? View.GONE : View.VISIBLE);
    }

    /**
     * An opened bag shows what it gave, then the bag and its ranking load again.
     */
    @Override
    public void onClickResult(ClickResult result) {
        ToastUtils.showShort("获得" + result.getReceiveCount() + "代币");
        // Only the detail and the ranking reload; the chat is left as it is.
        getPresenter().loadBagDetail(bagId);
        getPresenter().loadRank(bagId);
    }

    @Override
    public void onRankList(ArrayList<BonusUser> list) {
        rankAdapter.setList(list);
    }

    /**
     * The chat arrives when the screen opens and again after a message is sent, which empties the
     * input.
     */
    @Override
    public void onChatList(ArrayList<MessageBody> list) {
        chatAdapter.setList(list);
        etChat.setText("");
        // The guard skips scrolling on an empty list. With 8 messages, the view scrolls to
        // position 7, the newest.
        if (chatAdapter.getItemCount() > 0) {
            rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtils.showShort(msg);
    }
}
