/*
 * Shows a centred popup with report and cancel. Report closes the popup and then runs the given
 * callback; cancel only closes it.
 */
package com.garrolin.apphub.ui.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrolin.apphub.R;
import com.lxj.xpopup.core.CenterPopupView;

/** The user page's option menu: report the user (onReport runs after the menu closes) or cancel. */
public class HomePageOptionDialog extends CenterPopupView {
    /**
     * Must be non-null, or a tap on report throws after the dismiss call.
     */
    private final Runnable onReport;

    public HomePageOptionDialog(@NonNull Context context, Runnable onReport) {
        super(context);
        this.onReport = onReport;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.community_dialog_home_option;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_report).setOnClickListener(v -> {
            // dismiss is called before the callback, so whatever the callback opens comes after
            // the close request.
            dismiss();
            onReport.run();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
