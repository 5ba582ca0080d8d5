/*
 * Shows a bottom sheet of groups so that a set of shelf books can be moved into one group. The
 * constructor copies the groups and reduces the books to their rack ids. initView creates the
 * adapter and dims done; initData fills the adapter and preselects the last group when the dialog
 * follows group creation. A row tap records that group's rack id in the adapter and enables done.
 * Done sends the selected id and the books' rack ids to the listener, new asks for a group to be
 * created, and both dismiss.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.components.MaxRecyclerView;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.userinterfaces.adapters.ShelfGroupAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 书架分组弹窗===用于书架书籍分组
 */
public class ShelfGroupDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.rv_list)
    MaxRecyclerView rvList;
    @BindView(R2.id.tv_done)
    TextView tvDone;

    private ArrayList<Group> groups;
    /**
     * Holds the rack ids of the books passed in, not group ids; it stays empty when shelves is
     * null or empty.
     */
    private ArrayList<Integer> selectedIds;
    private ShelfGroupAdapter adapter;
    private boolean fromNew;
    private OnGroupListener listener;

    public interface OnGroupListener {
        void onNewGroup();

        void onInsertGroup(String groupId, ArrayList<Integer> shelfIds);
    }

    public ShelfGroupDialog(@NonNull Context context, List<Group> groups, List<Shelf> shelves, boolean fromGroup, OnGroupListener listener) {
        super(context);
        this.listener = listener;
        this.groups = new ArrayList<>();
        this.selectedIds = new ArrayList<>();
        // groups must not be null, because addAll throws NullPointerException on it.
        this.groups.addAll(groups);
        this.fromNew = fromGroup;
        if (shelves != null && !shelves.isEmpty()) {
            // Only the rack id of each book is kept; for example, three books give three ids in
            // the same order.
            for (int i = 0; i < shelves.size(); i++) {
                selectedIds.add(shelves.get(i).getRackId());
            }
        }
    }

    @Override
    public void initData() {
        // Relies on initView having already created adapter.
        adapter.setList(groups);
        if (fromNew && !groups.isEmpty()) {
            // Selection is tracked by rack id rather than position; with four groups, the id of
            // item 3 is marked and done is enabled.
            adapter.setSelectedRackId(adapter.getItem(groups.size() - 1).getRackId());
            setButtonEnable(true);
        }
    }

    @Override
    public void initView() {
        adapter = new ShelfGroupAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        setButtonEnable(false);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The callback's own parameter is named adapter, so the dialog's adapter has to be
                // reached through ShelfGroupDialog.this.
                ShelfGroupDialog.this.adapter.setSelectedRackId(ShelfGroupDialog.this.adapter.getItem(position).getRackId());
                setButtonEnable(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_shell_group;
    }

    @OnClick({R2.id.tv_new, R2.id.tv_done})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_new) {
            if (listener != null) {
                listener.onNewGroup();
            }
            dismiss();
        } else if (id == R.id.tv_done) {
            // TextUtils.isEmpty treats both a null and an empty selected id as no selection; done
            // still closes the dialog when nothing is sent.
            if (!TextUtils.isEmpty(adapter.getSelectedRackId()) && !selectedIds.isEmpty()) {
                if (listener != null) {
                    listener.onInsertGroup(adapter.getSelectedRackId(), selectedIds);
                }
            }
            dismiss();
        }
    }

    /**
     * Fades done to 0.6 alpha while it is disabled, so the state is visible as well as enforced.
     */
    private void setButtonEnable(boolean isEnable) {
        tvDone.setEnabled(isEnable);
        tvDone.setAlpha(isEnable ? 1 : 0.6f);
    }
}
