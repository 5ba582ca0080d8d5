/*
 * Lets the user choose a content tab, a sort order and filters for search results, and reports the
 * full selection through OnSearchOptionListener after every change. Tab titles route through
 * selectTab. The sort and filter buttons route through onClick and setCurrent, which open popups
 * whose callbacks land in onSortSelected or onFilterSelected. All of these share the current tab,
 * sort index, sort type and filter fields, and switching tabs resets them through resetOptions.
 * Filter parameter lists come in through the setters and must be filled before the filter popup
 * opens.
 */
package com.garrolin.apphome.components.headers;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.dialogs.SearchFilterDialog;
import com.garrolin.apphome.ui.dialogs.SearchSortDialog;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libservice.components.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.server.bean.main.SortParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import com.garrolin.libservice.ui.dialog.DialogHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 搜索选项
 */
public class SearchOptionView extends BaseWidget {

  @BindView(R2.id.tab)
  MagicIndicator tab;
  @BindView(R2.id.tv_sort)
  TextView tvSort;
  @BindView(R2.id.tv_filter)
  TextView tvFilter;
  @BindView(R2.id.rl_filter)
  RelativeLayout rlFilter;

  private OnSearchOptionListener optionListener;

  /**
   * The order fixes what currentTab means: 0 novel, 1 manga, 2 booklist.
   */
  public static final String[] TAB_TITLES = new String[]{"小说", "漫画", "书单"};
  private List<SortParams> mangaParams;// 漫画参数
  private List<SortParams> novelParams;// 小说参数
  private List<SortParams> girlParams;// 小说参数

  private List<SortParams> collectionParams;// 书单参数
  /**
   * Kept as the same list for the view's lifetime. It is cleared and refilled in place, and this
   * instance is what the listener receives.
   */
  private List<String> selectedFilters;
  private int currentTab = 0;
  private int sortIndex = 0;// 排序下标
  /**
   * Follows currentTab: selectTab sets "1" for tab 0, "2" for tab 1 and "5" for tab 2.
   */
  private String sortType = "1";//1小说;2漫画;5书单
  private int filterStatus = 0;
  /**
   * A status of 0 and a category or word count of -1 are the unfiltered values. resetOptions
   * restores them, and the filter button highlight is checked against them.
   */
  private int filterCategory = -1;
  private int filterWordCount = -1;

  public SearchOptionView(@NonNull Context context) {
    this(context, null);
  }

  public SearchOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 设置当前下标
   *
   * @param position 下标
   */
  private void setCurrent(int position) {
    // The sort button stays highlighted while its popup is open. Afterwards it stays highlighted
    // only if sortIndex is no longer 0.
    if (position == 0) {
      tvSort.setSelected(true);
      DialogHelper.showAttachPopup(getContext(), tvSort, new SearchSortDialog(getContext(), sortIndex, currentTab == 2, index -> onSortSelected(index)), new SimpleCallback() {
        @Override
        public void onDismiss(BasePopupView popupView) {
          super.onDismiss(popupView);
          tvSort.setSelected(sortIndex != 0);
        }

        @Override
        public void onShow(BasePopupView popupView) {
          super.onShow(popupView);
          tvSort.setSelected(true);
        }
      });
    } else if (position == 1) {
      // On the novel tab, both the novel list and the girl list must be loaded. The first empty
      // one is reported with type "1" or "4" and the popup is not shown. With no listener set, the
      // check falls through and the popup opens anyway.
      if (currentTab == 0) {
        if (novelParams.isEmpty()) {
          if (optionListener != null) {
            optionListener.onParamsEmpty("1");
            return;
          }
        }
        if (girlParams.isEmpty()) {
          if (optionListener != null) {
            optionListener.onParamsEmpty("4");
            return;
          }
        }
      } else if (currentTab == 1 && mangaParams.isEmpty()) {
        if (optionListener != null) {
          optionListener.onParamsEmpty("2");
          return;
        }
      }
      tvFilter.setSelected(true);
      // The dialog gets the novel list on tab 0 and the manga list otherwise. It always gets the
      // girl list, the current filter values, and type "1" or "2".
      DialogHelper.show(getContext(), false, new SearchFilterDialog(getContext(), currentTab == 0 ? novelParams : mangaParams, girlParams, selectedFilters, filterStatus, filterCategory, filterWordCount, currentTab == 0 ? "1" : "2", (status, category, wordCount, selectedContent) -> onFilterSelected(status, category, wordCount, selectedContent)), new SimpleCallback() {
        @Override
        public void onDismiss(BasePopupView popupView) {
          super.onDismiss(popupView);
          // For example, status 0, category -1, word count -1 and no tags leave the button
          // unhighlighted. Any one of them changed keeps it highlighted.
          tvFilter.setSelected(filterStatus != 0 || filterCategory != -1 || filterWordCount != -1 || !selectedFilters.isEmpty());
        }

        @Override
        public void onShow(BasePopupView popupView) {
          super.onShow(popupView);
          tvFilter.setSelected(true);
        }
      });
    } else {
      tvSort.setSelected(false);
      tvFilter.setSelected(false);
    }
  }

  /**
   * 排序字符显示
   */
  private void setSortString(int index) {
    // Indices 0 to 3 map to recommended, popularity, sales and update order. Any other index
    // leaves the label unchanged.
    switch (index) {
      case 0:
        tvSort.setText("按推荐");
        break;
      case 1:
        tvSort.setText("按人气");
        break;
      case 2:
        tvSort.setText("按销量");
        break;
      case 3:
        tvSort.setText("按更新");
        break;
    }
  }

  /**
   * 初始化 tab
   */
  private void initIndicator(final MagicIndicator indicator) {
    final CommonNavigator commonNavigator = new CommonNavigator(getContext());
    commonNavigator.setScrollPivotX(0.9f);
    commonNavigator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colors_trans));
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return TAB_TITLES.length;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        BoldTransitionPagerTitleView colorTransitionPagerTitleView = new BoldTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(Arrays.asList(TAB_TITLES).get(index));
        colorTransitionPagerTitleView.setTextSize(17);
        // Each title is a third of the app screen width, so the three tabs fill the row.
        colorTransitionPagerTitleView.setWidth(ScreenUtils.getAppScreenWidth() / 3);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.text_title));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.text_style));
        colorTransitionPagerTitleView.setOnClickListener(v -> selectTab(index, v));
        return colorTransitionPagerTitleView;
      }

      /**
       * 切换 tab
       */
      private void selectTab(int index, View view) {
        // Tapping the current tab again makes no listener call and keeps the options. Only the
        // indicator is refreshed below.
        if (index != currentTab) {
          currentTab = index;
          // resetOptions makes the filter row visible, so it must run before the booklist branch
          // hides the row again.
          resetOptions();
          if (index == 2) {
            sortType = "5";
            rlFilter.setVisibility(currentTab == 2 ? GONE : VISIBLE);
          } else {
            sortType = index == 0 ? "1" : "2";
          }
          if (optionListener != null)
            optionListener.onSearchOption(filterStatus, filterCategory, filterWordCount, selectedFilters, sortIndex, sortType);
        }
        // The indicator is driven by hand here: selecting the page and scrolling with offset 0
        // moves the line under the tapped title.
        tab.onPageSelected(currentTab);
        tab.onPageScrolled(currentTab, 0.0f, 0);
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed 22dp width instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2d));
        indicator.setLineWidth(UIUtil.dip2px(context, 22D));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2D));
        indicator.setColors(Color.parseColor("#0C87FB"));
        return indicator;
      }
    });
    indicator.setNavigator(commonNavigator);
  }

  /**
   * 排序选中
   *
   * @param i 下标
   */
  private void onSortSelected(int i) {
    if (sortIndex != i) {
      sortIndex = i;
    }
    // The label update and listener call run even when the same index is picked again, so the
    // listener can see an unchanged selection.
    setSortString(sortIndex);
    if (optionListener != null)
      optionListener.onSearchOption(filterStatus, filterCategory, filterWordCount, selectedFilters, sortIndex, sortType);
  }

  /**
   * 筛选结果
   */
  private void onFilterSelected(int status, int category, int wordCount, List selected) {
    filterStatus = status;
    filterCategory = category;
    filterWordCount = wordCount;
    // Filled in place rather than replaced, so selectedFilters keeps pointing at the same list
    // instance.
    selectedFilters.clear();
    selectedFilters.addAll(selected);
    if (optionListener != null)
      optionListener.onSearchOption(filterStatus, filterCategory, filterWordCount, selectedFilters, sortIndex, sortType);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.home_view_search_option;
  }

  @Override
  protected void initView() {
    // The lists are created here. The param setters below do nothing while these fields are still
    // null.
    novelParams = new ArrayList<>();
    girlParams = new ArrayList<>();
    mangaParams = new ArrayList<>();
    collectionParams = new ArrayList<>();
    selectedFilters = new ArrayList<>();
    initIndicator(tab);
  }

  @OnClick({R2.id.tv_sort, R2.id.tv_filter})
  public void onClick(View v) {
    // The sort button maps to position 0 of setCurrent and the filter button to position 1.
    if (v.getId() == R.id.tv_sort) {
      setCurrent(0);
    } else if (v.getId() == R.id.tv_filter) {
      setCurrent(1);
    }
  }

  public void setGirlParams(List<SortParams> list) {
    // Replaces the contents, not the list, so later filter popups receive the same instance. The
    // other three setters follow the same pattern.
    if (girlParams != null) {
      girlParams.clear();
      girlParams.addAll(list);
    }
  }

  public void setParams(List<SortParams> list) {
    if (novelParams != null) {
      novelParams.clear();
      novelParams.addAll(list);
    }
  }

  public void setParamsCollection(List<SortParams> list) {
    if (collectionParams != null) {
      collectionParams.clear();
      collectionParams.addAll(list);
    }
  }

  public void setParamsManga(List<SortParams> list) {
    if (mangaParams != null) {
      mangaParams.clear();
      mangaParams.addAll(list);
    }
  }

  /**
   * 重置选项
   */
  public void resetOptions() {
    if (selectedFilters != null)
      selectedFilters.clear();
    // These defaults match the unfiltered checks in setCurrent, and the label matches
    // setSortString(0).
    sortIndex = 0;
    filterStatus = 0;
    filterCategory = -1;
    filterWordCount = -1;
    tvFilter.setSelected(false);
    tvSort.setSelected(false);
    tvSort.setText("按推荐");
    // Always shows the filter row again. selectTab hides it once more when the booklist tab is
    // chosen.
    rlFilter.setVisibility(VISIBLE);
  }

  public void setOnSearchOptionListener(OnSearchOptionListener optionListener) {
    this.optionListener = optionListener;
  }

  public interface OnSearchOptionListener {
    /**
     * 返回搜索条件
     *
     * @param selectedStatus   当前选中的 Status 的 position
     * @param selectedCategory 当前选中的 Category 的 position
     * @param selectedWordCount 当前选中的 WordCount 的 position
     * @param selected         当前选中的点亮的 标签
     * @param sortIndex        当前选中的排序的 position
     * @param sortType         当前选中的类型
     */
    void onSearchOption(int selectedStatus, int selectedCategory, int selectedWordCount, List<String> selected, int sortIndex, String sortType);

    /**
     * Called instead of opening the filter popup when a needed list is empty: "1" for novel, "4"
     * for girl, "2" for manga parameters.
     */
    void onParamsEmpty(String type);
  }
}
