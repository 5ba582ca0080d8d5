/*
 * Shows a frame's first recommended item as a large card and the rest of the items in a
 * three-column grid under a title header. The card holds a poster, name, notes, author and at most
 * one status tag. initView sizes the poster and card from the screen width, then splits the list
 * between card and grid. updateFrame repeats that split for a new frame, refilling the items
 * field, which backs the grid. Taps on the card send the frame's first item, and taps in the grid
 * send the tapped grid item; both also pass the current frame.
 */
package com.garrolin.apphome.components.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.main.LibraryFrame;
import com.garrolin.libservice.server.bean.main.LibraryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ShopPlusOneView
 * @Description 首页（商城）几个几个横向排列（比如3个3个横向排列）
 */
public class ShopPlusOneView extends BaseShopView {

  @BindView(R2.id.view_title)
  ShopTitleView viewTitle;
  @BindView(R2.id.rv_list)
  MyRecyclerView rvList;
  @BindView(R2.id.ll_content)
  LinearLayout llContent;
  @BindView(R2.id.iv_poster)
  MyImageView ivPoster;
  @BindView(R2.id.tv_book)
  TextView tvBook;
  @BindView(R2.id.tv_desc)
  TextView tvDesc;
  @BindView(R2.id.tv_tag)
  TextView tvTag;
  @BindView(R2.id.tv_info)
  TextView tvInfo;
  @BindView(R2.id.ll_one)
  LinearLayout llOne;
  @BindView(R2.id.rl_content)
  LinearLayout rlContent;
  private LibraryAdapter adapter;
  private LibraryFrame libraryFrame;
  /**
   * Holds the items from index 1 onward and is the list given to the adapter. Grid position p is
   * therefore index p + 1 in the frame's content list.
   */
  private List<LibraryItem> items;
  private String page;

  public ShopPlusOneView(Context context, String page, LibraryFrame libraryFrame, OnJumpListener jumpListener) {
    super(context, null, 0);
    this.libraryFrame = libraryFrame;
    this.items = new ArrayList<>();
    this.jumpListener = jumpListener;
    this.page = page;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.home_library_plus_one;
  }

  @Override
  protected void initView() {
    rvList.setNestedScrollingEnabled(false);
    adapter = new LibraryAdapter(getContext(), LibraryAdapter.TYPE_NINE);
    rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    rvList.setAdapter(adapter);
    // The poster is one third of (screen width minus 78 dp) wide, and the card's height keeps a
    // 132:99 ratio to that width. Example: a 1080 px screen at density 3 gives (1080 - 234) / 3 =
    // 282 px wide and 282 * 132 / 99 = 376 px tall. The division by 3 happens first in integer
    // arithmetic, so its remainder is dropped before scaling.
    ViewGroup.LayoutParams lp = ivPoster.getLayoutParams();
    lp.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3;
    ivPoster.setLayoutParams(lp);
    ViewGroup.LayoutParams rp = rlContent.getLayoutParams();
    rp.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3 * 132 / 99;
    rlContent.setLayoutParams(rp);
    viewTitle.bind(libraryFrame, page);
    if (libraryFrame != null && libraryFrame.getRecommendContentList() != null) {
      // This local list hides the field of the same name. Only indices above 0 are copied into the
      // field. With 7 items, the card shows item 0 and the grid gets 6 items in two rows.
      List<LibraryItem> items = libraryFrame.getRecommendContentList();
      if (items.size() > 0) {
        for (int i = 0; i < items.size(); i++) {
          if (i == 0) {
            tvBook.setText(items.get(0).getContentName());
            tvDesc.setText(items.get(0).getNotes());
            tvInfo.setText(items.get(0).getAuthorName());
            MyGlideApp.with(getContext()).loadPoster(items.get(0).getImgUrl(), 8).into(ivPoster);
            // Hiding the tag first leaves no tag when no flag is set. Each check below overwrites
            // the one before, so the last true flag wins in this order: limit discount, full
            // discount, member, limit free, free. Example: an item that is both a limit discount
            // and a member shows the member text and background.
            tvTag.setVisibility(View.GONE);
            //限时折扣
            if (items.get(0).isLimitDiscount()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setBackgroundResource(R.drawable.background_limit_discount);
              tvTag.setText(items.get(0).getDiscountInt() + " 折");
            }
            //全本折扣
            if (items.get(0).isFullDiscount()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setText("全本" + items.get(0).getFullDiscountString() + "折");
              tvTag.setBackgroundResource(R.drawable.background_full_discount);
            }
            if (items.get(0).isMember()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setText("畅读");
              tvTag.setBackgroundResource(R.drawable.background_tag_member);
            }
            if (items.get(0).isLimitFree()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setText("限免");
              tvTag.setBackgroundResource(R.drawable.background_limit_free);
            }
            if (items.get(0).isFree()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setText("免费");
              tvTag.setBackgroundResource(R.drawable.background_limit_free);
            }
          } else {
            this.items.add(items.get(i));
          }
        }
      }
      // Runs whenever the frame has a list, so an empty list gives an empty grid and leaves the
      // card's fields unset.
      adapter.setList(this.items);
    }
    adapter.setOnItemClickListener(this::onItemClicked);
    if (rvList.getItemAnimator() != null) {
      rvList.getItemAnimator().setChangeDuration(0);
    }
    llContent.setBackgroundResource(R.drawable.bg_white_8_day);
  }

  /**
   * The adapter argument is not used. The item comes from the field adapter, whose list starts at
   * the frame's second item.
   */
  private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
    if (jumpListener != null) {
      jumpListener.onJump(this.adapter.getItem(position), libraryFrame);
    }
  }

  @Override
  public void updateFrame(LibraryFrame libraryFrame) {
    // rvList is null before binding and after unbind, and adapter only exists after initView, so
    // no update happens outside that window.
    if (libraryFrame == null || rvList == null) return;
    this.libraryFrame = libraryFrame;
    if (libraryFrame.getRecommendContentList() != null) {
      List<LibraryItem> itemList = libraryFrame.getRecommendContentList();
      // An empty list skips the clear, so the card and grid go on showing the previous items.
      if (itemList.size() > 0) {
        // The same list object is refilled and passed to the adapter again. Clearing it first
        // keeps the old grid items from piling up.
        items.clear();
        for (int i = 0; i < itemList.size(); i++) {
          if (i == 0) {
            tvBook.setText(itemList.get(0).getContentName());
            tvDesc.setText(itemList.get(0).getNotes());
            tvInfo.setText(itemList.get(0).getAuthorName());
            MyGlideApp.with(getContext()).loadPoster(itemList.get(0).getImgUrl(), 8).into(ivPoster);
            LibraryItem item = itemList.get(0);
            // As in initView, the last matching flag decides the tag text and background.
            tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setBackgroundResource(R.drawable.background_limit_discount);
              tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setText("全本" + item.getFullDiscountString() + "折");
              tvTag.setBackgroundResource(R.drawable.background_full_discount);
            }
            if (item.isMember()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setText("畅读");
              tvTag.setBackgroundResource(R.drawable.background_tag_member);
            }
            if (item.isLimitFree()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setText("限免");
              tvTag.setBackgroundResource(R.drawable.background_limit_free);
            }
            if (item.isFree()) {
              tvTag.setVisibility(View.VISIBLE);
              tvTag.setText("免费");
              tvTag.setBackgroundResource(R.drawable.background_limit_free);
            }
          } else {
            items.add(itemList.get(i));
          }
        }
      }
      adapter.setList(items);
    }
  }

  @OnClick(R2.id.ll_one)
  public void onClick(View view) {
    if (view.getId() == R.id.ll_one) {
      if (jumpListener != null && libraryFrame != null && libraryFrame.getRecommendContentList() != null
              && !libraryFrame.getRecommendContentList().isEmpty())
        jumpListener.onJump(libraryFrame.getRecommendContentList().get(0), libraryFrame);
    }
  }
}
