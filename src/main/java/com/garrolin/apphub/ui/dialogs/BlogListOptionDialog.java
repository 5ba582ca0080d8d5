/*
 * Shows a small positioned menu for a blog list item that offers either delete or report, never
 * both, and hands the chosen action back through OnOptionClickListener with the target id given at
 * construction. The constructor only stores values. initView later reads them to push the menu
 * down by topMargin plus a fixed 6dp gap and to pick which option is visible. onClick forwards the
 * tap and then closes the dialog. The view fields are filled by BlogListOptionDialog_ViewBinding,
 * so initView and onClick depend on that binding having run first.
 */
package com.garrolin.apphub.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libservice.server.bean.hub.Comment;

public class BlogListOptionDialog extends BasePositionDialog {
    @BindView(R2.id.rl_item)
    RelativeLayout rlItem;

    /**
     * When true the viewer owns the item, so only delete is shown; when false only report is
     * shown.
     */
    private boolean owner;
    /**
     * Passed unchanged to onDelete or onReport; nothing else in the dialog reads it.
     */
    private int targetId;
    private int topMargin;
    private OnOptionClickListener optionListener;
    private Comment comment;

    public interface OnOptionClickListener {
        void onDelete(int targetId);

        void onReport(int targetId);
    }

    /**
     * topMargin is taken as pixels, since initView adds it directly to a pixel margin. A null
     * listener is allowed; the options then just close the dialog.
     */
    public BlogListOptionDialog(@NonNull Context context, int topMargin, int targetId, boolean owner, OnOptionClickListener optionClickListener) {
        super(context, null);
        this.topMargin = topMargin;
        this.targetId = targetId;
        this.owner = owner;
        this.optionListener = optionClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_dialog_blog_list_option;
    }

    @Override
    protected void initView() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
        // Adds 6dp, converted to pixels, below the caller's offset: at density 3.0 a topMargin of
        // 100 becomes 100 + 18 = 118 px. The cast requires rl_item to sit in a parent whose layout
        // params support margins.
        layoutParams.topMargin = topMargin + SizeUtils.dp2px(6);
        // Setting the params again is what makes the view lay out with the changed margin.
        rlItem.setLayoutParams(layoutParams);

        if (owner) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvReport.setVisibility(View.VISIBLE);
        }

        rlItem.setBackgroundResource(R.drawable.community_option_comment);

        tvReport.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        tvDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
    }

    @OnClick({R2.id.tv_report, R2.id.tv_delete})
    public void onClick(View view) {
        int i = view.getId();
        // Each branch notifies before dismissing, so the listener runs while the dialog is still
        // showing; ids other than the two options are ignored.
        if (i == R.id.tv_delete) {
            if (optionListener != null) {
                optionListener.onDelete(targetId);
            }
            dismiss();
        } else if (i == R.id.tv_report) {
            if (optionListener != null) {
                optionListener.onReport(targetId);
            }
            dismiss();
        }

    }

    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;

}
