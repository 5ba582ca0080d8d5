/*
 * Builds a book filter header with a gender toggle and horizontal chip rows for category,
 * subcategory, length range (start and end), end state, pay state and rank type, each backed by
 * its own adapter. initView preselects chips from the constructor arguments and from JSON lists
 * read out of the assets. After that, each click updates the shared filter fields, calls
 * paramsListener with all eight values, and calls notifyString to send a dot-joined summary of the
 * chosen labels. Category lists for each gender are cached through addParams and loaded into the
 * category row by a gender click or by setTypeParam. The state view is driven from outside through
 * showEmpty, showError and hideState.
 */
package com.garrolin.apphome.components.headers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrolin.apphome.R;
import com.garrolin.apphome.server.bean.RepoParamChild;
import com.garrolin.apphome.server.bean.RepoParamItem;
import com.garrolin.apphome.ui.adapters.RepoParamAdapter;
import com.garrolin.apphome.ui.adapters.RepoParamChildAdapter;
import com.garrolin.libbase.base.view.BaseWidget;
import com.garrolin.libbase.utils.file.FileUtil;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libbase.widget.deco.HorizontalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

import com.garrolin.libservice.helpers.manager.AdReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RepoHeader extends BaseWidget {

    @BindView(4324)
    TextView tvNovel;
    @BindView(4302)
    TextView tvGirl;
    @BindView(4130)
    MyRecyclerView rvType;
    @BindView(4122)
    MyRecyclerView rvChild;
    @BindView(4131)
    MyRecyclerView rvWord;
    @BindView(4128)
    MyRecyclerView rvState;
    @BindView(4123)
    MyRecyclerView rvFree;
    @BindView(4127)
    MyRecyclerView rvRank;
    @BindView(4198)
    StateView stateView;

    /**
     * One adapter per chip row. The selected position in each adapter is the visible selection,
     * while the matching filter value is copied into the String fields below.
     */
    private RepoParamAdapter typeAdapter, wordAdapter, stateAdapter, freeAdapter, rankAdapter;
    private RepoParamChildAdapter childAdapter;
    /**
     * allItem and allChild are the "all" entries placed at index 0 of the category and subcategory
     * rows. Their null ids make typeParam and childId null when one of them is chosen.
     */
    private RepoParamItem allItem;
    private RepoParamChild allChild;
    private OnParamsListener paramsListener;
    private OnParamsStringListener stringListener;
    /**
     * maleParams and girlParams cache category lists for bookType "1" and "4". The other four
     * lists come from asset JSON in initView.
     */
    private List<RepoParamItem> wordParams, stateParams, freeParams, rankParams, maleParams, girlParams;
    /**
     * The first group holds the values sent to paramsListener. The *Name fields hold labels used
     * only by notifyString, which leaves out any null or empty name.
     */
    private String bookType = "1", typeParam, childId, wordParam, stateParam, freeParam, rankParam, rankType,
            start, end, payState, endState,
            genderName = "男生", typeName, childName, wordName, stateName, rankName = "人气最高", freeName;

    /**
     * Stores the starting selections and both listeners. wordParam is an index into the word list;
     * freeParam is both a pay state and, plus one, an index into the free list; stateParam,
     * rankParam and bookType are codes; typeParam is matched later by setTypeParam against
     * category ids.
     */
    public RepoHeader(@NonNull Context context, String bookType, String typeParam, String wordParam,
                      String stateParam, String freeParam, String rankParam,
                      OnParamsListener paramsListener, OnParamsStringListener stringListener) {
        this(context, null, 0);
        this.typeParam = typeParam;
        this.bookType = bookType;
        this.wordParam = wordParam;
        this.stateParam = stateParam;
        this.freeParam = freeParam;
        this.rankParam = rankParam;
        this.paramsListener = paramsListener;
        this.stringListener = stringListener;
    }

    public RepoHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_header_repo;
    }

    @Override
    protected void initView() {
        allChild = new RepoParamChild(null, "全部", -1);
        maleParams = new ArrayList<>();
        girlParams = new ArrayList<>();
        tvNovel.setBackgroundResource(R.drawable.home_repo_param_selector);
        tvGirl.setBackgroundResource(R.drawable.home_repo_param_selector);
        allItem = new RepoParamItem(null, "全部");

        rvType.setNestedScrollingEnabled(false);
        rvWord.setNestedScrollingEnabled(false);
        rvFree.setNestedScrollingEnabled(false);
        rvState.setNestedScrollingEnabled(false);
        rvRank.setNestedScrollingEnabled(false);

        // Any bookType other than "4", including null, is normalised to "1", so later code sees
        // only these two values.
        if (TextUtils.equals(bookType, "4")) {
            tvNovel.setSelected(false);
            tvGirl.setSelected(true);
            bookType = "4";
            genderName = "女生";
            rvWord.setVisibility(VISIBLE);
        } else {
            tvNovel.setSelected(true);
            tvGirl.setSelected(false);
            bookType = "1";
            genderName = "男生";
            rvWord.setVisibility(VISIBLE);
        }
        // The five parameter rows share the same setup: a horizontal linear layout,
        // HorizontalDeco(10, 0) spacing, and a click handler that updates one filter.
        typeAdapter = new RepoParamAdapter(getContext());
        rvType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvType.setAdapter(typeAdapter);
        rvType.addItemDecoration(new HorizontalDeco(10, 0));
        typeAdapter.setOnItemClickListener(this::onTypeClick);
        childAdapter = new RepoParamChildAdapter(getContext());
        rvChild.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvChild.setAdapter(childAdapter);
        rvChild.addItemDecoration(new HorizontalDeco(10, 0));
        // Index 0 here is allChild, so childName becomes null and drops out of the summary.
        // childId takes the entry's id, which is null for allChild.
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                childAdapter.setSelectedPosition(position);
                RepoParamChild child = childAdapter.getItem(position);
                childName = position == 0 ? null : child.getClassifyName();
                childId = child.getClassifyId();
                if (paramsListener != null) {
                    paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
                }
                notifyString();
            }
        });
        wordAdapter = new RepoParamAdapter(getContext());
        rvWord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvWord.setAdapter(wordAdapter);
        rvWord.addItemDecoration(new HorizontalDeco(10, 0));
        wordAdapter.setOnItemClickListener(this::onWordClick);
        stateAdapter = new RepoParamAdapter(getContext());
        rvState.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvState.setAdapter(stateAdapter);
        rvState.addItemDecoration(new HorizontalDeco(10, 0));
        stateAdapter.setOnItemClickListener(this::onStateClick);

        freeAdapter = new RepoParamAdapter(getContext());
        rvFree.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvFree.setAdapter(freeAdapter);
        rvFree.addItemDecoration(new HorizontalDeco(10, 0));
        freeAdapter.setOnItemClickListener(this::onFreeClick);
        rankAdapter = new RepoParamAdapter(getContext());
        rvRank.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvRank.setAdapter(rankAdapter);
        rvRank.addItemDecoration(new HorizontalDeco(10, 0));
        rankAdapter.setOnItemClickListener(this::onRankClick);
        // All four asset reads share this try block, so an IOException on one file skips the lists
        // read after it. The initial onParamsChange below is still sent.
        try {
            wordParams = GsonUtil.fromJsonArray(FileUtil.readAssetsText("repo_word.json"), RepoParamItem.class);
            if (wordParams != null && wordParams.size() > 0) {
                wordAdapter.setList(wordParams);
                if (TextUtils.isEmpty(wordParam)) {
                    wordAdapter.setSelectedPosition(0);
                } else {
                    // wordParam is read as an index, so "2" selects the third entry and copies its
                    // start, end and name. An index at or past the list size selects nothing. A
                    // non-numeric value throws NumberFormatException, which the IOException catch
                    // does not handle.
                    int selected = Integer.parseInt(wordParam);
                    if (selected < wordAdapter.getData().size()) {
                        wordAdapter.setSelectedPosition(selected);
                        start = wordAdapter.getItem(selected).getStart();
                        end = wordAdapter.getItem(selected).getEnd();
                        wordName = wordAdapter.getItem(selected).getClassifyName();
                    }
                }
            }
            stateParams = GsonUtil.fromJsonArray(FileUtil.readAssetsText("repo_state.json"), RepoParamItem.class);
            if (stateParams != null && stateParams.size() > 0) {
                stateAdapter.setList(stateParams);
                if (TextUtils.isEmpty(stateParam)) {
                    stateAdapter.setSelectedPosition(0);
                } else {
                    // endState keeps the raw code, but only "2" maps to position 1. Every other
                    // non-empty code selects position 2 and the completed label.
                    endState = stateParam;
                    stateAdapter.setSelectedPosition(TextUtils.equals(endState, "2") ? 1 : 2);
                    stateName = TextUtils.equals(stateParam, "2") ? "连载" : "完本";
                }
            }

            freeParams = GsonUtil.fromJsonArray(FileUtil.readAssetsText("repo_free.json"), RepoParamItem.class);
            if (TextUtils.equals(bookType, "1") || TextUtils.equals(bookType, "4")) {
                if (freeParams != null && freeParams.size() > 0) {
                    freeAdapter.setList(freeParams);
                }
            }
            // A non-empty freeParam sets payState even when the shifted index is out of range. For
            // example, "0" gives location 1, which is selected only if the list has at least two
            // entries.
            if (TextUtils.isEmpty(freeParam)) {
                freeAdapter.setSelectedPosition(0);
            } else {
                payState = freeParam;
                // the first entry of the free list is "all", so the pay state is shifted by one
                int location = Integer.parseInt(freeParam) + 1;
                if (location < freeAdapter.getData().size()) {
                    freeAdapter.setSelectedPosition(location);
                    freeName = freeAdapter.getItem(location).getClassifyName();
                }
            }

            rankParams = GsonUtil.fromJsonArray(FileUtil.readAssetsText("repo_rank.json"), RepoParamItem.class);
            if (rankParams != null && rankParams.size() > 0) {
                rankAdapter.setList(rankParams);
                // With no rankParam, the first entry is selected and rankType defaults to "1".
                if (TextUtils.isEmpty(rankParam)) {
                    rankAdapter.setSelectedPosition(0);
                    rankType = "1";
                    rankName = "人气最高";
                } else {
                    rankType = rankParam;
                    // Codes "1" to "4" map to positions 0 to 3 and "6" maps to position 4, so
                    // repo_rank.json needs at least five entries for "6". Any other code keeps
                    // rankType but selects nothing and leaves rankName at its default.
                    switch (rankType) {
                        case "1":
                            rankAdapter.setSelectedPosition(0);
                            rankName = rankAdapter.getItem(0).getClassifyName();
                            break;
                        case "2":
                            rankAdapter.setSelectedPosition(1);
                            rankName = rankAdapter.getItem(1).getClassifyName();
                            break;
                        case "3":
                            rankAdapter.setSelectedPosition(2);
                            rankName = rankAdapter.getItem(2).getClassifyName();
                            break;
                        case "4":
                            rankAdapter.setSelectedPosition(3);
                            rankName = rankAdapter.getItem(3).getClassifyName();
                            break;
                        case "6":
                            rankAdapter.setSelectedPosition(4);
                            rankName = rankAdapter.getItem(4).getClassifyName();
                            break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reports the preselected filters once. childId is null here, and typeParam is passed
        // exactly as given to the constructor.
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
        }
        // Whenever the state view fires its listener, the current filters are re-sent unchanged
        // through notifyParams.
        stateView.setOnStateListener(this::notifyParams);
    }

    /**
     * Appends category items to the cache for type "1" or "4"; null lists and other types are
     * ignored. Items are added, not replaced, so repeated calls for one type accumulate entries.
     * The cache reaches the screen only through a later gender click or setTypeParam.
     */
    public void addParams(List<RepoParamItem> addParams, String type) {
        if (addParams != null) {
            if (TextUtils.equals("1", type)) {
                maleParams.addAll(addParams);
            } else if (TextUtils.equals("4", type)) {
                girlParams.addAll(addParams);
            }
        }
    }

    @OnClick({4324, 4302})
    public void onClick(View v) {
        // Both branches do the same work for their gender. They reset the word and pay filters
        // through switchGender, clear category and subcategory, reload the category row from the
        // cached list with allItem at index 0, hide the subcategory row and scroll back to the
        // start. Ids other than the two checked do nothing.
        int id = v.getId();
        if (id == R.id.tv_novel) {
            switchGender(false, false);
            typeParam = null;
            // typeName is set to the "all" label here rather than null, so the summary includes
            // it, unlike choosing index 0 in onTypeClick.
            typeName = "全部";
            childId = null;
            childName = null;
            if (!maleParams.isEmpty()) {
                typeAdapter.setList(maleParams);
            } else {
                typeAdapter.setList(new ArrayList<>());
            }
            typeAdapter.addData(0, allItem);
            typeAdapter.setSelectedPosition(0);
            childAdapter.clearData();
            rvChild.setVisibility(GONE);
            ((LinearLayoutManager) rvType.getLayoutManager()).scrollToPositionWithOffset(0, SizeUtils.dp2px(10));
            if (paramsListener != null) {
                paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
            }
            notifyString();
        } else if (id == R.id.tv_girl) {
            switchGender(false, true);
            typeParam = null;
            typeName = "全部";
            childId = null;
            childName = null;
            if (!girlParams.isEmpty()) {
                typeAdapter.setList(girlParams);
            } else {
                typeAdapter.setList(new ArrayList<>());
            }
            typeAdapter.addData(0, allItem);
            typeAdapter.setSelectedPosition(0);
            childAdapter.clearData();
            rvChild.setVisibility(GONE);
            ((LinearLayoutManager) rvType.getLayoutManager()).scrollToPositionWithOffset(0, SizeUtils.dp2px(10));
            if (paramsListener != null) {
                paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
            }
            notifyString();
        }
    }

    /**
     * Each of the three state methods checks stateView for null before using it.
     */
    public void showEmpty() {
        if (stateView != null) {
            stateView.showEmptyMessage("尚未有符合条件的书哦");
        }
    }


    public void hideState() {
        if (stateView != null) {
            stateView.hide();
        }
    }

    public void showError(Throwable throwable) {
        if (stateView != null) {
            stateView.showError(throwable);
        }
    }

    // 分类
    private void onTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // typeParam takes the item's id, which is null for allItem at index 0. The subcategory is
        // cleared, which is why null is passed as the child value below.
        RepoParamItem param = typeAdapter.getItem(position);
        typeAdapter.setSelectedPosition(position);
        typeParam = param.getClassifyId();
        typeName = position == 0 ? null : typeAdapter.getItem(position).getClassifyName();
        childName = null;
        childId = null;
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeParam, null, start, end, endState, payState, rankType);
        }
        notifyString();
        // Only a named category is reported, because index 0 leaves typeName null.
        if (!TextUtils.isEmpty(typeName)) {
            AdReporter.report("书库", typeName);
        }
        // When the category has children, the subcategory row is rebuilt as allChild followed by
        // them, with allChild selected; otherwise the row is hidden.
        if (param.getChildList() != null && !param.getChildList().isEmpty()) {
            rvChild.setVisibility(VISIBLE);
            childAdapter.clearData();
            childAdapter.addData(allChild);
            childAdapter.addData(param.getChildList());
            childAdapter.setSelectedPosition(0);
        } else {
            rvChild.setVisibility(GONE);
        }
    }

    // 字数
    private void onWordClick(BaseQuickAdapter adapter, View view, int position) {
        // Index 0 still supplies its start and end from the item, but its name is dropped from the
        // summary.
        wordAdapter.setSelectedPosition(position);
        start = wordAdapter.getItem(position).getStart();
        end = wordAdapter.getItem(position).getEnd();
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
        }
        wordName = position == 0 ? null : wordAdapter.getItem(position).getClassifyName();
        notifyString();
    }

    // 进度
    private void onStateClick(BaseQuickAdapter adapter, View view, int position) {
        stateAdapter.setSelectedPosition(position);
        // endState comes from the item, and the label at index 0 is dropped from the summary as in
        // the word row.
        endState = stateAdapter.getItem(position).getEndState();
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
        }
        stateName = position == 0 ? null : stateAdapter.getItem(position).getClassifyName();
        notifyString();
    }

    // 付费
    private void onFreeClick(BaseQuickAdapter adapter, View view, int position) {
        freeAdapter.setSelectedPosition(position);
        // Unlike the word and state rows, freeName keeps the label at every position, including
        // index 0.
        payState = freeAdapter.getItem(position).getPayState();
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
        }
        freeName = freeAdapter.getItem(position).getClassifyName();
        notifyString();
    }

    // 排序
    private void onRankClick(BaseQuickAdapter adapter, View view, int position) {
        rankAdapter.setSelectedPosition(position);
        // rankName also keeps the label at every position, so the sort label stays in the summary
        // even for index 0.
        rankType = rankAdapter.getItem(position).getRankType();
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
        }
        rankName = rankAdapter.getItem(position).getClassifyName();
        notifyString();
    }

    /**
     * Makes the same call the click handlers make inline, as a method so it can be passed as the
     * state view's listener.
     */
    private void notifyParams() {
        if (paramsListener != null) {
            paramsListener.onParamsChange(bookType, typeParam, childId, start, end, endState, payState, rankType);
        }
    }

    /**
     * Joins the gender label and each non-empty name in fixed order, each followed by a dot, and
     * ends with rankName without one. For example, genderName G, typeName T and rankName R with
     * nothing else set gives "G.T.R". An empty rankName leaves a trailing dot.
     */
    private void notifyString() {
        if (stringListener != null) {
            stringListener.onParamsString(genderName + "."
                    + (TextUtils.isEmpty(typeName) ? "" : typeName) + (TextUtils.isEmpty(typeName) ? "" : ".")
                    + (TextUtils.isEmpty(childName) ? "" : childName) + (TextUtils.isEmpty(childName) ? "" : ".")
                    + (TextUtils.isEmpty(wordName) ? "" : wordName) + (TextUtils.isEmpty(wordName) ? "" : ".")
                    + (TextUtils.isEmpty(stateName) ? "" : stateName) + (TextUtils.isEmpty(stateName) ? "" : ".")
                    + (TextUtils.isEmpty(freeName) ? "" : freeName) + (TextUtils.isEmpty(freeName) ? "" : ".")
                    + (TextUtils.isEmpty(rankName) ? "" : rankName));
        }
    }

    /**
     * The parameter shadows the bookType field and does not change it. "1" or "4" reloads the
     * category row from the cache with allItem first; any other value keeps the current list. The
     * loop then selects the entry whose id equals typeParam, and a null typeParam matches allItem
     * because TextUtils.equals treats two nulls as equal.
     */
    public void setTypeParam(String bookType) {
        if (TextUtils.equals(bookType, "1")) {
            typeAdapter.setList(maleParams);
            typeAdapter.addData(0, allItem);
        } else if (TextUtils.equals(bookType, "4")) {
            typeAdapter.setList(girlParams);
            typeAdapter.addData(0, allItem);
        }
        for (int i = 0; i < typeAdapter.getData().size(); i++) {
            RepoParamItem item = typeAdapter.getItem(i);
            if (TextUtils.equals(item.getClassifyId(), typeParam)) {
                typeAdapter.setSelectedPosition(i);
                // Reports only when no named category was set before, so applying the same
                // category again does not report it again.
                if (TextUtils.isEmpty(typeName)) {
                    AdReporter.report("书库", item.getClassifyName());
                }
                typeName = i == 0 ? null : item.getClassifyName();
                ((LinearLayoutManager) rvType.getLayoutManager()).scrollToPositionWithOffset(i, SizeUtils.dp2px(10));
                // A named category clears the subcategory and, if it has children, shows them with
                // allChild selected. A category without children leaves the subcategory row's
                // visibility unchanged.
                if (i != 0) {
                    childName = null;
                    childId = null;
                    if (item.getChildList() != null && !item.getChildList().isEmpty()) {
                        rvChild.setVisibility(VISIBLE);
                        childAdapter.clearData();
                        childAdapter.addData(allChild);
                        childAdapter.addData(item.getChildList());
                        childAdapter.setSelectedPosition(0);
                    }
                }
            }
            notifyString();
        }
    }

    // 切换性别
    private void switchGender(boolean isManga, boolean girl) {
        // Sets the toggle, bookType and genderName for the chosen gender, and both branches
        // restore the free row from freeParams.
        if (girl) {
            tvGirl.setSelected(true);
            tvNovel.setSelected(false);
            bookType = "4";
            genderName = "女生";
            rvWord.setVisibility(VISIBLE);
            freeAdapter.setList(freeParams);
        } else {
            tvGirl.setSelected(false);
            tvNovel.setSelected(true);
            bookType = "1";
            genderName = "男生";
            rvWord.setVisibility(VISIBLE);
            freeAdapter.setList(freeParams);
        }
        // Changing gender resets the word and pay filters: payState, start and end become null,
        // both rows return to index 0, and wordParam becomes "0". freeName is set to "" rather
        // than null, which notifyString also treats as empty.
        payState = null;
        freeName = "";
        freeParam = null;
        freeAdapter.setSelectedPosition(0);
        wordName = null;
        wordParam = "0";
        start = null;
        end = null;
        wordAdapter.setSelectedPosition(0);
        ((LinearLayoutManager) rvWord.getLayoutManager()).scrollToPositionWithOffset(0, SizeUtils.dp2px(10));
    }

    /**
     * Every call passes all eight filter values in this order, so a receiver gets the full current
     * filter, not only the field that changed.
     */
    public interface OnParamsListener {
        void onParamsChange(String bookType, String typeParam, String childParam,
                            String start, String end, String endState, String pay, String rank);
    }


    /**
     * Receives the dot-separated label summary built by notifyString.
     */
    public interface OnParamsStringListener {
        void onParamsString(String result);
    }
}
