/*
 * Offers share plus either delete or report for a collection, and forwards the choice to
 * OnOptionClickListener with no arguments. initView shows delete for the owner and report for
 * anyone else; share keeps whatever visibility the layout gives it. onClick notifies and then
 * dismisses. A tap on the rl_content container closes the dialog without notifying anyone. Its
 * view fields are filled by CollectionOptionDialog_ViewBinding.
 */
package com.garrolin.apphub.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.dialog.BasePositionDialog;

/**
 * @Description 合集选择框
 */
public class CollectionOptionDialog extends BasePositionDialog {

    public interface OnOptionClickListener {
        void onDelete();
        void onReport();
        void onShare();
    }
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    private OnOptionClickListener optionListener;
    /**
     * true shows delete, false shows report.
     */
    private boolean owner;

    /**
     * Unlike the blog menus, this takes no position or id; the listener may be null.
     */
    public CollectionOptionDialog(@NonNull Context context, boolean owner, OnOptionClickListener optionClickListener) {
        super(context, null);
        this.optionListener = optionClickListener;
        this.owner = owner;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_collection_option;
    }

    @Override
    protected void initView() {
        // Only the delete/report pair is switched here; tvShare's visibility is never changed.
        if (owner) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvReport.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.tv_report, R2.id.tv_share, R2.id.tv_delete, R2.id.rl_content})
    public void onClick(View view) {
        int i = view.getId();

        if (i == R.id.tv_share) {
            if (optionListener != null) {
                optionListener.onShare();
            }
            dismiss();
        } else if (i == R.id.tv_report) {
            if (optionListener != null) {
                optionListener.onReport();
            }
            dismiss();
        } else if(i == R.id.tv_delete){
            if (optionListener != null) {
                optionListener.onDelete();
            }
            dismiss();
        }else if(i == R.id.rl_content){
            dismiss();
        }

    }

    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.tv_share)
    TextView tvShare;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;

}
