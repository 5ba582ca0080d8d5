/*
 * Runs the search screen as the view side of SearchPresenter. User actions such as typing a
 * keyword, tapping a history tag, changing the option row or scrolling for more call presenter
 * methods. Answers arrive through the SearchContracts.IView callbacks, which switch between the
 * history panel, the results list and the empty view. The keyword, page number and option-row
 * filters are fields shared by every search call, so a new option choice or a later page reuses
 * the last keyword. Recommended regions become fragments in a pager with a custom tab strip bound
 * to it.
 */
package com.garrolin.apphome.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.search.SearchHistory;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.components.headers.SearchHeader;
import com.garrolin.apphome.components.headers.SearchOptionView;
import com.garrolin.apphome.server.bean.NovelSearchItem;
import com.garrolin.apphome.server.bean.results.SearchRegion;
import com.garrolin.apphome.ui.adapters.SearchAdapter;
import com.garrolin.apphome.ui.contracts.SearchContracts;
import com.garrolin.apphome.ui.controller.SearchPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.components.TagCloud;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.LimitEditText;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.server.bean.main.SortParams;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: keyword box, history, the recommended regions as pager tabs, and the results (books or
 * collections, sorted and filtered by the option row) with an exact-match header. A blank keyword
 * starts no search.
 */
@Route(path = "/home/search")
public class HomeSearchActivity extends BasicPresenterActivity<SearchPresenter> implements SearchContracts.IView,
        SearchOptionView.OnSearchOptionListener, SearchHeader.OnHeaderListener {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;
    @BindView(R2.id.iv_clear)
    ImageView ivClear;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tagHistory)
    TagCloud tagHistory;
    @BindView(R2.id.viewTab)
    MagicIndicator viewTab;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.ll_history)
    LinearLayout llHistory;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.et_search)
    LimitEditText etSearch;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.rl_go)
    RelativeLayout rlGo;
    @BindView(R2.id.viewOption)
    SearchOptionView viewOption;

    /**
     * Set by HomeSearchActivity$$ARouter$$Autowired from the "from" intent extra.
     */
    @Autowired(name = "from")
    String from;

    private SearchAdapter searchAdapter;
    private SearchHeader searchHeader;
    private FragmentPagerTabAdapter<Fragment> pagerAdapter;
    /**
     * Last keyword searched. It stays null until the first non-blank search, and onSearchOption
     * checks it before searching again.
     */
    private String keyword;
    /**
     * Page last requested. onSearch reads it to choose between replacing the list (page 1) and
     * appending, and onSearchError rolls it back.
     */
    private int page = 1;
    // the option row's choices, as onSearchOption reports them
    private int status = 0;
    private int free = -1;
    private int word = -1;
    private List<String> classifies = new ArrayList<>();
    private int sortIndex = 0;
    private String sortType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    protected void initView() {
        searchAdapter = new SearchAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(searchAdapter);
        searchHeader = new SearchHeader(this, this);
        pagerAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // The screen starts on the history panel; the results and empty views stay hidden until
        // the first search answers.
        showHistory();
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks for the option row's parameter sets of three types. onParams routes each answer to
        // its setter by the same type string ("1", "4" or "2").
        getPresenter().loadRecommend();
        getPresenter().loadSortParams(0, "1");
        getPresenter().loadSortParams(0, "4");
        getPresenter().loadSortParams(0, "2");
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewOption.setOnSearchOptionListener(this);
        // Load-more asks for the next page with the current keyword and filters. search stores the
        // new page number before calling the presenter, so onSearch sees it.
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> search(page + 1));
        searchAdapter.setOnItemClickListener(this::onItemClick);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the editor action unconsumed, so its default handling still
            // runs after the search starts.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) startSearch(etSearch.getEditableText().toString().trim());
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text.
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Clearing the box goes back to the history and recommendations.
                if (s.length() == 0) showHistory();
            }
        });
    }

    @OnClick({R2.id.iv_back, R2.id.iv_delete, R2.id.iv_clear, R2.id.tv_search, R2.id.rl_go})
    void onClick(View v) {
        int id = v.getId();
        // The branches compare R.id while the bindings use R2.id. The build writes R2 as a copy of
        // R, so both hold the same id values.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_delete) {
            SearchHistory.getInstance().clear();
            showHistory();
        } else if (id == R.id.iv_clear) {
            etSearch.setText("");
        } else if (id == R.id.tv_search) {
            startSearch(etSearch.getEditableText().toString().trim());
        } else if (id == R.id.rl_go) {
            finish();
            // After closing the search screen, LIBRARY_GO is posted through EventPoster; any
            // reaction to it happens outside this class.
            EventPoster.post(new MyEvent<>(MyEventCode.LIBRARY_GO));
        }
    }

    /** A blank keyword is ignored: nothing is searched and the screen stays as it is. */
    private void startSearch(String word) {
        if (TextUtils.isEmpty(word)) return;
        keyword = word;
        // Each started search is added to the history before it runs, so the history panel lists
        // it the next time it is shown.
        SearchHistory.getInstance().add(word);
        KeyboardUtils.hideSoftInput(this);
        searchAdapter.setKeyword(keyword);
        // A new keyword always restarts at page 1, which makes onSearch replace the list instead
        // of appending.
        search(1);
    }

    private void search(int page) {
        this.page = page;
        // The categories are joined with commas, for example ["a", "b"] becomes "a,b"; an empty
        // list gives an empty string.
        getPresenter().search(keyword, page, free, sortIndex, status, TextUtils.join(",", classifies), sortType, word);
    }

    private void showHistory() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        llHistory.setVisibility(View.VISIBLE);
        // Old tags are removed first because showHistory runs again after clearing the box and
        // after deleting the history.
        tagHistory.removeAllViews();
        List<String> history = SearchHistory.getInstance().getHistory();
        // The delete icon shows only when there is history to delete.
        ivDelete.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        for (String word : history) {
            TextView tag = (TextView) LayoutInflater.from(this).inflate(R.layout.home_item_search_history, tagHistory, false);
            tag.setText(word);
            // Tapping a tag fills the box and searches its word. The setText fires
            // afterTextChanged, which with non-empty text only shows the clear icon and does not
            // reopen the history.
            tag.setOnClickListener(v -> {
                etSearch.setText(word);
                startSearch(word);
            });
            tagHistory.addView(tag);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelSearchItem item = searchAdapter.getItem(position);
        // Collections open by list id. Other items open the reader with this search's keyword
        // passed as title_from.
        if (item.isCollection()) {
            ARouter.getInstance().build("/community/collection/detail").withInt("collection_id", item.getListId()).navigation();
        } else {
            ARouter.getInstance().build("/read/novel")
                    .withString("novel_id", item.getBookId())
                    .withString("page_from", "搜索")
                    .withString("title_from", keyword)
                    .navigation();
        }
    }

    @Override
    public void onSearch(ArrayList<NovelSearchItem> items, NovelSearchItem rec) {
        llHistory.setVisibility(View.GONE);
        // page was set by search before the request, so it tells whether this answer is a first
        // page or a load-more page.
        if (page == 1) {
            searchAdapter.setList(items);
            // The empty view shows only when there are no items and no exact-match item. A rec
            // alone keeps the screen non-empty, since onRec shows it as the header.
            boolean empty = items.isEmpty() && rec == null;
            llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            llContent.setVisibility(View.VISIBLE);
            // Fresh results start from the top, even if the previous list was scrolled down.
            rvList.scrollToPosition(0);
        } else {
            searchAdapter.addData(items);
        }
        // 15 a page: a shorter page is the last.
        if (items.size() < 15) {
            searchAdapter.hideFooter();
        } else {
            searchAdapter.resetState();
        }
    }

    @Override
    public void onSearchError(Throwable error) {
        // Undoes the page step of a failed load-more, so the next try asks for the same page. For
        // example, a failed page 3 leaves page at 2, and the next load-more asks for 3 again. A
        // failed first page stays at 1.
        if (page > 1) page--;
        searchAdapter.hideFooter();
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onRec(NovelSearchItem res) {
        // The old header is removed first, so a search without an exact match shows no stale
        // header.
        searchAdapter.clearHeader();
        if (res != null) {
            searchHeader.bindData(res, keyword);
            searchAdapter.addHeaderView(searchHeader);
        }
    }

    @Override
    public void onSortParamsError(Throwable error) {
    }

    @Override
    public void onParams(ArrayList<SortParams> cat, String params) {
        // Each answer goes to the setter matching the type string that initData or onParamsEmpty
        // asked for.
        if ("1".equals(params)) viewOption.setParams(cat);
        else if ("4".equals(params)) viewOption.setGirlParams(cat);
        else if ("2".equals(params)) viewOption.setParamsManga(cat);
    }

    @Override
    public void onAddShell() {
        searchHeader.markOnShelf();
        ToastUtils.showShort("已加入书架");
    }

    @Override
    public void onMessage(Throwable error) {
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onRegion(ArrayList<SearchRegion> items) {
        // Clearing first keeps a repeated region answer from stacking duplicate tabs.
        pagerAdapter.clear();
        for (SearchRegion region : items) {
            // Each region's fragment comes from the "/home/fragment/rec" route, with the region id
            // and name as arguments; the cast requires that route to yield a Fragment.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/home/fragment/rec")
                    .withInt("region", region.getRegionId())
                    .withString("region_name", region.getName())
                    .navigation();
            pagerAdapter.addFragment(fragment, region.getName());
        }
        // The pager gets its adapter before the navigator is built, because the navigator's count
        // and titles read from pagerAdapter.
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setText(pagerAdapter.getPageTitle(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_title));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_style));
                // Tapping a title moves the pager. ViewPagerHelper.bind below keeps the strip in
                // step with swipes.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setColors(Color.parseColor("#0C87FB"));
                return indicator;
            }
        });
        viewTab.setNavigator(navigator);
        ViewPagerHelper.bind(viewTab, viewPager);
    }

    @Override
    public void onRegionError(Throwable error) {
    }

    @Override
    public void onSearchOption(int selectedStatus, int selectedCategory, int selectedWordCount, List<String> selected, int sortIndex, String sortType) {
        this.status = selectedStatus;
        this.free = selectedCategory;
        this.word = selectedWordCount;
        // Copying the list keeps later changes to the caller's list from altering the stored
        // filters.
        this.classifies = new ArrayList<>(selected);
        this.sortIndex = sortIndex;
        this.sortType = sortType;
        // Option changes only search again after a keyword has been searched; before that they are
        // just stored for the first search.
        if (!TextUtils.isEmpty(keyword)) search(1);
    }

    @Override
    public void onParamsEmpty(String type) {
        // An empty parameter set is requested again with the same first argument (0) that initData
        // used.
        getPresenter().loadSortParams(0, type);
    }

    @Override
    public void onShelf(String novelId) {
        // The presenter adds the book; success comes back through onAddShell, which marks the
        // header and shows a toast.
        getPresenter().addShell(novelId);
    }

    @Override
    public void onRead(String novelId, String novelName) {
        ChapterManager.getInstance().openChapterReader(false, novelId, novelName, false, false, new ChapterManager.OnChaptersListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String message) {
                // A toast shows only when the reader reports a non-empty message.
                if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
            }
        });
    }
}
