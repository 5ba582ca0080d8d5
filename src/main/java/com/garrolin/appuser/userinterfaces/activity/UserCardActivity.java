/*
 * Lets the user pick a card from a two-column grid, preview it and apply it. A built-in default
 * card with id -1 always sits first in the list, ahead of whatever the presenter loads.
 * onListResult preselects the first card marked as in use. onItemClick moves the selection,
 * toggles the apply button and updates the preview image and background colour. Applying sends the
 * chosen card id to the presenter, which reports back through onUpdateSucc or onUpdateFailed; pull
 * to refresh reloads the list.
 */
package com.garrolin.appuser.userinterfaces.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.userinterfaces.adapters.CardAdapter;
import com.garrolin.appuser.userinterfaces.adapters.deco.CardDecoration;
import com.garrolin.appuser.userinterfaces.contracts.CardContracts;
import com.garrolin.appuser.userinterfaces.controller.CardPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefresh;
import com.garrolin.libservice.server.bean.mine.UserCard;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/edit/card")
public class UserCardActivity extends BasicPresenterActivity<CardPresenter>
  implements CardContracts.IView {

  @BindView(R2.id.iv_option)
  ImageView ivOption;
  @BindView(R2.id.rl_top)
  RelativeLayout rlTop;
  @BindView(R2.id.iv_card)
  ImageView ivCard;
  @BindView(R2.id.rv_list)
  MyRecyclerView rvList;
  @BindView(R2.id.mFreshView)
  MyRefresh mFreshView;
  @BindView(R2.id.tv_apply)
  TextView tvApply;
  @BindView(R2.id.rl_bg)
  RelativeLayout rlBg;
  private CardAdapter adapter;
  /**
   * -1 only before the first list result; afterwards an index into cardList, kept across
   * refreshes.
   */
  private int selectedIndex = -1;
  private List<UserCard> cardList;
  /**
   * Id -1 marks the default card; this one object is put back at position 0 on every reload.
   */
  private UserCard defaultCard;
  private UserCard selectedCard;

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_card;
  }

  @Override
  protected void initListener() {
    super.initListener();
    cardList = new ArrayList<>();
    defaultCard = new UserCard(-1);
    // Starts on the default card, so applying before any tap sends 0.
    selectedCard = defaultCard;
    getPresenter().loadCards();
  }

  @Override
  protected void initData() {
    super.initData();
    // adapter must already exist here, as it is built in initView.
    mFreshView.setOnRefreshListener(this::onRefresh);
    adapter.setOnItemClickListener(this::onItemClick);
  }

  @Override
  protected void initView() {
    adapter = new CardAdapter(this);
    // Two columns per row.
    rvList.setLayoutManager(new GridLayoutManager(this, 2));
    rvList.setAdapter(adapter);
    rvList.addItemDecoration(new CardDecoration());
    if (rvList.getItemAnimator() != null) {
      // A zero change duration makes items that change in place redraw at once, without a
      // cross-fade.
      rvList.getItemAnimator().setChangeDuration(0);
    }
  }

  @Override
  protected void initCommon() {
    super.initCommon();
    ImmersionBar.with(this)
      .reset()
      .statusBarDarkFont(false)
      .transparentStatusBar()
      .init();
  }

  @OnClick({R2.id.iv_back, R2.id.tv_apply})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_back) {
      finish();
    } else if (id == R.id.tv_apply) {
      // The default card's id -1 is sent as 0; any other card sends its own id, for example 12.
      if (selectedCard.getCardId() == -1) {
        getPresenter().setCard(0);
      } else getPresenter().setCard(selectedCard.getCardId());
    }
  }

  @Override
  public void onListError(Throwable e) {
    mFreshView.finishRefresh();
    // On error the grid still shows the default card alone, so it can always be chosen.
    cardList.clear();
    cardList.add(defaultCard);
    adapter.setList(cardList);
  }

  @Override
  public void onListResult(ArrayList<UserCard> data) {
    mFreshView.finishRefresh();
    cardList.clear();
    cardList.add(defaultCard);
    cardList.addAll(data);
    adapter.setList(cardList);
    // The first load starts at index 0, the default card.
    if (selectedIndex == -1) {
      selectedIndex = 0;
    }
    boolean usedCard = false;
    // The first card with isUsing wins: for [default, A, B in use, C in use] the grid selects
    // index 2 and stops.
    for (int i = 0; i < cardList.size(); i++) {
      UserCard userCard = cardList.get(i);
      if (userCard.isUsing()) {
        adapter.setSelectedIndex(i);
        updatePreview(userCard);
        selectedIndex = i;
        selectedCard = userCard;
        usedCard = true;
        break;
      }
    }
    if (!usedCard) {
      // With no card in use, the preview shows the previous index, or the default card on the
      // first load, and selectedCard stays as it was.
      if (selectedIndex != -1) {
        updatePreview(adapter.getItem(selectedIndex));
      }
    }
  }

  @Override
  public void onUpdateSucc() {
    ToastUtils.showShort("操作成功");
    finish();
  }

  @Override
  public void onUpdateFailed(Throwable e) {
    ToastUtils.showShort(e.getMessage());
  }

  private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    adapter.setSelectedIndex(position);
    // Apply is disabled for a card not yet got, except the default card, which stays applicable
    // whatever isGot returns.
    if (!adapter.getItem(position).isGot() && adapter.getItem(position).getCardId() != -1) {
      tvApply.setAlpha(0.25f);
      tvApply.setEnabled(false);
    } else {
      tvApply.setAlpha(1.0f);
      tvApply.setEnabled(true);
    }

    // Position 0 is always the default card and maps to the shared defaultCard object.
    if (position == 0) {
      selectedCard = defaultCard;
    } else {
      selectedCard = adapter.getItem(position);
    }
    updatePreview(selectedCard);
  }

  private void onRefresh(RefreshLayout layout) {
    getPresenter().loadCards();
  }

  private void updatePreview(UserCard userCard) {
    if (userCard != null) {
      if (userCard.getCardId() == -1) {
        // The default card previews a plain drawable on a white background.
        GlideApp.with(this).load(R.drawable.bg_white_6).into(ivCard);
        try {
          rlBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } catch (Exception e) {
          // invalid colour codes are ignored
        }
      } else {
        MyGlideApp.with(this).load(userCard.getPreviewImgUrl()).into(ivCard);
        try {
          // parseColor throws on a malformed code, and the catch leaves the previous background in
          // place.
          rlBg.setBackgroundColor(Color.parseColor(userCard.getColorCode()));
        } catch (Exception e) {
          // invalid colour codes are ignored
        }
      }
    }
  }
}
