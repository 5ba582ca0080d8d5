/*
 * Small dialog where the user types a custom amount for the current GiftDialog tab. The mode
 * decides the button label and is passed back unchanged with the gift and the parsed number.
 * initView sizes the panel and focuses the field, initData opens the keyboard shortly after, and
 * onDismiss hides it again.
 */
package com.garrolin.appread.userinterfaces.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.components.NumEditText;
import com.garrolin.appread.server.bean.ItemGift;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.bean.mine.UserAccount;

public class GiftNumDialog extends BaseBottomDialog {


    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.et_num)
    NumEditText etNum;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    /**
     * Same 0–3 meaning as GiftDialog's tab index: 0 tip, 1 blade, others vote.
     */
    private int mode;
    private UserAccount account;
    private ItemGift gift;
    private OnGiftCustomListener listener;

    public GiftNumDialog(@NonNull Context context, int mode, ItemGift gift, UserAccount account, OnGiftCustomListener listener) {
        super(context);
        this.mode = mode;
        this.account = account;
        this.gift = gift;
        this.listener = listener;
    }

    @Override
    public void initData() {
        // The 100ms delay gives the focused field time to attach before the soft keyboard is
        // requested.
        etNum.postDelayed(() -> showKeyboard(), 100);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = llContent.getLayoutParams();
        // The panel is 80% of screen width, truncated; a 1080px screen gives 864px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        llContent.setLayoutParams(params);
        if (mode == 0) {
            tvSend.setText("打赏");
        } else if (mode == 1)
            tvSend.setText("催更");
        else
            tvSend.setText("投票");
        etNum.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_gift_num;
    }


    @OnClick({R2.id.tv_send})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_send) {
            try {
                // Empty, non-numeric or out-of-int-range text throws NumberFormatException, which
                // is swallowed so the dialog stays open. Zero or negative values parse and are
                // passed on as they are.
                int num = Integer.parseInt(etNum.getEditableText().toString());
                if (listener != null) {
                    listener.onCustom(mode, gift, num);
                    // Dismissal happens only after the listener has run, and only when a listener
                    // exists.
                    dismiss();
                }
            } catch (Exception ignore) {
            }
        }
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(etNum);
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Hides the keyboard opened in initData so it does not stay open over the parent dialog.
        KeyboardUtils.hideSoftInput(etNum);
    }

    public interface OnGiftCustomListener {
        void onCustom(int mode, ItemGift gift, int selectedCount);
    }
}
