/*
 * Shows a bottom sheet of collections so that a set of shelf books can be added to one of them.
 * The constructor copies the given collections and books into the dialog's own lists. initView
 * builds the adapter and dims the done button; initData then fills the adapter and, when the
 * dialog opens right after a collection was created, preselects the last item. Tapping a row
 * selects it and enables done. Done hands the selected collection and the books to the listener,
 * new asks the listener to create a collection, and both close the dialog.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.components.MaxRecyclerView;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.adapters.AddCollectionAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.bean.hub.CollectionList;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 书架合集弹窗===用于书架书籍加入合集
 */
public class ShelfCollectionDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.rv_list)
    MaxRecyclerView rvList;
    @BindView(R2.id.tv_done)
    TextView tvDone;

    /**
     * Filled by addAll in the constructor, so later changes to the caller's list do not alter what
     * the adapter shows.
     */
    private ArrayList<CollectionList> collections;
    private ArrayList<Shelf> shelves;
    private boolean fromNew;
    private AddCollectionAdapter adapter;
    private OnCollectionListener listener;

    public interface OnCollectionListener {

        void onLoadMore(int pageNo);

        void onNewCollection();

        void onInsertCollection(CollectionList collection, ArrayList<Shelf> shelves);
    }

    public ShelfCollectionDialog(@NonNull Context context, List<CollectionList> collectionLists, List<Shelf> shelf, boolean from, OnCollectionListener listener) {
        super(context);
        this.listener = listener;
        this.collections = new ArrayList<>();
        this.shelves = new ArrayList<>();
        // collectionLists must not be null, because addAll throws NullPointerException; shelf,
        // unlike it, is null-checked below.
        this.collections.addAll(collectionLists);
        this.fromNew = from;
        if (shelf != null && !shelf.isEmpty()) {
            this.shelves.addAll(shelf);
        }
    }

    @Override
    public void initData() {
        // adapter is created in initView, so initView has to run before initData.
        adapter.setList(collections);
        if (fromNew && !collections.isEmpty()) {
            // The last index is taken, so with three collections item 2 is preselected and done is
            // enabled without any tap.
            adapter.setSelectedList(adapter.getItem(collections.size() - 1));
            setButtonEnable(true);
        }
    }

    @Override
    public void initView() {
        adapter = new AddCollectionAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        // Done stays disabled until a row is selected or initData preselects one.
        setButtonEnable(false);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this::selectItem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_shell_collection;
    }

    @OnClick({R2.id.tv_new, R2.id.tv_done})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_new) {
            if (listener != null) {
                listener.onNewCollection();
            }
            dismiss();
        } else if (id == R.id.tv_done) {
            // The listener hears only when there is a selection and at least one book, but the
            // dialog closes either way.
            if (adapter.getSelectedList() != null && !shelves.isEmpty()) {
                if (listener != null) {
                    listener.onInsertCollection(adapter.getSelectedList(), shelves);
                }
            }
            dismiss();
        }
    }

    /**
     * The parameter named adapter hides the field, which is why the field is reached through
     * this.adapter.
     */
    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedList(this.adapter.getItem(position));
        setButtonEnable(true);
    }

    /**
     * The alpha drop to 0.6 gives a visible cue to go with setEnabled, since a disabled TextView
     * looks the same by default.
     */
    private void setButtonEnable(boolean isEnable) {
        tvDone.setEnabled(isEnable);
        tvDone.setAlpha(isEnable ? 1 : 0.6f);
    }
}
