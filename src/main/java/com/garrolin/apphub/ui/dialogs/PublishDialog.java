/*
 * Shows a centered dialog offering two routes; a tap on either goes through open, which starts
 * that route with ARouter and then dismisses the dialog.
 */
package com.garrolin.apphub.ui.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphub.R;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;

/** What to publish from the community tab: a post (/community/publish) or a book list (/community/collection). */
public class PublishDialog extends BaseCenterDialog {
    public PublishDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_dialog_publish;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_post).setOnClickListener(view -> open("/community/publish"));
        findViewById(R.id.tv_collection).setOnClickListener(view -> open("/community/collection"));
    }

    /**
     * Navigation is started before dismiss, so the dialog closes after every choice rather than
     * staying on screen behind the new page.
     */
    private void open(String path) {
        ARouter.getInstance().build(path).navigation();
        dismiss();
    }
}
