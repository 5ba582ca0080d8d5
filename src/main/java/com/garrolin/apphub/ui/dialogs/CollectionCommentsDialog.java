/*
 * Collects comment text for a collection and passes it to OnCollectionListener when the user taps
 * done. initListener watches the edit field and enables the done button only while it holds at
 * least one character. initView focuses the field and can pre-fill it. onClick either cancels or
 * delivers the text, and it dismisses in both cases. The views, including the LimitEditText, are
 * set by CollectionCommentsDialog_ViewBinding.
 */
package com.garrolin.apphub.ui.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphub.R;
import com.garrolin.apphub.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.LimitEditText;

/**
 * @Description 合集评论弹窗
 */
public class CollectionCommentsDialog extends BaseBottomDialog {

    public interface OnCollectionListener {
        void onCollectionComment(String comment);
    }

    private OnCollectionListener optionListener;
    /**
     * When non-empty, initView puts this string into the field as editable text, not as
     * placeholder text.
     */
    private String hint;

    public CollectionCommentsDialog(@NonNull Context context, OnCollectionListener optionClickListener) {
        super(context);
        this.optionListener = optionClickListener;
    }

    /**
     * Same as the two-argument constructor, plus starting text for the field.
     */
    public CollectionCommentsDialog(@NonNull Context context, String hint, OnCollectionListener optionClickListener) {
        super(context);
        this.optionListener = optionClickListener;
        this.hint = hint;
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_dialog_collection_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the done button follows the field: typing "a" turns it
                // on, and deleting back to "" turns it off. Whitespace counts as content, so "  "
                // also enables it.
                String s = editable.toString();
                tvDone.setSelected(s.length() >= 1);
                tvDone.setEnabled(s.length() >= 1);
            }
        });

    }

    @Override
    protected void initView() {
        // Focus is requested so the cursor starts in the input.
        etTitle.requestFocus();
        if(!TextUtils.isEmpty(hint)){
            etTitle.setText(hint);
        }
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_done})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_done) {
            String title = etTitle.getText().toString();
            // Empty text is not delivered, yet the dialog still closes below.
            if (!TextUtils.isEmpty(title) && title.length() >= 1) {
                if (optionListener != null) {
                    optionListener.onCollectionComment(title);
                }
            }
            dismiss();
        }
    }

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_done)
    TextView tvDone;
    @BindView(R2.id.et_title)
    LimitEditText etTitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
}
