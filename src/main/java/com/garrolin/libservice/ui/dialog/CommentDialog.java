/*
 * Shows a bottom-sheet input for writing a comment or a reply, with an optional attached image.
 * Tapping the picture button only calls the listener's upload(). The host then drives the image
 * state by calling setLocal to preview the local file, setProgress during the upload, and setPic
 * once the item has a server file path. The send button is enabled while the trimmed text is
 * non-blank or an image is attached. Sending is refused while the attached item still lacks a file
 * path. On send, onComment receives the raw text, the item and the index, parentId and level given
 * to the constructor, and the dialog closes.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.utils.image.GlideApp;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helpers.manager.OssConfigManager;
import com.garrolin.libservice.server.bean.common.UploadItem;

public class CommentDialog extends BaseBottomDialog {
    @BindView(R2.id.et_comment)
    EditText etComment;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.ll_pic)
    LinearLayout llPic;
    @BindView(R2.id.iv_pic)
    ImageView ivPic;
    @BindView(R2.id.rl_thumb)
    RelativeLayout rlThumb;
    @BindView(R2.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R2.id.iv_thumb_delete)
    ImageView ivThumbDelete;
    @BindView(R2.id.pb_progress)
    ProgressBar pbProgress;
    private OnInputListener listener;
    /**
     * Opaque values from the caller, handed back unchanged in onComment so the host can tell which
     * comment is being answered.
     */
    private int index;
    private int parentId;
    private String replyTo;
    private String level;
    /**
     * When true, initView hides the picture area, so upload() can't be triggered from this dialog.
     */
    private boolean hidePic = false;
    /**
     * Image state: null means no image is attached; non-null with an empty file path means the
     * upload has not finished.
     */
    private UploadItem uploadItem;

    /**
     * Variant without hidePic, so the picture area stays visible.
     */
    public CommentDialog(@NonNull Context context, int parentId, String level, int index, String replyTo, OnInputListener listener) {
        super(context);
        this.listener = listener;
        this.index = index;
        this.parentId = parentId;
        this.replyTo = replyTo;
        this.level = level;
    }

    public CommentDialog(@NonNull Context context, boolean hidePic, int parentId, String level, int index, String replyTo, OnInputListener listener) {
        super(context);
        this.listener = listener;
        this.index = index;
        this.parentId = parentId;
        this.replyTo = replyTo;
        this.level = level;
        this.hidePic = hidePic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment_input;
    }

    @Override
    public void initView() {
        // Only hides the picture area; the false case leaves the layout's default visibility.
        if (hidePic) {
            llPic.setVisibility(View.GONE);
        }
        OssConfigManager.getInstance().fetchOssConfig();
        // Starts each view setup with an empty field so the send-state watcher below begins from
        // blank input.
        etComment.setText("");
        // A non-empty replyTo turns the hint into a reply prompt naming that user; otherwise a
        // generic prompt is shown.
        if (!TextUtils.isEmpty(replyTo)) {
            etComment.setHint("回复@" + replyTo);
        } else {
            etComment.setHint("说点什么...");
        }
        etComment.requestFocus();
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the send state after every edit: whitespace-only text counts as empty,
            // but an attached image keeps send enabled, so "  " with an image still allows
            // sending.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim()) && uploadItem == null) {
                    tvSend.setSelected(false);
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setSelected(true);
                    tvSend.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R2.id.iv_thumb_delete, R2.id.tv_send, R2.id.iv_pic})
    public void onClick(View view) {
        // Removing the thumbnail drops the item, so a later send goes out as text only.
        if (view.getId() == R.id.iv_thumb_delete) {
            if (uploadItem != null) {
                uploadItem = null;
                rlThumb.setVisibility(View.GONE);
                // Send is disabled only if the field is also empty; otherwise it stays as the text
                // watcher last set it.
                if (TextUtils.isEmpty(etComment.getEditableText().toString())) {
                    tvSend.setSelected(false);
                    tvSend.setEnabled(false);
                }
            }
        } else if (view.getId() == R.id.tv_send) {
            // Guard against a blank send with nothing attached, matching the watcher's rule.
            if (TextUtils.isEmpty(etComment.getEditableText().toString().trim()) && uploadItem == null)
                return;
            if (listener != null) {
                // An item without a file path is still uploading, so the user gets a toast and the
                // dialog stays open.
                if (uploadItem != null && TextUtils.isEmpty(uploadItem.getFile_path())) {
                    ToastUtils.showShort("正在上传图片");
                    return;
                }
                // Passes the untrimmed text; trimming is only used for the emptiness checks.
                listener.onComment(etComment.getEditableText().toString(), uploadItem, index, parentId, level);
                dismiss();
            }
        } else if (view.getId() == R.id.iv_pic) {
            if (listener != null)
                listener.upload();
        }
    }

    /**
     * Precondition: uploadItem is non-null and the views are bound. The item is stored even with
     * an empty local path, but then no preview is shown.
     */
    public void setLocal(UploadItem uploadItem) {
        this.uploadItem = uploadItem;
        if (!TextUtils.isEmpty(uploadItem.getLocal_path())) {
            // Loads the local file as a center-cropped thumbnail with 4dp rounded corners.
            GlideApp.with(getContext())
                    .load(this.uploadItem.getLocal_path())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4))))
                    .into(ivThumbnail);
            rlThumb.setVisibility(View.VISIBLE);
            etComment.requestFocus();
        }
    }

    /**
     * Replaces the stored item; only a non-empty file path marks the upload as finished, hiding
     * the progress bar and enabling send even if the text is empty.
     */
    public void setPic(UploadItem uploadItem) {
        this.uploadItem = uploadItem;
        if (!TextUtils.isEmpty(uploadItem.getFile_path())) {
            pbProgress.setVisibility(View.GONE);
            rlThumb.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            tvSend.setSelected(true);
            tvSend.setEnabled(true);
        }
    }

    /**
     * A value of exactly 100 hides the bar; any other value shows it, e.g. 40 leaves it visible at
     * 40.
     */
    public void setProgress(int progress){
        pbProgress.setProgress(progress);
        if (progress == 100) {
            pbProgress.setVisibility(View.GONE);
        } else {
            pbProgress.setVisibility(View.VISIBLE);
            pbProgress.setProgress(progress);
        }
    }

    /**
     * Host callbacks: onComment delivers a finished comment, and upload asks the host to pick and
     * upload an image.
     */
    public interface OnInputListener {
        void onComment(String comment, UploadItem uploadItem, int index, int parentId, String level);

        void upload();
    }
}
