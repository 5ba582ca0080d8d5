/*
 * Screen for choosing up to three tags for a post: typed text searches tags through the presenter,
 * the results fill a vertical list, and tapped results join a horizontal list of selected tags.
 * Paging state lives in mode, the page number passed to every request: it is reset to 1 for a new
 * key, raised by load-more and lowered again when a later page comes back empty. onResult either
 * replaces the list (page 1) or appends to it, and it drives the header that offers to create the
 * typed key as a new tag. A successful creation searches again with isAdd set, so the new tag is
 * selected automatically. Done posts the selection as an ATTACH_TAG event and closes the screen.
 */
package com.garrolin.apphub.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.libbase.utils.event.EventPoster;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.components.headers.AddTagHeader;
import com.garrolin.apphub.ui.adapters.BlogTagAdapter;
import com.garrolin.apphub.ui.adapters.PublishTagAdapter;
import com.garrolin.apphub.ui.adapters.deco.AttachmentDecoration;
import com.garrolin.apphub.ui.contracts.BlogTagContract;
import com.garrolin.apphub.ui.controller.BlogTagPresenter;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.bean.reading.TagItem;
import com.garrolin.libservice.ui.dialog.CuteDialog;
import com.garrolin.libservice.ui.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/community/blog/tag")
public class PostTagsActivity extends BasicPresenterActivity<BlogTagPresenter> implements BlogTagContract.IView {

    /**
     * Page size: a page with fewer than 15 items is treated as the last page.
     */
    private final int ITEMS = 15;
    /**
     * Tags already chosen, injected from the "tags" route extra before initData runs.
     */
    @Autowired(name = "tags")
    List<TagItem> selectedTags;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_done)
    TextView tvDone;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.tv_tags)
    TextView tvTags;
    @BindView(R2.id.rv_tags)
    MyRecyclerView rvTags;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    private AddTagHeader addTagHeader;
    private BlogTagAdapter searchTagAdapter;
    private PublishTagAdapter selectedTagAdapter;
    /**
     * Trimmed search text, reused by load-more and by the search that follows a tag creation.
     */
    private String searchKey;
    /**
     * Kept so that a repeated error does not stack a second dialog on one that is still showing.
     */
    private CuteDialog errorDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_blog_tag;
    }

    @Override
    protected void initData() {
        super.initData();
        // A null or empty list is skipped, so nothing is preselected.
        if (selectedTags!=null&&!selectedTags.isEmpty()) {
            setSelectedTags(selectedTags);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit starts a fresh page-1 search; clearing the text resets the list and hides
            // the create header instead of searching for an empty key.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                    searchKey = etSearch.getEditableText().toString().trim();
                    mode = 1;
                    requestTags(mode, searchKey, false);
                } else {
                    ivClose.setVisibility(View.GONE);
                    searchKey = "";
                    mode = 1;
                    searchTagAdapter.setList(new ArrayList<>());
                    addTagHeader.updateTag(null);
                }
            }
        });
        // The handler always returns false, so the keyboard's own handling of the action still
        // runs.
        etSearch.setOnEditorActionListener( (v,actionId,event)-> onSearchAction(v, actionId, event));
        searchTagAdapter.setOnItemClickListener((adapter,view,position)-> onItemClick(adapter, view, position));
        selectedTagAdapter.setOnItemChildClickListener((adapter,view,position)-> onItemChildClick(adapter, view, position));
        addTagHeader.setOnCreateListener((content, name) -> onCreateTag(content, name));
        searchTagAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
    }

    @Override
    protected void initView() {
        // initListener uses addTagHeader, searchTagAdapter and selectedTagAdapter, so all three
        // must be created here before listeners are attached.
        addTagHeader = new AddTagHeader(this);
        searchTagAdapter = new BlogTagAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(searchTagAdapter);
        searchTagAdapter.addHeaderView(addTagHeader);

        selectedTagAdapter = new PublishTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTags.setAdapter(selectedTagAdapter);
        rvTags.addItemDecoration(new AttachmentDecoration());
        // Registers the delete icon for child clicks; without it onItemChildClick would never
        // fire.
        selectedTagAdapter.addChildClickViewIds(R.id.iv_delete);
        etSearch.requestFocus();
    }

    @Override
    public void onResult(ArrayList<TagItem> result, String key, boolean isAdd) {
        searchTagAdapter.setKeyWord(key);
        if (mode == 1) {
            if (result.isEmpty()) {
                searchTagAdapter.setList(new ArrayList<>());
                // An empty first page ends paging, and the header offers to create the key as a
                // new tag.
                searchTagAdapter.getLoadMoreModule().loadMoreEnd(true);
                addTagHeader.updateTag(key);
            } else {
                searchTagAdapter.setList(result);
                // isAdd is true only for the search that follows onCreateSucc, so the first
                // result, taken to be the new tag, is selected.
                if (isAdd)
                    addTag(result.get(0));

                // The header offers creation unless the first result matches the key exactly; for
                // example, key "java" with first result "javascript" still offers to create
                // "java".
                if (!TextUtils.equals(result.get(0).getTagName(), key)) {
                    addTagHeader.updateTag(key);
                } else {
                    addTagHeader.updateTag(null);
                }
                // For example, 9 results end paging, while 15 leave load-more enabled for the next
                // page.
                if (result.size() < ITEMS) {
                    //不能滑动刷新
                    searchTagAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    searchTagAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            //没有数据
            if (result.isEmpty()) {
                // An empty later page steps mode back, so a further load-more asks for the same
                // page number again instead of skipping one.
                mode--;
                searchTagAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                searchTagAdapter.addData(result);
                if (result.size() < ITEMS) {
                    //不能滑动刷新
                    searchTagAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    searchTagAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onCreateSucc(String id) {
        // Searches page 1 again with isAdd set, so onResult selects the newly created tag.
        ToastUtils.showShort("创建成功！");
        mode = 1;
        requestTags(mode, searchKey, true);
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onCreateError(Throwable e) {
        // Errors whose message contains the tag word are shown in a dialog; any other error is
        // shown as a toast.
        if (e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("标签")) {
            if (errorDialog == null || !errorDialog.isShow()) {
                errorDialog = new CuteDialog(this,"温馨提示",e.getMessage(),new BaseCenterDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                });
            }
            // Showing only when not already shown keeps a reused dialog from being shown twice.
            if (!errorDialog.isShow())
                DialogHelper.show(this,errorDialog);
        }else {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    public void onError() {
        // With no results listed there is no load-more footer to end, so nothing is done.
        if (!searchTagAdapter.getData().isEmpty()) {
            searchTagAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @OnClick({R2.id.tv_cancel, R2.id.iv_close, R2.id.tv_done})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_close) {
            // Clearing the text also fires the watcher's empty branch; the explicit reset that
            // follows gives the same state either way.
            etSearch.setText("");
            searchKey = "";
            mode = 1;
            searchTagAdapter.setList(new ArrayList<>());
            addTagHeader.updateTag(null);
        } else if (id == R.id.tv_done) {
            // Hands the current selection to whoever subscribes to ATTACH_TAG.
            EventPoster.post(new MyEvent<>(MyEventCode.ATTACH_TAG, selectedTagAdapter.getData()));
            finish();
        }
    }

    private void requestTags(int mode, String key, boolean isAdd) {
        getPresenter().getTags(mode, key, isAdd);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        addTag(searchTagAdapter.getItem(position));
    }

    /**
     * Rejects the tag when three are already selected or when one with the same tag id is already
     * present. Otherwise it appends the tag, updates the label and Done button, and clears the
     * search box, which through the watcher also empties the result list.
     */
    public void addTag(TagItem tagItem) {
        if (selectedTagAdapter.getData().size() == 3) {
            ToastUtils.showShort("最多可以选择三个标签哦~");
            return;
        }
        for (int i = 0; i < selectedTagAdapter.getData().size(); i++) {
            if (TextUtils.equals(selectedTagAdapter.getItem(i).getTagId(), tagItem.getTagId())) {
                ToastUtils.showShort("您已添加此标签~");
                return;
            }
        }
        selectedTagAdapter.addData(tagItem);
        if (selectedTagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        updateDoneState();
        etSearch.setText("");
    }

    /**
     * Replaces the whole selection and syncs the label and Done button, bypassing addTag's limit
     * and duplicate checks.
     */
    public void setSelectedTags(List<TagItem> tags) {
        selectedTagAdapter.setList(tags);
        if (selectedTagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        updateDoneState();
    }

    private void onCreateTag(String content, String name) {
        // The listener supplies content then name, but the presenter takes name first, so the
        // arguments are swapped here on purpose.
        getPresenter().createTag(name, content);
    }

    /**
     * Only the search action with non-blank text starts a page-1 request and hides the keyboard;
     * blank text or any other action does nothing here.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(etSearch.getEditableText().toString().trim())) {
                searchKey = etSearch.getEditableText().toString().trim();
                mode = 1;
                requestTags(mode, searchKey, false);
                KeyboardUtils.hideSoftInput(this);
            } else {
                return false;
            }
        }
        return false;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            // position indexes the selected-tag adapter's data, so the tapped tag is the one
            // removed.
            selectedTagAdapter.removeAt(position);
            if (selectedTagAdapter.getData().isEmpty()) {
                tvTags.setVisibility(View.GONE);
            } else {
                tvTags.setVisibility(View.VISIBLE);
            }
            updateDoneState();
        }
    }

    private void onLoadMore() {
        // Raised before the request so onResult sees mode above 1 and appends the page instead of
        // replacing the list.
        mode++;
        requestTags(mode, searchKey, false);
    }

    /**
     * Done is disabled and dimmed to half opacity while no tag is selected.
     */
    private void updateDoneState() {
        if (selectedTagAdapter.getData().size() == 0) {
            tvDone.setAlpha(0.5f);
            tvDone.setEnabled(false);
        } else {
            tvDone.setAlpha(1f);
            tvDone.setEnabled(true);
        }
    }
}
