/*
 * Bottom dialog that edits a search filter made of classify ids from a boy list and a girl list, a
 * state choice, a free/vip choice and a word-count range, then reports the result through
 * OnFilterListener. The constructor copies the caller's choices into fields, initView builds the
 * two adapters, initData draws the current choices, and initListener wires item clicks; the last
 * two use the adapters created in initView. Clicks then update the fields and the selected look of
 * the views. Confirm sends the merged, de-duplicated ids with state, free and word; reset sends 0,
 * -1, -1 and an empty list.
 */
package com.garrolin.apphome.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapters.SearchFilterAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.main.SortParams;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 文章搜索筛选
 */
public class SearchFilterDialog extends BaseBottomDialog {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.rv_girl)
    MyRecyclerView rvGirl;
    @BindView(R2.id.tv_state_end)
    TextView tvStateEnd;
    @BindView(R2.id.tv_state_ing)
    TextView tvStateIng;
    @BindView(R2.id.tv_free)
    TextView tvFree;
    @BindView(R2.id.iv_boy)
    ImageView ivBoy;
    @BindView(R2.id.iv_girl)
    ImageView ivGirl;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_reset)
    TextView tvReset;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.ll_word)
    LinearLayout llWord;
    @BindView(R2.id.ll_girl)
    LinearLayout llGirl;
    @BindViews({R2.id.tv_word_1, R2.id.tv_word_2, R2.id.tv_word_3, R2.id.tv_word_4, R2.id.tv_word_5})
    List<TextView> tvWords;

    /**
     * state: 0 none, 1 tvStateEnd, 2 tvStateIng. free: -1 none, 0 tvFree, 1 tvVip. word: -1 none,
     * or a 0-based index into tvWords.
     */
    private int state = 0;
    private int free = -1;
    private int word = -1;

    private SearchFilterAdapter boyAdapter, girlAdapter;
    private List<SortParams> boyParams = new ArrayList<>();
    private List<SortParams> girlParams = new ArrayList<>();
    private List<String> selectedIds;
    private OnFilterListener filterListener;
    private String bookType;

    /**
     * The lists are copied, so later changes to the caller's lists do not reach the dialog. addAll
     * throws if boyList, girlList or ids is null.
     */
    public SearchFilterDialog(@NonNull Context context, List<SortParams> boyList, List<SortParams> girlList,
                              List<String> ids, int state, int free, int word, String bookType, OnFilterListener listener) {
        super(context);
        boyParams.addAll(boyList);
        girlParams.addAll(girlList);
        selectedIds = new ArrayList<>();
        selectedIds.addAll(ids);
        this.state = state;
        this.free = free;
        this.word = word;
        this.bookType = bookType;
        filterListener = listener;
    }

    /**
     * 选择男生分类
     */
    private void onBoyItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The same classify id is toggled in both adapters, so an id that appears in both lists
        // keeps the same selected state on each side.
        boyAdapter.toggleSelection(boyAdapter.getItem(position).getClassifyId());
        girlAdapter.toggleSelection(boyAdapter.getItem(position).getClassifyId());
    }

    /**
     * 选择女生分类
     */
    private void onGirlItemClick(BaseQuickAdapter adapter, View view, int position) {
        girlAdapter.toggleSelection(girlAdapter.getItem(position).getClassifyId());
        boyAdapter.toggleSelection(girlAdapter.getItem(position).getClassifyId());
    }

    /**
     * 设置男生分类内容
     */
    private void setBoyList(boolean isShow) {
        // When collapsed, only the first three entries are shown. For example, 7 params show 3,
        // and 2 params show both. subList is a view backed by boyParams.
        if (isShow) {
            boyAdapter.setList(boyParams);
        } else {
            if (boyParams.size() > 3) {
                List<SortParams> boys = boyParams.subList(0, 3);
                boyAdapter.setList(boys);
            } else {
                boyAdapter.setList(boyParams);
            }
        }
    }

    /**
     * 设置当前字数区间
     */
    private void setCurrentWord(int index) {
        // Clicking the current range clears it. For example, with word = 2, tapping tv_word_3
        // (index 2) sets word to -1 and deselects all five; tapping tv_word_1 instead sets word to
        // 0 and selects only that one.
        if (word == index) {
            word = -1;
            for (int i = 0; i < tvWords.size(); i++) {
                tvWords.get(i).setSelected(false);
            }
        } else {
            word = index;
            for (int i = 0; i < tvWords.size(); i++) {
                tvWords.get(i).setSelected(false);
                if (i == index) {
                    tvWords.get(i).setSelected(true);
                }
            }
        }
    }

    /**
     * 设置免费
     */
    private void setFree(int free) {
        // Any value other than -1, 0 or 1 leaves both views as they were.
        switch (free) {
            case -1:
                tvFree.setSelected(false);
                tvVip.setSelected(false);
                break;
            case 0:
                tvFree.setSelected(true);
                tvVip.setSelected(false);
                break;
            case 1:
                tvFree.setSelected(false);
                tvVip.setSelected(true);
                break;
        }
    }

    /**
     * 设置女生分类内容
     */
    private void setGirlList(boolean isShow) {
        if (isShow) {
            girlAdapter.setList(girlParams);
        } else {
            if (girlParams.size() > 3) {
                List<SortParams> girls = girlParams.subList(0, 3);
                girlAdapter.setList(girls);
            } else {
                girlAdapter.setList(girlParams);
            }
        }
    }

    /**
     * 设置状态
     */
    private void setState(int state) {
        // Values other than 0, 1 or 2 change nothing on screen.
        switch (state) {
            case 0:
                tvStateEnd.setSelected(false);
                tvStateIng.setSelected(false);
                break;
            case 1:
                tvStateEnd.setSelected(true);
                tvStateIng.setSelected(false);
                break;
            case 2:
                tvStateEnd.setSelected(false);
                tvStateIng.setSelected(true);
                break;
        }
    }

    @Override
    public void initData() {
        // Both lists start collapsed unless the expand icons are already selected. The lists are
        // set before the ids are toggled, so the adapters can mark the passed-in selection.
        setBoyList(ivBoy.isSelected());
        setGirlList(ivGirl.isSelected());
        if (selectedIds != null && !selectedIds.isEmpty()) {
            for (int i = 0; i < selectedIds.size(); i++) {
                boyAdapter.toggleSelection(selectedIds.get(i));
                girlAdapter.toggleSelection(selectedIds.get(i));
            }
        }
        setFree(free);
        setState(state);
        for (int i = 0; i < tvWords.size(); i++) {
            tvWords.get(i).setSelected(false);
            if (i == word) {
                tvWords.get(i).setSelected(true);
            }
        }
        // For bookType "2", the word-range row is hidden, and word keeps whatever value the
        // constructor received.
        if (TextUtils.equals(bookType, "2")) {
            llWord.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        boyAdapter.setOnItemClickListener(this::onBoyItemClick);
        girlAdapter.setOnItemClickListener(this::onGirlItemClick);
    }

    @Override
    public void initView() {
        boyAdapter = new SearchFilterAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(boyAdapter);

        girlAdapter = new SearchFilterAdapter(getContext());
        rvGirl.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvGirl.setAdapter(girlAdapter);

        rvList.setNestedScrollingEnabled(false);
        rvGirl.setNestedScrollingEnabled(false);

        // For bookType "2", the girl section is hidden and the type label is changed. The boy
        // expand icon is also hidden when there are at most three params, because expanding would
        // show nothing more.
        if (TextUtils.equals(bookType, "2")) {
            llGirl.setVisibility(View.GONE);
            tvType.setText("漫画");
            if (boyParams.size() <= 3) {
                ivBoy.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R2.id.tv_state_end, R2.id.tv_state_ing, R2.id.tv_free, R2.id.tv_vip, R2.id.tv_confirm, R2.id.tv_reset,
            R2.id.tv_word_1, R2.id.tv_word_2, R2.id.tv_word_3, R2.id.tv_word_4, R2.id.tv_word_5, R2.id.iv_close, R2.id.iv_boy, R2.id.iv_girl})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_state_end) {
            // Each pair of buttons toggles: tapping the active one resets the field to its "none"
            // value (state 0, free -1); tapping the other switches to it.
            if (state != 1) {
                state = 1;
            } else {
                state = 0;
            }
            setState(state);
        } else if (id == R.id.tv_state_ing) {
            if (state != 2) {
                state = 2;
            } else {
                state = 0;
            }
            setState(state);
        } else if (id == R.id.tv_free) {
            if (free != 0) {
                free = 0;
            } else {
                free = -1;
            }
            setFree(free);
        } else if (id == R.id.tv_vip) {
            if (free != 1) {
                free = 1;
            } else {
                free = -1;
            }
            setFree(free);
        } else if (id == R.id.tv_confirm) {
            if (filterListener != null) {
                // The boy ids come first, then the girl ids, and LinkedHashSet drops duplicates
                // while keeping first-seen order. For example, boy [a, b] plus girl [b, c] gives
                // [a, b, c].
                List<String> ids = new ArrayList<>();
                ids.addAll(boyAdapter.getSelectedIds());
                ids.addAll(girlAdapter.getSelectedIds());
                LinkedHashSet<String> set = new LinkedHashSet<>(ids);
                filterListener.onFilter(state, free, word, new ArrayList<>(set));
            }
            // The dialog closes even when no listener is set.
            dismiss();
        } else if (id == R.id.tv_reset) {
            if (filterListener != null) {
                filterListener.onFilter(0, -1, -1, new ArrayList<>());
            }
            dismiss();
        } else if (id == R.id.tv_word_1) {
            setCurrentWord(0);
        } else if (id == R.id.tv_word_2) {
            setCurrentWord(1);
        } else if (id == R.id.tv_word_3) {
            setCurrentWord(2);
        } else if (id == R.id.tv_word_4) {
            setCurrentWord(3);
        } else if (id == R.id.tv_word_5) {
            setCurrentWord(4);
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.iv_boy) {
            // The expand icon's selected flag is the single source of whether its list shows all
            // entries or only three.
            ivBoy.setSelected(!ivBoy.isSelected());
            setBoyList(ivBoy.isSelected());
        } else if (id == R.id.iv_girl) {
            ivGirl.setSelected(!ivGirl.isSelected());
            setGirlList(ivGirl.isSelected());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_search_filter;
    }

    public interface OnFilterListener {
        void onFilter(int state, int free, int word, List<String> ids);
    }
}
