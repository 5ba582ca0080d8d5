/*
 * A centered dialog that either asks the reader to add the book to the shelf or, when the book is
 * already on the shelf, offers a video reward, and reports the choice to a listener. Its layout is
 * picked from the current reading background, initView then swaps the texts for the on-shelf case,
 * and each button tap is passed to onClick, which picks the listener callback from the same
 * onShelf flag.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;

import io.reactivex.rxjava3.disposables.Disposable;

public class AddShelfAdDialog extends BaseCenterDialog {
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    /**
     * May be null; every callback is then skipped and taps do nothing.
     */
    private OnAddShelfListener listener;
    private Disposable disposable;
    private boolean shouldShow;
    /**
     * Set once in the constructor and read by both initView and onClick, so the visible texts and
     * the callback fired always agree.
     */
    private boolean onShelf;
    private int dialogWidth;

    public AddShelfAdDialog(@NonNull Context context,boolean shouldShow, boolean onShelf, OnAddShelfListener onAddShelfListener) {
        super(context);
        this.listener = onAddShelfListener;
        this.onShelf = onShelf;
        this.shouldShow = shouldShow;
    }

    @Override
    public void initView() {
        // The add button keeps its layout texts unless the book is already on the shelf, in which
        // case it offers the reward instead.
        if (onShelf) {
            tvAdd.setText("看视频，赚书币");
            tvTip.setText("阁下，这么狠心的离开吗~");
            tvCancel.setText("离开");
        }
        // The screen width in pixels is converted to dp and scaled to 80 percent; on a density-3
        // screen 1080 px becomes 360 dp and the width 288.
        dialogWidth = (int) (SizeUtils.px2dp(ScreenUtils.getScreenWidth()) * 0.8f);
    }

    @Override
    public int getLayoutId() {
        // Read each time the layout is requested, so the dialog follows the background chosen at
        // that moment.
        PageStyle styleBean = ReadSettings.getInstance().getReadBgStyle();
        switch (styleBean) {
            case BG_WHITE:
                return R.layout.read_dialog_ad_shelf_white;
            case BG_NIGHT:
                return R.layout.read_dialog_ad_shelf_night;
            case BG_GREEN:
                return R.layout.read_dialog_ad_shelf_green;
            case BG_YELLOW:
                return R.layout.read_dialog_ad_shelf_yellow;
            // Any style without its own layout falls back to the white one.
            default:
               return R.layout.read_dialog_ad_shelf_white;
        }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }


    /**
     * Neither branch dismisses the dialog; closing it is left to the listener.
     */
    @OnClick({R2.id.tv_cancel, R2.id.tv_add})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.tv_add) {
            if (listener != null) {
                // Off the shelf the tap means add to shelf; on the shelf the same button means
                // claim the reward.
                if (!onShelf) {
                    listener.onAdd();
                } else {
                    listener.onReward();
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public interface OnAddShelfListener {
        /**
         * 加入书架
         */
        void onAdd();

        /**
         * 取消
         */
        void onCancel();

        /**
         * 领取书币
         */
        void onReward();
    }
}
