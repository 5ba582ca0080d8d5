/*
 * Runs one screen in two modes chosen by collectionId: 0 or less creates a list, while above 0
 * loads that list through the presenter and puts a delete action in the bar. The books live in the
 * adapter's data, below a header holding the title and introduction fields. Picked books arrive as
 * events, drag moves swap entries in that data, and the recommendation dialog writes notes into
 * the books in place. Publishing hands the title, introduction and adapter data to the presenter,
 * which answers through the view callbacks. onMessage clears the flag that blocks repeat submits,
 * while each success callback posts events and closes the screen.
 */
package com.garrolin.apphub.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.apphub.ui.adapters.CollectionAddAdapter;
import com.garrolin.apphub.ui.contracts.NewCollectionContract;
import com.garrolin.apphub.ui.controller.NewCollectionPresenter;
import com.garrolin.apphub.ui.dialogs.CollectionCommentsDialog;
import com.garrolin.libbase.base.activity.BasicPresenterActivity;
import com.garrolin.libbase.utils.event.EventPoster;
import com.garrolin.libbase.utils.event.MyEvent;
import com.garrolin.libbase.utils.event.MyEventCode;
import com.garrolin.libservice.components.common.BarView;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.bean.reading.NovelFrame;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DialogHelper;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.Collections;

/**
 * Creates a book list, or with collection_id edits or deletes it: title, introduction, its books
 * in the order dragging gives them, a recommendation note per book. Books come from
 * /community/collection/book as event 102. Saving posts 119 (lists changed), 105 after an edit,
 * and deleting posts 104 with the id.
 */
@Route(path = "/community/collection")
public class NewCollectionsActivity extends BasicPresenterActivity<NewCollectionPresenter> implements NewCollectionContract.IView {
    @BindView(R2.id.rvList)
    SwipeRecyclerView rvList;
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.tv_publish)
    TextView tvPublish;

    /**
     * Filled from the intent by the generated injector, and 0 when absent. A value above 0
     * switches the bar, the detail load and the save call to the edit path.
     */
    @Autowired(name = "collection_id")
    int collectionId;

    private CollectionAddAdapter adapter;
    private EditText etTitle;
    private EditText etDesc;
    /**
     * Set when a save is sent and cleared only in onMessage, so further taps on publish do nothing
     * until the presenter reports back; the success callbacks leave it set and finish.
     */
    private boolean pending;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_new_collection;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        // The header is added to the adapter, so adapter positions run ahead of getData indices by
        // getHeaderLayoutCount.
        View header = getLayoutInflater().inflate(R.layout.community_header_new_collection, null);
        etTitle = header.findViewById(R.id.et_title);
        etDesc = header.findViewById(R.id.et_desc);
        header.findViewById(R.id.tv_add).setOnClickListener(v -> ARouter.getInstance().build("/community/collection/book").navigation());
        adapter = new CollectionAddAdapter(this, rvList);
        adapter.addHeaderView(header);
        // Only these two child views report clicks to the listener set in initListener.
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_rec);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Drag moves reorder the data; onItemDismiss is empty, so a dismiss removes nothing.
        rvList.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                return moveBook(srcHolder, targetHolder);
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
        rvList.setAdapter(adapter);
        // Edit mode only: an existing list gets the edit title and the delete action.
        if (collectionId > 0) {
            barView.setTitle("编辑书单");
            barView.setRightText("删除");
            barView.setRightListener(v -> confirmDelete());
        }
    }

    @Override
    protected void initData() {
        // The answer arrives in onDetail, which fills the title, the introduction and the book
        // list.
        if (collectionId > 0) {
            getPresenter().loadCollectionDetail(collectionId);
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // position here is a data index with the header excluded, which is why the
                // notifyItemChanged call below adds the header count.
                adapter.removeAt(position);
            } else if (view.getId() == R.id.tv_rec) {
                NovelFrame book = adapter.getItem(position);
                // The dialog starts from the book's current note. Its callback writes the new note
                // into the same NovelFrame held in the adapter data, so the next save sends it.
                DialogHelper.show(this, new CollectionCommentsDialog(this, book.getRecomNotes(), comment -> {
                    book.setRecomNotes(comment);
                    // Turns the data index into an adapter position: with one header, book 0 is
                    // row 1.
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }));
            }
        });
    }

    /** Positions count the header; it stays where it is. */
    private boolean moveBook(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // With one header, dragging row 3 onto row 2 gives from 2 and to 1; those two books swap
        // in getData, and the rows move by their adapter positions.
        int from = srcHolder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        int to = targetHolder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        // A negative index means the header row and a large one lies past the data; returning
        // false refuses the move.
        if (from < 0 || to < 0 || from >= adapter.getData().size() || to >= adapter.getData().size()) {
            return false;
        }
        Collections.swap(adapter.getData(), from, to);
        adapter.notifyItemMoved(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        return true;
    }

    @Override
    protected void onMyEvent(MyEvent event) {
        super.onMyEvent(event);
        // Only a NovelFrame payload with the attach code is appended, at the end of the list; any
        // other event goes to the base handler alone.
        if (event.getCode() == MyEventCode.ATTACH_BOOK_COLLECTION && event.getData() instanceof NovelFrame) {
            adapter.addData((NovelFrame) event.getData());
        }
    }

    @OnClick(R2.id.tv_publish)
    public void onClick(View view) {
        String title = etTitle.getText().toString().trim();
        // An empty or blank title returns before pending is set, so a later tap can still submit.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入书单标题");
            return;
        }
        if (pending) {
            return;
        }
        pending = true;
        String desc = etDesc.getText().toString().trim();
        if (collectionId > 0) {
            // The adapter's live list is passed, so the saved books carry the order left by drags
            // and the notes set in the dialog.
            getPresenter().editCollection(collectionId, title, desc, adapter.getData());
        } else {
            getPresenter().addCollection(title, desc, adapter.getData());
        }
    }

    private void confirmDelete() {
        DialogHelper.showCommonDialog(this, "确认删除书单？删除后无法恢复", "", "点错了", "删除", new CommonDialog.OnCommonListener() {
            @Override
            public void onConfirm() {
                // Runs only on confirm; cancel does nothing.
                getPresenter().removeCollection(collectionId);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onMessage(String message) {
        // Clearing the flag lets the user submit again after any reported message.
        pending = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void onAddSucc() {
        ToastUtils.showShort("书单已发布");
        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_SHELL_COLLECTION));
        finish();
    }

    @Override
    public void onEditSucc() {
        ToastUtils.showShort("书单已保存");
        EventPoster.post(new MyEvent<>(MyEventCode.UPDATE_COLLECTION));
        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_SHELL_COLLECTION));
        finish();
    }

    @Override
    public void onDelete() {
        // The delete event carries collectionId as its data; the refresh event follows, and then
        // the screen closes.
        EventPoster.post(new MyEvent<>(MyEventCode.DELETE_COLLECTION, collectionId));
        EventPoster.post(new MyEvent<>(MyEventCode.REFRESH_SHELL_COLLECTION));
        finish();
    }

    @Override
    public void onDetail(CollectionList collection) {
        etTitle.setText(collection.getListName());
        etDesc.setText(collection.getListNotes());
        // setList replaces the whole book list, so any book appended from an event before the
        // detail arrived is replaced too.
        adapter.setList(collection.getBookList());
    }
}
