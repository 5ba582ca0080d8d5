/*
 * Shows a book's cover, title and author in a bottom sheet with actions for details, author,
 * pinning, two auto-subscribe switches, circle, share, remove, download and delete. Each action
 * only reports to the listener and closes the dialog; the dialog does not change the book itself.
 * initData sets the pin label from the shelf and starts two server requests for the book's
 * auto-subscribe settings. Their results enable and label the two switches, and onDismiss disposes
 * both requests. Each switch sends the opposite of the value last loaded.
 */
package com.garrolin.appuser.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.api.ShelfApi;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.AutoNewResult;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.utils.image.MyGlideApp;
import com.garrolin.libbase.utils.rx.RxUtil;
import com.garrolin.libservice.server.bean.reading.result.AutoResult;
import com.garrolin.libservice.server.request.NovelRequest;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @desc 小说信息弹窗===展示小说基础信息，提供分享、删除操作
 */
public class ShelfManageDialog extends BaseBottomDialog {
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.iv_detail)
    ImageView ivDetail;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.iv_top_cancel)
    ImageView ivTopCancel;
    @BindView(R2.id.tv_top)
    TextView tvTop;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.tv_auto)
    TextView tvAuto;
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.tv_circle)
    TextView tvCircle;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.tv_remove)
    TextView tvRemove;
    @BindView(R2.id.tv_download)
    TextView tvDownload;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    private OnShelfManageListener listener;
    private Shelf shelf;
    /**
     * Both stay false until a response arrives; onClick sends their negation as the requested new
     * state.
     */
    private boolean autoNew, autoSubscribe;

    public interface OnShelfManageListener {
        void onDetail();

        void onAuthor();

        void onTop(boolean isTop);

        void onAuto(boolean isOpen);

        void onNew(boolean isOpen);

        void onCircle();

        void onShare();

        void onRemove();

        void onDownload();

        void onDelete();
    }

    /**
     * Kept so that onDismiss can cancel the two requests if they are still running.
     */
    private Disposable autoNewDisposable, autoDisposable;

    public ShelfManageDialog(@NonNull Context context, Shelf shelf, OnShelfManageListener listener) {
        super(context);
        this.listener = listener;
        this.shelf = shelf;
    }

    @Override
    public void initData() {
        tvTop.setText(shelf.isTop() ? "取消置顶" : "置顶");
        // Exactly one of the two pin icons is visible, chosen by the current pinned state.
        ivTop.setVisibility(shelf.isTop() ? View.GONE : View.VISIBLE);
        ivTopCancel.setVisibility(shelf.isTop() ? View.VISIBLE : View.GONE);
        // The book id goes out as a string inside a NovelRequest; success goes to applyAutoNew,
        // and failure shows a toast.
        autoNewDisposable = RxUtilsKtx.Companion.create(new NovelRequest(String.valueOf(shelf.getBookId())), ServerManager.get().getRetrofit().create(ShelfApi.class)::getAutoNew)
                .compose(RxUtil.applyScheduler())
                .subscribe(this::applyAutoNew, ShelfManageDialog::showAutoNewError);
        // A separate request for the next-chapter setting; neither request waits for the other.
        autoDisposable = RxUtilsKtx.Companion.create(new NovelRequest(String.valueOf(shelf.getBookId())), ServerManager.get().getRetrofit().create(ShelfApi.class)::getAuto)
                .compose(RxUtil.applyScheduler())
                .subscribe(this::applyAuto, ShelfManageDialog::showAutoError);
    }

    @Override
    public void initView() {
        // Both switches start disabled, so a tap cannot send a toggle based on the default false
        // before the real value is known.
        tvNew.setEnabled(false);
        tvAuto.setEnabled(false);
        // Title, author and cover are filled only for a non-null shelf; the cover is loaded with a
        // corner value of 4.
        if (shelf != null) {
            tvTitle.setText(shelf.getBookName());
            tvAuthor.setText(shelf.getAuthorName());
            MyGlideApp.with(getContext()).loadCorner(shelf.getImgUrl(), 4).into(ivPoster);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_shelf_manage;
    }

    @OnClick({R2.id.iv_poster, R2.id.tv_title, R2.id.tv_author, R2.id.iv_detail, R2.id.ll_top, R2.id.tv_auto, R2.id.tv_new, R2.id.tv_circle, R2.id.tv_share,
            R2.id.tv_remove, R2.id.tv_download, R2.id.tv_delete, R2.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        // The poster, the title and the detail icon all lead to onDetail.
        if (id == R.id.iv_poster) {
            if (listener != null) {
                listener.onDetail();
            }
            dismiss();
        } else if (id == R.id.tv_title) {
            if (listener != null) {
                listener.onDetail();
            }
            dismiss();
        } else if (id == R.id.tv_author) {
            if (listener != null) {
                listener.onAuthor();
            }
            dismiss();
        } else if (id == R.id.iv_detail) {
            if (listener != null) {
                listener.onDetail();
            }
            dismiss();
        } else if (id == R.id.ll_top) {
            if (listener != null) {
                // Sends the wanted new state, so a book that is pinned now sends false.
                listener.onTop(!shelf.isTop());
            }
            dismiss();
        } else if (id == R.id.tv_auto) {
            if (listener != null) {
                // If the loaded autoSubscribe is true, this sends false, asking to switch it off.
                listener.onAuto(!autoSubscribe);
            }
            dismiss();
        } else if (id == R.id.tv_new) {
            if (listener != null) {
                // Same toggle rule, applied to autoNew.
                listener.onNew(!autoNew);
            }
            dismiss();
        } else if (id == R.id.tv_circle) {
            if (listener != null) {
                listener.onCircle();
            }
            dismiss();
        } else if (id == R.id.tv_share) {
            if (listener != null) {
                listener.onShare();
            }
            dismiss();
        } else if (id == R.id.tv_remove) {
            if (listener != null) {
                listener.onRemove();
            }
            dismiss();
        } else if (id == R.id.tv_download) {
            if (listener != null) {
                listener.onDownload();
            }
            dismiss();
        } else if (id == R.id.tv_delete) {
            if (listener != null) {
                listener.onDelete();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            // Cancel only closes the dialog and tells the listener nothing.
            dismiss();
        }
    }

    private void applyAutoNew(AutoNewResult newResult) throws Throwable {
        // A null result or one without a book leaves tvNew disabled and autoNew false.
        if (newResult != null && newResult.getBook() != null) {
            autoNew = newResult.getBook().isAutoNew();
            tvNew.setEnabled(true);
            // The selected state mirrors the setting, while the label offers the opposite action
            // on two lines.
            tvNew.setSelected(autoNew);
            tvNew.setText(autoNew ? "关闭自动\n订阅最新章" : "开启自动\n订阅最新章");
        }
    }

    /**
     * A failure only shows the error message; the switch stays disabled.
     */
    private static void showAutoNewError(Throwable e) throws Throwable {
        ToastUtils.showShort(e.getMessage());
    }

    private void applyAuto(AutoResult result) throws Throwable {
        // A null result leaves tvAuto disabled and autoSubscribe false.
        if (result != null) {
            autoSubscribe = result.isAutoSubscribe();
            tvAuto.setEnabled(true);
            tvAuto.setSelected(autoSubscribe);
            tvAuto.setText(autoSubscribe ? "关闭自动\n订阅下一章" : "开启自动\n订阅下一章");
        }
    }

    private static void showAutoError(Throwable e) throws Throwable {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Null checks cover a dismissal before initData has assigned the handles; disposing stops
        // late responses from updating the views.
        if (autoNewDisposable != null) {
            autoNewDisposable.dispose();
        }
        if (autoDisposable != null) {
            autoDisposable.dispose();
        }
    }
}
